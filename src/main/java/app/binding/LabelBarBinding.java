/*
 * Keeps a FrameLayout root and four label text views, set once in the constructor so the labels
 * are updated through fixed fields.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * LabelBarBinding - 标签栏布局绑定类
 */
public final class LabelBarBinding {

    // 布局根节点 - FrameLayout容器
    public final FrameLayout rootLayout;
    
    // UI组件
    public final TextView firstLabel;    // 第一个标签文本
    public final TextView secondLabel;   // 第二个标签文本
    public final TextView thirdLabel;    // 第三个标签文本
    public final TextView fourthLabel;   // 第四个标签文本

    /**
     * The four labels are all TextViews, so the argument order alone decides which field holds
     * which label.
     */
    public LabelBarBinding(FrameLayout rootLayout, TextView firstLabel, TextView secondLabel,
                           TextView thirdLabel, TextView fourthLabel) {
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

}

/*
 * Keeps a FrameLayout root and three label text views in final fields, set once by the
 * constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * StatusBarBinding - 状态栏布局绑定类
 */
public final class StatusBarBinding {

    // 布局根节点 - FrameLayout容器
    public final FrameLayout rootLayout;
    
    // UI组件
    public final TextView firstLabel;    // 第一个标签文本
    public final TextView secondLabel;   // 第二个标签文本
    public final TextView thirdLabel;    // 第三个标签文本

    /**
     * The three labels are adjacent TextView parameters, so their order decides which field points
     * to which label.
     */
    public StatusBarBinding(FrameLayout rootLayout, TextView firstLabel, 
                           TextView secondLabel, TextView thirdLabel) {
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

}

/*
 * Keeps a FrameLayout root and four value text views together so callers can update all four
 * counters through one object. Fields are final and set once in the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * CounterBarBinding - 计数条布局绑定类
 */
public final class CounterBarBinding {

    // 布局根节点 - FrameLayout容器
    public final FrameLayout rootLayout;
    
    // UI组件
    public final TextView firstValue;    // 第一个数值文本
    public final TextView secondValue;   // 第二个数值文本
    public final TextView thirdValue;    // 第三个数值文本
    public final TextView fourthValue;   // 第四个数值文本

    /**
     * All four value parameters are TextViews in a row, so passing them out of order binds the
     * wrong counter without any compile error.
     */
    public CounterBarBinding(FrameLayout rootLayout, TextView firstValue, TextView secondValue,
                             TextView thirdValue, TextView fourthValue) {
        this.rootLayout = rootLayout;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

}

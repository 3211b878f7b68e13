/*
 * Holds a LinearLayout root, a title text and a divider view, each assigned once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SectionBinding - 分段布局绑定类
 */
public final class SectionBinding {

    // 布局根节点 - LinearLayout容器
    public final LinearLayout rootLayout;
    
    // UI组件
    public final TextView titleText;      // 标题文本
    public final View dividerView;       // 分隔线

    public SectionBinding(LinearLayout rootLayout, TextView titleText, View dividerView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

}

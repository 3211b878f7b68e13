/*
 * Holds a progress panel's RelativeLayout root, icon, divider, left and right LinearLayouts, a
 * title text and a GradientTextView. All fields are final and copied from the constructor's
 * arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirotix.offer.main.widget.GradientTextView;

/**
 * ProgressPanelBinding - 进度面板布局绑定类
 */
public final class ProgressPanelBinding {

    // 布局根节点 - RelativeLayout容器
    public final RelativeLayout rootLayout;
    
    // UI组件
    public final ImageView iconImage;              // 图标
    public final View dividerView;                 // 分隔线
    public final LinearLayout leftLayout;          // 左侧布局
    public final LinearLayout rightLayout;         // 右侧布局
    public final TextView titleText;               // 标题文本
    /**
     * The gradient title keeps its own type, so callers can use GradientTextView members without
     * casting.
     */
    public final GradientTextView gradientTitle;       // 渐变标题文本

    /**
     * leftLayout and rightLayout are both LinearLayouts passed next to each other, so their order
     * decides which side each field controls.
     */
    public ProgressPanelBinding(RelativeLayout rootLayout, ImageView iconImage, View dividerView,
                                LinearLayout leftLayout, LinearLayout rightLayout,
                                TextView titleText, GradientTextView gradientTitle) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.gradientTitle = gradientTitle;
    }

}

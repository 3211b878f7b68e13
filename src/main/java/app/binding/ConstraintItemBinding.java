/*
 * Bundles a ConstraintLayout root with its icon and three text views, so an item's views are
 * reached through fields rather than repeated lookups. The constructor only stores its arguments,
 * and each field is final.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintItemBinding - 约束布局项绑定类
 */
public final class ConstraintItemBinding {

    // 布局根节点 - ConstraintLayout容器
    public final ConstraintLayout rootLayout;
    
    // UI组件
    public final ImageView iconImage;    // 图标
    public final TextView titleText;     // 标题文本
    public final TextView subtitleText;  // 副标题文本
    public final TextView timeText;      // 时间文本

    /**
     * The three TextView parameters sit side by side, so their order must match the title,
     * subtitle and time fields.
     */
    public ConstraintItemBinding(ConstraintLayout rootLayout, ImageView iconImage,
                                 TextView titleText, TextView subtitleText, TextView timeText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

}

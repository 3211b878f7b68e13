/*
 * Holds a short card's views: a CardView, an icon, title, subtitle and time texts, and two
 * dividers. Each final field takes the constructor argument in the same position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * ShortCardBinding - 短卡片布局绑定类
 */
public final class ShortCardBinding {

    // UI组件
    public final CardView cardView;          // 卡片视图
    public final ImageView iconImage;         // 图标
    public final TextView titleText;         // 标题文本
    public final TextView subtitleText;      // 副标题文本
    public final TextView timeText;          // 时间文本
    public final View firstDivider;           // 第一个分隔线
    public final View secondDivider;           // 第二个分隔线

    /**
     * Three TextViews and then two Views follow the icon, so reordering within either run still
     * compiles but rebinds the fields.
     */
    public ShortCardBinding(CardView cardView, ImageView iconImage, TextView titleText,
                            TextView subtitleText, TextView timeText, View firstDivider,
                            View secondDivider) {
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

}

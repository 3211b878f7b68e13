/*
 * Holds references to the views of a card built around a CardView, so callers can set its two
 * images, three texts and seven dividers without looking them up again. Every field is final and
 * set once by the constructor from the argument in the same position. No lookup or check happens
 * here, so whoever creates the binding must pass views that were already found in the inflated
 * card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * BannerCardBinding - 横幅卡片布局绑定类
 */
public final class BannerCardBinding {

    // UI组件
    public final CardView cardView;              // 卡片视图
    public final ImageView firstImage;             // 第一张图片
    public final ImageView secondImage;             // 第二张图片
    public final ConstraintLayout contentLayout;    // 内容布局
    public final TextView titleText;               // 标题文本
    public final TextView subtitleText;            // 副标题文本
    public final TextView footerText;              // 底部文本
    public final View firstDivider;                 // 第一个分隔线
    public final View secondDivider;                // 第二个分隔线
    public final View thirdDivider;                 // 第三个分隔线
    public final View fourthDivider;                // 第四个分隔线
    public final View fifthDivider;                 // 第五个分隔线
    public final View sixthDivider;                 // 第六个分隔线
    public final View seventhDivider;               // 第七个分隔线

    /**
     * Parameters follow the field order. Several share a type, with three TextViews and seven
     * Views in a row, so swapping two of them still compiles but points a field at the wrong view.
     */
    public BannerCardBinding(CardView cardView, ImageView firstImage, ImageView secondImage,
                             ConstraintLayout contentLayout, TextView titleText, TextView subtitleText,
                             TextView footerText, View firstDivider, View secondDivider,
                             View thirdDivider, View fourthDivider, View fifthDivider,
                             View sixthDivider, View seventhDivider) {
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        // The dividers are typed only as View, so callers get the base View API on them, such as
        // visibility and background, and nothing more specific.
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.seventhDivider = seventhDivider;
    }

}

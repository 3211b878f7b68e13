/*
 * Holds the views of a detail card: a CardView with two images, a content layout, title and
 * subtitle texts, three value texts and seven dividers. The constructor stores each argument in
 * the field of the same position and does no lookup or check. The fields are final, so the binding
 * stays tied to the views it was created with for its whole life.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * DetailCardBinding - 详情卡片布局绑定类
 */
public final class DetailCardBinding {

    // UI组件
    public final CardView cardView;               // 卡片视图
    public final ImageView firstImage;             // 第一张图片
    public final ImageView secondImage;             // 第二张图片
    public final ConstraintLayout contentLayout;    // 内容布局
    public final TextView titleText;               // 标题文本
    public final TextView subtitleText;            // 副标题文本
    /**
     * The three value TextViews follow the title and subtitle in the parameter list, giving five
     * TextViews in a row. Their order decides which on-screen text each field controls.
     */
    public final TextView firstValue;              // 第一个数值文本
    public final TextView secondValue;             // 第二个数值文本
    public final TextView thirdValue;             // 第三个数值文本
    /**
     * The dividers are plain Views, so the binding exposes only generic View operations such as
     * visibility on them.
     */
    public final View firstDivider;                 // 第一个分隔线
    public final View secondDivider;                // 第二个分隔线
    public final View thirdDivider;                 // 第三个分隔线
    public final View fourthDivider;                // 第四个分隔线
    public final View fifthDivider;                 // 第五个分隔线
    public final View sixthDivider;                 // 第六个分隔线
    public final View seventhDivider;               // 第七个分隔线

    /**
     * The constructor takes sixteen parameters in field order, with long runs of the same type, so
     * callers must match positions exactly.
     */
    public DetailCardBinding(CardView cardView, ImageView firstImage, ImageView secondImage,
                             ConstraintLayout contentLayout, TextView titleText, TextView subtitleText,
                             TextView firstValue, TextView secondValue, TextView thirdValue,
                             View firstDivider, View secondDivider, View thirdDivider,
                             View fourthDivider, View fifthDivider, View sixthDivider,
                             View seventhDivider) {
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.seventhDivider = seventhDivider;
    }

}

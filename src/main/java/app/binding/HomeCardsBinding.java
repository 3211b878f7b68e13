/*
 * Holds a LinearLayout root with three images, a RecyclerView, two CardViews and a title text, so
 * a home-style section can be filled through fields. The constructor copies each argument into the
 * final field of the same position.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * HomeCardsBinding - 首页卡片区域布局绑定类
 */
public final class HomeCardsBinding {

    // 布局根节点 - LinearLayout容器
    public final LinearLayout rootLayout;
    
    // UI组件
    public final ImageView firstImage;        // 第一张图片
    public final ImageView secondImage;       // 第二张图片
    public final ImageView thirdImage;        // 第三张图片
    /**
     * The list is stored only as a reference. Setting its adapter and layout manager is left to
     * the code that owns this binding.
     */
    public final RecyclerView recyclerView;  // 推荐列表
    public final CardView firstCard;          // 第一张卡片
    public final CardView secondCard;         // 第二张卡片
    public final TextView titleText;          // 标题文本

    /**
     * The three ImageView parameters and the two CardView parameters each appear in a row, so an
     * order mix-up within either group compiles unnoticed.
     */
    public HomeCardsBinding(LinearLayout rootLayout, ImageView firstImage, ImageView secondImage,
                            ImageView thirdImage, RecyclerView recyclerView, CardView firstCard,
                            CardView secondCard, TextView titleText) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.recyclerView = recyclerView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleText = titleText;
    }

}

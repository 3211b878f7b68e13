/*
 * Holds the profile screen's views: two buttons, an avatar, dividers, a header layout, three
 * nested TaskItemBinding objects, an info layout, a card, and a set of text views. The constructor
 * assigns each final field from its argument and does nothing else. The nested item bindings let
 * screen code reach each item's own views through them rather than through separate fields here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brirotix.offer.main.widget.GradientTextView;

/**
 * ProfileScreenBinding - 个人资料界面布局绑定类
 */
public final class ProfileScreenBinding {

    // UI组件
    public final Button firstButton;               // 第一个按钮
    public final Button secondButton;               // 第二个按钮
    public final ImageView avatarImage;              // 头像图片
    public final View dividerView;                    // 分隔线
    public final RelativeLayout headerLayout;        // 标题布局
    /**
     * These three fields hold TaskItemBinding objects rather than views. Their views are reached
     * through those objects, and each one must be built before this binding's constructor is
     * called.
     */
    public final TaskItemBinding firstItem;    // 第一个条目项
    public final TaskItemBinding secondItem;   // 第二个条目项
    public final TaskItemBinding thirdItem;    // 第三个条目项
    public final LinearLayout infoLayout;            // 信息布局
    public final CardView cardView;                   // 卡片视图
    public final View separatorView;                   // 分隔线
    public final TextView nameText;                   // 名称文本
    /**
     * gradientTitle is declared as GradientTextView rather than TextView, so callers can use that
     * class's own members without a cast.
     */
    public final GradientTextView gradientTitle;                  // 渐变标题文本
    public final TextView levelText;                  // 等级文本
    public final TextView pointsText;                 // 积分文本
    public final TextView rankText;                   // 排名文本
    public final TextView coinsText;                  // 金币文本
    public final TextView statusText;                 // 状态文本
    public final TextView dateText;                   // 日期文本
    public final View footerDivider;                   // 底部分隔线

    /**
     * The constructor takes twenty-one parameters, starting with a RelativeLayout root that comes
     * before the first stored field. Seven TextViews appear in a row after gradientTitle, so their
     * order must match nameText through dateText exactly.
     */
    public ProfileScreenBinding(RelativeLayout rootLayout, Button firstButton, Button secondButton,
                                ImageView avatarImage, View dividerView, RelativeLayout headerLayout,
                                TaskItemBinding firstItem, TaskItemBinding secondItem,
                                TaskItemBinding thirdItem, LinearLayout infoLayout,
                                CardView cardView, View separatorView, TextView nameText,
                                GradientTextView gradientTitle, TextView levelText, TextView pointsText,
                                TextView rankText, TextView coinsText, TextView statusText,
                                TextView dateText, View footerDivider) {
        // Assignments follow the field order, one each. Adding a view means adding a parameter, a
        // field and an assignment in matching positions.
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.infoLayout = infoLayout;
        this.cardView = cardView;
        this.separatorView = separatorView;
        this.nameText = nameText;
        this.gradientTitle = gradientTitle;
        this.levelText = levelText;
        this.pointsText = pointsText;
        this.rankText = rankText;
        this.coinsText = coinsText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.footerDivider = footerDivider;
    }

}

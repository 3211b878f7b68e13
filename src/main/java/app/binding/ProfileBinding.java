/*
 * Provides final references to a profile screen's views: a header area with a divider, avatar and
 * badge, two cards, a rank view, a gradient-styled text, four linear rows, eight text views and an
 * action button. It does no lookup or inflation. A caller builds the views and passes each one in,
 * and screen code then reaches them through this binding without searching the tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirotix.offer.main.widget.GradientTextView;
import com.brirotix.offer.main.widget.InvitationRankTopView;

public final class ProfileBinding {
    @NonNull
    public final View headerDivider;

    @NonNull
    public final Button actionButton;

    /**
     * This ConstraintLayout is held separately from the RelativeLayout root argument, which the
     * binding does not keep; code that needs the outer root must hold it elsewhere.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    /**
     * Typed as the custom rank view, so its own methods can be called without a cast.
     */
    @NonNull
    public final InvitationRankTopView rankView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThird;

    @NonNull
    public final LinearLayout layoutFourth;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Kept as its custom type rather than TextView, so gradient-specific calls need no cast.
     */
    @NonNull
    public final GradientTextView gradientText;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textEighth;

    /**
     * Twenty-three views are passed by position, and several types repeat, such as four
     * LinearLayouts and eight TextViews. Each argument goes to the field of the same name, so a
     * swapped pair compiles and silently binds the wrong view.
     */
    public ProfileBinding(@NonNull RelativeLayout rootView, @NonNull View headerDivider,
            @NonNull Button actionButton, @NonNull ConstraintLayout rootLayout,
            @NonNull CardView firstCard, @NonNull CardView secondCard,
            @NonNull InvitationRankTopView rankView, @NonNull ImageView avatarView,
            @NonNull ImageView badgeView, @NonNull View separatorView,
            @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
            @NonNull LinearLayout layoutThird, @NonNull LinearLayout layoutFourth,
            @NonNull RelativeLayout headerLayout, @NonNull GradientTextView gradientText,
            @NonNull TextView textFirst, @NonNull TextView textSecond,
            @NonNull TextView textThird, @NonNull TextView textFourth,
            @NonNull TextView textFifth, @NonNull TextView textSixth,
            @NonNull TextView textSeventh, @NonNull TextView textEighth) {
        this.headerDivider = headerDivider;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.rankView = rankView;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.separatorView = separatorView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.headerLayout = headerLayout;
        this.gradientText = gradientText;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
    }

}

/*
 * Holds the views of a paged screen: a RelativeLayout root, a back icon, a content container, a
 * ViewPager, a tab container, an action button, seven label texts, a GradientTextView title and a
 * badge icon. The constructor copies every argument into the final field of the same position and
 * performs no lookup.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brirotix.offer.main.widget.GradientTextView;

/**
 * ViewPagerScreenBinding - 视图分页界面布局绑定类
 */
public final class ViewPagerScreenBinding {

    // 布局根节点 - RelativeLayout容器
    public final RelativeLayout rootLayout;
    
    // UI组件
    public final ImageView backImage;           // 返回图标
    public final FrameLayout contentContainer;  // 内容容器
    /**
     * Only a reference to the ViewPager is kept here. It shows pages only after a caller sets an
     * adapter on it.
     */
    public final ViewPager viewPager;          // 标签页ViewPager
    public final LinearLayout tabLayout;        // 标签栏容器
    public final Button actionButton;          // 操作按钮
    public final TextView firstLabel;           // 第一个标签文本
    public final TextView secondLabel;          // 第二个标签文本
    public final TextView thirdLabel;           // 第三个标签文本
    public final TextView fourthLabel;          // 第四个标签文本
    /**
     * gradientTitle sits between the fourth and fifth labels in both the fields and the
     * parameters, so the labels are not one contiguous run.
     */
    public final GradientTextView gradientTitle;   // 渐变标题文本
    public final TextView fifthLabel;           // 第五个标签文本
    public final TextView sixthLabel;           // 第六个标签文本
    public final TextView seventhLabel;         // 第七个标签文本
    public final ImageView badgeImage;          // 徽章图标

    /**
     * The fifteen parameters follow field order exactly. Labels one to four and five to seven form
     * two runs of same-typed TextViews, where a swap compiles but binds the wrong label.
     */
    public ViewPagerScreenBinding(RelativeLayout rootLayout, ImageView backImage,
                                  FrameLayout contentContainer, ViewPager viewPager,
                                  LinearLayout tabLayout, Button actionButton,
                                  TextView firstLabel, TextView secondLabel, TextView thirdLabel,
                                  TextView fourthLabel, GradientTextView gradientTitle,
                                  TextView fifthLabel, TextView sixthLabel,
                                  TextView seventhLabel, ImageView badgeImage) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.contentContainer = contentContainer;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.actionButton = actionButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.gradientTitle = gradientTitle;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.badgeImage = badgeImage;
    }

}

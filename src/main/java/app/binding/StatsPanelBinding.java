/*
 * Holds a stats panel: a FrameLayout root, a divider, a header layout, three nested
 * TaskItemBinding objects, an info layout, a card, and title and value texts. Every field is final
 * and assigned once from the constructor, which runs no lookups or checks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * StatsPanelBinding - 统计面板布局绑定类
 */
public final class StatsPanelBinding {

    // 布局根节点 - FrameLayout容器
    public final FrameLayout rootLayout;
    
    // UI组件
    public final View dividerView;              // 分隔线
    public final RelativeLayout headerLayout;   // 标题布局
    /**
     * The three item fields are TaskItemBinding objects, not views. Each must be built before this
     * constructor is called, and their views are reached through them.
     */
    public final TaskItemBinding firstItem;     // 第一个条目项
    public final TaskItemBinding secondItem;    // 第二个条目项
    public final TaskItemBinding thirdItem;     // 第三个条目项
    public final LinearLayout infoLayout;         // 信息布局
    public final CardView cardView;               // 卡片视图
    public final TextView titleText;            // 标题文本
    public final TextView valueText;            // 数值文本

    /**
     * The item bindings are passed as three same-typed arguments in a row, so their order fixes
     * which slot each one fills.
     */
    public StatsPanelBinding(FrameLayout rootLayout, View dividerView,
                             RelativeLayout headerLayout, TaskItemBinding firstItem,
                             TaskItemBinding secondItem, TaskItemBinding thirdItem,
                             LinearLayout infoLayout, CardView cardView,
                             TextView titleText, TextView valueText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.infoLayout = infoLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

}

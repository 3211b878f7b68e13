/*
 * Groups a FrameLayout root with a RecyclerView, an icon and two text views. Fields are final and
 * assigned once, so callers reach the list and its surrounding texts through one fixed object.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * FeedListBinding - 内容列表布局绑定类
 */
public final class FeedListBinding {

    // 布局根节点 - FrameLayout容器
    public final FrameLayout rootLayout;
    
    // UI组件
    public final RecyclerView recyclerView;      // 内容RecyclerView
    public final ImageView imageView;            // 图标
    public final TextView titleText;             // 标题文本
    public final TextView subtitleText;          // 副标题文本

    /**
     * The RecyclerView is stored as given. It shows items only after a caller attaches an adapter
     * and a layout manager to it.
     */
    public FeedListBinding(FrameLayout rootLayout, RecyclerView recyclerView, 
                           ImageView imageView, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

/*
 * Pairs a FrameLayout root with a single RecyclerView. Both references are final and set only in
 * the constructor.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerFrameBinding - 列表框架布局绑定类
 */
public final class RecyclerFrameBinding {

    // 布局根节点 - FrameLayout容器
    public final FrameLayout rootLayout;
    
    // UI组件
    public final RecyclerView recyclerView;  // 列表RecyclerView

    public RecyclerFrameBinding(FrameLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

}

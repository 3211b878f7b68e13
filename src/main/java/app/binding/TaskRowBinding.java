/*
 * Holds a RelativeLayout root with one ImageView and four TextViews for a task row. The
 * constructor stores each argument in the final field of the same name.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * TaskRowBinding - 任务行布局绑定类
 */
public final class TaskRowBinding {

    // 布局根节点 - RelativeLayout容器
    public final RelativeLayout rootView;
    
    // UI组件
    public final TextView btnReceiver;            // 标题文本
    public final ImageView ivImg;            // 图标
    public final TextView tvCoin;         // 副标题文本
    public final TextView tvRightDesc;              // 时间文本
    public final TextView tvTitle;            // 状态文本

    /**
     * btnReceiver is typed as a TextView, so callers get only TextView members through it. It sits
     * before ivImg, while the other three TextViews follow, and swapping any of those three still
     * compiles.
     */
    public TaskRowBinding(RelativeLayout rootView, TextView btnReceiver, ImageView ivImg,
                          TextView tvCoin, TextView tvRightDesc, TextView tvTitle) {
        this.rootView = rootView;
        this.btnReceiver = btnReceiver;
        this.ivImg = ivImg;
        this.tvCoin = tvCoin;
        this.tvRightDesc = tvRightDesc;
        this.tvTitle = tvTitle;
    }

}

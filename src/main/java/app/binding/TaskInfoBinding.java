package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * TaskInfoBinding - 任务信息布局绑定类
 */
public final class TaskInfoBinding {

    // 布局根节点 - RelativeLayout容器
    public final RelativeLayout rootView;
    
    // UI组件
    public final TextView btnReceiver;           // 标题文本
    public final ImageView ivImg;          // 图标
    public final TextView tvCoin;        // 副标题文本
    public final TextView tvRightDesc;            // 时间文本
    public final TextView tvTitle;          // 状态文本

    /**
     * Same parameter shape as TaskRowBinding. Views are stored unchecked, and the TextView
     * arguments are separated only by ivImg, so a misordered pair compiles.
     */
    public TaskInfoBinding(RelativeLayout rootView, TextView btnReceiver, ImageView ivImg,
                           TextView tvCoin, TextView tvRightDesc, TextView tvTitle) {
        this.rootView = rootView;
        this.btnReceiver = btnReceiver;
        this.ivImg = ivImg;
        this.tvCoin = tvCoin;
        this.tvRightDesc = tvRightDesc;
        this.tvTitle = tvTitle;
    }

}

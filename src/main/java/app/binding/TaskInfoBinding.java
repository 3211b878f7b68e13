package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * TaskInfoBinding - 任务信息布局绑定类
 */
public final class TaskInfoBinding {

    // 布局根节点 - RelativeLayout容器
    public final RelativeLayout rootLayout;
    
    // UI组件
    public final TextView titleText;           // 标题文本
    public final ImageView iconImage;          // 图标
    public final TextView subtitleText;        // 副标题文本
    public final TextView timeText;            // 时间文本
    public final TextView statusText;          // 状态文本

    /**
     * Same parameter shape as TaskRowBinding. Views are stored unchecked, and the TextView
     * arguments are separated only by iconImage, so a misordered pair compiles.
     */
    public TaskInfoBinding(RelativeLayout rootLayout, TextView titleText, ImageView iconImage,
                           TextView subtitleText, TextView timeText, TextView statusText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

}

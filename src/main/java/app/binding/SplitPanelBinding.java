/*
 * Keeps a RelativeLayout root with an icon, left and right LinearLayouts, and a title text. The
 * constructor only stores its arguments in final fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * SplitPanelBinding - 分割面板布局绑定类
 */
public final class SplitPanelBinding {

    // 布局根节点 - RelativeLayout容器
    public final RelativeLayout rootLayout;
    
    // UI组件
    public final ImageView iconImage;        // 图标
    public final LinearLayout leftLayout;   // 左侧布局
    public final LinearLayout rightLayout;   // 右侧布局
    public final TextView titleText;        // 标题文本

    /**
     * The two LinearLayout parameters are adjacent and share a type, so their order alone
     * separates left from right.
     */
    public SplitPanelBinding(RelativeLayout rootLayout, ImageView iconImage,
                             LinearLayout leftLayout, LinearLayout rightLayout,
                             TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
    }

}

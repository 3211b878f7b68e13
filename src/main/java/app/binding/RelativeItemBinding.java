/*
 * Bundles a RelativeLayout root with one icon and one title text. The constructor stores the three
 * final references as given.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * RelativeItemBinding - 相对布局项绑定类
 */
public final class RelativeItemBinding {

    // 布局根节点 - RelativeLayout容器
    public final RelativeLayout rootLayout;
    
    // UI组件
    public final ImageView iconImage;    // 图标
    public final TextView titleText;     // 标题文本

    public RelativeItemBinding(RelativeLayout rootLayout, ImageView iconImage, TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}

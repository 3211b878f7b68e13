/*
 * Pairs a LinearLayout root with one icon and one title text. The constructor just stores the
 * three final references.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * IconRowBinding - 图标行布局绑定类
 */
public final class IconRowBinding {

    // 布局根节点 - LinearLayout容器
    public final LinearLayout rootLayout;
    
    // UI组件
    public final ImageView iconImage;    // 图标
    public final TextView titleText;     // 标题文本

    public IconRowBinding(LinearLayout rootLayout, ImageView iconImage, TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}

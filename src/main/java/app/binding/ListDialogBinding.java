/*
 * Holds the views of a list dialog: a FrameLayout root, an icon, an action button, a RecyclerView,
 * and title and message texts. Each field is final and filled from the constructor argument of the
 * same position.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ListDialogBinding - 列表对话框布局绑定类
 */
public final class ListDialogBinding {

    // 布局根节点 - FrameLayout容器
    public final FrameLayout rootLayout;
    
    // UI组件
    public final ImageView iconImage;          // 图标
    public final Button actionButton;          // 操作按钮
    public final RecyclerView recyclerView;   // 列表RecyclerView
    public final TextView titleText;           // 标题文本
    public final TextView messageText;         // 消息文本

    /**
     * The title and message parameters are adjacent TextViews, so swapping them compiles but shows
     * each text in the other's place.
     */
    public ListDialogBinding(FrameLayout rootLayout, ImageView iconImage, Button actionButton,
                             RecyclerView recyclerView, TextView titleText, TextView messageText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}

/*
 * A plain holder filled once by its constructor; every field is final, so a binding stays tied to
 * one inflated dialog.
 */
package app.ads.core;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of earn_daily_dialog_select_language: the close icon and the language list.
 */
public final class LanguageDialogBinding {
    public final LinearLayout rootLayout;
    public final ImageView closeIcon;
    public final RecyclerView recyclerView;

    /**
     * Takes views that were already looked up and checks none of them for null.
     */
    public LanguageDialogBinding(LinearLayout rootLayout, ImageView closeIcon, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
    }
}

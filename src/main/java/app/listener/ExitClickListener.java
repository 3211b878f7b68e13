/*
 * Stateless shared listener that ends the whole process with System.exit on any click.
 */
package app.listener;

import android.view.View;

/**
 * 退出
 */
public final class ExitClickListener implements View.OnClickListener {

    public static final ExitClickListener INSTANCE = new ExitClickListener();

    @Override
    public void onClick(View v) {
        System.exit(0);

    }
}

/*
 * Holds one Context in a static field that other classes read directly.
 */
package app.context;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

}

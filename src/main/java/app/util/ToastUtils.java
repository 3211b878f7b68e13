/*
 * Shows short toasts on the main thread from any thread. The same text is not shown again within
 * two seconds of its last display.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.context.AppContext;

public final class ToastUtils {
    
    public static String lastMessage;
    public static long lastShowTime;
    
    /**
     * Bound to the main looper, so show can be called from any thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(final Message msg) {
            if (msg.what == 1) {
                final String msgStr = (String) msg.obj;
                // A repeat of the last text within 2000 ms is dropped. Sent "A" at 0 ms and again
                // at 1500 ms, only the first shows. Sent again at 2500 ms, it shows. Any different
                // text shows at once.
                if (TextUtils.equals(msgStr, lastMessage)) {
                    if (System.currentTimeMillis() - lastShowTime < 2000) {
                        return;
                    }
                }
                Toast.makeText(AppContext.context, msgStr, Toast.LENGTH_SHORT).show();
                lastMessage = msgStr;
                lastShowTime = System.currentTimeMillis();
            }
        }
    };
    
    public static void show(String text) {
        // Message code 1 is the only one handleMessage acts on.
        handler.obtainMessage(1, text).sendToTarget();
    }
}

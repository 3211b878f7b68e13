/*
 * Runs startup popups one at a time on the main screen by polling with a Handler. The ticker looks
 * at the head PopupTask once per second and calls its show the first time the main activity is on
 * top. It drops that task once the task is done and its dialog is no longer showing. Each
 * PopupTask subclass reports progress only through the shared shown, done and startTime fields and
 * its isShowing method. The constructor builds the pending list, whose order decides which popup
 * comes first.
 */
package app.norsaren;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import app.activity.ActivityStack;
import app.config.SessionConfig;
import app.info.AppCoreInfo;
import app.model4.UserInfo;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Popup queue.
 */
public final class PopupQueue {

    public static PopupQueue instance;
    /**
     * Filled only in the constructor, in priority order: invite income popup (when eligible), then
     * app update, then task recommendation.
     */
    public final LinkedList pending = new LinkedList();
    /**
     * The list the ticker works on; it is set back to null once emptied, and a null queue makes
     * the ticker stop its callbacks.
     */
    public List<PopupTask> queue;
    public Handler handler;
    public Runnable ticker = new Runnable() {
        @Override
        public final void run() {
            try {
                if (PopupQueue.this.queue == null) {
                    PopupQueue.this.handler.removeCallbacks(PopupQueue.this.ticker);
                    return;
                }
                if (PopupQueue.this.queue.size() > 0) {
                    boolean find = false;
                    try {
                        // Only the head task is examined, so later tasks wait until it is removed.
                        PopupTask popupTask = PopupQueue.this.queue.get(0);
                        popupTask.tick();
                        // Tasks advance only while NorsaRenMainActivity is on top; on any other
                        // screen the head stays as it is.
                        Activity topActivity = ActivityStack.getInstance().getTopActivity();
                        if (topActivity instanceof NorsaRenMainActivity) {
                            if (!popupTask.shown) {
                                popupTask.startTime = System.currentTimeMillis();
                                popupTask.shown = true;
                                popupTask.show((NorsaRenMainActivity) topActivity);
                            } else if (System.currentTimeMillis() - popupTask.startTime > 4000) {
                                popupTask.done = true;
                            }
                            // A task marked done whose dialog is still open stays at the head, so
                            // the next popup waits for the user to dismiss the current one.
                            find = popupTask.done && !popupTask.isShowing();
                        }
                        if (find) {
                            // Flags are reset before removal, so the same task object would start
                            // fresh if queued again.
                            popupTask.shown = false;
                            popupTask.done = false;
                            popupTask.startTime = 0;
                            PopupQueue.this.queue.remove(popupTask);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failing task is dropped rather than retried, so one broken popup does
                        // not block the rest.
                        PopupQueue.this.queue.remove(0);
                    }
                    if (PopupQueue.this.queue.size() == 0) {
                        PopupQueue.this.queue = null;
                    }
                }
                // keep polling while the main screen is on top or popups remain
                if (ActivityStack.getInstance().getTopActivity() instanceof NorsaRenMainActivity || PopupQueue.this.queue.size() > 0) {
                    // Reposting with a 1000 ms delay gives the one-second polling interval; when
                    // the condition fails, no further tick is scheduled.
                    PopupQueue.this.handler.postDelayed(this, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public PopupQueue() {
        UserInfo userInfo = SessionConfig.baseInfo;
        // The invite income popup is only queued when user info exists, the server flag and the
        // IS_SHOW_INVITE_REWARD preference are both 0, and a parent code is present.
        if (userInfo != null && userInfo.getShowInviteReward() == 0 && AppCoreInfo.getInstance().getPrefs().getInt("IS_SHOW_INVITE_REWARD", 0) == 0 && !TextUtils.isEmpty(userInfo.getParentCode())) {
            this.pending.add(new UpdateDialogHolder());
        }
        this.pending.add(new AppUpdateHolder());
        this.pending.add(new TaskRecommendHolder());
    }

    /**
     * Shared state the ticker reads and writes: shown means show has been called, done means the
     * task may be removed, and startTime is in milliseconds for the 4-second timeout.
     */
    public static abstract class PopupTask {

        public boolean shown;
        public boolean done;
        public long startTime;

        public PopupTask() {
        }

        public abstract void show(NorsaRenMainActivity norsaRenMainActivity);

        public abstract void tick();

        public abstract boolean isShowing();
    }
}

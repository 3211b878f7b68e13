/*
 * Opens app screens from whichever activity ActivityStack reports on top, doing nothing when there
 * is none. handleEvent turns an ActionInfo into one of these navigations by its action id.
 * WebViewLauncher also routes task actions through it.
 */
package app.task.timer;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.UrlActionHandler;

import com.google.gson.Gson;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;
import com.brirotix.offer.main.ui.daily.DailyDetailActivity;
import com.brirotix.offer.main.ui.gain.GainRecordActivity;
import com.brirotix.offer.main.ui.gain.ObtainActivity;
import com.brirotix.offer.main.ui.my.NorsaRenActivity;

import app.activity.ActivityStack;
import app.events.EventBus;
import app.model4.ActionInfo;
import app.task.model.TaskInfo;

public final class NavigationHelper {

    /**
     * JumpType
     */
    public static void openMainTab(int jumpType) {
        final Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent mainIntent = new Intent(context, NorsaRenMainActivity.class);
            // -1 means no tab is requested, so no extra is added. Other values are sent as a
            // decimal string.
            if (jumpType != -1) {
                mainIntent.putExtra("jumpType", jumpType + "");
            }
            context.startActivity(mainIntent);
        }
    }

    public static void openObtain() {
        final Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent mainIntent = new Intent(context, ObtainActivity.class);
            context.startActivity(mainIntent);
        }
    }

    /**
     * 收益记录
     */
    public static void openGainRecords() {
        final Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent mainIntent = new Intent(context, GainRecordActivity.class);
            context.startActivity(mainIntent);
        }
    }

    public static void openNorsaRen() {
        final Activity context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            Intent mainIntent = new Intent(context, NorsaRenActivity.class);
            context.startActivity(mainIntent);
        }
    }

    /**
     * event 事件处理，统一处理
     */
    public static void handleEvent(ActionInfo activity) {
        // UrlActionHandler gets first claim on the action. When it returns true, the id-based
        // routing below is skipped.
        if (activity == null || UrlActionHandler.handle(activity)) {
            return;
        }

        // Ids 5, 7, 9 and 10 open fixed main tabs 1, 5, 0 and 4. Id 10 also posts a scroll-to-top
        // bus event. Ids not listed are ignored.
        switch (activity.getActId()) {
            case 5:
                openMainTab(1);
                break;
            case 6:
                openObtain();
                break;
            case 7:
                openMainTab(5);
                break;
            case 9:
                openMainTab(0);
                break;
            case 10:
                openMainTab(4);
                EventBus.post("BUS_SCROLL_TO_TOP");
                break;
            case 1001:// main tab
                String tabStr = activity.getActData();
                int tab = 0;
                // A null or non-numeric actData makes parseInt throw, and the catch leaves the tab
                // at 0.
                try {
                    tab = Integer.parseInt(tabStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openMainTab(tab);
                break;
            case 8:
            case 1002:
                try {
                    String json = activity.getActData();
                    TaskInfo taskInfo = null;
                    try {
                        // Malformed JSON falls back to an empty TaskInfo, so the detail screen
                        // still opens. Gson returns null for null or empty input, and the check
                        // below then skips the launch.
                        taskInfo = new Gson().fromJson(json, TaskInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        taskInfo = new TaskInfo();
                    }
                    if (taskInfo != null) {
                        openDailyDetail(taskInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public static void openDailyDetail(TaskInfo taskInfo) {
        final Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, DailyDetailActivity.class);
            // Passing TaskInfo as an extra compiles only if it is Parcelable or Serializable.
            intent.putExtra("INTENT_DATA_TASK", taskInfo);
            topActivity.startActivity(intent);
            // Zero resource ids turn off the activity transition animation.
            topActivity.overridePendingTransition(0, 0);
        }
    }
}

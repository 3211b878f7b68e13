/*
 * Turns a notification jump type into a main-screen tab id and posts it on the event bus under the
 * tab-show key; one type opens the obtain screen instead.
 */
package app.listener;

import app.config.SessionConfig;
import app.events.EventBus;
import app.push.NotificationHelper;
import app.task.timer.NavigationHelper;

public final class TabSelectListener implements NotificationHelper.JumpTypeCallback {

    @Override
    public final void onJumpType(int type) {
        // -1 returns without navigating or posting anything.
        if (type == -1) {
            return;
        }
        // Any other value outside 0 to 5 is treated as 0, which posts tab 10000.
        if (type < 0 || type > 5) {
            type = 0;
        }
        int tab = 10000;
        if (type == 1) {
            tab = 10001;
        } else if (type == 2) {
            // Type 2 opens the obtain screen directly and posts no tab.
            NavigationHelper.openObtain();
            return;
        } else if (type == 3) {
            tab = 10004;
        } else if (type == 4) {
            tab = 10002;
        } else if (type == 5) {
            // Type 5 gives 10003 when the cached flag is set and 10000 otherwise. For the other
            // types, 1 gives 10001, 3 gives 10004 and 4 gives 10002.
            boolean isCardFlag = SessionConfig.getCachedFlag();
            if (isCardFlag) {
                tab = 10003;
            } else {
                tab = 10000;
            }
        }
        EventBus.post("MainActivity_TARGET_SHOW_TAB", tab);
    }
}

/*
 * A shared Runnable that posts the show-tab event with value 10000 on the event bus.
 */
package app.task.timer;

import app.events.EventBus;

public final class ShowTabTask implements Runnable {
    
    public static final ShowTabTask instance = new ShowTabTask();

    /*
     * 通知MainActivity切换tab
     */
    @Override
    public final void run() {
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10000);
    }
}

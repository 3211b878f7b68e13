/*
 * List view model of withdraw records that also holds one final String dispatcher, created with
 * the view model and never replaced.
 */
package app.invite.vm;

import app.model2.ItemListViewModel;
import app.mvp.MainThreadDispatcher;
import app.task.model.WithdrawRecord;

public final class ConfigStore extends ItemListViewModel<WithdrawRecord> {

    /**
     * tokens
     */
    public final MainThreadDispatcher<String> tokens = new MainThreadDispatcher<>();
}

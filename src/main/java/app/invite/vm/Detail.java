/*
 * List view model of invite summaries that adds five dispatchers beside its inherited list. One
 * carries a further list of summaries, and the others carry user info, app config, income stats
 * and income money, one each. Every field is final and created with the view model, so observers
 * always get the same instance for its whole life.
 */
package app.invite.vm;

import java.util.List;

import app.model2.ItemListViewModel;
import app.model4.AppConfig;
import app.model4.UserInfo;
import app.mvp.MainThreadDispatcher;
import app.task.model.IncomeMoney;
import app.task.model.IncomeStat;
import app.task.model.InviteSummary;

public final class Detail extends ItemListViewModel<InviteSummary> {

    /**
     * items2
     */
    public final MainThreadDispatcher<List<InviteSummary>> items2 = new MainThreadDispatcher<>();

    /**
     * owner
     */
    public final MainThreadDispatcher<UserInfo> owner = new MainThreadDispatcher<>();

    /**
     * parent
     */
    public final MainThreadDispatcher<AppConfig> parent = new MainThreadDispatcher<>();

    /**
     * child
     */
    public final MainThreadDispatcher<IncomeStat> child = new MainThreadDispatcher<>();

    /**
     * extra
     */
    public final MainThreadDispatcher<IncomeMoney> extra = new MainThreadDispatcher<>();
}

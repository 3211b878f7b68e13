/*
 * List view model of reward options that adds nine final dispatchers beside the inherited list.
 * One carries a user balance, six carry single strings, one carries a list of strings and one
 * carries a list of announcements. The declared value type, not the field name, fixes what each
 * dispatcher can carry, so check the type when wiring an observer to a field.
 */
package app.invite.vm;

import java.util.List;

import app.model2.ItemListViewModel;
import app.model4.UserBalance;
import app.mvp.MainThreadDispatcher;
import app.task.model.Announcement;
import app.task.model.RewardOption;

public final class UserProfile extends ItemListViewModel<RewardOption> {

    /**
     * address
     */
    public final MainThreadDispatcher<UserBalance> address = new MainThreadDispatcher<>();

    /**
     * firstName
     */
    public final MainThreadDispatcher<String> firstName = new MainThreadDispatcher<>();

    /**
     * lastName
     */
    public final MainThreadDispatcher<String> lastName = new MainThreadDispatcher<>();

    /**
     * email
     */
    public final MainThreadDispatcher<String> email = new MainThreadDispatcher<>();

    /**
     * phone
     */
    public final MainThreadDispatcher<String> phone = new MainThreadDispatcher<>();

    /**
     * interests
     */
    public final MainThreadDispatcher<List<String>> interests = new MainThreadDispatcher<>();

    /**
     * history
     */
    public final MainThreadDispatcher<List<Announcement>> history = new MainThreadDispatcher<>();

    /**
     * city
     */
    public final MainThreadDispatcher<String> city = new MainThreadDispatcher<>();

    /**
     * country
     */
    public final MainThreadDispatcher<String> country = new MainThreadDispatcher<>();
}

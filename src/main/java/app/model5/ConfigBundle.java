/*
 * A list view model over TaskInfo items that also carries three separate observable values, a name
 * string, a URL string and an integer count, each held in its own MainThreadDispatcher.
 */
package app.model5;

import app.model2.ItemListViewModel;
import app.mvp.MainThreadDispatcher;
import app.task.model.TaskInfo;

public final class ConfigBundle extends ItemListViewModel<TaskInfo> { 

    public final MainThreadDispatcher<String> nameValue = new MainThreadDispatcher<String>();
    public final MainThreadDispatcher<String> urlValue = new MainThreadDispatcher<String>();
    public final MainThreadDispatcher<Integer> countValue = new MainThreadDispatcher<Integer>();
}

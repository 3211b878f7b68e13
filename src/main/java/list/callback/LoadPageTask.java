/*
 * Runs one page load for a PagedLoadAction and hands the outcome back to it, so the fetch happens
 * on whichever thread executes this Runnable.
 */
package list.callback;

import app.model2.ItemSelection;
import app.net.api.PageResult;

public final class LoadPageTask implements Runnable {
    public final PagedLoadAction loader;
    public final int pageIndex;
    public final String keyword;
    public final boolean refresh;

    public LoadPageTask(PagedLoadAction loader, int pageIndex, String keyword, boolean refresh) {
        this.loader = loader;
        this.pageIndex = pageIndex;
        this.keyword = keyword;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        PagedLoadAction loader = this.loader;
        int pageIndex = this.pageIndex;
        String keyword = this.keyword;
        boolean refresh = this.refresh;
        // Whatever loadPage returns, null included, is wrapped with the refresh flag in an
        // ItemSelection and given to notifyListener.
        PageResult pageResult = loader.loadPage(pageIndex, keyword);
        loader.notifyListener(new ItemSelection<>(refresh, pageResult));
    }
}

package com.brirotix.offer.base.base.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.net.api.PageResult;
import app.recycler.loadmore.BaseListAdapter;
import list.view.ListViewBinder;

/**
 * The page a list asks for next follows the pages it has shown: the first page at once, the next
 * one after each non-empty page, an empty page that says more follow skips straight on, and a
 * refresh starts the count again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreHelperPagingTest {

    static final class Rows extends BaseListAdapter<Bundle, RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
    }

    static PageResult<Bundle> page(int hasNext, int items) {
        PageResult<Bundle> page = new Gson().fromJson("{\"hasnext\":" + hasNext + "}", PageResult.class);
        page.setItems(new ArrayList<>(Collections.nCopies(items, new Bundle())));
        return page;
    }

    @Test
    public void nextPageFollowsTheShownPages() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView list = new RecyclerView(parent.getContext());
        parent.addView(list);
        List<Integer> asked = new ArrayList<>();
        LoadMoreHelper.LoadMoreCallback<Bundle> callback = new LoadMoreHelper.LoadMoreCallback<Bundle>() {
            @Override
            public void setItem(int position, Bundle item) {
            }

            @Override
            public void refresh() {
                asked.add(0);
            }

            @Override
            public void loadPage(int page) {
                asked.add(page);
            }
        };
        Rows rows = new Rows();
        LoadMoreHelper<Bundle> helper = new LoadMoreHelper<>(list, rows, callback, null, null);
        assertEquals(Arrays.asList(1), asked);

        helper.onLoadSuccess(page(1, 0)); // empty, more to come: the next page is asked at once
        assertEquals(Arrays.asList(1, 2), asked);
        helper.onLoadSuccess(page(1, 3));
        assertEquals(3, rows.getItemCount());
        helper.loadMoreAdapter.triggerLoadMore(); // the user reached the end of the list
        assertEquals(Arrays.asList(1, 2, 3), asked);

        helper.onRefreshSuccess(page(1, 2)); // a pull to refresh shows the first page again
        assertEquals(2, rows.getItemCount());
        helper.loadMoreAdapter.triggerLoadMore();
        assertEquals(Arrays.asList(1, 2, 3, 2), asked);
    }

    @Test
    public void rowsOfAPageFollowTheHeaderOfAListWithoutFooterAfterAnEmptyPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        final View header = new View(activity);
        // Set up as the reward grid's binder: a header row and no footer.
        ListViewBinder<Bundle> options = new ListViewBinder<Bundle>(list, null) {
            @Override
            public View createLoadingView() {
                return header;
            }
        };
        options.footerEnabled = false;
        LoadMoreHelper<Bundle> helper = new LoadMoreHelper<>(list, new Rows(), null, null, options);

        helper.onLoadSuccess(page(0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        helper.onLoadSuccess(page(0, 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getChildCount());
        assertSame(header, list.getChildAt(0));
    }
}

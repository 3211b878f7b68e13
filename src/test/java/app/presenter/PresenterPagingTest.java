/*
 * Drives a ResourceRequest subclass whose listener request is a Pages loader and whose loader
 * request comes from ListPresenterBase, through a bare Screen target that only keeps the
 * ListenerSet handed to it. Results are dispatched on that set as the screen would dispatch them.
 * Pages records each page and cursor it is asked for, and watch plus await catch the values the
 * list model publishes. Each test attaches before reading the loaded target or dispatching, and
 * the second test detaches first.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.model2.ItemListViewModel;
import app.model2.Result;
import app.mvp.ListenerSet;
import app.mvp.MainThreadDispatcher;
import app.mvp.ResultBox;
import app.mvp.Target;
import app.net.api.PageResult;
import app.request.impl.ResourceRequest;
import list.callback.PagedLoadAction;
import list.view.ListPresenterBase;

/**
 * The presenter joins a screen to its list presenter and loader: a page asked of the screen's
 * listener set is loaded in the background and lands in the list model (first page on refresh,
 * next pages with the last page's cursor); after detach nothing reaches the loader.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterPagingTest {

    static final class Screen implements Target {
        ListenerSet listeners;

        @Override
        public void onResult(ResultBox<?> data) {
        }

        @Override
        public void setListeners(ListenerSet listeners) {
            this.listeners = listeners;
        }
    }

    /** Serves pages whose cursor is "c" + page number; records what it was asked. */
    static final class Pages extends PagedLoadAction<Bundle> {
        /**
         * Synchronized because loadPage may run on a background thread while the test thread reads
         * the list; entries take the form page@cursor.
         */
        final List<String> asked = Collections.synchronizedList(new ArrayList<>());

        @Override
        public PageResult<Bundle> loadPage(int page, String cursor) {
            asked.add(page + "@" + cursor);
            // Gson fills hasnext and lastid, so page 2 gets the cursor "c2", which the next
            // request is expected to pass back.
            PageResult<Bundle> result = new Gson().fromJson("{\"hasnext\":1,\"lastid\":\"c" + page + "\"}", PageResult.class);
            // A mutable list with one Bundle per page, so two loaded pages leave two items in the
            // model.
            result.setItems(new ArrayList<>(Collections.singletonList(new Bundle())));
            return result;
        }
    }

    static final class ListRequest extends ResourceRequest {
        final Pages pages = new Pages();

        ListRequest(Target target) {
            super(target);
        }

        @Override
        public BroadcastPresenter<?> createLoaderRequest() {
            return ListPresenterBase.createPresenter();
        }

        @Override
        public WeakListenerHolder createListenerRequest() {
            return pages;
        }
    }

    static <T> T await(MainThreadDispatcher<T> dispatcher, Object[] seen) throws InterruptedException {
        // Polls at most 200 times, idling the main looper and then sleeping 10 ms, about two
        // seconds in all, and stops early once the listener has stored a value.
        for (int i = 0; i < 200 && seen[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Unchecked cast; this is null if nothing arrived in time.
        return (T) seen[0];
    }

    static Object[] watch(MainThreadDispatcher<?> dispatcher) {
        // A one-element array lets the anonymous listener write a value that the test thread reads
        // after polling.
        final Object[] seen = new Object[1];
        ((MainThreadDispatcher<Object>) dispatcher).addListener(new MainThreadDispatcher.VersionedListener<Object>() {
            @Override
            public void onValue(Object value) {
                seen[0] = value;
            }
        });
        return seen;
    }

    @Test
    public void refreshLoadsFirstPageAndLoadMoreUsesLastCursor() throws Exception {
        Screen screen = new Screen();
        ListRequest request = new ListRequest(screen);
        request.attach();
        ItemListViewModel<Bundle> model = (ItemListViewModel<Bundle>) request.getLoadedTarget();

        Object[] refreshed = watch(model.selectedItem);
        // An empty result asks for a refresh: the loader is expected to get page 1 with cursor "0"
        // and to publish the page on selectedItem.
        screen.listeners.dispatch(new Result.Empty());
        PageResult<?> first = await(model.selectedItem, refreshed);
        assertEquals("c1", first.getLastId());

        Object[] more = watch(model.detailItem);
        Result.Count next = new Result.Count();
        next.value4 = 2;
        // A count of 2 asks for the next page, and the cursor passed is the last page's "c1". That
        // gives "2@c1" and a result on detailItem.
        screen.listeners.dispatch(next);
        PageResult<?> second = await(model.detailItem, more);
        assertEquals("c2", second.getLastId());
        assertEquals(2, model.items.value.size());
        assertEquals(java.util.Arrays.asList("1@0", "2@c1"), request.pages.asked);
    }

    @Test
    public void detachStopsRequests() throws Exception {
        Screen screen = new Screen();
        ListRequest request = new ListRequest(screen);
        request.attach();
        // Kept from before detach to show that detach leaves the screen's listener set in place.
        ListenerSet listeners = screen.listeners;
        request.detach();
        listeners.dispatch(new Result.Empty());
        // The sleep and then the idle give any background load time to run, so an empty asked list
        // means no request started.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), request.pages.asked);
        assertNull(request.requests);
        assertSame(listeners, screen.listeners);
    }
}

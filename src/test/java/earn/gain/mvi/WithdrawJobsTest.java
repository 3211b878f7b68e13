/*
 * Logs in against BackendStandIn and attaches a ResourceRequest whose two factory methods supply a
 * GainViewModel and a GainListLoader. It then dispatches an amount of 1 through the listeners the
 * screen was given. The refusal text must reach the model's country dispatcher while city stays
 * empty. Afterwards the coin balance reads 0 and the detail page has no items.
 */
package earn.gain.mvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.AuthApi;
import app.config.SessionConfig;
import app.context.AppContext;
import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.holder.Holder;
import app.invite.vm.UserProfile;
import app.mvp.ListenerSet;
import app.mvp.MainThreadDispatcher;
import app.mvp.ResultBox;
import app.mvp.Target;
import app.request.impl.ResourceRequest;
import backend.BackendServer;
import testsupport.BackendStandIn;

/** A withdraw the backend stand-in refuses, through the withdraw page's presenter and loader. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest {

    /**
     * Each test binds a fresh free port, and the After method stops the server on it.
     */
    BackendServer server;

    @Before
    public void start() throws Exception {
        AppContext.context = RuntimeEnvironment.getApplication();
        server = BackendStandIn.start(BackendStandIn.freePort());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The screen side of the presenter pair, as GainFragment is to GainPageFactory. */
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

    /**
     * Registers a listener that stores the last delivered value in slot 0. The slot stays null
     * until a value arrives, which is what the test polls on.
     */
    static <T> Object[] watch(MainThreadDispatcher<T> dispatcher) {
        Object[] seen = new Object[1];
        dispatcher.addListener(new MainThreadDispatcher.VersionedListener<T>() {
            @Override
            public void onValue(T value) {
                seen[0] = value;
            }
        });
        return seen;
    }

    @Test
    public void theStandInsRefusalReachesTheFailureSlotAndNotTheResultDialog() throws Exception {
        new AuthApi().loginWithInviteCode("");
        Screen screen = new Screen();
        ResourceRequest page = new ResourceRequest(screen) {
            @Override
            public BroadcastPresenter<?> createLoaderRequest() {
                return new GainViewModel();
            }

            @Override
            public WeakListenerHolder createListenerRequest() {
                return new GainListLoader();
            }
        };
        // By the time attach returns, the screen holds its listeners, built from the two factory
        // methods above.
        page.attach();
        // The loaded target is cast to UserProfile, whose city and country dispatchers carry the
        // success and refusal outcomes.
        UserProfile model = (UserProfile) page.getLoadedTarget();
        Object[] done = watch(model.city);
        Object[] refused = watch(model.country);

        // The page's own check passes on a stale balance; the stand-in then refuses the amount.
        Holder.IntHolder amount = new Holder.IntHolder();
        // value5 carries the amount; the refusal text shows it as $1.
        amount.value5 = 1;
        screen.listeners.dispatch(amount);
        assertTrue(BackendStandIn.await(() -> refused[0] != null));
        assertEquals("Not enough coins for $1", refused[0]);
        // This is checked after the refusal arrived, so a null here is not just a success still in
        // flight.
        assertNull(done[0]);
        // loadPage runs before the balance is read. The balance then reads 0 and the detail page
        // is empty, so the refused withdraw left no coins moved.
        new GainListLoader().loadPage(1, "0");
        assertEquals(0L, SessionConfig.accountAssetsListener.getCoin());
        assertEquals(0, new GainDetailLoader().loadPage(1, "0").getItems().size());
    }
}

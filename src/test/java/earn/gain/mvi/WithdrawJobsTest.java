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
import app.model2.Result;
import app.mvp.ListenerSet;
import app.mvp.MainThreadDispatcher;
import app.mvp.ResultBox;
import app.mvp.Target;
import app.request.impl.ResourceRequest;
import backend.BackendServer;
import testsupport.BackendStandIn;

/** Submitting a withdraw and the withdraw records, through the withdraw page's presenters and loaders, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest {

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
    public void aWithdrawWithinTheBalanceLowersItAndAddsARecordOneAboveIsRefused() throws Exception {
        // A friend's code bound to this user earns it 1000 coins, the price of the smallest option.
        String code = new AuthApi().loginWithInviteCode("").value.getInviteCode();
        String token = SessionConfig.baseInfo.getToken();
        new AuthApi().loginWithInviteCode(code);
        new AuthApi().loginWithToken(token);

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
        page.attach();
        UserProfile model = (UserProfile) page.getLoadedTarget();
        Object[] balance = watch(model.address);
        Object[] done = watch(model.city);
        Object[] refused = watch(model.country);
        screen.listeners.dispatch(new Result.Empty());
        assertTrue(BackendStandIn.await(() -> balance[0] != null && model.items.value != null));
        assertEquals(1000L, SessionConfig.accountAssetsListener.getCoin());

        Holder.IntHolder amount = new Holder.IntHolder();
        amount.value5 = model.items.value.get(0).getAmount();
        screen.listeners.dispatch(amount);
        assertTrue(BackendStandIn.await(() -> done[0] != null));
        balance[0] = null;
        screen.listeners.dispatch(new Result.Empty());
        assertTrue(BackendStandIn.await(() -> balance[0] != null));
        assertEquals(0L, SessionConfig.accountAssetsListener.getCoin());
        assertEquals(1, new GainDetailLoader().loadPage(1, "0").getItems().size());

        screen.listeners.dispatch(amount);
        assertTrue(BackendStandIn.await(() -> refused[0] != null));
        assertTrue(((String) refused[0]).startsWith("Not enough coins"));
        new GainListLoader().loadPage(1, "0");
        assertEquals(0L, SessionConfig.accountAssetsListener.getCoin());
        assertEquals(1, new GainDetailLoader().loadPage(1, "0").getItems().size());
    }
}

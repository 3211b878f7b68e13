/*
 * Runs NorsaRenFragment against BackendStandIn through a sign-in cycle. The tab loads seven
 * sign-in days, two daily tasks and two other tasks. Signing in marks day one and shows a dialog,
 * and closing it leaves 50 coins. A second sign-in is refused by toast, and after a refresh the
 * finished task is claimed for a balance of 100. The second test feeds NewUserActivitiesFragment
 * ticks directly and checks the hours:minutes:seconds split and the event it posts at zero.
 */
package norsaren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.account.AuthApi;
import app.config.SessionConfig;
import app.context.AppContext;
import app.earn.ui.SignInFragment;
import app.earn.ui.SignInSuccessDialog;
import app.events.EventBus;
import app.task.model.Bonus;
import app.task.model.TaskItem;
import backend.BackendServer;
import testsupport.BackendStandIn;

/** The activity tab against the backend stand-in, and the new-user count-down. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTabTest {

    @Before
    public void setContext() {
        // Every test starts with the static context set to the Robolectric application.
        AppContext.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void signInMarksTheDayOnceAndClaimingAFinishedItemRaisesTheBalance() throws Exception {
        BackendServer server = BackendStandIn.start(BackendStandIn.freePort());
        try {
            assertTrue(new AuthApi().loginWithInviteCode("").hasValue);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NorsaRenFragment tab = new NorsaRenFragment();
            // commitNow attaches the fragment synchronously, so its child fragments and views
            // exist when they are looked up next.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            SignInFragment signIn = (SignInFragment) tab.getChildFragmentManager().findFragmentByTag("sign_in");
            TextView coins = activity.findViewById(R.id.earn_daily_top_coin_balance);
            // The four conditions are checked together because any one of them can hold while
            // another request is still in flight.
            assertTrue("tab loaded", BackendStandIn.await(() -> signIn.signInAdapter.getItemCount() == 7
                    && tab.dailyActivitiesFragment.dataSource.getItemCount() == 2
                    && tab.otherActivitiesFragment.dataSource.getItemCount() == 2 && "0".contentEquals(coins.getText())));
            assertEquals(View.VISIBLE, tab.binding.sectionOne.getVisibility());

            Button button = signIn.binding.actionButton;
            button.performClick();
            // The button is disabled once sign-in succeeds, so the test waits for that.
            assertTrue("signed in", BackendStandIn.await(() -> !button.isEnabled()));
            // Status 1 on item 0 marks the first day as signed.
            assertEquals(1, ((Bonus) signIn.signInAdapter.getItem(0)).getStatus());
            SignInSuccessDialog dialog = (SignInSuccessDialog) ShadowDialog.getLatestDialog();
            Button gotIt = dialog.binding.actionButton;
            // The dialog is laid out on later looper passes, so the test waits for a non-zero size
            // before clicking.
            assertTrue("button laid out", BackendStandIn.await(() -> gotIt.getHeight() > 0 && gotIt.getWidth() > 0));
            assertTrue(dialog.binding.subtitleText.getHeight() > 0);
            gotIt.performClick();
            assertTrue(!dialog.isShowing());
            // The balance goes from 0 to 50 here. The text view catches up through the main
            // looper, hence the await that follows.
            assertEquals(50L, SessionConfig.accountAssetsListener.getCoin());
            assertTrue("balance shown", BackendStandIn.await(() -> "50".contentEquals(coins.getText())));
            // A second click on the same day is refused with a toast, and the balance stays at 50.
            button.performClick();
            assertTrue("refused", BackendStandIn.await(() -> "You have signed in today already".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(50L, SessionConfig.accountAssetsListener.getCoin());

            // The refresh is what lets the daily list show the sign-in task as finished (state 1).
            new RefreshListener(tab).onRefresh();
            RecyclerView daily = tab.dailyActivitiesFragment.recyclerView;
            // A child count of 2 means the rows are laid out, which is needed because the claim
            // button is read from row 0's view.
            assertTrue("sign-in task finished", BackendStandIn.await(() -> daily.getChildCount() == 2
                    && ((TaskItem) tab.dailyActivitiesFragment.dataSource.getItem(0)).getTaskState() == 1));
            TextView claim = daily.getChildAt(0).findViewById(R.id.earn_daily_btn_receiver);
            // Readability is checked as a contrast ratio above 3 between the button's text color
            // and its drawable fill.
            assertTrue("claim readable", ColorUtils.calculateContrast(claim.getCurrentTextColor(),
                    ((GradientDrawable) claim.getBackground()).getColor().getDefaultColor()) > 3);
            claim.performClick();
            // Claiming moves the task from state 1 to 2 and adds 50 more coins, so the balance
            // reads 100.
            assertTrue("claimed", BackendStandIn.await(() -> "100".contentEquals(coins.getText())
                    && ((TaskItem) tab.dailyActivitiesFragment.dataSource.getItem(0)).getTaskState() == 2));
        } finally {
            server.stop();
        }
    }

    @Test
    public void countDownSplitsTheRemainingTimeAndHidesTheSectionAtZero() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewUserActivitiesFragment fragment = new NewUserActivitiesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<Object> shown = new ArrayList<>();
        // Collects the first argument of every event posted under that name.
        EventBus.EventListener listener = (name, args) -> shown.add(args[0]);
        EventBus.register(listener, "BUS_NEW_USER_ACTIVITIES_RESULT");

        // 3,725,999 ms is 1 h, 2 min and 5.999 s, shown as 01:02:05. The leftover milliseconds are
        // dropped, not rounded up.
        fragment.onTick(3_725_999L);
        assertEquals("01:02:05", shownTime(fragment));
        // 125 h and 9 s: the hours field is not capped at 24 or at two digits.
        fragment.onTick(125L * 3_600_000L + 9_000L);
        assertEquals("125:00:09", shownTime(fragment));
        shadowOf(Looper.getMainLooper()).idle();
        // No event is posted while time remains. This is checked after idling, so any posted event
        // would already have arrived.
        assertTrue(shown.isEmpty());

        // At zero all fields read 00, and the single event carries FALSE.
        fragment.onTick(0L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:00", shownTime(fragment));
        assertEquals(Boolean.FALSE, shown.get(0));
    }

    /**
     * Joins the three fields as the user reads them, so they can be compared as one string.
     */
    private static String shownTime(NewUserActivitiesFragment fragment) {
        return fragment.getHourView().getText() + ":" + fragment.getMinuteView().getText() + ":"
                + fragment.getSecondView().getText();
    }
}

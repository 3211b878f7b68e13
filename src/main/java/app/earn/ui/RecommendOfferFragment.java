/*
 * Shows a recommended offer list under a header with an icon, a title, a subtitle and a countdown.
 * SignInLoaderFactory serves as both presenter and request. On view creation, four observers are
 * attached to values of the ConfigBundle model held by that presenter's loaderRequest. Those
 * observers show or hide the header, update its text and icon, and restart the countdown timer,
 * whose ticks arrive at onTick. The timer is stopped in onDestroyView.
 */
package app.earn.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import app.account.OfferEventTracker;
import app.binding.FeedListBinding;
import app.dialog.BroadcastPresenter;
import app.norsaren.offer.RecommendOfferAdapter;
import app.events.CountdownTimer;
import app.model5.ConfigBundle;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.signin.SignInLoaderFactory;
import app.task.model.TaskInfo;
import app.task.timer.NavigationHelper;
import com.brirotix.offer.base.base.list.LoadMoreHelper;
import list.view.ListBinderWithSelection;

import app.presenter.Presenter;

public class RecommendOfferFragment extends VisibleOfferTracker implements CountdownTimer.TickListener {

    public static final int ZERO = 0;

    /**
     * Ticks are delivered to onTick here. The timer is stopped in onDestroyView below.
     */
    public final CountdownTimer timer = new CountdownTimer(this);
    /**
     * Assigned in getContentView and used by the four observers and by onTick.
     */
    public FeedListBinding binding;

    @Override
    public Presenter createPresenter() {
        // The presenter must be a SignInLoaderFactory, because onViewCreated casts it to reach
        // loaderRequest.
        return new SignInLoaderFactory(this);
    }

    @Override
    public AbstractRequest createRequest() {
        return new SignInLoaderFactory(this);
    }

    @Override
    public BaseListAdapter<TaskInfo, ?> createDataSource() {
        return new RecommendOfferAdapter();
    }

    @Override
    public LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        ListBinderWithSelection<TaskInfo> adapter = new ListBinderWithSelection<>(recyclerView, listener);
        // The state view is switched off, so an empty or failed load shows nothing in the list
        // area.
        adapter.stateViewEnabled = false;
        return adapter;
    }

    @Override
    public void onItemClicked(Parcelable view) {
        TaskInfo task = (TaskInfo) view;
        // Unlike OfferListFragment, no restoring flag is set here.
        NavigationHelper.openDailyDetail(task);
        OfferEventTracker.reportOfferClick(task.getTaskId());
    }

    @Override
    public void onVisible(boolean visible) {
        // Every visibility change, in either direction, retries the load.
        listController.retryLoad();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts hidden. EmptyStateObserver shows it once a page with items arrives.
        binding.rootLayout.setVisibility(View.GONE);
        // The recycler view does not take part in nested scrolling, so the enclosing scroll view
        // handles scroll gestures.
        binding.recyclerView.setNestedScrollingEnabled(false);
        BroadcastPresenter broadcastPresenter = ((SignInLoaderFactory) this.presenter).loaderRequest;
        // Precondition: loaderRequest and its model must already be set. A null bundle throws at
        // the first addListener call.
        ConfigBundle configBundle = (ConfigBundle) (broadcastPresenter != null ? broadcastPresenter.model : null);
        // Mapping: selectedItem shows or hides the header, countValue restarts the timer, urlValue
        // sets the subtitle, and nameValue loads the icon.
        configBundle.selectedItem.addListener(new EmptyStateObserver(this));
        configBundle.countValue.addListener(new CountDownObserver(this));
        configBundle.urlValue.addListener(new TitleObserver(this));
        configBundle.nameValue.addListener(new IconObserver(this));
    }

    @Override
    public View getContentView() {
        // Each lookup first records the id it is checking, so the exception names the first view
        // that is missing. The countdown image and layout must exist even though the binding does
        // not take them.
        View root = getLayoutInflater().inflate(R.layout.earn_daily_fragment_offer_list_recommend, null, false);
        int id = R.id.earn_daily_base_view_recycler_view;
        RecyclerView norsaRenBaseViewRecyclerView = AppHelpers.findChildViewById(root, R.id.earn_daily_base_view_recycler_view);
        if (norsaRenBaseViewRecyclerView != null) {
            id = R.id.earn_daily_iv_count_down;
            ImageView norsaRenIvCountDown = AppHelpers.findChildViewById(root, R.id.earn_daily_iv_count_down);
            if (norsaRenIvCountDown != null) {
                id = R.id.earn_daily_iv_title_icon;
                ImageView norsaRenIvTitleIcon = AppHelpers.findChildViewById(root, R.id.earn_daily_iv_title_icon);
                if (norsaRenIvTitleIcon != null) {
                    id = R.id.earn_daily_layout_count_down;
                    LinearLayout norsaRenLayoutCountDown = AppHelpers.findChildViewById(root, R.id.earn_daily_layout_count_down);
                    if (norsaRenLayoutCountDown != null) {
                        id = R.id.earn_daily_tv_count_down;
                        TextView norsaRenTvCountDown = AppHelpers.findChildViewById(root, R.id.earn_daily_tv_count_down);
                        if (norsaRenTvCountDown != null) {
                            id = R.id.earn_daily_tv_title_content;
                            TextView norsaRenTvTitleContent = AppHelpers.findChildViewById(root, R.id.earn_daily_tv_title_content);
                            if (norsaRenTvTitleContent != null) {
                                FrameLayout rootView = (FrameLayout) root;
                                binding = new FeedListBinding(rootView, norsaRenBaseViewRecyclerView, norsaRenIvTitleIcon, norsaRenTvCountDown, norsaRenTvTitleContent);
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView titleText = binding.titleText;
        // Example: 3,725,000 ms gives 1 hour, 2 minutes (125,000 ms remainder / 60,000) and 5
        // seconds. Each part is appended by appendPadded, with ":" after hours and minutes.
        int seconds = (int) (millisUntilFinished % 60000 / 1000);
        int minutes = (int) (millisUntilFinished % 3600000 / 60000);
        // Hours are not wrapped, so 90,000,000 ms shows 25 hours.
        int hours = (int) (millisUntilFinished / 3600000);
        StringBuilder builder = new StringBuilder();
        CountdownTimer.appendPadded(hours, builder, ":");
        CountdownTimer.appendPadded(minutes, builder, ":");
        CountdownTimer.appendPadded(seconds, builder, "");
        titleText.setText(builder.toString());

        // Hides the whole header once the countdown reaches zero or below.
        if (millisUntilFinished <= 0l) {
            binding.rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer after the view is destroyed means no later tick runs against this
        // view.
        timer.stop();
    }
}

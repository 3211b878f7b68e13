/*
 * Shows a reward offer list that stays hidden until it has content. The list loads through the
 * base list machinery, using the adapter from createDataSource and a TaskListFactory presenter. A
 * listener on the view model's selectedItem shows the panel for a non-empty page and hides it only
 * when the adapter is empty too. onResult handles the outcome of an item action: on success the
 * item leaves the adapter and the panel hides once nothing is left, and on failure an error toast
 * shows. Loading is retried each time the fragment becomes visible.
 */
package app.earn.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import app.binding.RecyclerFrameBinding;
import app.presenter.Presenter;
import app.dialog.BroadcastPresenter;
import app.norsaren.offer.RewardOfferAdapter;
import app.model2.ItemListViewModel;
import app.model5.ListHolder;
import app.mvp.MainThreadDispatcher;
import app.mvp.ResultBox;
import app.net.api.PageResult;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.signin.TaskListFactory;
import app.task.model.RewardOfferItem;
import com.brirotix.offer.base.base.list.BaseListFragment;
import com.brirotix.offer.base.base.list.LoadMoreHelper;
import list.view.ListBinderWithSelection;

import java.util.ArrayList;

public class RewardListFragment extends BaseListFragment implements RewardOfferAdapter.RewardListener {

    /**
     * Item count at or below which an empty page hides the panel.
     */
    public static final int ZERO_COUNT = 0;
    public RecyclerFrameBinding binding;
    /**
     * The same adapter that createDataSource returns; onResult edits its items directly.
     */
    public RewardOfferAdapter adapter;
    /**
     * Entries are removed from this list on every TaskItemHolder result, whether it succeeded or
     * not.
     */
    public final ArrayList<RewardOfferItem> items = new ArrayList<>();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The panel stays hidden until the first non-empty page arrives.
        binding.rootLayout.setVisibility(View.GONE);
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The presenter must be a TaskListFactory, which createPresenter ensures; its
        // loaderRequest supplies the view model that holds selectedItem.
        BroadcastPresenter host = ((TaskListFactory) presenter).loaderRequest;
        ItemListViewModel viewModel = (ItemListViewModel) (host != null ? host.model : null);
        viewModel.selectedItem.addListener(new MainThreadDispatcher.VersionedListener() {
            @Override
            public final void onValue(Object value) {
                PageResult item = (PageResult) value;
                if (item != null && item.getItems() != null && item.getItems().size() != 0) {
                    binding.rootLayout.setVisibility(View.VISIBLE);
                } else {
                    // A null or empty page hides the panel only when the adapter holds no rows.
                    // For example, with three rows already shown, the panel stays visible.
                    if (dataSource.getItemCount() <= ZERO_COUNT) {
                        binding.rootLayout.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    @Override
    public final void onVisible(boolean refresh) {
        // The load is retried on every visibility, whatever the refresh flag says.
        listController.retryLoad();
    }

    @Override
    public final BaseListAdapter<RewardOfferItem, ?> createDataSource() {
        RewardOfferAdapter adapter = new RewardOfferAdapter();
        this.adapter = adapter;
        adapter.listener = this;
        return adapter;
    }

    @Override
    public final Presenter createPresenter() {
        // createPresenter and createRequest each build their own TaskListFactory bound to this
        // fragment, so two separate instances exist.
        return new TaskListFactory(this);
    }

    @Override
    public final AbstractRequest createRequest() {
        return new TaskListFactory(this);
    }

    @Override
    public final LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        LoadMoreHelper.LoadMoreOptions converter = new ListBinderWithSelection<>(recyclerView, listener);
        // The state view is turned off for this list.
        converter.stateViewEnabled = false;
        return converter;
    }

    @Override
    public final void onItemClicked(Parcelable item) {

    }

    @Override
    public final View getContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_fragment_offer_reward_list, null, false);
        // Both the recycler view and the title layout must be present, though only the recycler
        // view goes into the binding; the exception names the first one missing.
        int id = R.id.earn_daily_base_view_recycler_view;
        RecyclerView recyclerView = (RecyclerView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.earn_daily_reward_title_layout;
            LinearLayout titleLayout = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (titleLayout != null) {
                binding = new RecyclerFrameBinding((FrameLayout) view, recyclerView);
                return view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResult(ResultBox resultBox) {
        if (resultBox instanceof ListHolder.TaskItemHolder) {
            ListHolder.TaskItemHolder appInfoHolderB = (ListHolder.TaskItemHolder) resultBox;
            RewardOfferItem task = appInfoHolderB.value;
            items.remove(task);
            if (appInfoHolderB.hasValue) {
                if (adapter != null) {
                    // ArrayList.remove matches the item from the result box by equals.
                    adapter.items.remove(task);
                    adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    // The panel hides once the last item is gone.
                    if (adapter.items == null || adapter.items.size() == 0) {
                        binding.rootLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // A failed result leaves the adapter unchanged and shows the holder's error
                // message.
                showToast(appInfoHolderB.errorMessage);
            }
        }
    }
}

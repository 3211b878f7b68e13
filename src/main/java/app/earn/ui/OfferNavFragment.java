/*
 * Fragment for two cards: a horizontal list of nav entries, and a card with a task count and up to
 * three task icons. Results arrive in onResult as TaskListHolder boxes. Nav entries reach
 * NavAdapter through a posted DailyTaskRunnable, and tasks go to WebViewLauncher.postTasks and the
 * icon row. getContentView creates binding and onViewCreated sets up the list and adapter, and
 * onResult and DailyTaskRunnable rely on both. The root layout shows only while at least one card
 * has content, and hasContent keeps earlier cards on screen when a later result has no value.
 */
package app.earn.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import java.util.List;

import app.binding.HomeCardsBinding;
import app.dialog.PresenterFragment;
import app.decoration.ColumnDividerDecoration;
import app.norsaren.offer.NavAdapter;
import app.model5.DataHolder;
import app.model5.ListHolder;
import app.mvp.ResultBox;
import app.presenter.Presenter;
import app.signin.ItemRefreshFactory;
import app.task.model.ActivityEntry;
import app.task.model.TaskInfo;
import app.task.timer.NavigationHelper;
import app.task.timer.WebViewLauncher;
import app.recycler.loadmore.BaseListAdapter;
import app.image.ImageLoader;

public class OfferNavFragment extends PresenterFragment {
    public HomeCardsBinding binding;
    public NavAdapter navAdapter;
    /**
     * True when the last result with a value showed at least one card; read when a result comes
     * back without a value.
     */
    public boolean hasContent = false;
    public final static int DEFAULT_POSITION = 0;

    @Override
    public final Presenter createPresenter() {
        return new ItemRefreshFactory(this);
    }

    @Override
    public final void onResult(ResultBox box) {
        // Other result types are ignored.
        if (box instanceof ListHolder.TaskListHolder) {
            ListHolder.TaskListHolder cast = (ListHolder.TaskListHolder) box;
            // An error message is toasted whether or not a value came with it.
            if (!TextUtils.isEmpty(cast.errorMessage)) {
                showToast(cast.errorMessage);
            }

            if (cast.hasValue) {
                // Shown first, and hidden again below if both cards end up gone.
                binding.rootLayout.setVisibility(View.VISIBLE);
                List<ActivityEntry> navList = cast.value;
                // Null and empty nav lists both hide the first card.
                if (navList == null || navList.size() == 0) {
                    binding.firstCard.setVisibility(View.GONE);
                } else {
                    binding.firstCard.setVisibility(View.VISIBLE);
                    // Posted so the runnable reads the list width after layout, when it is no
                    // longer 0.
                    binding.firstCard.post(new DailyTaskRunnable(this, navList, 0));
                }

                List<TaskInfo> tasking = cast.tasks;

                int count = cast.taskCount;
                // Called before the null check, so postTasks also gets null or empty lists.
                WebViewLauncher.postTasks(tasking);
                if (tasking == null || tasking.size() == 0) {
                    binding.secondCard.setVisibility(View.GONE);
                } else {
                    binding.secondCard.setVisibility(View.VISIBLE);
                    // The count shown is taskCount from the result, not the size of the list.
                    binding.titleText.setText(String.valueOf(count));
                    // Example: five tasks show the icons of the first three; two tasks hide the
                    // third image; one task shows only the first, since the empty case was handled
                    // above.
                    if (tasking.size() >= 3) {
                        binding.firstImage.setVisibility(View.VISIBLE);
                        binding.secondImage.setVisibility(View.VISIBLE);
                        binding.thirdImage.setVisibility(View.VISIBLE);

                        ImageLoader.loadCircle(tasking.get(0).getIcon(), binding.firstImage, true);
                        ImageLoader.loadCircle(tasking.get(1).getIcon(), binding.secondImage, true);
                        ImageLoader.loadCircle(tasking.get(2).getIcon(), binding.thirdImage, true);
                    } else if (tasking.size() == 2) {
                        binding.firstImage.setVisibility(View.VISIBLE);
                        binding.secondImage.setVisibility(View.VISIBLE);
                        binding.thirdImage.setVisibility(View.GONE);

                        ImageLoader.loadCircle(tasking.get(0).getIcon(), binding.firstImage, true);
                        ImageLoader.loadCircle(tasking.get(1).getIcon(), binding.secondImage, true);
                    } else {
                        binding.firstImage.setVisibility(View.VISIBLE);
                        binding.secondImage.setVisibility(View.GONE);
                        binding.thirdImage.setVisibility(View.GONE);

                        ImageLoader.loadCircle(tasking.get(0).getIcon(), binding.firstImage, true);
                    }
                }

                // Example: an empty nav list and null tasks hide both cards, so the root hides and
                // hasContent turns false.
                if (binding.firstCard.getVisibility() == View.GONE && binding.secondCard.getVisibility() == View.GONE) {
                    hasContent = false;
                    binding.rootLayout.setVisibility(View.GONE);
                } else {
                    hasContent = true;
                }
            } else {
                // A failed refresh hides the root only if nothing was shown before; otherwise the
                // earlier cards stay.
                if (!hasContent) {
                    binding.rootLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final View getContentView() {
        // Each view is looked up in turn and binding is built only when all exist; id holds the
        // last lookup, so the exception names the missing view. ivArrowRight, ivDoing and tvDoing
        // are only checked to exist.
        View view = getLayoutInflater().inflate(R.layout.earn_daily_fragment_offer_nav_and_tasking, null, false);
        int id = R.id.earn_daily_iv_go_right;
        ImageView ivArrowRight = (ImageView) AppHelpers.findChildViewById(view, id);
        if (ivArrowRight != null) {
            id = R.id.earn_daily_iv_task_doing;
            ImageView ivDoing = (ImageView) AppHelpers.findChildViewById(view, id);
            if (ivDoing != null) {
                id = R.id.earn_daily_iv_task_doing_1;
                ImageView firstImage = (ImageView) AppHelpers.findChildViewById(view, id);
                if (firstImage != null) {
                    id = R.id.earn_daily_iv_task_doing_2;
                    ImageView secondImage = (ImageView) AppHelpers.findChildViewById(view, id);
                    if (secondImage != null) {
                        id = R.id.earn_daily_iv_task_doing_3;
                        ImageView thirdImage = (ImageView) AppHelpers.findChildViewById(view, id);
                        if (thirdImage != null) {
                            id = R.id.earn_daily_layout_nav_list;
                            RecyclerView recyclerView = (RecyclerView) AppHelpers.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.earn_daily_layout_nav_list_card;
                                CardView lay = (CardView) AppHelpers.findChildViewById(view, id);
                                if (lay != null) {
                                    id = R.id.earn_daily_layout_task_doing_card;
                                    CardView secondCard = (CardView) AppHelpers.findChildViewById(view, id);
                                    if (secondCard != null) {
                                        id = R.id.earn_daily_tv_task_count;
                                        TextView titleText = (TextView) AppHelpers.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = R.id.earn_daily_tv_task_doing;
                                            TextView tvDoing = (TextView) AppHelpers.findChildViewById(view, id);
                                            if (tvDoing != null) {
                                                LinearLayout rootView = (LinearLayout) view;
                                                binding = new HomeCardsBinding(rootView, firstImage, secondImage,
                                                        thirdImage, recyclerView, lay, secondCard, titleText);
                                                return view;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public final void onVisible(boolean visible) {
        // The visible flag is not read; each call forwards a new ObjectStateHolder.
        forwardToView(new DataHolder.ObjectStateHolder());
    }

    /**
     * The nav list is set up in onViewCreated itself; nothing more is needed here.
     */
    public final void setupNavList() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Hidden until the first result decides which cards to show.
        binding.rootLayout.setVisibility(View.GONE);
        setupNavList();

        // Horizontal and not reversed, with a column divider added between entries.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        ColumnDividerDecoration columnDividerDecoration = new ColumnDividerDecoration();
        binding.recyclerView.addItemDecoration(columnDividerDecoration);

        // navAdapter is created here and DailyTaskRunnable fills it later, so a nav result can
        // only be shown after this runs.
        navAdapter = new NavAdapter();
        binding.recyclerView.setAdapter(navAdapter);
        // A nav item opens its action, as a banner does.
        navAdapter.itemClickListener = new BaseListAdapter.ItemClickListener<ActivityEntry>() {
            @Override
            public void onItemClick(int position, ActivityEntry item) {
                // A null item is ignored.
                if (item != null) {
                    NavigationHelper.handleEvent(item.getActObj());
                }
            }
        };
        // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter has
        // items.
        navAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        // Tapping the task card opens DailyDoingActivity through the shared listener.
        binding.secondCard.setOnClickListener(DailyDoingClickListener.INSTANCE);
    }
}

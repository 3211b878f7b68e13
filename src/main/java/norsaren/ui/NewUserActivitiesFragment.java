/*
 * The new-user section: a card with a title, a countdown in hours, minutes and seconds, and a task
 * list over a background image. It turns on the base class's countdown, supplies the time views
 * from a RankListBinding and loads through ItemListRequest. After each bindItem it stretches the
 * background to the combined height of the title row and the list. When the countdown reaches
 * zero, the base class posts a message that makes the host hide one of its sections.
 */
package norsaren.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import activity.adapters.NewUserAdapter;
import activities.ItemListRequest;
import app.binding.RankListBinding;
import app.context.AppContext;
import app.presenter.Presenter;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.task.model.TaskGroup;
import app.task.model.TaskItem;

public class NewUserActivitiesFragment extends BaseActivitiesFragment {
    public RankListBinding binding;

    @Override
    public final View getContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.earn_daily_fragment_new_user_activites, null, false);
        // i is set to each view's ID just before its lookup, so the exception below names the
        // first required view that is missing; the root must be a CardView for the cast to
        // succeed.
        int i = R.id.earn_daily_base_view_recycler_view;
        RecyclerView recyclerView = (RecyclerView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_base_view_recycler_view);
        if (recyclerView != null) {
            CardView cardView = (CardView) inflate;
            i = R.id.earn_daily_fl_recycleview;
            FrameLayout frameLayout = (FrameLayout) AppHelpers.findChildViewById(inflate, R.id.earn_daily_fl_recycleview);
            if (frameLayout != null) {
                i = R.id.earn_daily_iv_background;
                ImageView imageView = (ImageView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_iv_background);
                if (imageView != null) {
                    i = R.id.earn_daily_iv_count_down;
                    // The countdown icon and the two spacer texts are only checked for presence;
                    // they are not kept in the binding.
                    if ((ImageView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_iv_count_down) != null) {
                        i = R.id.earn_daily_rl_title;
                        RelativeLayout relativeLayout = (RelativeLayout) AppHelpers.findChildViewById(inflate, R.id.earn_daily_rl_title);
                        if (relativeLayout != null) {
                            i = R.id.earn_daily_tv_hour;
                            TextView hourText = (TextView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_tv_hour);
                            if (hourText != null) {
                                i = R.id.earn_daily_tv_min;
                                TextView minuteText = (TextView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_tv_min);
                                if (minuteText != null) {
                                    i = R.id.earn_daily_tv_min_space;
                                    if ((TextView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_tv_min_space) != null) {
                                        i = R.id.earn_daily_tv_second;
                                        TextView secondText = (TextView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_tv_second);
                                        if (secondText != null) {
                                            i = R.id.earn_daily_tv_second_space;
                                            if ((TextView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_tv_second_space) != null) {
                                                i = R.id.earn_daily_tv_title;
                                                TextView titleText = (TextView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_tv_title);
                                                if (titleText != null) {
                                                    // Argument order matters: the hour, minute and
                                                    // second texts become textFirst, textSecond and
                                                    // textThird, and the title becomes textFourth,
                                                    // matching the getters below.
                                                    this.binding = new RankListBinding(cardView, recyclerView, frameLayout, imageView, relativeLayout, hourText, minuteText, secondText, titleText);
                                                    return cardView;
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void bindItem(TaskGroup taskGroup) {
        // The base call binds the rows, title and timer first; the resize below waits for the next
        // layout pass so it reads the list's new height.
        super.bindItem(taskGroup);
        // Resize the background to cover the title and the list plus 36dp once the list is laid out
        this.binding.listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = NewUserActivitiesFragment.this.binding.iconView.getLayoutParams();
                // Example: a 120 px title row, a 600 px list and a density of 2.0, where 36dp is
                // 72 px, give a height of 792 px.
                layoutParams.height = NewUserActivitiesFragment.this.binding.relativeLayout.getHeight() + NewUserActivitiesFragment.this.binding.listView.getHeight() + ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, AppContext.context.getResources().getDisplayMetrics()));
                NewUserActivitiesFragment.this.binding.iconView.setLayoutParams(layoutParams);
                // The listener removes itself after one pass, so each bindItem call resizes once;
                // if the list's height changes later without a new bindItem, the background keeps
                // its old height.
                NewUserActivitiesFragment.this.binding.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public final Presenter createPresenter() {
        // The presenter and the request are two separate ItemListRequest objects.
        return new ItemListRequest(this);
    }

    @Override
    public final BaseListAdapter<TaskItem, ?> createDataSource() {
        return new NewUserAdapter();
    }

    @Override
    public final AbstractRequest createRequest() {
        return new ItemListRequest(this);
    }

    @Override
    public final TextView getHourView() {
        // These getters read binding, so they work only after getContentView has run.
        return this.binding.textFirst;
    }

    @Override
    public final TextView getMinuteView() {
        return this.binding.textSecond;
    }

    @Override
    public final TextView getSecondView() {
        return this.binding.textThird;
    }

    @Override
    public final TextView getTitleView() {
        return this.binding.textFourth;
    }

    @Override
    public final boolean hasCountDown() {
        // Turns on the timer in bindItem and onResult and lets onTick write the three time views.
        return true;
    }
}

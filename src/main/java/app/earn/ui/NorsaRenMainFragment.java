/*
 * Fragment for the earn page title: it shows the coin and local money balance and a flipping list
 * of announcements. getContentView builds binding, which onViewCreated, onResult, updateBalance
 * and DailyTitleRefreshTask read, so it must run first. Results come in through onResult, and only
 * ConfigHolder boxes are handled; balance changes also arrive from EventBus, and both paths go
 * through updateBalance. Whether announcements show is kept in broadcastTipsState, which survives
 * recreation through the saved instance state.
 */
package app.earn.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsaren.promote.R;
import com.brirotix.offer.main.widget.GradientTextView;

import java.util.List;

import app.ads.core.TextFormatter;
import app.binding.FlipperBinding;
import app.config.SessionConfig;
import app.dialog.PresenterFragment;
import app.events.EventBus;
import app.model4.UserBalance;
import app.model5.DataHolder;
import app.model5.ListHolder;
import app.mvp.ResultBox;
import app.presenter.Presenter;
import app.signin.LoadPageFactory;
import app.task.model.Announcement;
import app.task.timer.RewardAnimator;

public class NorsaRenMainFragment extends PresenterFragment implements EventBus.EventListener {
    /**
     * Animates balance values into the title views; DailyTitleRefreshTask calls it once the layout
     * is chosen.
     */
    public final RewardAnimator titleLoader = new RewardAnimator();
    public FlipperBinding binding;
    /**
     * When false, announcements are never shown and the flipper is hidden on each result that has
     * a value.
     */
    public boolean broadcastTipsState = false;
    public final static int DEFAULT_POSITION = 0;


    /**
     * Default construction, as on recreation, starts with announcements off until saved state
     * restores the flag.
     */
    public NorsaRenMainFragment() {
        this(false);
    }

    public NorsaRenMainFragment(boolean broadcastTipsState) {
        this.broadcastTipsState = broadcastTipsState;
    }

    @Override
    public final Presenter createPresenter() {
        return new LoadPageFactory(this);
    }

    @Override
    public final void onResult(ResultBox box) {
        // Other result types are ignored; an error message is toasted even when a value came with
        // it.
        if (box instanceof ListHolder.ConfigHolder) {
            ListHolder.ConfigHolder data = (ListHolder.ConfigHolder) box;
            if (!TextUtils.isEmpty(data.errorMessage)) {
                showToast(data.errorMessage);
            }
            // Without a value, the balance and flipper keep what they showed before.
            if (data.hasValue) {
                updateBalance(data.value);
                List<Announcement> lists = data.items;
                // Example: three announcements with the flag on fill the flipper; an empty or null
                // list, or the flag off, hides it.
                if (lists != null && lists.size() != 0 && broadcastTipsState) {
                    binding.flipper.setVisibility(View.VISIBLE);
                    // Stopping and clearing first keeps repeated results from stacking old items
                    // behind new ones.
                    binding.flipper.stopFlipping();
                    binding.flipper.removeAllViews();
                    // Null entries are skipped without ending the loop.
                    for (Announcement item : lists) {
                        if (item == null) {
                            continue;
                        }
                        // Inflated with no parent; addView below attaches it to the flipper.
                        View view = getLayoutInflater().inflate
                                (R.layout.earn_daily_item_offer_tips_broadcast,
                                        null, false);
                        // id always holds the last view looked up, so when a view is missing the
                        // exception below names it; the horn image is only checked to exist.
                        int id = R.id.earn_daily_iv_horn;
                        if ((ImageView) AppHelpers.findChildViewById(view, id) != null) {
                            id = R.id.earn_daily_tv_content;
                            GradientTextView textContent = (GradientTextView) AppHelpers.findChildViewById(view, id);
                            if (textContent != null) {
                                id = R.id.earn_daily_tv_time;
                                GradientTextView textTime = (GradientTextView) AppHelpers.findChildViewById(view, id);
                                if (textTime != null) {
                                    ConstraintLayout getRoot = (ConstraintLayout) view;

                                    textContent.setText(item.getContent());
                                    // An empty time hides its view, so only the content line
                                    // shows.
                                    if (TextUtils.isEmpty(item.getTime())) {
                                        textTime.setVisibility(View.GONE);
                                    } else {
                                        textTime.setVisibility(View.VISIBLE);
                                        textTime.setText(item.getTime());
                                    }

                                    binding.flipper.addView(getRoot);
                                    continue;
                                }
                            }
                        }
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: " + missingId);
                    }
                    // Flipping starts again only after all items are added.
                    binding.flipper.startFlipping();
                } else {
                    binding.flipper.setVisibility(View.GONE);
                }
            }
            // Both notices go out for every config result, with or without a value.
            EventBus.post("GlobalTarget_TARGET_MAIN_REFRESH_FINISH");
            EventBus.post("GlobalTarget_TARGET_MAIN_TITLE_HEIGHT_CHANGE");
        }
    }

    public final void updateBalance(UserBalance balance) {
        // A null balance leaves the current text unchanged.
        if (balance == null) {
            return;
        }
        binding.textFirst.setText(String.valueOf(balance.getCoin()));
        String text = TextFormatter.format(balance.getLocalMoney(), balance.getLocalCurrency());
        // The same money text goes into both textSecond and textThird, so whichever layout
        // DailyTitleRefreshTask shows has it.
        binding.textSecond.setText(text);
        binding.textThird.setText(text);
        // Posting defers the layout choice until textSecond has been measured with the new text,
        // so its line count is valid.
        binding.textSecond.post(new DailyTitleRefreshTask(this, balance));
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Both this method and onCreate read the same key that onSaveInstanceState writes.
        if (savedInstanceState != null && savedInstanceState.containsKey("broadcast_tips_state")) {
            broadcastTipsState = savedInstanceState.getBoolean("broadcast_tips_state");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("broadcast_tips_state", broadcastTipsState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("broadcast_tips_state")) {
            broadcastTipsState = savedInstanceState.getBoolean("broadcast_tips_state");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onEvent(String target, Object... data) {
        // endsWith matches when target is the tail of this name, such as the full name itself.
        if ("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE".endsWith(target)) {
            // A notice with no data is ignored; when data is present its values are not read, and
            // the balance comes from SessionConfig.accountAssetsListener instead.
            if (data == null || data.length == 0) {
                return;
            }
            updateBalance(SessionConfig.accountAssetsListener);
        }
    }

    @Override
    public final android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registers for balance change notices each time the view is created.
        EventBus.register(this, "GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE");
        return view;
    }

    @Override
    public final android.view.View getContentView() {
        android.view.View view = getLayoutInflater().inflate(R.layout.earn_daily_fragment_main_title, null, false);
        // Each required view is looked up in turn and the binding is built only when all are
        // found; id keeps the last lookup, so the exception below names the first missing view.
        int id = R.id.earn_daily_top_account_other;
        LinearLayout layoutSecond = (LinearLayout) AppHelpers.findChildViewById(view, id);
        if (layoutSecond != null) {
            id = R.id.earn_daily_top_btn_withdraw;
            LinearLayout imageView = (LinearLayout) AppHelpers.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.earn_daily_top_coin_balance;
                TextView textFirst = (TextView) AppHelpers.findChildViewById(view, id);
                if (textFirst != null) {
                    id = R.id.earn_daily_top_currency_balance;
                    TextView textSecond = (TextView) AppHelpers.findChildViewById(view, id);
                    if (textSecond != null) {
                        id = R.id.earn_daily_top_currency_balance_other;
                        TextView textThird = (TextView) AppHelpers.findChildViewById(view, id);
                        if (textThird != null) {
                            id = R.id.earn_daily_top_currency_balance_symbol;
                            TextView textFourth = (TextView) AppHelpers.findChildViewById(view, id);
                            if (textFourth != null) {
                                id = R.id.earn_daily_top_currency_balance_symbol_other;
                                TextView layoutFirst = (TextView) AppHelpers.findChildViewById(view, id);
                                if (layoutFirst != null) {
                                    id = R.id.earn_daily_top_eran_bottom_padding_view;
                                    View topBottomPadding = AppHelpers.findChildViewById(view, id);
                                    if (topBottomPadding != null) {
                                        id = R.id.earn_daily_top_eran_tips_layout;
                                        ViewFlipper flipper = (ViewFlipper) AppHelpers.findChildViewById(view, id);
                                        if (flipper != null) {
                                            id = R.id.earn_daily_top_ic_coin_balance;
                                            ImageView btnWithdraw = (ImageView) AppHelpers.findChildViewById(view, id);
                                            if (btnWithdraw != null) {
                                                id = R.id.earn_daily_top_ic_tab_profile;
                                                ImageView icTabProfile = (ImageView) AppHelpers.findChildViewById(view, id);
                                                if (icTabProfile != null) {
                                                    binding = new FlipperBinding((ConstraintLayout) view,
                                                            layoutSecond, imageView, textFirst, textSecond,
                                                            textThird, textFourth, topBottomPadding, flipper, icTabProfile);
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
        }
        // Reached only when a lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public final void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        // The flipper stays hidden until a result with announcements arrives.
        binding.flipper.setVisibility(View.GONE);
        binding.layoutSecond.setOnClickListener(HelpClickListener.instance);
        binding.imageView.setOnClickListener(MyCenterClickListener.instance);
    }

    @Override
    public final void onVisible(boolean visible) {
        // The visible flag is not read; each call forwards a new ObjectResultHolder.
        forwardToView(new DataHolder.ObjectResultHolder());
    }

}

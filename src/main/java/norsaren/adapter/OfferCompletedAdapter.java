/*
 * Shows completed offers as cards. Each row gets a title and an optional description as spanned
 * text, a plus-prefixed coin amount, two divider backgrounds colored from the offer's color theme,
 * and an icon. onCreateViewHolder inflates the card, checks that all required children exist and
 * wraps the kept ones in a ShortCardBinding. onBindViewHolder reads the TaskInfo for the position
 * and fills that binding. Every color branch sets both divider backgrounds, so a recycled row does
 * not keep colors from an earlier offer.
 */
package norsaren.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.StringBuilders;
import androidx.appcompat.widget.AppHelpers;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import app.binding.ShortCardBinding;
import app.image.ImageLoader;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.ColorTheme;
import app.task.model.TaskInfo;
import util.CompatUtils;

public final class OfferCompletedAdapter extends BaseListAdapter {

    /**
     * Holds the binding for one card, whose card view is the row's item view.
     */
    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public final ShortCardBinding binding;

        public OfferViewHolder(ShortCardBinding shortCardBinding) {
            super(shortCardBinding.cardView);
            binding = shortCardBinding;
        }
    }

    /**
     * An item that is not a TaskInfo fails the cast, and a null item leaves the row unchanged.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder offerHolder = (OfferViewHolder) holder;
        super.onBindViewHolder(offerHolder, position);
        TaskInfo taskInfo = (TaskInfo) getItem(position);
        if (taskInfo != null) {
            // The offer's title goes into timeText and its description into titleText, both
            // through CompatUtils.toSpannedText.
            offerHolder.binding.timeText.setText(CompatUtils.toSpannedText(taskInfo.getTitle()));
            // An empty description hides titleText and a non-empty one shows it again, which a
            // recycled row needs after an earlier hide.
            if (TextUtils.isEmpty(taskInfo.getDesc())) {
                offerHolder.binding.titleText.setVisibility(View.GONE);
            } else {
                offerHolder.binding.titleText.setVisibility(View.VISIBLE);
                offerHolder.binding.titleText.setText(CompatUtils.toSpannedText(taskInfo.getDesc()));
            }
            // Prefixes the coin value with a plus sign, so a coin of 50 reads +50.
            String coinText = StringBuilders.of("+").append(taskInfo.getCoin()).toString();
            offerHolder.binding.subtitleText.setText(coinText);
            ColorTheme colorTheme = taskInfo.getColors();
            // Without a color theme, both dividers fall back to white, because rows are
            // recycled.
            if (colorTheme != null) {
                // The gradient needs both left colors; if either is missing, the divider falls
                // back to opaque white. Color.parseColor throws on a
                // non-empty string it cannot parse, which fails the bind.
                if (!TextUtils.isEmpty(colorTheme.getColorLeftOne()) && !TextUtils.isEmpty(colorTheme.getColorLeftTwo())) {
                    // With TOP_BOTTOM orientation the first color is drawn at the top, so
                    // colorLeftOne is the top of the gradient and colorLeftTwo the bottom.
                    int[] colors = {Color.parseColor(colorTheme.getColorLeftOne()), Color.parseColor(colorTheme.getColorLeftTwo())};
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    offerHolder.binding.secondDivider.setBackground(drawable);
                } else {
                    offerHolder.binding.secondDivider.setBackgroundColor(Color.WHITE);
                }
                // The right color sets only firstDivider, whether or not the left gradient was
                // applied.
                if (!TextUtils.isEmpty(colorTheme.getColorRight())) {
                    offerHolder.binding.firstDivider.setBackgroundColor(Color.parseColor(colorTheme.getColorRight()));
                } else {
                    offerHolder.binding.firstDivider.setBackgroundColor(Color.WHITE);
                }
            } else {
                offerHolder.binding.secondDivider.setBackgroundColor(Color.WHITE);
                offerHolder.binding.firstDivider.setBackgroundColor(Color.WHITE);
            }
            // The icon is requested on every bind, so a reused row gets this offer's icon rather
            // than the previous one.
            ImageLoader.loadRounded(taskInfo.getIcon(), offerHolder.binding.iconImage);
        }
    }

    /**
     * Inflates with the parent's context without attaching. missingId is set before each lookup,
     * so the exception names the first absent child. Ten children, among them the earn button, the
     * coin layouts and the ext tips views, are only checked for presence, and six are kept in the
     * binding.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_daily_item_offer_completed, parent, false);
        int missingId = R.id.earn_daily_btn_earn_money;
        if ((TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_btn_earn_money) != null) {
            missingId = R.id.earn_daily_content_layout;
            if ((ConstraintLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_content_layout) != null) {
                missingId = R.id.earn_daily_iv_coin;
                if ((ImageView) AppHelpers.findChildViewById(view, R.id.earn_daily_iv_coin) != null) {
                    missingId = R.id.earn_daily_iv_coin_dis;
                    if ((ImageView) AppHelpers.findChildViewById(view, R.id.earn_daily_iv_coin_dis) != null) {
                        missingId = R.id.earn_daily_iv_logo;
                        ImageView logoView = (ImageView) AppHelpers.findChildViewById(view, R.id.earn_daily_iv_logo);
                        if (logoView != null) {
                            missingId = R.id.earn_daily_layout_coin;
                            if ((LinearLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_layout_coin) != null) {
                                missingId = R.id.earn_daily_layout_coin_dis;
                                if ((LinearLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_layout_coin_dis) != null) {
                                    missingId = R.id.earn_daily_layout_ext_tips;
                                    if ((LinearLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_layout_ext_tips) != null) {
                                        missingId = R.id.earn_daily_layout_right;
                                        if ((ConstraintLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_layout_right) != null) {
                                            missingId = R.id.earn_daily_tv_des;
                                            TextView descView = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_des);
                                            if (descView != null) {
                                                missingId = R.id.earn_daily_tv_ext_tips;
                                                if ((TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_ext_tips) != null) {
                                                    missingId = R.id.earn_daily_tv_reward_coin;
                                                    TextView rewardCoinView = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_reward_coin);
                                                    if (rewardCoinView != null) {
                                                        missingId = R.id.earn_daily_tv_reward_coin_dis;
                                                        if ((TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_reward_coin_dis) != null) {
                                                            missingId = R.id.earn_daily_tv_title;
                                                            TextView titleView = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_title);
                                                            if (titleView != null) {
                                                                missingId = R.id.earn_daily_view_bg_big;
                                                                View bigBgView = AppHelpers.findChildViewById(view, R.id.earn_daily_view_bg_big);
                                                                if (bigBgView != null) {
                                                                    missingId = R.id.earn_daily_view_bg_min;
                                                                    View minBgView = AppHelpers.findChildViewById(view, R.id.earn_daily_view_bg_min);
                                                                    if (minBgView != null) {
                                                                        // The root is cast to CardView, so a layout with any
                                                                        // other root type throws ClassCastException here.
                                                                        ShortCardBinding binding = new ShortCardBinding((CardView) view, logoView, descView, rewardCoinView, titleView, bigBgView, minBgView);
                                                                        return new OfferViewHolder(binding);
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
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if earn_daily_tv_title is
        // absent, missingId holds that ID and the message ends with its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

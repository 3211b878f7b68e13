/*
 * Binds TaskInfo items into RecyclerView cards inflated from earn_daily_item_offer_recommend.
 * onCreateViewHolder inflates the card and looks up each required child view by id. It wraps those
 * views in a WideCardBinding held by a RecommendViewHolder, which also collects five progress
 * views and strikes through fourthValue once. onBindViewHolder then fills the holder for each
 * position with the title, optional description and tips, two coin amounts, divider colors from an
 * optional ColorTheme, a step progress row and two images. Holders are recycled, so every optional
 * view is explicitly set to shown or hidden and nothing from an earlier item stays visible.
 */
package app.norsaren.offer;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import java.util.ArrayList;

import app.binding.WideCardBinding;

import app.task.model.ColorTheme;
import app.task.model.TaskInfo;

import app.image.ImageLoader;
import app.recycler.loadmore.BaseListAdapter;
import util.CompatUtils;

/**
 * <p>广告Adapter.</p>
 */
public final class RecommendOfferAdapter extends BaseListAdapter {

    /**
     * Fills a recycled RecommendViewHolder from the TaskInfo at position. The holder must be one
     * made by onCreateViewHolder, or the cast fails. Each conditional block below sets both its
     * shown and its hidden state, so binding a new item fully overwrites what the previous item
     * left on the same views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        TaskInfo advert = (TaskInfo) getItem(position);
        // With no item at this position, nothing is bound and the method returns.
        if (advert == null) {
            return;
        }
        // Title, description and tips pass through CompatUtils.toSpannedText before display, while
        // the coin strings below are set as plain text.
        viewHolder.binding.fifthValue.setText(CompatUtils.toSpannedText(advert.getTitle()));
        // TextUtils.isEmpty treats null and "" alike, and GONE removes firstValue from the layout
        // so it takes no space.
        if (TextUtils.isEmpty(advert.getDesc())) {
            viewHolder.binding.firstValue.setVisibility(View.GONE);
        } else {
            viewHolder.binding.firstValue.setVisibility(View.VISIBLE);
            viewHolder.binding.firstValue.setText(CompatUtils.toSpannedText(advert.getDesc()));
        }
        // Tips control infoLayout as a whole, not only secondValue, so the surrounding layout
        // disappears when there are no tips.
        if (TextUtils.isEmpty(advert.getTips())) {
            viewHolder.binding.infoLayout.setVisibility(View.GONE);
        } else {
            viewHolder.binding.infoLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.secondValue.setText(CompatUtils.toSpannedText(advert.getTips()));
        }
        // Coin amounts get a leading plus sign, e.g. a coin of 20 shows as "+20" in thirdValue.
        String advertMoney = "+" + advert.getCoin();
        viewHolder.binding.thirdValue.setText(advertMoney);
        // realCoin goes to fourthValue, which RecommendViewHolder has already given a
        // strike-through, so this amount appears crossed out.
        String advertRealMoney = "+" + advert.getRealCoin();
        viewHolder.binding.fourthValue.setText(advertRealMoney);

        // The color theme is optional. With no theme both dividers fall back to white.
        ColorTheme colorTheme = advert.getColors();
        if (colorTheme != null) {
            // The gradient needs both left colors. If either one is empty, secondDivider gets
            // plain white rather than a single-color gradient.
            if (!TextUtils.isEmpty(colorTheme.getColorLeftOne())
                && !TextUtils.isEmpty(colorTheme.getColorLeftTwo())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so theme values must be valid color strings such as "#FF8800".
                int[] colors = new int[]{
                    Color.parseColor(colorTheme.getColorLeftOne()),
                    Color.parseColor(colorTheme.getColorLeftTwo())
                };
                // TOP_BOTTOM puts colorLeftOne at the top edge and colorLeftTwo at the bottom,
                // blending between them.
                GradientDrawable drawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    colors
                );
                // A new drawable is built on every bind and replaces whatever background the
                // recycled view had.
                viewHolder.binding.secondDivider.setBackground(drawable);
            } else {
                viewHolder.binding.secondDivider.setBackgroundColor(Color.WHITE);
            }

            // The right color is independent of the left pair, so a theme may set one side and
            // leave the other white.
            if (!TextUtils.isEmpty(colorTheme.getColorRight())) {
                viewHolder.binding.firstDivider.setBackgroundColor(Color.parseColor(colorTheme.getColorRight()));
            } else {
                // Falling back to white, rather than leaving the background untouched, stops a
                // recycled card from showing the previous item's right color.
                viewHolder.binding.firstDivider.setBackgroundColor(Color.WHITE);
            }
        } else {
            viewHolder.binding.secondDivider.setBackgroundColor(Color.WHITE);
            viewHolder.binding.firstDivider.setBackgroundColor(Color.WHITE);
        }

        // steps is the total and finishedStep the completed count. A task of one step or fewer
        // shows no progress row at all, and the loop below is skipped.
        int step = advert.getSteps();
        int finishedStep = advert.getFinishedStep();
        if (step <= 1) {
            viewHolder.binding.contentLayout.setVisibility(View.GONE);
        } else {
            viewHolder.binding.contentLayout.setVisibility(View.VISIBLE);
            // The counter is split across two views. For example, 2 finished of 3 shows "2" in
            // subtitleText and "/3" in titleText.
            viewHolder.binding.subtitleText.setText(String.valueOf(finishedStep));
            viewHolder.binding.titleText.setText("/" + step);
            // scheduleViews holds five views, so only the first min(steps, 5) are shown and the
            // rest are hidden. Example: steps 3 and finishedStep 2 give views 0 and 1 visible and
            // enabled, view 2 visible and disabled, and views 3 and 4 gone.
            for (int i = 0; i < viewHolder.scheduleViews.size(); i++) {
                if (i < step) {
                    viewHolder.scheduleViews.get(i).setVisibility(View.VISIBLE);
                    // The enabled state marks a completed step. A finishedStep at or above steps
                    // enables every shown view.
                    viewHolder.scheduleViews.get(i).setEnabled(i < finishedStep);
                } else {
                    viewHolder.scheduleViews.get(i).setVisibility(View.GONE);
                }
            }
        }

        // The icon is always loaded, rounded, into secondImage. angleSign is optional, loads as a
        // circle into firstImage, and hides that view when empty.
        ImageLoader.loadRounded(advert.getIcon(), viewHolder.binding.secondImage);
        if (!TextUtils.isEmpty(advert.getAngleSign())) {
            viewHolder.binding.firstImage.setVisibility(View.VISIBLE);
            ImageLoader.loadCircle(advert.getAngleSign(), viewHolder.binding.firstImage, false);
        } else {
            viewHolder.binding.firstImage.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the card without attaching it to parent, because RecyclerView attaches item views
     * itself, then checks each required child in a fixed order. Each id is stored in id just
     * before its lookup. When a lookup returns null, the nested ifs fall through with id still
     * naming that view, and the method throws a NullPointerException carrying its resource name.
     * The WideCardBinding and holder are built only when every lookup succeeds.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
            .from(parent.getContext())
            .inflate(
                R.layout.earn_daily_item_offer_recommend,
                parent, false);

        int id;
        // The cast assumes the layout's root element is a CardView. Any other root type throws
        // ClassCastException here.
        CardView cardView = (CardView) view;

        // This button and several other views looked up below must be present in the layout, but
        // WideCardBinding receives only the views listed in its constructor call.
        id = R.id.earn_daily_btn_earn_money;
        TextView norsaRenBtnEarnMoney = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
        if (norsaRenBtnEarnMoney != null) {
            id = R.id.earn_daily_content_layout;
            ConstraintLayout norsaRenContentLayout = (ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (norsaRenContentLayout != null) {
                id = R.id.earn_daily_iv_coin;
                ImageView norsaRenIvCoin = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                if (norsaRenIvCoin != null) {
                    id = R.id.earn_daily_iv_coin_dis;
                    ImageView norsaRenIvCoinDis = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                    if (norsaRenIvCoinDis != null) {
                        id = R.id.earn_daily_iv_corner_mark;
                        ImageView norsaRenIvCornerMark = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                        if (norsaRenIvCornerMark != null) {
                            id = R.id.earn_daily_iv_logo;
                            ImageView norsaRenIvLogo = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                            if (norsaRenIvLogo != null) {
                                id = R.id.earn_daily_layout_coin;
                                LinearLayout norsaRenLayoutCoin = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                if (norsaRenLayoutCoin != null) {
                                    id = R.id.earn_daily_layout_coin_dis;
                                    LinearLayout norsaRenLayoutCoinDis = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                    if (norsaRenLayoutCoinDis != null) {
                                        id = R.id.earn_daily_layout_ext_tips;
                                        LinearLayout norsaRenLayoutExtTips = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                        if (norsaRenLayoutExtTips != null) {
                                            id = R.id.earn_daily_layout_right;
                                            ConstraintLayout norsaRenLayoutRight = (ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                            if (norsaRenLayoutRight != null) {
                                                id = R.id.earn_daily_layout_schedule;
                                                ConstraintLayout norsaRenLayoutSchedule = (ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                if (norsaRenLayoutSchedule != null) {
                                                    id = R.id.earn_daily_layout_schedule_text;
                                                    LinearLayout norsaRenLayoutScheduleText = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                    if (norsaRenLayoutScheduleText != null) {
                                                        id = R.id.earn_daily_tv_all_count;
                                                        TextView norsaRenTvAllCount = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                        if (norsaRenTvAllCount != null) {
                                                            id = R.id.earn_daily_tv_complete_count;
                                                            TextView norsaRenTvCompleteCount = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                            if (norsaRenTvCompleteCount != null) {
                                                                id = R.id.earn_daily_tv_des;
                                                                TextView norsaRenTvDes = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                if (norsaRenTvDes != null) {
                                                                    id = R.id.earn_daily_tv_ext_tips;
                                                                    TextView norsaRenTvExtTips = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                    if (norsaRenTvExtTips != null) {
                                                                        id = R.id.earn_daily_tv_reward_coin;
                                                                        TextView norsaRenTvRewardCoin = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                        if (norsaRenTvRewardCoin != null) {
                                                                            id = R.id.earn_daily_tv_reward_coin_dis;
                                                                            TextView norsaRenTvRewardCoinDis = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                            if (norsaRenTvRewardCoinDis != null) {
                                                                                id = R.id.earn_daily_tv_title;
                                                                                TextView norsaRenTvTitle = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                                if (norsaRenTvTitle != null) {
                                                                                    id = R.id.earn_daily_view_bg_big;
                                                                                    View norsaRenViewBgBig = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                                    if (norsaRenViewBgBig != null) {
                                                                                        id = R.id.earn_daily_view_bg_min;
                                                                                        View norsaRenViewBgMin = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                                        if (norsaRenViewBgMin != null) {
                                                                                            // The five schedule views are looked up in ascending
                                                                                            // order and passed last to the binding, in the same
                                                                                            // order.
                                                                                            id = R.id.earn_daily_view_schedule_1;
                                                                                            View norsaRenViewSchedule_1 = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                                            if (norsaRenViewSchedule_1 != null) {
                                                                                                id = R.id.earn_daily_view_schedule_2;
                                                                                                View norsaRenViewSchedule_2 = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                                                if (norsaRenViewSchedule_2 != null) {
                                                                                                    id = R.id.earn_daily_view_schedule_3;
                                                                                                    View norsaRenViewSchedule_3 = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                                                    if (norsaRenViewSchedule_3 != null) {
                                                                                                        id = R.id.earn_daily_view_schedule_4;
                                                                                                        View norsaRenViewSchedule_4 = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                                                        if (norsaRenViewSchedule_4 != null) {
                                                                                                            id = R.id.earn_daily_view_schedule_5;
                                                                                                            View norsaRenViewSchedule_5 = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                                                                                            if (norsaRenViewSchedule_5 != null) {

                                                                                                                // The argument order must match WideCardBinding's
                                                                                                                // constructor. Many arguments share the type View or
                                                                                                                // TextView, so a swap would still compile but wire
                                                                                                                // the wrong view.
                                                                                                                WideCardBinding binding = new WideCardBinding(
                                                                                                                    cardView,
                                                                                                                    norsaRenIvCornerMark,
                                                                                                                    norsaRenIvLogo,
                                                                                                                    norsaRenLayoutExtTips,
                                                                                                                    norsaRenLayoutSchedule,
                                                                                                                    norsaRenTvAllCount,
                                                                                                                    norsaRenTvCompleteCount,
                                                                                                                    norsaRenTvDes,
                                                                                                                    norsaRenTvExtTips,
                                                                                                                    norsaRenTvRewardCoin,
                                                                                                                    norsaRenTvRewardCoinDis,
                                                                                                                    norsaRenTvTitle,
                                                                                                                    norsaRenViewBgBig,
                                                                                                                    norsaRenViewBgMin,
                                                                                                                    norsaRenViewSchedule_1,
                                                                                                                    norsaRenViewSchedule_2,
                                                                                                                    norsaRenViewSchedule_3,
                                                                                                                    norsaRenViewSchedule_4,
                                                                                                                    norsaRenViewSchedule_5
                                                                                                                );
                                                                                                                return new RecommendViewHolder(binding);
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
        // Reached only when a lookup failed. id still holds that lookup's resource id, and
        // getResourceName turns it into the package:type/entry form used in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Keeps the binding plus an ordered list of the five progress views, so onBindViewHolder can
     * show or hide them by step index.
     */
    public static final class RecommendViewHolder extends RecyclerView.ViewHolder {

        /**
         * The capacity of 5 matches the five views added in the constructor. Their order,
         * thirdDivider through seventhDivider, is the step order used during binding.
         */
        public final ArrayList<View> scheduleViews = new ArrayList<>(5);
        public final WideCardBinding binding;

        /**
         * Passes binding.cardView as the item root, so the card is the view RecyclerView lays out
         * and recycles.
         */
        public RecommendViewHolder(WideCardBinding binding) {
            super(binding.cardView);
            this.binding = binding;
            scheduleViews.add(binding.thirdDivider);
            scheduleViews.add(binding.fourthDivider);
            scheduleViews.add(binding.fifthDivider);
            scheduleViews.add(binding.sixthDivider);
            scheduleViews.add(binding.seventhDivider);

            // The strike-through flag is ORed into the existing paint flags, keeping the others.
            // It is set once per holder, and binding never clears it, so fourthValue stays struck
            // through across recycling.
            binding.fourthValue.setPaintFlags(binding.fourthValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

}

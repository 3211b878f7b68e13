/*
 * Card adapter for task offers. onCreateViewHolder inflates the card layout and checks a fixed set
 * of child views one after another, throwing with the resource name of the first one missing; the
 * kept views go into a DetailCardBinding held by OfferCommonViewHolder, which also lists five
 * progress segment views in order. onBindViewHolder fills a card from a TaskInfo: title, optional
 * description, coin reward, background colors from the item's ColorTheme, a finished-of-total step
 * counter with segments, the icon and an optional corner mark. Most branches set both the shown
 * and the hidden state because holders are reused for different items.
 */
package app.norsaren.offer;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import java.util.ArrayList;

import app.binding.DetailCardBinding;
import app.image.ImageLoader;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.ColorTheme;
import app.task.model.TaskInfo;
import util.CompatUtils;

public final class OfferCommonAdapter extends BaseListAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The casts assume every holder was made by onCreateViewHolder below and every item is a
        // TaskInfo; anything else throws ClassCastException.
        OfferCommonViewHolder viewHolder = (OfferCommonViewHolder) holder;
        TaskInfo item = (TaskInfo) getItem(position);
        // A null item skips the whole bind, so a reused holder keeps everything the previous item
        // showed.
        if (item != null) {
            viewHolder.binding.thirdValue.setText(CompatUtils.toSpannedText(item.getTitle()));
            // TextUtils.isEmpty is true for null and for "", so a missing description hides its
            // view; the VISIBLE branch undoes that hiding on a reused holder.
            if (TextUtils.isEmpty(item.getDesc())) {
                viewHolder.binding.firstValue.setVisibility(View.GONE);
            } else {
                viewHolder.binding.firstValue.setVisibility(View.VISIBLE);
                viewHolder.binding.firstValue.setText(CompatUtils.toSpannedText(item.getDesc()));
            }
            // Reward text is a plus sign followed by the coin value, for example a coin of 50
            // gives "+50".
            final String money = androidx.activity.result.StringBuilders.of("+").append(item.getCoin()).toString();
            viewHolder.binding.secondValue.setText(money);
            //需要预设颜色
            ColorTheme theme = item.getColors();
            // A null theme sets both backgrounds to plain white, because holders are reused.
            if (theme != null) {
                // The gradient needs both left colors; if either string is empty the view falls
                // back to plain white rather than a one-color gradient. Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse, which ends this bind.
                if (!TextUtils.isEmpty(theme.getColorLeftOne()) && !TextUtils.isEmpty(theme.getColorLeftTwo())) {
                    final int[] colors = {Color.parseColor(theme.getColorLeftOne()), Color.parseColor(theme.getColorLeftTwo())};
                    // TOP_BOTTOM runs from colorLeftOne at the top to colorLeftTwo at the bottom.
                    final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    viewHolder.binding.secondDivider.setBackground(gradientDrawable);
                } else {
                    viewHolder.binding.secondDivider.setBackgroundColor(Color.WHITE);
                }
                // The right color is decided apart from the left pair, so one side can be colored
                // while the other falls back to white.
                if (!TextUtils.isEmpty(theme.getColorRight())) {
                    viewHolder.binding.firstDivider.setBackgroundColor(Color.parseColor(theme.getColorRight()));
                } else {
                    viewHolder.binding.firstDivider.setBackgroundColor(Color.WHITE);
                }

            } else {
                viewHolder.binding.secondDivider.setBackgroundColor(Color.WHITE);
                viewHolder.binding.firstDivider.setBackgroundColor(Color.WHITE);
            }
            //需要判断当前应该怎么显示
            final int sums = item.getSteps();
            final int current = item.getFinishedStep();
            // Tasks with zero or one step hide the whole counter area; in that branch the segment
            // views are not touched.
            if (sums <= 1) {
                viewHolder.binding.contentLayout.setVisibility(View.GONE);
            } else {
                viewHolder.binding.contentLayout.setVisibility(View.VISIBLE);
                // The counter reads finished then total: 2 finished of 4 shows "2" and "/4".
                viewHolder.binding.subtitleText.setText(String.valueOf(current));
                viewHolder.binding.titleText.setText("/" + sums);
                //需要设置底部的类型
                for (int i = 0; i < viewHolder.scheduleViews.size(); i++) {
                    if (i < sums) {
                        viewHolder.scheduleViews.get(i).setVisibility(View.VISIBLE);
                        viewHolder.scheduleViews.get(i).setEnabled(i < current);
                    } else {
                        viewHolder.scheduleViews.get(i).setVisibility(View.GONE);
                    }
                }
            }
            // The icon is loaded with rounded corners on every bind, with no empty check and no
            // visibility change, unlike the corner mark below.
            ImageLoader.loadRounded(item.getIcon(), viewHolder.binding.secondImage);
            //加载图片
            //需要判断是否存在
            if (!TextUtils.isEmpty(item.getAngleSign())) {
                viewHolder.binding.firstImage.setVisibility(View.VISIBLE);
                ImageLoader.loadCircle(item.getAngleSign(), viewHolder.binding.firstImage, false);
            } else
                viewHolder.binding.firstImage.setVisibility(View.GONE);
        }
    }

    // 创建 ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to parent, because RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.earn_daily_item_offer_common, parent, false);
        // 逐个查找子控件，缺失时报告对应的 ID
        int missingId = R.id.earn_daily_btn_earn_money;
        // Several views are only checked for presence and not kept: the earn button text, content
        // layout, both coin images, the coin, coin-dis and tips layouts, the right layout, the
        // schedule text layout, the tips text and the reward-coin-dis text. The layout must still
        // contain each of them or creation throws.
        if ((TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_btn_earn_money) != null) {
            missingId = R.id.earn_daily_content_layout;
            if ((ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_content_layout) != null) {
                missingId = R.id.earn_daily_iv_coin;
                if ((ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_iv_coin) != null) {
                    missingId = R.id.earn_daily_iv_coin_dis;
                    if ((ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_iv_coin_dis) != null) {
                        missingId = R.id.earn_daily_iv_corner_mark;
                        // Corner mark, logo, schedule layout, the count, description, reward and
                        // title texts, both background views and the five schedule views are kept
                        // in locals for the binding.
                        ImageView cornerMarkImage = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                R.id.earn_daily_iv_corner_mark);
                        if (cornerMarkImage != null) {
                            missingId = R.id.earn_daily_iv_logo;
                            ImageView logoImage = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                    R.id.earn_daily_iv_logo);
                            if (logoImage != null) {
                                missingId = R.id.earn_daily_layout_coin;
                                if ((LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                        R.id.earn_daily_layout_coin) != null) {
                                    missingId = R.id.earn_daily_layout_coin_dis;
                                    if ((LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                            R.id.earn_daily_layout_coin_dis) != null) {
                                        missingId = R.id.earn_daily_layout_ext_tips;
                                        if ((LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                R.id.earn_daily_layout_ext_tips) != null) {
                                            missingId = R.id.earn_daily_layout_right;
                                            if ((ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                    R.id.earn_daily_layout_right) != null) {
                                                missingId = R.id.earn_daily_layout_schedule;
                                                ConstraintLayout scheduleLayout = (ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                        R.id.earn_daily_layout_schedule);
                                                if (scheduleLayout != null) {
                                                    missingId = R.id.earn_daily_layout_schedule_text;
                                                    if ((LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                            R.id.earn_daily_layout_schedule_text) != null) {
                                                        missingId = R.id.earn_daily_tv_all_count;
                                                        TextView allCountText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                R.id.earn_daily_tv_all_count);
                                                        if (allCountText != null) {
                                                            missingId = R.id.earn_daily_tv_complete_count;
                                                            TextView completeCountText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                    R.id.earn_daily_tv_complete_count);
                                                            if (completeCountText != null) {
                                                                missingId = R.id.earn_daily_tv_des;
                                                                TextView desText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                        R.id.earn_daily_tv_des);
                                                                if (desText != null) {
                                                                    missingId = R.id.earn_daily_tv_ext_tips;
                                                                    if ((TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                            R.id.earn_daily_tv_ext_tips) != null) {
                                                                        missingId = R.id.earn_daily_tv_reward_coin;
                                                                        TextView rewardCoinText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                R.id.earn_daily_tv_reward_coin);
                                                                        if (rewardCoinText != null) {
                                                                            missingId = R.id.earn_daily_tv_reward_coin_dis;
                                                                            if ((TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                    R.id.earn_daily_tv_reward_coin_dis) != null) {
                                                                                missingId = R.id.earn_daily_tv_title;
                                                                                TextView titleText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                        R.id.earn_daily_tv_title);
                                                                                if (titleText != null) {
                                                                                    missingId = R.id.earn_daily_view_bg_big;
                                                                                    View bgBigView = androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                            R.id.earn_daily_view_bg_big);
                                                                                    if (bgBigView != null) {
                                                                                        missingId = R.id.earn_daily_view_bg_min;
                                                                                        View bgMinView = androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                                R.id.earn_daily_view_bg_min);
                                                                                        if (bgMinView != null) {
                                                                                            missingId = R.id.earn_daily_view_schedule_1;
                                                                                            View schedule1View = androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                                    R.id.earn_daily_view_schedule_1);
                                                                                            if (schedule1View != null) {
                                                                                                missingId = R.id.earn_daily_view_schedule_2;
                                                                                                View schedule2View = androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                                        R.id.earn_daily_view_schedule_2);
                                                                                                if (schedule2View != null) {
                                                                                                    missingId = R.id.earn_daily_view_schedule_3;
                                                                                                    View schedule3View = androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                                            R.id.earn_daily_view_schedule_3);
                                                                                                    if (schedule3View != null) {
                                                                                                        missingId = R.id.earn_daily_view_schedule_4;
                                                                                                        View schedule4View = androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                                                R.id.earn_daily_view_schedule_4);
                                                                                                        if (schedule4View != null) {
                                                                                                            missingId = R.id.earn_daily_view_schedule_5;
                                                                                                            View schedule5View = androidx.appcompat.widget.AppHelpers.findChildViewById(view,
                                                                                                                    R.id.earn_daily_view_schedule_5);
                                                                                                            if (schedule5View != null) {
                                                                                                                // Reached only when every lookup succeeded. The root
                                                                                                                // is cast to CardView, so a layout with another root
                                                                                                                // type throws ClassCastException here.
                                                                                                                DetailCardBinding binding = new DetailCardBinding((CardView) view,
                                                                                                                        cornerMarkImage, logoImage, scheduleLayout, allCountText,
                                                                                                                        completeCountText, desText, rewardCoinText, titleText,
                                                                                                                        bgBigView, bgMinView, schedule1View, schedule2View,
                                                                                                                        schedule3View, schedule4View, schedule5View);
                                                                                                                return new OfferCommonViewHolder(binding);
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
        // Reached after any failed lookup; getResourceName gives the full resource name (package,
        // type and entry) of the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pairs the card binding with an ordered list of its five progress segments, so the bind loop
     * can reach segment i by index.
     */
    public static final class OfferCommonViewHolder extends RecyclerView.ViewHolder {
        /**
         * Initial capacity 5 matches the five segments added in the constructor.
         */
        public final ArrayList<View> scheduleViews = new ArrayList<>(5);
        public final DetailCardBinding binding;

        public OfferCommonViewHolder(@NonNull DetailCardBinding binding) {
            super(binding.cardView);
            this.binding = binding;
            //设置底部的
            scheduleViews.add(binding.thirdDivider);
            scheduleViews.add(binding.fourthDivider);
            scheduleViews.add(binding.fifthDivider);
            scheduleViews.add(binding.sixthDivider);
            scheduleViews.add(binding.seventhDivider);
        }
    }
}

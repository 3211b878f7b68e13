/*
 * Binds Bonus items into sign-in rows inflated from earn_daily_item_offer_sign_in, showing a tip,
 * a "+" coin amount and a title. The icon, coin and title views are all disabled when status is 1.
 * Selection of timeText depends on a static flag, SignInViewHolder.firstLoad, which replaceItems
 * sets and the first bind of a non-status-1 item clears. That first item is selected unless
 * selectOnBind is true, and every later item is unselected.
 */
package app.norsaren.offer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import java.util.List;

import app.binding.ConstraintItemBinding;

import app.task.model.Bonus;

import app.recycler.loadmore.BaseListAdapter;

/**
 * <p>广告Adapter.</p>
 */
public final class SignInOfferAdapter extends BaseListAdapter {

    /**
     * Read at bind time. When true, it stops the first non-status-1 item after a replace from
     * being selected.
     */
    public boolean selectOnBind = false;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final SignInViewHolder viewHolder = (SignInViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        Bonus advert = (Bonus) getItem(position);
        final boolean selectOnBind = this.selectOnBind;
        if (advert == null) {
            return;
        }
        String tip = advert.getTip();
        // An empty tip hides subtitleText with INVISIBLE, so it still occupies its space. The icon
        // switches between two selector drawables depending on whether a tip exists.
        if (TextUtils.isEmpty(tip)) {
            viewHolder.binding.subtitleText.setVisibility(View.INVISIBLE);
            viewHolder.binding.iconImage.setImageResource(R.drawable.earn_daily_selector_sign_in_ic_coin);
        } else {
            viewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.binding.subtitleText.setText(tip);
            viewHolder.binding.iconImage.setImageResource(R.drawable.earn_daily_selector_sign_in_ic_gif);
        }

        String coin = "+" + advert.getCoin();
        viewHolder.binding.titleText.setText(coin);
        viewHolder.binding.timeText.setText(advert.getTitle());

        // Status 1 disables the icon, coin and title. This branch leaves firstLoad unchanged, so
        // leading status-1 items pass the selection on to the next item of another status.
        if (advert.getStatus() == 1) {
            viewHolder.binding.iconImage.setEnabled(false);
            viewHolder.binding.titleText.setEnabled(false);
            viewHolder.binding.timeText.setEnabled(false);

        } else {
            viewHolder.binding.iconImage.setEnabled(true);
            viewHolder.binding.titleText.setEnabled(true);
            viewHolder.binding.timeText.setEnabled(true);

            // Example after replaceItems, with statuses [1, 0, 0] bound in order and selectOnBind
            // false: the first item is disabled, the second gets timeText selected and clears
            // firstLoad, and the third is unselected.
            if (SignInViewHolder.firstLoad) {
                if (selectOnBind) {
                    viewHolder.binding.timeText.setSelected(false);
                } else {
                    viewHolder.binding.timeText.setSelected(true);
                }
            } else {
                viewHolder.binding.timeText.setSelected(false);
            }
            // firstLoad is static, so it is shared by every adapter instance. After it is cleared,
            // each later bind in this branch unselects timeText.
            SignInViewHolder.firstLoad = false;
        }
    }

    /**
     * Looks up the four child views in order. A missing one leaves its id in id for the exception
     * message.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
            .from(parent.getContext())
            .inflate(
                R.layout.earn_daily_item_offer_sign_in,
                parent, false);

        int id;
        id = R.id.earn_daily_iv_logo;
        final ImageView norsaRenIvLogo = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
        if (norsaRenIvLogo != null) {
            id = R.id.earn_daily_tv_coin;
            final TextView norsaRenTvCoin = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (norsaRenTvCoin != null) {
                id = R.id.earn_daily_tv_tips;
                final TextView norsaRenTvTips = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                if (norsaRenTvTips != null) {
                    id = R.id.earn_daily_tv_title;
                    final TextView norsaRenTvTitle = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                    if (norsaRenTvTitle != null) {

                        final ConstraintItemBinding binding = new ConstraintItemBinding(
                            (ConstraintLayout) view,
                            norsaRenIvLogo,
                            norsaRenTvCoin,
                            norsaRenTvTips,
                            norsaRenTvTitle
                        );
                        return new SignInViewHolder(binding);
                    }
                }
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Raises firstLoad before the base class replaces the items, so the binds that follow see it
     * set.
     */
    @Override
    public void replaceItems(List originalItems) {
        SignInViewHolder.firstLoad = true;
        super.replaceItems(originalItems);
    }

    public static final class SignInViewHolder extends RecyclerView.ViewHolder {

        /** 替换数据后首次绑定未签到项时为 true. */
        public static boolean firstLoad = true;
        public final ConstraintItemBinding binding;

        public SignInViewHolder(final ConstraintItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

}

/*
 * Binds RewardOfferItem entries into rows inflated from earn_daily_item_offer_reward and routes
 * taps to OfferClickListener. onCreateViewHolder checks the required child views, wraps them in a
 * CardHeaderBinding, and gives each new RewardViewHolder the adapter's current listener.
 * onBindViewHolder writes the title, a "+" coin amount and the icon. It also tags bottomView with
 * the item and attaches a new OfferClickListener, which reads that tag and forwards the item at
 * most once through the listener.
 */
package app.norsaren.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import app.task.model.RewardOfferItem;

import app.recycler.loadmore.BaseListAdapter;
import app.binding.CardHeaderBinding;
import app.image.ImageLoader;
import util.CompatUtils;

/**
 * <p>广告Adapter.</p>
 */
public final class RewardOfferAdapter extends BaseListAdapter {

    /**
     * This field is read only when a holder is created, so it must be set before the list builds
     * its rows. Holders made earlier keep the value they received, null included, and clicks on
     * those rows do nothing. OfferClickListener casts the value to RewardListFragment.
     */
    public RewardOfferAdapter.RewardListener listener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RewardViewHolder viewHolder = (RewardViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        RewardOfferItem advert = (RewardOfferItem) getItem(position);
        if (advert == null) {
            return;
        }
        viewHolder.binding.subtitleText.setText(CompatUtils.toSpannedText(advert.getTitle()));
        // A coin of 10 shows as "+10". Next, bottomView is tagged with the item itself, which
        // OfferClickListener reads back on a tap. A new click listener is set on every bind,
        // replacing the one from the holder's previous item.
        String money = "+" + advert.getCoin();
        viewHolder.binding.titleText.setText(money);
        ((ConstraintLayout) viewHolder.binding.bottomView).setTag(advert);
        ((ConstraintLayout) viewHolder.binding.bottomView).setOnClickListener(new OfferClickListener(viewHolder));

        ImageLoader.loadRounded(advert.getIcon(), (ImageView) viewHolder.binding.rightView);
    }

    /**
     * A missing view leaves its id in id, so the exception after the nested checks names that
     * view. The new holder captures listener as it is at this moment.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
            .from(parent.getContext())
            .inflate(
                R.layout.earn_daily_item_offer_reward,
                parent, false);

        int id;
        ConstraintLayout container = (ConstraintLayout) view;

        id = R.id.earn_daily_iv_coin;
        ImageView norsaRenIvCoin = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
        if (norsaRenIvCoin != null) {
            id = R.id.earn_daily_iv_logo;
            ImageView norsaRenIvLogo = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (norsaRenIvLogo != null) {
                id = R.id.earn_daily_layout_coin;
                LinearLayout norsaRenLayoutCoin = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                if (norsaRenLayoutCoin != null) {
                    id = R.id.earn_daily_layout_right;
                    ConstraintLayout norsaRenLayoutRight = (ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                    if (norsaRenLayoutRight != null) {
                        id = R.id.earn_daily_tv_reward_coin;
                        TextView norsaRenTvRewardCoin = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                        if (norsaRenTvRewardCoin != null) {
                            id = R.id.earn_daily_tv_title;
                            TextView norsaRenTvTitle = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                            if (norsaRenTvTitle != null) {

                                CardHeaderBinding binding = new CardHeaderBinding(
                                    container,
                                    norsaRenIvCoin,
                                    norsaRenIvLogo,
                                    norsaRenLayoutCoin,
                                    norsaRenLayoutRight,
                                    norsaRenTvRewardCoin,
                                    norsaRenTvTitle
                                );
                                return new RewardViewHolder(binding, listener);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Holds the binding and the listener fixed at creation. OfferClickListener reads listener
     * through this holder at click time.
     */
    public static final class RewardViewHolder extends RecyclerView.ViewHolder {

        public final CardHeaderBinding binding;
        public final RewardListener listener;

        public RewardViewHolder(CardHeaderBinding binding, RewardListener listener) {
            super((ConstraintLayout) binding.container);
            this.binding = binding;
            this.listener = listener;
        }
    }

    /**
     * Declares no methods. OfferClickListener casts the value to RewardListFragment before using
     * it.
     */
    public interface RewardListener {

    }

}

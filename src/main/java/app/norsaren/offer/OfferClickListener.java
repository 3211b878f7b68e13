package app.norsaren.offer;

import android.view.View;

import app.model5.DataHolder;
import app.mvp.ValueHolder;
import app.task.model.RewardOfferItem;

import app.earn.ui.RewardListFragment;

/**
 * <p>广告点击监听.</p>
 */
public final class OfferClickListener implements View.OnClickListener {

    public final RewardOfferAdapter.RewardViewHolder holder;

    public OfferClickListener(RewardOfferAdapter.RewardViewHolder holder) {
        this.holder = holder;
    }

    /**
     * If the holder has no listener, the click is ignored. Any listener that is set must be a
     * RewardListFragment, or the cast throws.
     */
    @Override
    public void onClick(View v) {
        if (holder.listener != null) {
            RewardOfferItem advert = (RewardOfferItem) v.getTag();
            RewardListFragment listener = (RewardListFragment) holder.listener;
            // The items list doubles as the set of adverts already sent, checked with
            // RewardOfferItem.equals, so each advert is forwarded at most once.
            if (!listener.items.contains(advert)) {
                listener.items.add(advert);

                ValueHolder holder = new DataHolder.AdvertHolder();
                holder.value = advert;
                listener.forwardToView(holder);
            }
        }
    }
}

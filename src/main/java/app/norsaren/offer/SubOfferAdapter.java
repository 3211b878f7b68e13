/*
 * Binds SubTask items into rows inflated from earn_daily_item_offer_sub, showing a title, a "+"
 * coin amount and a status image chosen by isFinished. onCreateViewHolder requires five child
 * views and throws a NullPointerException naming the first missing one. When all are present, it
 * wraps them in a RulesDialogBinding held by SubViewHolder.
 */
package app.norsaren.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import app.task.model.SubTask;

import app.recycler.loadmore.BaseListAdapter;
import app.binding.RulesDialogBinding;
import util.CompatUtils;

/**
 * <p>广告Adapter.</p>
 */
public final class SubOfferAdapter extends BaseListAdapter {

    /**
     * A null item binds nothing. The title goes through CompatUtils.toSpannedText into
     * binding.webView, which is cast to TextView, so that field must hold a TextView in this
     * layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SubViewHolder viewHolder = (SubViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        SubTask advert = (SubTask) getItem(position);
        if (advert == null) {
            return;
        }
        ((TextView) viewHolder.binding.webView).setText(CompatUtils.toSpannedText(advert.getTitle()));
        // A coin of 5 shows as "+5".
        String money = "+" + advert.getCoin();
        viewHolder.binding.titleText.setText(money);
        // Both branches set the image, so a recycled row never keeps the previous item's status.
        // confirmButton is cast to ImageView for this.
        if (advert.isFinished()) {
            ((ImageView) viewHolder.binding.confirmButton).setImageResource(R.drawable.earn_daily_ic_task_completed);
        } else {
            ((ImageView) viewHolder.binding.confirmButton).setImageResource(R.drawable.earn_daily_ic_task_doing);
        }
    }

    /**
     * Checks the views in a fixed order, storing each id before its lookup so the exception after
     * the nested ifs names the missing view. The root is cast to ConstraintLayout when the binding
     * is built, so the layout's root must be one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
            .from(parent.getContext())
            .inflate(
                R.layout.earn_daily_item_offer_sub,
                parent, false);

        int id;
        id = R.id.earn_daily_iv_coin;
        ImageView norsaRenIvCoin = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
        if (norsaRenIvCoin != null) {
            id = R.id.earn_daily_iv_status;
            ImageView norsaRenIvStatus = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (norsaRenIvStatus != null) {
                id = R.id.earn_daily_tv_coin;
                TextView norsaRenTvCoin = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                if (norsaRenTvCoin != null) {
                    id = R.id.earn_daily_tv_title;
                    TextView norsaRenTvTitle = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                    if (norsaRenTvTitle != null) {
                        id = R.id.earn_daily_view_line;
                        View norsaRenViewLine = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                        if (norsaRenViewLine != null) {

                            // The argument order must match the RulesDialogBinding constructor.
                            // Several arguments share a type, so a swap would still compile but
                            // wire the wrong view.
                            RulesDialogBinding binding = new RulesDialogBinding(
                                (ConstraintLayout) view,
                                norsaRenIvCoin,
                                norsaRenIvStatus,
                                norsaRenTvCoin,
                                norsaRenTvTitle,
                                norsaRenViewLine
                            );
                            return new SubViewHolder(binding);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static final class SubViewHolder extends RecyclerView.ViewHolder {

        public final RulesDialogBinding binding;

        public SubViewHolder(RulesDialogBinding binding) {
            // The root view is cast back to ConstraintLayout and becomes the item view that
            // RecyclerView lays out and recycles.
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
        }
    }

}

/*
 * Shows one invitation record per row of a RecyclerView. onCreateViewHolder inflates the row
 * layout, looks up its three text views, and wraps them in a StatusBarBinding held by an
 * InvitationViewHolder. onBindViewHolder runs the base class binding first, then fills those views
 * from the InviteRecord that getItem returns for the position.
 */
package adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import app.binding.StatusBarBinding;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.InviteRecord;

public final class InvitationListAdapter extends BaseListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earn_daily_item_user_invitation, parent, false);
        // id1 always holds the ID of the view being looked up at that moment and is advanced
        // before each lookup, so the exception at the end names the first required view that is
        // missing.
        int id1 = R.id.earn_daily_tv_invite_code;

        TextView inviteCodeTxt = (TextView) AppHelpers.findChildViewById(itemView, R.id.earn_daily_tv_invite_code);
        if (inviteCodeTxt != null) {
            id1 = R.id.earn_daily_tv_invite_date;
            TextView inviteDateTxt = (TextView) AppHelpers.findChildViewById(itemView, R.id.earn_daily_tv_invite_date);
            if (inviteDateTxt != null) {
                id1 = R.id.earn_daily_tv_invite_income;
                TextView inviteIncomeTxt = (TextView) AppHelpers.findChildViewById(itemView, R.id.earn_daily_tv_invite_income);
                if (inviteIncomeTxt != null) {
                    // The cast requires the inflated row's root to be a FrameLayout; any other
                    // root type throws ClassCastException here.
                    FrameLayout frameLayout = (FrameLayout) itemView;
                    StatusBarBinding binding =
                            new StatusBarBinding(frameLayout, inviteCodeTxt, inviteDateTxt, inviteIncomeTxt);
                    return new InvitationListAdapter.InvitationViewHolder(binding);
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id1);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InvitationViewHolder invitationViewHolder = (InvitationViewHolder) holder;
        super.onBindViewHolder(invitationViewHolder, position);

        // A null item leaves the row's texts untouched, so a recycled row keeps the values it
        // showed the last time it was bound.
        InviteRecord inviteRecord = (InviteRecord) getItem(position);
        if (inviteRecord != null) {
            invitationViewHolder.binding.firstLabel.setText(inviteRecord.getInviteCode());
            // The income gets a leading plus sign, so a total income that prints as 12.5 appears
            // as "+12.5".
            invitationViewHolder.binding.thirdLabel.setText("+" + inviteRecord.getTotalIncome());
            invitationViewHolder.binding.secondLabel.setText(inviteRecord.getDate());
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's text views without looking them up
     * again; the binding's root layout becomes the item view.
     */
    public static final class InvitationViewHolder extends RecyclerView.ViewHolder {
        public StatusBarBinding binding;

        public InvitationViewHolder(StatusBarBinding statusBinding) {
            super(statusBinding.rootLayout);
            this.binding = statusBinding;
        }
    }
}

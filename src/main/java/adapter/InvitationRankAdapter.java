/*
 * Builds the rows of an invitation ranking list, where each row shows an invite code, a total, an
 * income and a rank number. onCreateViewHolder inflates the row, requires four text views, and
 * wraps them in a CounterBarBinding held by a RankViewHolder. onBindViewHolder lets the base class
 * bind first, then fills the views from the InviteSummary at that position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import app.binding.CounterBarBinding;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.InviteSummary;

public final class InvitationRankAdapter extends BaseListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earn_daily_item_invitation_rank, parent, false);
        // id1 is moved forward before each lookup, so the thrown exception names the first
        // required view that was not found.
        int id1 = R.id.earn_daily_tv_account_name;

        TextView accountNameTxt = (TextView) AppHelpers.findChildViewById(itemView, R.id.earn_daily_tv_account_name);
        if (accountNameTxt != null) {
            id1 = R.id.earn_daily_tv_invite_friends;
            TextView inviteFriendsTxt = (TextView) AppHelpers.findChildViewById(itemView, R.id.earn_daily_tv_invite_friends);
            if (inviteFriendsTxt != null) {
                id1 = R.id.earn_daily_tv_invite_income;
                TextView inviteIncomeTxt = (TextView) AppHelpers.findChildViewById(itemView, R.id.earn_daily_tv_invite_income);
                if (inviteIncomeTxt != null) {
                    id1 = R.id.earn_daily_tv_rank;
                    TextView rankTxt = (TextView) AppHelpers.findChildViewById(itemView, R.id.earn_daily_tv_rank);
                    if (rankTxt != null) {
                        FrameLayout frameLayout = (FrameLayout) itemView;
                        CounterBarBinding binding =
                                new CounterBarBinding(frameLayout, accountNameTxt, inviteFriendsTxt, inviteIncomeTxt, rankTxt);
                        return new RankViewHolder(binding);
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its resource name for the message; for
        // example, if only the rank view is absent, the message names earn_daily_tv_rank.
        String resourceName = itemView.getResources().getResourceName(id1);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankViewHolder rankViewHolder = (RankViewHolder) holder;
        super.onBindViewHolder(rankViewHolder, position);

        // If the item is null, the row keeps whatever text it had from an earlier binding.
        InviteSummary inviteSummary = (InviteSummary) getItem(position);
        if (inviteSummary != null) {
            rankViewHolder.binding.firstValue.setText(inviteSummary.getInviteCode());
            // Income and total are converted with String.valueOf and shown without a plus sign,
            // unlike the rows of InvitationListAdapter.
            rankViewHolder.binding.thirdValue.setText(String.valueOf(inviteSummary.getIncome()));
            rankViewHolder.binding.secondValue.setText(String.valueOf(inviteSummary.getTotal()));
            // The displayed rank is the list position plus four, so position 0 shows 4 and
            // position 5 shows 9.
            rankViewHolder.binding.fourthValue.setText(String.valueOf(position + 4));
        }
    }

    public static final class RankViewHolder extends RecyclerView.ViewHolder {
        public CounterBarBinding binding;

        public RankViewHolder(CounterBarBinding itemBinding) {
            super(itemBinding.rootLayout);
            this.binding = itemBinding;
        }
    }
}

/*
 * Lists withdrawal records, one row per WithdrawRecord. onCreateViewHolder inflates each row and
 * checks for its four required text views. onBindViewHolder fills in the amount and date, turns
 * the numeric status into a label from a string array and a colour from getStatusType, and shows
 * the status description only for status 2.
 */
package earn.gain.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import app.binding.LabelBarBinding;
import app.context.AppContext;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.WithdrawRecord;

public final class RecordGainAdapter extends BaseListAdapter {

    /**
     * Status labels loaded once in the constructor; a record's status is used directly as the
     * index into this array.
     */
    public final String[] values;

    public RecordGainAdapter() {
        values = AppContext.context.getResources().getStringArray(R.array.earn_daily_gain_status);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_daily_item_gain_record, parent, false);
        // Id of the first required child that is not found
        int missingId = R.id.earn_daily_show_amount;
        TextView showAmount = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_show_amount);
        if (showAmount != null) {
            // As with the first lookup, missingId is updated before every check, so the thrown
            // message names the first absent view.
            missingId = R.id.earn_daily_show_date;
            TextView showDate = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_show_date);
            if (showDate != null) {
                missingId = R.id.earn_daily_show_desc;
                TextView showDesc = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_show_desc);
                if (showDesc != null) {
                    missingId = R.id.earn_daily_show_status;
                    TextView showStatus = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_show_status);
                    if (showStatus != null) {
                        // The row layout's root must be a FrameLayout for this cast to succeed.
                        FrameLayout rootView = (FrameLayout) view;
                        LabelBarBinding binding = new LabelBarBinding(rootView, showAmount, showDate, showDesc, showStatus);
                        return new RecordViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecordViewHolder holder = (RecordViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        WithdrawRecord data = (WithdrawRecord) getItem(position);
        if (null != data) {
            holder.binding.firstLabel.setText(data.getAmount());
            holder.binding.secondLabel.setText(data.getDate());
            // The status must lie between zero and the array length minus one, or this lookup
            // throws ArrayIndexOutOfBoundsException.
            holder.binding.fourthLabel.setText(values[data.getStatus()]);


            // The colour follows the same status code; a record with status 2, for example, gets
            // the red label and may show its description below.
            holder.binding.fourthLabel.setTextColor(getStatusType(data.getStatus()));
            // The description shows only for status 2 with a non-empty description. Every other case
            // hides it, so a reused row never keeps stale text.
            if (!TextUtils.isEmpty(data.getStatusDesc())) {
                if (data.getStatus() == 2) {
                    holder.binding.thirdLabel.setText(data.getStatusDesc());
                    holder.binding.thirdLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.thirdLabel.setVisibility(View.GONE);
                }
            } else {
                holder.binding.thirdLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a status code to a text colour: 0, and any unmapped code such as 5, give the title
     * colour set before the switch, 1 gives the enabled colour and 2 the red colour.
     */
    private int getStatusType(int status) {
        int type = ContextCompat.getColor(AppContext.context, R.color.earn_daily_base_text_title);
        switch (status) {

            case 0:
                type = ContextCompat.getColor(AppContext.context,R.color.earn_daily_base_text_title);
                break;
            case 1:
                type = ContextCompat.getColor(AppContext.context,R.color.earn_daily_base_view_enable);
                break;
            case 2:
                type = ContextCompat.getColor(AppContext.context,R.color.earn_daily_base_text_red);
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Keeps the binding created in onCreateViewHolder, so binding a recycled row needs no new view
     * lookups.
     */
    public static final class RecordViewHolder extends RecyclerView.ViewHolder {
        public LabelBarBinding binding;

        public RecordViewHolder(LabelBarBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}

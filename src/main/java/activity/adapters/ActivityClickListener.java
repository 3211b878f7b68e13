/*
 * Relays a tap on a list row to one of two handlers, chosen by kind. For task rows it passes the
 * position and TaskItem to a BaseListAdapter item listener. For reward options it makes the tapped
 * option the single selection in a GoodsGainAdapter, refreshes that adapter, then reports the
 * click. Each constructor fixes kind together with matching target and item types, which onClick
 * relies on when casting them back.
 */
package activity.adapters;

import android.os.Parcelable;
import android.view.View;

import app.recycler.loadmore.BaseListAdapter;
import app.task.model.RewardOption;
import app.task.model.TaskItem;
import earn.gain.adapter.GoodsGainAdapter;

public final class ActivityClickListener
        implements android.view.View.OnClickListener {

    /**
     * Holds a BaseListAdapter.ItemClickListener when kind is 0 and a GoodsGainAdapter when kind is
     * 1.
     */
    public final Object target;
    public final int position;
    public final Parcelable item;
    // 0: task item click, 1: reward option selection
    public final int kind;

    public ActivityClickListener(GoodsGainAdapter adapter, RewardOption item, int position) {
        kind = 1;
        this.target = adapter;
        this.position = position;
        this.item = item;
    }

    public ActivityClickListener(BaseListAdapter.ItemClickListener listener, int position, TaskItem item) {
        kind = 0;
        this.target = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseListAdapter.ItemClickListener listener = (BaseListAdapter.ItemClickListener) target;
                int position = this.position;
                TaskItem item = (TaskItem) this.item;
                if (listener != null) {
                    listener.onItemClick(position, item);
                }

                break;
            }
            default: {
                GoodsGainAdapter adapter = (GoodsGainAdapter) target;
                RewardOption item = (RewardOption) this.item;
                int position = this.position;

                // Read before the loop clears every option: tapping the selected option turns true
                // into false, leaving none selected, while tapping another leaves only that one
                // selected.
                boolean isSelected = item.isSelected();

                for (int i = 0; i < adapter.items.size(); i++) {
                    ((RewardOption) adapter.items.get(i)).setSelected(false);
                }
                item.setSelected(!isSelected);
                adapter.notifyDataSetChanged();

                adapter.itemClickListener.onItemClick(position, item);

                break;
            }
        }
    }
}

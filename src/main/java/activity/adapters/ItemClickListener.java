/*
 * Forwards a tap on a task row's button to a BaseListAdapter item listener, with the position and
 * TaskItem captured when the listener was made; the tap does nothing when that listener is null.
 */
package activity.adapters;

import android.view.View;

import app.recycler.loadmore.BaseListAdapter;
import app.task.model.TaskItem;

public final class ItemClickListener
        implements android.view.View.OnClickListener {

    public final BaseListAdapter.ItemClickListener listener;
    public final int position;
    public final TaskItem item;

    public ItemClickListener(BaseListAdapter.ItemClickListener listener, int position, TaskItem item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BaseListAdapter.ItemClickListener listener = this.listener;
        int position = this.position;
        TaskItem item = this.item;
        if (listener != null) {
            listener.onItemClick(position, item);
        }

    }
}

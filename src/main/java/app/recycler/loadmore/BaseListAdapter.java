/*
 * Keeps the rows of a RecyclerView adapter in a public list and derives the row count from that
 * list. During binding it attaches a click handler that reports the bound position and the item
 * found there when the click happens. replaceItems empties the list, notifies, appends the new
 * data and notifies again, then marks the list as holding data. Subclasses create the views, and a
 * subclass that overrides onBindViewHolder gets the click handler only by calling this one.
 */
package app.recycler.loadmore;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int DATA_INITIAL = 0;
    public static final int DATA_NORMAL_DATA = 1;

    /**
     * 列表状态
     */
    public int dataState = DATA_INITIAL;
    /**
     * 列表项
     */
    public ArrayList<M> items = new ArrayList<>();
    public ItemClickListener itemClickListener;

    @Override
    public final int getItemCount() {

        return items != null ? items.size() : 0;
    }


    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (itemClickListener != null) {
            // The handler keeps the position given here, and the item is looked up only when the
            // click arrives.
            holder.itemView.setOnClickListener(new PositionClickListener(this, itemClickListener, position));
        }
    }

    /**
     * 添加多个数据
     * @param data
     */
    public final void addItems(List<M> data) {
        // A null or empty list leaves the items unchanged, and this method sends no change
        // notification either way.
        if (data != null && data.size() > 0) {
            this.items.addAll(data);
        }
    }


    /**
     * 获取列表中指定项
     * @param position
     */
    public final M getItem(int position) {
        // Out-of-range positions yield null instead of throwing, for example position 3 in a
        // three-item list.
        return position >= 0
                && items != null
                && position < items.size()
                ? items.get(position) : null;
    }


    /**
     * 替换列表数据，替换后通知adapter数据已更新
     * @param items
     */
    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<M> items) {
        if (this.items != null) {
            this.items.clear();
        }

        // The first notification reports the emptied list, and the second, after the data is
        // added, reports the new contents.
        notifyDataSetChanged();

        addItems(items);
        notifyDataSetChanged();
        // dataState becomes DATA_NORMAL_DATA even when the new list is null or empty.
        dataState = DATA_NORMAL_DATA;
    }


    /**
     * 列表项点击的接口
     * @param <M>
     */
    public interface ItemClickListener<M> {
        void onItemClick(int position, M item);
    }


    /**
     * Click handler bound to one adapter, listener and position, and it calls back only while the
     * listener is non-null.
     */
    public static final class PositionClickListener implements View.OnClickListener {
        public BaseListAdapter adapter;
        public ItemClickListener listener;
        public int position;

        public PositionClickListener(BaseListAdapter adapter, ItemClickListener listener, int position) {
            this.adapter = adapter;
            this.listener = listener;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            if (listener != null) {
                // noinspection unchecked
                listener.onItemClick(position, adapter.getItem(position));
            }
        }
    }
}

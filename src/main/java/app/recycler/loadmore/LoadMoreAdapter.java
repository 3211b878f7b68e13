/*
 * Wraps a BaseListAdapter and adds rows of its own: an optional header at position 0 and one extra
 * row at the end. That last row is an error view while the inner list is empty, or a loading or
 * no-more footer when footerEnabled is set. A data observer registered in the constructor forwards
 * inner changes shifted past the header, clears loading and schedules a ScrollEndChecker, which
 * loads more when the last row fits on screen. A scroll listener added on attach checks, 500 ms
 * after scrolling stops or settles, whether the last visible row lies within threshold of the end.
 * Both paths reach triggerLoadMore, which sets loading until the inner adapter next reports a
 * change.
 */
package app.recycler.loadmore;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.events.DensityUtils;
import list.view.RefreshListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * 加载更多适配器 Adapter
 *
 */

public final class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 数据为空时的holder类型
     */
    public static int ERROR_TYPE = 1;


    /**
     * 被包装的适配器
     */
    public BaseListAdapter<?, RecyclerView.ViewHolder> adapter;
    @Nullable public LoadMoreListener loadMoreListener;
    /**
     * True from the start of a load until the inner adapter reports any change. While it is true,
     * no further load is triggered or scheduled.
     */
    public boolean loading;

    /**
     * 绑定的RecyclerView
     */
    public RecyclerView recyclerView;

    @Nullable public final String noMoreText;
    @Nullable public final String errorText;
    @Nullable public View noMoreView;
    @Nullable public View errorView;
    /**
     * When true and the inner list has items, an extra last row shows the loading or no-more
     * footer. When false, that row is not counted.
     */
    public boolean footerEnabled;
    /**
     * Read only when a no-more footer is created: false makes that footer GONE with zero height.
     */
    public boolean footerVisible;
    /**
     * Number of rows before the end at which scrolling triggers a load. With 0, a load starts only
     * once the very last row is visible.
     */
    public int threshold;
    /**
     * Shared switch read by getItemViewType, the scroll listener and triggerLoadMore.
     */
    public LoadMoreStatus loadMoreStatus;
    public final ScrollEndChecker scrollChecker;
    @Nullable public View headerView;
    public int pageSize;

    /**
     * 头部视图的holder
     */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View view) {
            super(view);
            ItemViewHelper.setup(view);
        }
    }


    /**
     * 错误视图的holder
     */
    public static final class ErrorHolder extends RecyclerView.ViewHolder {
        public ErrorHolder(View parent, View customErrorLayout, String errorText) {
            // Without a custom layout, the error row is a text view whose height is MATCH_PARENT
            // (-1).
            super(customErrorLayout == null ? createTextFooter(parent, -1, errorText) : customErrorLayout);
            ItemViewHelper.setup(this.itemView);
        }
    }

    /**
     * 无更多信息的holder
     */
    public static final class NoMoreHolder extends RecyclerView.ViewHolder {
        public NoMoreHolder(View parent, View customNoMoreView, String noMoreText) {
            // Without a custom view, the no-more row is centered text with a WRAP_CONTENT (-2)
            // height.
            super(customNoMoreView == null ? createTextFooter(parent, -2, noMoreText) : customNoMoreView);
            ItemViewHelper.setup(itemView);
        }
    }


    /**
     * LoadingHolder
     */
    public static final class LoadingHolder extends RecyclerView.ViewHolder {

        /**
         * 创建带加载的图层
         */
        private static View createLoadingLayout(View parent) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout framLayout = new FrameLayout(parent.getContext());
            framLayout.setLayoutParams(lp);
            ProgressBar progressBar = new ProgressBar(framLayout.getContext());
            // The spinner is 18 dp square with a 5 dp margin on each side, so the footer is about
            // 28 dp tall.
            int defaultProgressSize = DensityUtils.dpToPx(parent.getContext(), 18f);
            int defaultProgressMargin = DensityUtils.dpToPx(parent.getContext(), 5f);

            // 17 is Gravity.CENTER, which centers the spinner in the full-width frame.
            ViewGroup.MarginLayoutParams layout = new FrameLayout.LayoutParams(defaultProgressSize, defaultProgressSize, 17);
            layout.setMargins(defaultProgressMargin, defaultProgressMargin, defaultProgressMargin, defaultProgressMargin);
            progressBar.setLayoutParams(layout);
            framLayout.addView(progressBar);
            return framLayout;
        }

        public LoadingHolder(View parent) {
            super(createLoadingLayout(parent));
            ItemViewHelper.setup(this.itemView);
        }
    }


    /**
     * 滚动结束检查
     */
    public static final class ScrollEndChecker implements Runnable {
        /**
         * Holds the adapter weakly, so a pending callback does nothing once the adapter has been
         * collected.
         */
        public final WeakReference<LoadMoreAdapter> adapterRef;


        public ScrollEndChecker(LoadMoreAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }


        /**
         * Posts this check 500 ms later, and only when the adapter still exists, is attached to a
         * RecyclerView and is not already loading.
         */
        public final void schedule() {
            LoadMoreAdapter adapter = adapterRef.get();
            if (adapter != null) {
                RecyclerView recyclerView = adapter.recyclerView;
                if (recyclerView != null) {
                    if (!adapter.loading) {
                        recyclerView.postDelayed(ScrollEndChecker.this, 500L);
                    }
                }
            }
        }

        @Override
        public final void run() {
            LoadMoreAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            RecyclerView recyclerView = adapter.recyclerView;
            if (recyclerView != null) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                int lastVisibleItemPos = -1;
                // GridLayoutManager is a LinearLayoutManager subclass, so grids also take this
                // branch.
                if (lm instanceof LinearLayoutManager) {
                    lastVisibleItemPos = ((LinearLayoutManager)lm).findLastVisibleItemPosition();
                } else if (lm instanceof StaggeredGridLayoutManager) {
                    // Passing null makes the manager allocate one entry per span, and the largest
                    // entry is taken as the last visible row.
                    int[] positions = ((StaggeredGridLayoutManager)lm).findLastVisibleItemPositions(null);
                    lastVisibleItemPos = positions[0];

                    for (int val : positions) {
                        if (val > lastVisibleItemPos) {
                            lastVisibleItemPos = val;
                        }
                    }
                }

                if (lastVisibleItemPos >= 0) {
                    View itemView = lm.findViewByPosition(lastVisibleItemPos);
                    if (itemView != null) {
                        // Example: in a list 1000 pixels high, a last visible row at y 800 with
                        // height 150 ends at 950. That fits, so the content does not fill the
                        // screen and a load starts.
                        if ((float)itemView.getHeight() + itemView.getY() <= (float)recyclerView.getHeight()) {
                            adapter.triggerLoadMore();
                        }
                    }
                } else {
                    // When there is no visible row, as with an empty layout or another manager
                    // type, a load also starts.
                    adapter.triggerLoadMore();
                }

            }
        }
    }

    public static final class LoadMoreStatus {
        // 是否允许加载更多
        public boolean enabled = true;
    }

    public interface LoadMoreListener {

    }

    /**
     * Starts a load only when a listener is set, no load is running and loading is enabled. The
     * listener must also implement RefreshListener, because the cast happens before the enabled
     * check.
     */
    public final void triggerLoadMore() {
        LoadMoreListener loadMoreListener = this.loadMoreListener;
        if (loadMoreListener != null && !this.loading) {
            // loading is set only when the enabled check passes, so a disabled load does not
            // block later triggers.
            LoadMoreStatus status = this.loadMoreStatus;
            RefreshListener refreshListener = (RefreshListener) loadMoreListener;
            if (status != null && status.enabled) {
                this.loading = true;
                refreshListener.onLoadMore();
            }
        }
    }

    /**
     * 是否允许下拉加载更多
     * @param enabled
     */
    public final void setLoadMoreEnabled(boolean enabled) {
        // Only a real change does any work. The last row is then rebound, so getItemViewType can
        // switch it between the loading (-2) and no-more (-3) footer.
        if (this.loadMoreStatus.enabled != enabled) {
            this.loadMoreStatus.enabled = enabled;
            if (adapter.getItemCount() > 0) {
                notifyItemChanged(getItemCount() - 1);
            }

        }
    }

    /**
     * Shift between inner and wrapper positions: 1 with a header, otherwise 0.
     */
    private int headerOffset() {
        return this.headerView != null ? 1 : 0;
    }



    /**
     * 刷新数据
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        // Every callback ends the current load by clearing loading and then schedules the end
        // check. A short page that leaves the screen unfilled therefore asks for the next page.
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public final void onChanged() {
            LoadMoreAdapter.this.notifyDataSetChanged();
            LoadMoreAdapter.this.loading = false;
            LoadMoreAdapter.this.scrollChecker.schedule();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner positions are moved past the header, so with a header inner 0 becomes wrapper
            // 1.
            LoadMoreAdapter.this.notifyItemRangeChanged(positionStart + LoadMoreAdapter.this.headerOffset(), itemCount);
            LoadMoreAdapter.this.loading = false;
            LoadMoreAdapter.this.scrollChecker.schedule();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            LoadMoreAdapter.this.notifyItemRangeRemoved(positionStart + LoadMoreAdapter.this.headerOffset(), itemCount);
            LoadMoreAdapter.this.loading = false;
            LoadMoreAdapter.this.scrollChecker.schedule();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            int offset = LoadMoreAdapter.this.headerOffset();
            LoadMoreAdapter.this.notifyItemRangeInserted(positionStart + offset, itemCount);
            // With an empty inner list, the wrapper has no footer, only the error row, so the
            // extra row is reconciled here.
            if (LoadMoreAdapter.this.adapter.getItemCount() > 0) {
                if (LoadMoreAdapter.this.footerEnabled) {
                    // With the footer on, the last row is rebound. This turns a former error row
                    // into the footer, or refreshes the existing footer.
                    LoadMoreAdapter.this.notifyItemChanged(LoadMoreAdapter.this.getItemCount() - 1);
                } else if (LoadMoreAdapter.this.adapter.getItemCount() == itemCount) {
                    // Example with no header and the footer off: the empty list shows one error
                    // row. Inserting 5 puts rows at 0 to 4 and pushes the error row to 5. Because
                    // the inner count equals the inserted count, that row is removed, leaving 5
                    // rows.
                    LoadMoreAdapter.this.notifyItemRemoved(offset + itemCount);
                }
            }

            LoadMoreAdapter.this.loading = false;
            LoadMoreAdapter.this.scrollChecker.schedule();
        }
    };


    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Checks are considered only while loading is enabled and the inner list has rows.
            boolean canLoadMore = LoadMoreAdapter.this.loadMoreStatus.enabled && LoadMoreAdapter.this.adapter.getItemCount() > 0;
            // State 1 is SCROLL_STATE_DRAGGING, so checks are posted when scrolling goes idle or
            // settles, not while the list is being dragged.
            if (canLoadMore && !LoadMoreAdapter.this.loading && newState != 1) {

                LoadMoreListener listener = LoadMoreAdapter.this.loadMoreListener;
                if (listener != null) {

                    // The check runs 500 ms later against the recycler passed to this callback.
                    // Every state change that passes posts its own check, and loading stops
                    // repeats once one of them triggers.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            LoadMoreAdapter.this.checkLoadMore(recyclerView);
                        }
                    }, 500L);
                }
            }

        }
    };

    /**
     * 检查是否已滚动到末尾附近，需要时触发加载更多
     */
    private void checkLoadMore(RecyclerView recyclerView) {
        boolean needLoadMore = false;
        if (recyclerView != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager)lm;
                // The layout manager's count includes the header and footer rows, so positions are
                // compared in wrapper terms.
                int lastItemPosition = llm.findLastVisibleItemPosition();
                // With threshold 2 and a value of 20 from lm.getItemCount(), positions 17 and later trigger a
                // load.
                needLoadMore = lastItemPosition >= lm.getItemCount() - 1 - this.threshold;
            } else if (lm instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager ssgm = (StaggeredGridLayoutManager)lm;
                int spanCount = ssgm.getSpanCount();
                // The array has one slot per span, and the maximum across them is
                // compared.
                int[] into = new int[spanCount];
                ssgm.findLastVisibleItemPositions(into);
                int max = into[0];

                for(int i = 0; i < spanCount; ++i) {
                    int itemPos = into[i];
                    if (itemPos > max) {
                        max = itemPos;
                    }
                }

                needLoadMore = max >= lm.getItemCount() - 1 - this.threshold;
            } else if( lm instanceof GridLayoutManager){
                GridLayoutManager gm = ( GridLayoutManager ) lm;
                int lastItemPosition = gm.findLastVisibleItemPosition();
                needLoadMore = lastItemPosition >= lm.getItemCount() - 1 - this.threshold;
            }

            if (needLoadMore) {
                this.triggerLoadMore();
            }
        }

    }

    /**
     * 创建文本形式的底部视图
     * @param parent
     * @param height 高度
     * @param tips 提示信息
     * @return
     */
    public static View createTextFooter(View parent, int height, String tips) {
        // -1 is a MATCH_PARENT width. Callers pass -1 as the height for error rows and -2 for
        // no-more rows.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, height);

        FrameLayout framLayout = new FrameLayout(parent.getContext());
        framLayout.setLayoutParams(layoutParams);
        TextView textTips = new TextView(framLayout.getContext());
        textTips.setText(tips);
        // The padding is in raw pixels, not dp.
        textTips.setPadding(8, 8, 8, 8);

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
        textTips.setLayoutParams(frameLayoutParams);
        framLayout.addView(textTips);

        return framLayout;
    }

    @Override
    public final int getItemCount() {
        // Example: a header, 10 inner rows and the footer on give 12. An empty inner list gives 1
        // error row, plus 1 when there is a header.
        int superItemCount = this.adapter.getItemCount();
        if (this.adapter == null || this.adapter.getItemCount() == 0) {
            ++superItemCount;
        } else if (this.footerEnabled) {
            ++superItemCount;
        }

        if (headerView != null) {
            ++superItemCount;
        }

        return superItemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example with a header, 10 rows and the footer on: position 0 is -1, positions 1 to 10
        // are 0, and 11 is -2 or -3.
        if (this.headerView != null && position == 0) {
            return -1;
        } else if (this.adapter != null && this.adapter.getItemCount() != 0) {
            if (position == this.getItemCount() - 1 && this.footerEnabled) {
                if (this.loadMoreStatus.enabled && this.adapter.getItemCount() > 0) {
                    return -2;
                } else {
                    return -3;
                }
            } else {
                // Every inner row reports type 0, so the inner onCreateViewHolder always receives
                // 0.
                return 0;
            }
        } else {
            return ERROR_TYPE;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // ScrollEndChecker reads the stored recycler, so it schedules nothing until attach.
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(this.scrollListener);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            // The existing lookup is captured before it is replaced, so normal rows keep their
            // spans. It receives wrapper positions, header included.
            final GridLayoutManager.SpanSizeLookup previous = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    int viewType = LoadMoreAdapter.this.getItemViewType(position);
                    // Header, footers and the empty view take all spans. Other
                    // rows keep the previous lookup, or 1 without one.
                    if (viewType != -1 && viewType != -2 && viewType != -3 && viewType != ERROR_TYPE) {
                        return previous != null ? previous.getSpanSize(position) : 1;
                    } else {
                        return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows owned by the wrapper need no binding. Inner rows are shifted back by one when a
        // header exists.
        if (!(holder instanceof LoadingHolder) && !(holder instanceof HeaderHolder) && !(holder instanceof ErrorHolder) && !(holder instanceof NoMoreHolder)) {
            int adjPosition = this.headerView != null ? position - 1 : position;
            this.adapter.onBindViewHolder(holder, adjPosition);
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!(holder instanceof LoadingHolder) && !(holder instanceof HeaderHolder) && !(holder instanceof ErrorHolder) && !(holder instanceof NoMoreHolder)) {
            if (payloads.isEmpty()) {
                this.onBindViewHolder(holder, position);
            } else {
                BaseListAdapter<?, RecyclerView.ViewHolder> adapter = this.adapter;
                // Non-empty payloads still go to the two-argument inner bind with the shifted
                // position, and the payloads themselves are not passed on.
                adapter.onBindViewHolder(holder, position - (this.headerView != null ? 1 : 0));
            }
        }

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            if (this.headerView != null) {
                // A -1 type with no header falls through to the inner adapter below.
                return new HeaderHolder(this.headerView);
            }
        } else if (viewType == -2) {
            return new LoadingHolder(parent);
        } else if (viewType == -3) {
            RecyclerView.ViewHolder loadMoreHolder = new NoMoreHolder(parent, this.noMoreView, this.noMoreText);
            if (this.footerVisible) {
                loadMoreHolder.itemView.setVisibility(View.VISIBLE);
                // A custom no-more view must already carry layout params, because their height is
                // set here.
                ViewGroup.LayoutParams lp = loadMoreHolder.itemView.getLayoutParams();

                lp.height = -2;
            } else {
                loadMoreHolder.itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams lp = loadMoreHolder.itemView.getLayoutParams();
                lp.height = 0;
            }

            return loadMoreHolder;
        } else if (viewType == ERROR_TYPE) {
            return new ErrorHolder(parent, this.errorView, this.errorText);
        }
        return this.adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Observer registration happens only in the constructor, so once detached the wrapper no
        // longer receives inner changes, even if it is attached again.
        recyclerView.removeOnScrollListener(this.scrollListener);
        this.adapter.unregisterAdapterDataObserver(this.dataObserver);
        this.recyclerView = null;
    }

    public LoadMoreAdapter(BaseListAdapter adapter) {
        super();
        this.threshold = 0;
        this.footerVisible = true;
        // The checker is created before the observer is registered, because every observer
        // callback calls scrollChecker.schedule().
        this.scrollChecker = new ScrollEndChecker(this);

        Objects.requireNonNull(adapter, "adapter can not be null!");
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(this.dataObserver);
        this.loadMoreStatus = new LoadMoreStatus();
        // With no texts set, the default footers show empty text.
        this.noMoreText = null;
        this.errorText = null;
    }
}

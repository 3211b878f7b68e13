/*
 * Holds one MainThreadDispatcher per piece of paged-list screen state: loading and refreshing
 * flags, the current items, the total count, and two page results for the selected and detail
 * item. Each is final and created along with the view model.
 */
package app.model2;

import android.os.Parcelable;

import java.util.List;

import app.mvp.MainThreadDispatcher;

import app.mvp.Marker;

import app.net.api.PageResult;

public class ItemListViewModel<M extends Parcelable> extends Marker {
  public final MainThreadDispatcher<Boolean> loading = new MainThreadDispatcher<>();
  public final MainThreadDispatcher<PageResult<M>> selectedItem = new MainThreadDispatcher<>();
  public final MainThreadDispatcher<PageResult<M>> detailItem = new MainThreadDispatcher<>();
  public final MainThreadDispatcher<Boolean> refreshing = new MainThreadDispatcher<>();
  public final MainThreadDispatcher<List<M>> items = new MainThreadDispatcher<>();
  public final MainThreadDispatcher<Integer> totalCount = new MainThreadDispatcher<>();
}

/*
 * Wraps one page result in a ResultBox, together with a selected flag fixed at construction.
 */
package app.model2;

import android.os.Parcelable;

import app.mvp.ResultBox;

import app.net.api.PageResult;

/**
 * 分页列表选中项
 */
public final class ItemSelection<M extends Parcelable> extends ResultBox<PageResult<M>> {

  public final boolean selected;

  public ItemSelection(boolean selected, PageResult<M> data) {
    this.selected = selected;
    this.value = data;
  }

}

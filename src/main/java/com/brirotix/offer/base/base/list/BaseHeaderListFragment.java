package com.brirotix.offer.base.base.list;

import android.os.Parcelable;
import android.view.View;

import app.request.impl.AbstractRequest;

/**
 * List page whose list starts with a header view (shown by FragmentListBinder).
 */
public abstract class BaseHeaderListFragment<M extends Parcelable, L extends AbstractRequest> extends BaseListFragment<M, L> {

    public View headerView;

    public abstract View createHeaderView();

    @Override
    public void initViews(View view) {
        headerView = createHeaderView();
        super.initViews(view);
    }
}

package com.brirotix.offer.base.base.list;

import android.os.Parcelable;
import android.view.View;

import app.request.impl.AbstractRequest;

/**
 * List screen whose list starts with a header view (shown by ActivityListBinder).
 */
public abstract class BaseHeaderListActivity<M extends Parcelable, L extends AbstractRequest> extends BaseListActivity<M, L> {

    public View headerView;

    public abstract View createHeaderView();

    @Override
    public void initViews() {
        headerView = createHeaderView();
        super.initViews();
    }
}

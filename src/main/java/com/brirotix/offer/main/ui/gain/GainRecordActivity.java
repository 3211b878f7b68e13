/*
 * Shows a pull-to-refresh, paged list of WithdrawRecord entries, with a header view above it and a
 * common title bar. The base list activity gets its parts from the create methods: a
 * WithdrawPageFactory as presenter and another as request, a RecordGainAdapter as data source, and
 * a GainRecordAdapter for load-more wiring. createContentView checks the layout and keeps the
 * title bar in recordBinding, which onCreate then reads to set the title text and back button.
 * createHeaderView fills headerBinding.
 */
package com.brirotix.offer.main.ui.gain;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.list.BaseHeaderListActivity;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

import app.binding.ContainerBinding;
import app.binding.CommonTitleBinding;
import app.events.ScreenUtils;
import app.gain.GainRecordCloseListener;
import app.gain.GainRecordTextCallback;
import app.header.HeaderGainBinding;
import app.invite.vm.ConfigStore;
import app.mvp.ResultBox;
import app.presenter.Presenter;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.task.model.WithdrawRecord;
import earn.gain.adapter.RecordGainAdapter;
import earn.gain.mvi.WithdrawPageFactory;
import list.view.ActivityListBinder;

/**
 * 提现记录
 */
public class GainRecordActivity extends BaseHeaderListActivity<WithdrawRecord, WithdrawPageFactory> {

    /**
     * Set by createHeaderView; wraps the header root and its content TextView.
     */
    public HeaderGainBinding headerBinding;

    /**
     * Set by createContentView and read in onCreate, so the title lines in onCreate rely on the
     * content view having been created first; otherwise this is null.
     */
    public ContainerBinding recordBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setImmersive(this);

        // The presenter is cast to WithdrawPageFactory and its loaded target to ConfigStore; when
        // no target is loaded yet, no text callback is registered for this screen.
        ConfigStore sw = (ConfigStore) ((WithdrawPageFactory) presenter).getLoadedTarget();
        if (sw != null) {
            sw.tokens.addListener(new GainRecordTextCallback(this));
        }

        CommonTitleBinding titleBinding = recordBinding.content;
        //设置标题
        titleBinding.norsaRenTvCommonTitle.setText(R.string.earn_daily_gain_record_title);
        //返回
        titleBinding.norsaRenIvBack.setOnClickListener(new GainRecordCloseListener(this));

    }

    @Override
    public final void onResult(ResultBox box) {

    }

    @Override
    public final Presenter createPresenter() {
        return new WithdrawPageFactory(this);
    }

    @Override
    public final BaseListAdapter<WithdrawRecord, ?> createDataSource() {
        return new RecordGainAdapter();
    }

    @Override
    public final LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        return new GainRecordAdapter(this);
    }

    @Override
    public final AbstractRequest createRequest() {
        // Each call builds a new instance, so the presenter and the request are two separate
        // WithdrawPageFactory objects.
        return new WithdrawPageFactory(this);
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_activity_gain_record_list, null, false);
        // missingId always holds the ID being checked next, so a failure names the first absent
        // view; for example, a layout with the refresh layout but no recycler view reports the
        // recycler view's resource name.
        int missingId = R.id.earn_daily_base_view_layout_refresh;
        // the list views are only checked here, the binding keeps the title bar
        if ((SwipeRefreshLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_base_view_layout_refresh) != null) {
            missingId = R.id.earn_daily_base_view_recycler_view;
            if ((RecyclerView) AppHelpers.findChildViewById(view, R.id.earn_daily_base_view_recycler_view) != null) {
                missingId = R.id.earn_daily_layout_title;
                View titleView = AppHelpers.findChildViewById(view, R.id.earn_daily_layout_title);
                if (titleView != null) {
                    CommonTitleBinding titleBar = CommonTitleBinding.bind(titleView);
                    LinearLayout root = (LinearLayout) view;
                    recordBinding = new ContainerBinding(root, titleBar);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_view_header_gain_record, null, false);
        TextView contentView = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_content);
        if (contentView == null) {
            String resourceName = view.getResources().getResourceName(R.id.earn_daily_tv_content);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout root = (LinearLayout) view;
        headerBinding = new HeaderGainBinding(root, contentView);
        // Inflating with a null parent leaves the root without layout params, so a MATCH_PARENT by
        // WRAP_CONTENT set is made then; the width is forced to MATCH_PARENT either way so the
        // header spans the list.
        ViewGroup.LayoutParams param = root.getLayoutParams();
        if (param == null)
            param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        root.setLayoutParams(param);
        return root;
    }

    @Override
    public final void onItemClicked(Parcelable item) {

    }


    /**
     * Load-more options built on ActivityListBinder with this activity as host; it adds nothing of
     * its own.
     */
    public static final class GainRecordAdapter extends ActivityListBinder<GainRecordActivity, WithdrawRecord, WithdrawPageFactory> {

        public GainRecordAdapter(GainRecordActivity activity) {
            super(activity);
        }

    }

}

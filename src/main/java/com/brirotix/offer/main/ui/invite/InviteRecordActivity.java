/*
 * Shows a paged, pull-to-refresh list of InviteRecord entries under a common title bar. The base
 * list activity receives an InviteInfoFactory as presenter and another as request, an
 * InvitationListAdapter as data source, and an InviteRecordAdapter for load-more wiring.
 * createContentView checks the refresh layout, recycler view and title bar and keeps all three in
 * binding. onCreate then uses binding for the title text and back button.
 */
package com.brirotix.offer.main.ui.invite;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.list.BaseListActivity;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

import app.ads.core.InviteListBinding;
import app.binding.CommonTitleBinding;
import app.earn.ui.TitleActionClickListener;
import app.events.ScreenUtils;
import app.invite3.InviteInfoFactory;
import app.mvp.ResultBox;
import app.presenter.Presenter;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.task.model.InviteRecord;
import adapter.InvitationListAdapter;
import list.view.ListViewBinder;

/**
 * 邀请记录
 */
public class InviteRecordActivity extends BaseListActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in createContentView; onCreate reads binding.titleBar, so it would be null if the
     * content view were not created first.
     */
    public InviteListBinding binding;

    /**
     * binding comes from createContentView; its title bar is cast back to CommonTitleBinding below,
     * so it must hold that type.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenUtils.setImmersive(this);

        //设置标题
        binding.titleBar.norsaRenTvCommonTitle.setText(R.string.earn_daily_invitation_record_title);
        //返回
        binding.titleBar.norsaRenIvBack.setOnClickListener(new TitleActionClickListener(this, 1));
    }

    @Override
    public final View createContentView() {
        //动态加载布局文件
        View view = getLayoutInflater().inflate(R.layout.earn_daily_activity_invitation_list, null, false);
        // Each view that is found moves missingId on to the next one; if the refresh layout is
        // absent the message names it, and if only the title bar is absent it names the title bar.
        int missingId = R.id.earn_daily_base_view_layout_refresh;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_base_view_layout_refresh);
        if (refreshLayout != null) {
            missingId = R.id.earn_daily_base_view_recycler_view;
            RecyclerView recyclerView = (RecyclerView) AppHelpers.findChildViewById(view, R.id.earn_daily_base_view_recycler_view);
            if (recyclerView != null) {
                missingId = R.id.earn_daily_layout_title;
                View titleView = AppHelpers.findChildViewById(view, R.id.earn_daily_layout_title);
                if (titleView != null) {
                    CommonTitleBinding titleBar = CommonTitleBinding.bind(titleView);
                    LinearLayout root = (LinearLayout) view;
                    binding = new InviteListBinding(root, refreshLayout, recyclerView, titleBar);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResult(ResultBox box) {

    }

    @Override
    public final Presenter createPresenter() {
        return new InviteInfoFactory(this);
    }

    @Override
    public final BaseListAdapter<InviteRecord, ?> createDataSource() {
        return new InvitationListAdapter();
    }

    @Override
    public final LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        return new InviteRecordAdapter(this);
    }

    @Override
    public final AbstractRequest createRequest() {
        // A new InviteInfoFactory on each call, separate from the one createPresenter returns.
        return new InviteInfoFactory(this);
    }

    @Override
    public final void onItemClicked(Parcelable item) {

    }


    /**
     * holder.recyclerView and holder.callback are read when this is constructed, so their values at
     * createAdapterFactory time are the ones passed on.
     */
    public static final class InviteRecordAdapter extends ListViewBinder<InviteRecord> {

        public InviteRecordAdapter(InviteRecordActivity holder) {
            super(holder.recyclerView, holder.callback);
        }

    }
}

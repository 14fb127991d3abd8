/*
 * Fetches the firmware versions available for the device whose serial number arrives in the "sn"
 * intent extra, lists them, and returns the tapped version to the caller. getFireware runs once
 * from initView and again on each pull-to-refresh. It clears and refills the same data list the
 * adapter was built with, then notifies the adapter. A tap puts that row's version under
 * "FIREWARE_VERSION", sets RESULT_OK and finishes the screen.
 */
package com.ai.addxsettings.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.response.AllFirewareResponse;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.ProgressSubscriber;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择固件
 */
public class ChooseFirmwareActivity extends BaseToolBarActivity {

    private CustomerRecycleView crvFirewareVersion;

    private Adapter adapter;

    /**
     * Shared with the adapter: getFireware changes this list in place instead of replacing it, and
     * the click handler reads it by position.
     */
    private List<AllFirewareResponse.DataBean.ListBean> data;

    private RecyclerView rvFirewareVersion;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.available_fireware);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_fireware;
    }


    @Override
    protected void initView() {
        super.initView();
        data = new ArrayList<>();
        crvFirewareVersion = findViewById(R.id.recycle_fireware_version);
        // Only pulling down from the top starts a refresh.
        crvFirewareVersion.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        rvFirewareVersion = crvFirewareVersion.getRefreshableView();
        rvFirewareVersion.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter(R.layout.item_fireware, data);
        rvFirewareVersion.setAdapter(adapter);
        getFireware();
    }

    private void getFireware() {
        ApiClient.getInstance().listFireware(new ProgressSubscriber<AllFirewareResponse>(getContext(), false) {
            @Override
            public void doOnNext(AllFirewareResponse allFirewareResponse) {
                // The refresh indicator is stopped first, so it ends on every response, including
                // error codes and empty data.
                crvFirewareVersion.onRefreshComplete();
                // A negative result code shows the code and message, and the current list stays on
                // screen.
                if (allFirewareResponse.getResult() < 0) {
                    ToastUtils.showShort("error code" + allFirewareResponse.getResult() + "::::" + allFirewareResponse.getMsg());
                    return;
                }
                // A missing data object or list also leaves the current list as it was instead of
                // clearing it.
                if (allFirewareResponse.getData() == null || allFirewareResponse.getData().getList() == null) {
                    return;
                }
                data.clear();
                data.addAll(allFirewareResponse.getData().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void doOnError(Throwable e) {
                // Errors stop the refresh indicator as well, so a failed pull does not leave it
                // spinning.
                ToastUtils.showShort(R.string.other_error_with_code);
                super.doOnError(e);
                crvFirewareVersion.onRefreshComplete();
            }
        }, getIntent().getStringExtra("sn"));
    }


    @Override
    protected void addListeners() {
        super.addListeners();
        crvFirewareVersion.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getFireware();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // data is the adapter's list, so the row at this position is the one tapped.
                intent.putExtra("FIREWARE_VERSION", data.get(position).getVersion());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    private class Adapter extends BaseQuickAdapter<AllFirewareResponse.DataBean.ListBean, BaseViewHolder> {


        public Adapter(int layoutResId, @Nullable List<AllFirewareResponse.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllFirewareResponse.DataBean.ListBean item) {
            // Each row shows only the version string.
            helper.setText(R.id.tv_item_fireware, item.getVersion());
        }
    }
}

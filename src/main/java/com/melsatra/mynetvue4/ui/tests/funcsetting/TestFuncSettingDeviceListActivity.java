/*
 * Lists the user's owned devices in a pull-to-refresh RecyclerView and opens
 * FuncSettingTestActivity for the selected one. onCreate builds the binding, model and presenter,
 * then wires the refresh header. onStart triggers an automatic refresh, whose handler asks the
 * presenter to load devices; the presenter then calls back setNodeList and completeRefresh on the
 * main thread. The real adapter exists only while the list is non-empty, with an EmptyListAdapter
 * in its place otherwise.
 */
package com.melsatra.mynetvue4.ui.tests.funcsetting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityTestFuncSettingDeviceListBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.preference.ai.schedule.EmptyListAdapter;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;
import com.melsatra.android.view.pulltorefresh.NVHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

public class TestFuncSettingDeviceListActivity extends BaseUserActivity {
    private ActivityTestFuncSettingDeviceListBinding mBinding;
    private TestFuncSettingDeviceListPresenter mPresenter;
    private TestFuncSettingDeviceListModel mModel;
    private TestFuncSettingDeviceListAdapter mAdapter;
    @Inject
    DeviceManager deviceManager;
    @Inject
    PaymentManager paymentManager;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser parser) throws Exception {
        userComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding must run before initPtrLayout, because the refresh handler uses mBinding and
        // mPresenter, and both are set in initBinding.
        initBinding();
        initPtrLayout();
    }


    private void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_func_setting_device_list);
        mModel = new TestFuncSettingDeviceListModel();
        // deviceManager and paymentManager are passed with the values they hold at this point, so
        // injection must already have happened by the time onCreate reaches here.
        mPresenter = new TestFuncSettingDeviceListPresenter(this, mModel, deviceManager, paymentManager);
        mLayoutManager = new LinearLayoutManager(this);
        mBinding.ownDeviceList.setLayoutManager(mLayoutManager);
        mBinding.ownDeviceList.setItemAnimator(new DefaultItemAnimator());
        // Starts with a placeholder; setNodeList attaches the real adapter once devices arrive.
        mBinding.ownDeviceList.setAdapter(new EmptyListAdapter());
    }

    private void initPtrLayout() {
        NVHeader header = new NVHeader(this);
        mBinding.ownDevicePtrLayout.setHeaderView(header);
        // The header serves as both the visible view and a UI handler, so it animates along with
        // the pull state.
        mBinding.ownDevicePtrLayout.addPtrUIHandler(header);
        mBinding.ownDevicePtrLayout.setPtrHandler(new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Starts an asynchronous load; the header stops only when the presenter calls
                // completeRefresh, on success or on error.
                mPresenter.refreshOwnDeviceList();
            }
        });
    }

    /**
     * Does nothing when no device is selected, which includes an empty list. Otherwise it starts
     * the settings screen with the node's serial number and marks it online unconditionally.
     */
    public void onGetFuncSettingClick(View view) {
        NVLocalDeviceNode selectedNode = getSelectedNode();
        if (selectedNode == null) return;

        new IntentBuilder(this, FuncSettingTestActivity.class)
                .serialNum(selectedNode.getSerialNumber())
                .online(true)
                .start(this);
    }


    @Nullable
    protected NVLocalDeviceNode getSelectedNode() {
        // Null while no real adapter is attached: before the first load and after any empty
        // result.
        return mAdapter == null ? null : mAdapter.getSelectedNode();
    }

    /**
     * Null or empty input drops the adapter, so getSelectedNode returns null. A non-empty list
     * reuses any existing adapter and only replaces its items, which also resets the selection to
     * the first entry. Example: loading 3 devices and then 0 shows the placeholder and turns the
     * launch click into a no-op. Loading 3 and then 2 keeps one adapter and selects index 0.
     */
    protected void setNodeList(List<NVLocalDeviceNode> nodes) {
        if(nodes == null || nodes.size() == 0) {
            mAdapter = null;
            mBinding.ownDeviceList.setAdapter(new EmptyListAdapter());
        } else {
            if (mAdapter == null) {
                mAdapter = new TestFuncSettingDeviceListAdapter(this, mPresenter);
                mBinding.ownDeviceList.setAdapter(mAdapter);
            }
            mAdapter.setNodeList(nodes);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes on every start, including the return from the settings screen, so the list
        // picks up devices that changed in the meantime.
        mBinding.ownDevicePtrLayout.delayAutoRefresh();
    }

    protected void completeRefresh() {
        mBinding.ownDevicePtrLayout.refreshComplete();
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver instanceStateSaver) {
        super.onSaveInstanceState(instanceStateSaver);
    }

    /**
     * Launches this list with no extras.
     */
    public static void start(Context context) {
        new IntentBuilder(context, TestFuncSettingDeviceListActivity.class).start(context);
    }
}

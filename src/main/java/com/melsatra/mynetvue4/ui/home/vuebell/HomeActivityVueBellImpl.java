/*
 * Home screen for doorbell devices. It inflates the home layout, builds a HomeModel and a
 * HomePresenter from the injected managers, and sets up a horizontal carousel of events whose
 * scroll listener loads more events for the model's current node. The presenter does the loading,
 * starting with onGetDeviceNode at the end of setup. Click handlers and delete or refresh requests
 * are forwarded to the presenter once it exists. The model, presenter and binding created in
 * onCreateImpl are shared by the scroll listener, the event adapter and the later helper methods,
 * so those helpers rely on onCreateImpl having run.
 */
package com.melsatra.mynetvue4.ui.home.vuebell;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.HomeBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev.SelectDeviceTypeActivity;
import com.melsatra.mynetvue4.ui.adddev2.selecttype.SelectDeviceClassifyActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivityTpl;
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper;
import com.melsatra.mynetvue4.ui.menu.MenuActivity;
import com.melsatra.mynetvue4.ui.menu2.acount.MemberInfoRequest;
import com.melsatra.mynetvue4.utils.NotificationUtils;
import com.melsatra.mynetvue4.view.NVTitleBar;

import javax.inject.Inject;

public class HomeActivityVueBellImpl extends HomeActivityTpl {

    /**
     * Created in onCreateImpl, so methods that can run earlier check it for null.
     */
    protected HomePresenter mPresenter;

    /**
     * Filled by component.inject in onUserComponentBuilt and read when the presenter is built in
     * onCreateImpl, so injection has to happen before that.
     */
    @Inject DeviceManager        deviceManager;
    @Inject HistoryManager       historyManager;
    @Inject DeviceNodeManager    nodeManager;

    /**
     * Endless-scroll listener on the gallery; resetLayoutManager must keep its layout manager in
     * step with the gallery's.
     */
    private VuebellEndlessScrollListener mListener;
    protected HomeBinding homeBinding;

    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        homeBinding = (HomeBinding) DataBindingUtil.setContentView(this, R.layout.activity_home);
        HomeModel model = new HomeModel(this);
        // The same model instance goes to the presenter, the scroll listener and the event
        // adapter.
        mPresenter = new HomePresenter(this, model, homeBinding, deviceManager, nodeManager, historyManager, NvManagers.checkIfUpdate(this).aws(), credential);
        homeBinding.setPresenter(mPresenter);
        homeBinding.titleBar.setOnCenterImgClick(getBackDoorEntryListener());

        CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        layoutManager.setPostLayoutListener(new VuebellHomeEventZoomPostLayoutListener());
        // The limit of 15 recycled views applies only to view type 0; other types keep the pool's
        // default.
        homeBinding.gallery.getRecycledViewPool().setMaxRecycledViews(0, 15);
        homeBinding.gallery.setLayoutManager(layoutManager);
        homeBinding.gallery.setHasFixedSize(true);
        // More events are requested only when the model has a current node and the presenter
        // reports more events for that node's deviceID; onLoadMore then asks the presenter for
        // that node's events.
        mListener = new VuebellEndlessScrollListener(layoutManager) {
            @Override
            public boolean hasMoreDataToLoad() {
                return model != null
                        && model.getCurrNode() != null
                        && mPresenter.hasMoreEventToLoad(model.getCurrNode().deviceID);
            }

            @Override
            public void onLoadMore() {
                mPresenter.onGetEvents(model.getCurrNode(), true, 0);
            }
        };
        homeBinding.gallery.addOnScrollListener(mListener);

        VuebellHomeEventAdapter eventAdapter = new VuebellHomeEventAdapter(this, model, NvManagers.checkIfUpdate(this).aws(), mPresenter);
        homeBinding.gallery.setAdapter(eventAdapter);

        // Device loading starts only after the gallery, its listener and its adapter are in place.
        mPresenter.onGetDeviceNode();

        MemberInfoRequest.getMemberInfoAndShowTips(this, getAccountManager());
    }

    protected NVTitleBar getTitleBar() {
        return homeBinding.titleBar;
    }

    @Override
    public DeviceNodeManager getNodeManager() {
        return nodeManager;
    }

    /**
     * The null checks here and in initScrollListenerCount make both calls do nothing before
     * onCreateImpl has created the listener.
     */
    protected void resetScrollListener() {
        if(null != mListener) {
            mListener.reset();
        }
    }

    protected void initScrollListenerCount(int count) {
        if(null != mListener) {
            mListener.setPreviousItemCount(count);
        }
    }

    /**
     * Replaces the gallery's layout manager with a fresh horizontal carousel and zoom listener,
     * and gives the same manager to mListener so the listener reads the manager that is actually
     * attached. mListener is not null-checked here, so this must run after onCreateImpl.
     */
    protected void resetLayoutManager() {
        CarouselLayoutManager testLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        testLayoutManager.setPostLayoutListener(new VuebellHomeEventZoomPostLayoutListener());
        homeBinding.gallery.setLayoutManager(testLayoutManager);
        mListener.setLayoutManager(testLayoutManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 5 refreshes events; any other result goes no further than the base
        // class.
        if(resultCode == 5) {
            mPresenter.refreshEvents();
        }
    }

    @Override
    protected void onShowMissRingCallDialog(long deviceId) {
        // An id with no known node shows nothing.
        NVLocalDeviceNode deviceNode = nodeManager.getNodeById(deviceId);
        if(null != deviceNode) {
            NotificationUtils.showMissRingCallDialog(this, deviceNode, deviceId, deviceNode.serialNumber);
        }
    }

    public void onRightClick(View view) {
        // The APP_ADD_V2_SUPPORT property chooses between the two add-device flows; the view
        // argument is not used.
        if ((boolean) NVPropertyManager.get(NVPropertyKey.APP_ADD_V2_SUPPORT)) {
            SelectDeviceClassifyActivity.start(this);
        } else {
            SelectDeviceTypeActivity.start(this);
        }
    }

    public void onBackClick(View view) {

    }

    public void onCenterAddClick(View view) {
        // Opens the same add-device flow as the title-bar button, but only while isCenterAddEnable
        // holds.
        if(isCenterAddEnable()) {
            onRightClick(null);
        }
    }

    public boolean isCenterAddEnable() {
        // True only when the pager has an adapter, pull-to-refresh is not running, and the
        // presenter has finished its first refresh and reports no devices; a null binding or
        // presenter makes it false.
        return null != homeBinding &&
                homeBinding.devicePager.getAdapter() != null &&
                !homeBinding.homePtrLayout.isRefreshing() &&
                null != mPresenter &&
                mPresenter.isFirstRefreshDone &&
                mPresenter.isEmpty();
    }

    public void onMoreClick(View view) {
        MenuActivity.start(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void refreshDeviceList() {
        // Does nothing until the presenter exists.
        if (mPresenter != null) {
            mPresenter.startRefresh();
        }
    }

    private boolean isAdapterAvailable() {
        // Requires the pager adapter to be a HomeDeviceAdapter, not just any adapter.
        return null != homeBinding &&
                homeBinding.devicePager.getAdapter() != null &&
                homeBinding.devicePager.getAdapter() instanceof HomeDeviceAdapter;
    }

    @Override
    public void deleteDevice(NVLocalDeviceNode node) {
        // The delete reaches the presenter only when the node is non-null and the pager holds a
        // HomeDeviceAdapter; otherwise the call does nothing.
        if (null != node &&
                isAdapterAvailable() &&
                mPresenter != null) {
            LOG.info("delete deviceNode:{}", FastJSONUtils.toJSONString(node));
            mPresenter.deleteNode(node);
        }
    }

    @Override
    protected boolean shouldRefreshDeviceList() {
        // Delegates to the inherited needRefreshDeviceList check.
        return needRefreshDeviceList();
    }

    @Override
    public void updateCouponExpirationTip(boolean available) {
    }

    @Override
    protected NvDiscoveryHelper.DiscoveryDataObserver getDiscoveryDataObserver() {
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

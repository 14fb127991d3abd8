/*
 * Drives the add-device step that waits for the device to join the router and then moves the flow
 * on. onCreate fills the shared view model with the waiting tip and two button labels. Each
 * onResume starts a local search through the presenter made in createPresenter, and the presenter
 * reports back through findDeviceScuess or findDeviceFailed. Success takes the same path as the
 * top button and marks the device online. Failure marks it offline and opens either a guide route
 * taken from info or the router error screen. mMovedOn stops new searches once either of those has
 * happened.
 */
package com.melsatra.mynetvue4.ui.adddev2.connect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectActivity;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectPresenter;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterActivity;

@Route(path = "/addDevice/connect2router")
public class AddDeviceConnectRouterActivity
        extends BaseDeviceConnectActivity
        implements BaseDeviceConnectPresenter.UIFindDeviceCallback {

    @Override
    protected BaseDeviceConnectPresenter createPresenter(AddDeviceInfo info) {
        // The presenter gets the same AddDeviceInfo, so a guide route or title written to info
        // here is what the next screens read.
        BaseDeviceConnectPresenter presenter = new BaseDeviceConnectPresenter(this, info);
        // Registering this activity as the find-device callback is what sends search results to
        // findDeviceScuess and findDeviceFailed.
        presenter.setFindDeviceCallback(this);
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel.mTips.set(getString(R.string.add_dev_v2_connect_router_ing));
        mModel.mTopButtonText.set(getString(R.string.add_dev_v2_connect_router_ok));
        mModel.mBottomButtonText.set(getString(R.string.add_dev_v2_connect_router_fail));
        mModel.needTopButton.set(true);
        mModel.needBottomButton.set(true);
    }

    /**
     * Only topButtonClick and onViewFailed set this; onBottomBtnClick does not, so coming back
     * from help or a problem guide starts a new search.
     */
    private boolean mMovedOn;

    /**
     * Runs on every return to the foreground. Until this screen has gone on to the next step or the
     * error screen, the status goes back to CONNECTING and a new local search starts, since onPause
     * stops it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!mMovedOn) {
            mModel.mStatus.set(DeviceConnectStaus.CONNECTING);
            // The search started here reports back through findDeviceScuess or findDeviceFailed.
            mPresenter.findLocalDevice(0);
        }
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent bindingComponent, ExtrasParser parser) throws Exception {
        bindingComponent.inject(this);
    }

    @Override
    public String getLeftTitleString() {
        return info.getLastTitle();
    }

    @Override
    public String getTitleString() {
        return getString(R.string.add_dev_v2_connect_router, info.getConnectRouterStep());
    }

    @Override
    public void topButtonClick(View v) {
        mMovedOn = true;
        // Store this step's title in info before navigating, because the next screen takes its
        // left title from info.getLastTitle().
        info.setLastTitleAndCount(getTitleString());
        info.setOnline(true);
        // A guide route set in info replaces the default next step; only when it is null does the
        // flow open the register screen.
        if (info.getConnectRouterGuideNextRouterPath() != null) {
            Router.with(info.getConnectRouterGuideNextRouterPath()).navigation();
        } else {
            AddDeviceRegisterActivity.start();
        }
    }

    @Override
    public void onBottomBtnClick(View v) {
        // Unlike the top button, this path leaves mMovedOn false, so this screen can search again
        // when it is shown next.
        info.setLastTitleAndCount(getTitleString());
        info.setOnline(false);
        // The problem route in info takes priority; without it, help opens with the problem URL.
        if (info.getConnectRouterGuideProblemBtnRouterPath() != null) {
            Router.with(info.getConnectRouterGuideProblemBtnRouterPath()).navigation();
        } else {
            startHelp(info.getConnectRouterGuideProblemUrl(), info.getLastTitle());
        }
    }

    @Override
    public void onViewConnecting() {

    }

    @Override
    public void onViewSuccess(String msg) {
        // The found serial in msg is not used; success is handled exactly as a tap on the top
        // button, with a null view.
        topButtonClick(null);
    }

    @Override
    public void onViewFailed(DeviceConnectStaus status, String msg) {
        // Matches the bottom button except that it sets mMovedOn, and it falls back to the router
        // error screen instead of the help page.
        mMovedOn = true;
        info.setLastTitleAndCount(getTitleString());
        info.setOnline(false);
        if (info.getConnectRouterGuideProblemBtnRouterPath() != null) {
            Router.with(info.getConnectRouterGuideProblemBtnRouterPath()).navigation();
        } else {
            Router.with("/addDevice/router.error").navigation();
        }
    }

    @Override
    public void onViewRegistering() {

    }

    public static void start() {
        // Opens this screen through its route path rather than through an Intent.
        Router.with("/addDevice/connect2router").navigation();
    }

    @Override
    public void findDeviceScuess(String sn) {
        onViewSuccess(sn);
    }

    @Override
    public void findDeviceFailed() {
        // No detail is available from the search, so an empty message is passed.
        onViewFailed(DeviceConnectStaus.FAILED, "");
    }
}

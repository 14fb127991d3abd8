/*
 * A web page that helps with a failed add-device step. The router fills the page URL, the title of
 * the previous screen and the cancel-tip flag from extras. The device-binding component injects
 * AddDeviceInfo. onCreate applies the flag, puts the previous title as the left text of the title
 * bar, sends its back button to onBackClick and loads the URL into the WebView. start() opens the
 * screen through the router with a URL and a title.
 */
package com.melsatra.mynetvue4.ui.adddev2.problem;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDevProblemBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.router.RouterPath;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceConstant;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import javax.inject.Inject;

/**
 * Shows the help page for a step of adding a device that went wrong. The title bar's left text
 * names the step it was opened from.
 */
@Route(path = RouterPath.ADD_DEVICE_PROBLEM)
public class AddDeviceProblemActivity extends NvDeviceBindingActivityTplV2 {

    /**
     * These fields are filled from extras under the AddDeviceConstant keys.
     */
    @Autowired(name = AddDeviceConstant.DEVICE_PROBLEM_URL)
    String url;

    @Autowired(name = AddDeviceConstant.PRE_TITLE)
    String defaultLeftTitle;

    /**
     * start() passes no value under this key. Callers that use it rely on the field's default of
     * true.
     */
    @Autowired(name = AddDeviceConstant.NEED_CANCEL_TIP)
    boolean withCancelTip = true;

    @Inject
    AddDeviceInfo info;

    /**
     * The component's only job here is to inject AddDeviceInfo into this screen.
     */
    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedCancelTips(withCancelTip);
        ActivityAddDevProblemBinding binding = getBinding();
        binding.titleBar.setLeftTitleText(defaultLeftTitle);
        // The left button goes through onBackClick, just like any other back action of the
        // template.
        binding.titleBar.setOnLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        binding.problemWebview.loadUrl(url);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_dev_problem;
    }

    /**
     * The help page needs no device info.
     */
    @Override
    protected boolean checkInfoOnCreate() {
        return false;
    }

    /**
     * The Router needs no Context here. Only the URL and the previous title are passed.
     */
    public static void start(String url, String preTitle) {
        Router.with(RouterPath.ADD_DEVICE_PROBLEM)
                .withString(AddDeviceConstant.DEVICE_PROBLEM_URL, url)
                .withString(AddDeviceConstant.PRE_TITLE, preTitle)
                .navigation();
    }
}

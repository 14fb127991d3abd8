/*
 * Base for device-binding screens: onBackClick finishes only this screen, while onCancelClick
 * returns to the home screen through HomeActivity.startClearTop.
 */
package com.melsatra.mynetvue4.ui.adddev.base;

import android.view.View;

import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

/**
 * v1 模板可以实现： cancel，return 功能
 *
 */
public abstract class NvDeviceBindingActivityTplV1 extends BaseDeviceBindingActivity {

    public void onBackClick(View v) {
        finish();
    }

    public void onCancelClick(View v) {
        HomeActivity.startClearTop(v.getContext());
    }
}

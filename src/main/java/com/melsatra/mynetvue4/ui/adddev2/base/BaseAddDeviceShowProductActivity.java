/*
 * Abstract base for a product-confirmation screen. After the parent's onCreate, it fills a shared
 * layout once from subclass getters: title bar texts, button text, device name, device ID and a
 * product image. The single button's handler is also left to the subclass.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2ShowProductBinding;

public abstract class BaseAddDeviceShowProductActivity extends NvDeviceBindingActivityTplV2 {
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @LayoutRes
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_dev_v2_show_product;
    }

    private void init() {
        ActivityAddDeviceV2ShowProductBinding binding =
                (ActivityAddDeviceV2ShowProductBinding)getBinding();

        binding.topBtn.setText(getButtonText());
        binding.titleBar.setTitleText(getTopTitle());
        binding.titleBar.setLeftTitleText(getTitleLeft());
        // The device name goes into the tips title view, and the device ID goes into the tips text
        // below it.
        binding.tipsTitleTv.setText(getDeviceName());
        binding.tipsTv.setText(getDeviceID());
        // There is no 0 check here, unlike the guide screens, so getImageResources must return a
        // real drawable id.
        binding.helpImage.setImageDrawable(ContextCompat.getDrawable(this, getImageResources()));
    }

    public abstract String getTopTitle();
    public abstract String getTitleLeft();
    public abstract String getDeviceName();
    public abstract String getDeviceID();
    public abstract String getButtonText();

    @DrawableRes
    public abstract int getImageResources();
    public abstract void buttonClick(View view);
}

/*
 * Abstract base for a device-status screen. Once the parent's onCreate has run, it fills a shared
 * layout from subclass getters: two optional buttons, title bar texts, a tips line and a status
 * drawable. Each button's text is set even when the button is hidden, and its visibility comes
 * from needTopButton or needBottomButton.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2ShowStatusBinding;

public abstract class BaseAddDeviceShowStatusActivity extends NvDeviceBindingActivityTplV2 {
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @LayoutRes
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_dev_v2_show_status;
    }

    private void init() {
        ActivityAddDeviceV2ShowStatusBinding binding =
                (ActivityAddDeviceV2ShowStatusBinding)getBinding();
        binding.topBtn.setText(topButtonText());
        binding.bottomBtn.setText(bottomButtonText());
        // GONE removes a hidden button from the layout, so the remaining button takes its place.
        binding.topBtn.setVisibility(needTopButton() ? View.VISIBLE : View.GONE);
        binding.bottomBtn.setVisibility(needBottomButton() ? View.VISIBLE : View.GONE);
        binding.titleBar.setTitleText(getTopTitle());
        binding.titleBar.setLeftTitleText(getTopTitleLeft());
        binding.tipsTv.setText(getTips());
        // A ready Drawable is set directly rather than a resource id, so the subclass decides how
        // it is built.
        binding.statusImage.setImageDrawable(getGifResources());
    }

    public abstract boolean needTopButton();
    public abstract boolean needBottomButton();

    public abstract String topButtonText();
    public abstract String bottomButtonText();

    public abstract String getTopTitle();
    public abstract String getTopTitleLeft();
    public abstract String getTips();
    public abstract Drawable getGifResources();

    public abstract void topButtonClick(View view);
    public abstract void bottomButtonClick(View view);

}

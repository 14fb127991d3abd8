/*
 * Abstract base for install-guide screens that fills one shared layout with text, a help image and
 * a help video link, all supplied by subclass overrides. onCreate runs the parent's setup first
 * and then init, which casts getBinding() to this layout's binding, so init relies on the binding
 * being ready once super.onCreate returns. Tapping the play icon opens the subclass's URL through
 * an ACTION_VIEW intent, letting whatever app handles that URI play it. Subclasses also supply the
 * two button click handlers.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceHardwareInstallGuideBinding;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

public abstract class BaseAddDeviceHardwareInstallGuideActivity extends NvDeviceBindingActivityTplV2 {

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @LayoutRes
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_device_hardware_install_guide;
    }

    private void init() {
        ActivityAddDeviceHardwareInstallGuideBinding binding =
                (ActivityAddDeviceHardwareInstallGuideBinding)getBinding();

        binding.topBtn.setText(topButtonText());
        binding.bottomBtn.setText(bottomButtonText());
        binding.titleBar.setTitleText(getHelpTitle());
        binding.titleBar.setLeftTitleText(getHelpTitleLeft());
        binding.playIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read on each tap rather than once at setup, so a subclass may return
                // a different value later.
                Uri uri = Uri.parse(getHelpVideoUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // A resource id of 0 means no image: the image view is left as the layout sets it, and a
        // warning is logged with the device serial and type. If info is null, "-" and UNKNOWN are
        // logged instead.
        if(getHelpImageResources() == 0) {
            String  sn = info == null ? "-" : info.getSerialNumber().get();
            DeviceType type = info == null ? DeviceType.UNKNOWN : info.getDeviceType();
            LOG.warn("helpImageRes=0; sn:{}, type:{}", sn, type);
        } else {
            binding.helpImage.setImageDrawable(ContextCompat.getDrawable(this, getHelpImageResources()));
        }

    }


    public abstract String topButtonText();
    public abstract String bottomButtonText();
    public abstract String getHelpTitle();
    public abstract String getHelpTitleLeft();
    public abstract String getHelpVideoUrl();
    public abstract int getHelpImageResources();
    public abstract int getHelpVideoResources();

    public abstract void topButtonClick(View view);
    public abstract void bottomButtonClick(View view);

}

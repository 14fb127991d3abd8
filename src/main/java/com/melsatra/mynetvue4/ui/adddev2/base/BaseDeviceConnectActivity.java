/*
 * Abstract screen for the device-connect step. It puts a presenter built by the subclass and a new
 * BaseDeviceConnectModel into the shared connect layout. It then fills the title bar from the
 * subclass's strings. Subclasses supply the presenter, the titles and the view reactions to
 * connecting, registering, success and failure. When the screen pauses, the presenter's device
 * search stops.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDevBaseConnectBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus;

import javax.inject.Inject;

public abstract class BaseDeviceConnectActivity extends NvDeviceBindingActivityTplV2 {

    /**
     * This field has the same name as the parent's protected field, so code in this class reads
     * this copy. The generated injector sets both fields.
     */
    @Inject
    public AddDeviceInfo info;
    protected BaseDeviceConnectPresenter mPresenter;
    protected BaseDeviceConnectModel mModel;


    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receives this class's injected info. The presenter is created here, in onCreate.
        mPresenter = createPresenter(info);
        mModel = new BaseDeviceConnectModel();

        // super.onCreate has already set the content view through getBinding, so this call returns
        // the cached binding. The cast matches because getLayoutResourceId returns the layout this
        // binding class belongs to.
        ActivityAddDevBaseConnectBinding binding = getBinding();
        binding.setModel(mModel);
        binding.setPresenter(mPresenter);

        // A null title leaves the title bar with the layout's own text.
        if (getTitleString() != null) {
            binding.titleBar.setTitleText(getTitleString());
        }
        if (getLeftTitleString() != null) {
            binding.titleBar.setLeftTitleText(getLeftTitleString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the periodic discovery broadcast so no search runs while the screen is paused.
        mPresenter.stopAll();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
    }

    @LayoutRes
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_dev_base_connect;
    }

    protected abstract BaseDeviceConnectPresenter createPresenter(AddDeviceInfo info);

    /**
     * Empty by default, as is topButtonClick; subclasses override them to react to the two
     * buttons.
     */
    public void onBottomBtnClick(View view) {
    }

    public void topButtonClick(View view) {
    }

    public abstract String getTitleString();
    public abstract String getLeftTitleString();
    public abstract void onViewConnecting();
    public abstract void onViewRegistering();
    public abstract void onViewSuccess(String serialNumber);
    public abstract void onViewFailed(DeviceConnectStaus staus, String result);
}

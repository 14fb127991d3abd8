/*
 * Base for device-binding screens. It creates the data-binding content view from the subclass's
 * layout on first use and sends the user back home when the injected info is missing. It also
 * handles the back and cancel buttons. Back closes only the current screen. Cancel leaves the
 * whole flow, after a confirmation dialog unless needCancelTips is turned off.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import javax.inject.Inject;

public abstract class NvDeviceBindingActivityTplV2 extends BaseDeviceBindingActivity {
    /**
     * Null until the first getBinding call, then reused.
     */
    private ViewDataBinding mBinding;
    @Inject protected AddDeviceInfo info;
    /**
     * Package-private and true by default, so cancel asks for confirmation unless a screen turns
     * it off.
     */
    boolean needCancelTips = true;


    /**
     * The first call sets the content view from getLayoutResourceId and caches the binding; later
     * calls return the same binding. The cast is unchecked, so a caller expecting another binding
     * class fails with ClassCastException where it assigns the result.
     */
    protected <T extends ViewDataBinding> T getBinding() {
        if (mBinding == null) {
            mBinding = android.databinding.DataBindingUtil.setContentView(this, getLayoutResourceId());
        }
        return (T) mBinding;
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getBinding();
        // With the default checkInfoOnCreate, missing info sends the user home instead of showing
        // a screen with no data; subclasses that return false skip this check.
        if (checkInfoOnCreate() && info == null) {
            closeAll();
            return;
        }
    }

    public void setNeedCancelTips(boolean needCancelTips) {
        this.needCancelTips = needCancelTips;
    }

    public void onBackClick(View view) {
        finish();
    }


    public void onCancelClick(View view) {
        // 弹出提示
        if (needCancelTips) {
            showCancelDialog();
        } else {
            closeAll();
        }
    }

    public void closeAll() {
        HomeActivity.startClearTop(this);
    }

    public void showCancelDialog() {
        NVDialogFragment fragment = NVDialogFragment.newInstanceWithStyleAndLayout(this,
                R.string.add_dev_v2_cancel_title,
                R.string.add_dev_v2_cancel_tips,
                R.style.CommonDialogStyle,
                R.layout.add_device_image_diaglog_view);
        // Confirming leaves the whole flow. The negative button is given no listener.
        fragment.setPositiveBtn(R.string.form_confirm, R.color.nvGreen, new NVDialogFragment.PositiveButtonClickListener() {
            @Override
            public void onClick() {
                closeAll();
            }
        });
        fragment.setNegativeBtn(R.string.dialog_cancel, null);
        DialogUtils.showDialogFragment(this, fragment);
    }


    /**
     * 获取布局资源id
     */
    @LayoutRes
    protected abstract int getLayoutResourceId();

    protected boolean checkInfoOnCreate() {
        return true;
    }
}

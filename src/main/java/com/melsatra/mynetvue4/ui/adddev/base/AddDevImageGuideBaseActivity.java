/*
 * Base screen for the add-device image guide. onCreate first restores the device type, action type
 * and connection type from the saved state or the launch intent. It then inflates the data binding
 * and fills the image and tip texts from hooks that subclasses supply, and routes the bottom
 * button to onBottomBtnClick. A video-instruction link under the tips appears only when a property
 * flag is on and the type is VUEBELL.
 */
package com.melsatra.mynetvue4.ui.adddev.base;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.common.base.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.databinding.AddDevImageGuideActivityBinding;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public abstract class AddDevImageGuideBaseActivity extends NvDeviceBindingActivityTplV1 {

    private DeviceType mType;
    private ActionType mAction;
    private ConnectType connectType;
    public AddDevImageGuideActivityBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initBinding, because initBinding skips filling the views while mType is
        // null.
        loadDeviceType(savedInstanceState);
        initBinding(R.layout.add_dev_image_guide_activity);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void initBinding(int layoutId){
        // The binding is created only once. A later call with a different layoutId reuses the
        // existing binding and only refreshes its contents.
        if (mBinding == null) {
            mBinding = (AddDevImageGuideActivityBinding) ActivityUtils.setContentViewWithBinding(this, layoutId);
        }

        // mType can still be null here when DeviceType.of returns null without throwing; the
        // layout is then inflated but left unfilled.
        if ( mType == null || mBinding == null) return;
        @DrawableRes int imageRes = getGuideImage(mType);
        mBinding.guideImageView.setImageResource(imageRes);
        mBinding.setGuideTips(getTipsText(mType));
        mBinding.setGuideTipsAbove(getTipsAboveText(mType));
        mBinding.setGuideTipsBelow(getTipsBelowText(mType));
        mBinding.bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomBtnClick(v);
            }
        });
    }

    @DrawableRes protected  abstract int getGuideImage(DeviceType type);
    protected abstract String getTipsText(DeviceType type);
    protected String getTipsAboveText(DeviceType type){return "";}
    protected String getTipsBelowText(DeviceType type){
        // Comparing ordinals matches the VUEBELL constant exactly. As a side effect, the underline
        // and anti-alias flags are set on the text view's paint before the link text is returned,
        // so this needs mBinding to exist.
        if ((boolean)NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_SUPPOURT_VIDEO_INSTRUCTION) == true && type.ordinal() == DeviceType.VUEBELL.ordinal()) {
            mBinding.bellowTextview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mBinding.bellowTextview.getPaint().setAntiAlias(true);
            return getResources().getString(R.string.add_dev_instruction);
        }else{
            return "";
        }
    }

    protected DeviceType getDeviceType() {
        return mType;
    }

    protected ActionType getActionType() {
        return mAction;
    }

    protected ConnectType getConnectType() {
        return connectType;
    }
    /**
     * A value set here is also the one written out in onSaveInstanceState.
     */
    protected void setConnectType(ConnectType con) {
        connectType = con;
    }

    public abstract void onBottomBtnClick(final View v);

    /**
     * Opens the video-instruction URL in whichever app handles ACTION_VIEW; when the property flag
     * is off, nothing happens.
     */
    public void belowTipsClik(View view) {

        if((boolean) NVPropertyManager.get(NVPropertyKey.DEVICE_ADD_SUPPOURT_VIDEO_INSTRUCTION)) {
            Uri uri = Uri.parse(getString(R.string.video_instruction_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void loadDeviceType(Bundle savedInstanceState) {
        try {
            // The parser is given both the saved bundle and the launch intent, so this works on a
            // first launch and on recreation.
            ExtrasParser parser = new ExtrasParser(savedInstanceState, getIntent());
            mType = DeviceType.of(parser.deviceType());
            mAction = parser.actionType();
            connectType = parser.connectType();
            LOG.info("parse extras: type={}, action={}, conn={}",
                    mType,
                    mAction,
                    connectType);
        } catch (Exception e) {
            e.printStackTrace();
            mType = DeviceType.VUEBELL;
            mAction = ActionType.ADD_DEV;
            connectType = ConnectType.WIRELESS;
            LOG.info("parse extras failed: {}", Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        // Writes all three values back, with the device type as a product type, which
        // loadDeviceType reads back through DeviceType.of.
        saver.deviceType(DeviceType.toProductType(mType))
                .actionType(mAction)
                .connectType(connectType);
    }
}

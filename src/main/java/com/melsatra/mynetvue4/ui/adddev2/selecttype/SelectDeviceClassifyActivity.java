/*
 * First step of the add-device flow: a screen of three category entries (doorbells, indoor cams,
 * outdoor cams) that leads to the type list. On creation, an entry is shown only when its
 * configuration property holds a non-blank string. The next screen parses that same string into
 * the list of device types. Tapping an entry routes to /addDevice/selectType with the category's
 * int under device_classify_int, the extra that SelectDeviceTypeActivity reads into classifyInt.
 */
package com.melsatra.mynetvue4.ui.adddev2.selecttype;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.databinding.ActivitySelectDeviceClassifyBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceClassify;
import com.melsatra.mynetvue4.utils.ActivityUtils;

@Route(path = "/addDevice/selectClassify")
public class SelectDeviceClassifyActivity extends NvDeviceBindingActivityTplV2 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedCancelTips(false);
        // The cast holds because getLayoutResourceId names activity_select_device_classify, whose
        // binding class is ActivitySelectDeviceClassifyBinding.
        setTypeEntryVisibility((ActivitySelectDeviceClassifyBinding) getBinding());
    }

    /**
     * Each flag becomes a visibility value through ActivityUtils.getVisibilityInt, so a category
     * with no configured types is not offered instead of leading to an empty grid.
     */
    private void setTypeEntryVisibility(ActivitySelectDeviceClassifyBinding binding) {
        boolean isSupportDoorBells = validateDeviceType(NVPropertyKey.DEVICE_ADD_V2_SUPPORT_DOORBELLS);
        boolean isSupportIndoorcams = validateDeviceType(NVPropertyKey.DEVICE_ADD_V2_SUPPORT_INDOORCAMS);
        boolean isSupportOutdoorcams = validateDeviceType(NVPropertyKey.DEVICE_ADD_V2_SUPPORT_OUTDOORCAMS);

        binding.typeDoorbellEntry.setVisibility(ActivityUtils.getVisibilityInt(isSupportDoorBells));
        binding.typeIndoorcamsEntry.setVisibility(ActivityUtils.getVisibilityInt(isSupportIndoorcams));
        binding.typeOutdoorcamsEntry.setVisibility(ActivityUtils.getVisibilityInt(isSupportOutdoorcams));
    }

    /**
     * Returns true only for a non-null string with at least one non-whitespace character: "  "
     * gives false, " a " gives true. The cast assumes the property is stored as a String.
     */
    private boolean validateDeviceType(NVPropertyKey key) {
        String classify = (String) NVPropertyManager.get(key);
        if (classify != null && !classify.trim().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Only the category's int is passed; the next screen rebuilds the DeviceClassify from it with
     * DeviceClassify.getClassify.
     */
    private void navigateToSelectTypePage(DeviceClassify classify) {
        Router.with("/addDevice/selectType")
                .withInt("device_classify_int", classify.getTypeInt()).navigation();
    }

    /**
     * Each click handler has the public void (View) shape used for layout onClick bindings and
     * passes one fixed category: this one doorbells, the next two indoor cams and outdoor cams.
     */
    public void onDoorbellTypeClick(View view) {
        navigateToSelectTypePage(DeviceClassify.DOORBELLS);
    }

    public void onInDoorbelleTypeClick(View view) {
        navigateToSelectTypePage(DeviceClassify.INDOOR_CAMS);
    }

    public void onOutDoorbelleTypeClick(View view) {
        navigateToSelectTypePage(DeviceClassify.OUTDOOR_CAMS);
    }

    @Override
    protected boolean checkInfoOnCreate() {
        return false;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_select_device_classify;
    }

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser parser) throws Exception {

    }


    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {

    }

    /**
     * Starts the screen with a plain Intent and no extras; nothing in this class reads any.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectDeviceClassifyActivity.class));
    }


}

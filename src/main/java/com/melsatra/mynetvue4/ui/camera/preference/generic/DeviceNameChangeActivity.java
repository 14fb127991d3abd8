/*
 * Lets the user rename a device. An auto-complete text field offers recommended names and a tag
 * view offers common names, both taken from the saved client configuration through the model.
 * initBinding builds the model and presenter from the base activity's deviceNode and fills the
 * tags and suggestions. It then tunes the completion threshold so suggestions appear only after
 * the field is tapped. The presenter reads the field through the public binding when saving.
 */
package com.melsatra.mynetvue4.ui.camera.preference.generic;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityChangeDeviceNameBinding;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.tagvue.Tag;
import com.melsatra.mynetvue4.view.tagvue.TagView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceNameChangeActivity extends BaseDeviceSettingActivity {
    public ActivityChangeDeviceNameBinding mBinding;
    private DeviceNameChangePresenter mPresenter;
    private DeviceNameChangeModel mModel;

    /**
     * Filled once by setUpData, with ids following list order from 0.
     */
    private final List<Tag>  mTags = new ArrayList<>();

    @Inject
    NvDataSet dataSet;

    @Override
    public void onInstanceStateReadable(ExtrasParser extras) throws Exception {
        super.onInstanceStateReadable(extras);

    }

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding() {
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_change_device_name);
        // A missing name falls back to the serial number before the model copies it, so the old
        // name and the initial text both start from the serial number.
        if (deviceNode.deviceName == null) {
            deviceNode.deviceName = deviceNode.getSerialNumber();
        }
        mModel = new DeviceNameChangeModel(deviceNode);
        mBinding.setVariable(BR.model, mModel);
        mPresenter = new DeviceNameChangePresenter(this,getDeviceManager(),mModel);
        mBinding.setVariable(BR.presenter, mPresenter);
        initView(mBinding);

        // A threshold of 1000 typed characters keeps the suggestion list from opening on its own.
        // The first tap lowers it to 1, so suggestions then follow each character typed.
        mBinding.completeNameEt.setThreshold(1000);
        mBinding.completeNameEt.setOnClickListener((v)->{
            mBinding.completeNameEt.setThreshold(1);
        });


    }

    /**
     * Each common name becomes a checked tag; with names A, B and C the tags get ids 0, 1 and 2.
     */
    private void setUpData(){
        int id = 0;
        List<String> list = mModel.getCommonName(getBaseContext(),dataSet);

        for(String name : list){
            Tag tag = new Tag();
            tag.setId(id);
            tag.setChecked(true);
            tag.setTitle(name);
            mTags.add(tag);
            id++;
        }
    }



    /**
     * Hides the clear button passed in and empties the field, which also resets the threshold to
     * 1000.
     */
    public void cleanTextClik(View v){
        v.setVisibility(View.GONE);
        setCompleteText("");
    }


    public void setCompleteText(String text){
        mBinding.completeNameEt.setText(text);
        // The threshold is raised again after every programmatic set so the new text does not open
        // the suggestion list until the field is tapped.
        mBinding.completeNameEt.setThreshold(1000);
    }


    private void initView(ActivityChangeDeviceNameBinding binding){
        setUpData();
        binding.tagview.setTags(mTags);
        String[] str = mModel.getRecommendedList(getBaseContext(),dataSet);
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, str);
        binding.completeNameEt.setAdapter(adapter);

        // Picking a tag copies its title into the field and hides the clear button.
        binding.tagview.setOnTagClickListener((TagView.OnTagClickListener) (view, tag) -> {
            setCompleteText(""+tag.getTitle());
            binding.deleteTextIm.setVisibility(View.GONE);
        });

    }

    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, DeviceNameChangeActivity.class)
                .serialNum(serialNum)
                .start(context);
    }
}

/*
 * Connects the rename screen's buttons to the rename request. onSave copies the field's text into
 * the model and sends a rename only if it differs from the old name; otherwise it closes the
 * screen. After the update succeeds, updateNameScuess writes the new name onto the node, notifies
 * bindings and finishes.
 */
package com.melsatra.mynetvue4.ui.camera.preference.generic;

import com.melsatra.client.api.DeviceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceNameChangePresenter extends BaseNameChangePresenter{

    private static Logger LOG = LoggerFactory.getLogger(DeviceNameChangePresenter.class);

    private DeviceNameChangeModel mModel;

    DeviceNameChangeActivity changeActivity;

    public DeviceNameChangePresenter(DeviceNameChangeActivity activity,DeviceManager deviceManager,DeviceNameChangeModel model){
        super(activity,deviceManager);
        changeActivity = activity;
        mModel = model;

    }



    public void onSave(){
        // The text is read from the field at save time, so the model holds whatever the user typed
        // or picked from a tag.
        mModel.mNewName.set(changeActivity.mBinding.completeNameEt.getText().toString());
        if(mModel.isDevceNameChange()){
            sendRenameRequest();
        }else{
            changeActivity.finish();
        }
    }

    public void onBackBtnClick(){
        changeActivity.finish();
    }


    @Override
    public void updateNameScuess(){

        if (mModel.mNode != null && mModel.mNode.get() != null) {
            mModel.mNode.get().notifyChanged();
            mModel.mNode.get().deviceName =  mModel.mNewName.get();
            mModel.mNode.notifyChange();
            changeActivity.finish();
        }else{
            changeActivity.finish();
        }
    }

    public void sendRenameRequest() {
        sendRenameRequest(mModel.mNode.get().webEndpoint, mModel.mNode.get().deviceID, mModel.mNewName.get());
    }
}

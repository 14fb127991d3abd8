/*
 * Connects the rename screen's actions to the model and to the rename request inherited from
 * BaseNameChangePresenter. onSave sends a request only when the trimmed name really changed and
 * otherwise finishes with RESULT_CANCELED. updateNameSuccess writes the new name into the device
 * node and notifies it before finishing.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.app.Activity
import android.text.TextUtils

import com.melsatra.client.api.DeviceManager

class DeviceNameChangePresenter(private val changeActivity: DeviceNameChangeActivity,
                                mDeviceSettingManager: DeviceManager?, private val mModel: DeviceNameChangeModel) : BaseNameChangePresenter(changeActivity, mDeviceSettingManager) {

    fun validate(newName: String?): Boolean {
        // Compares without trimming, unlike isDeviceNameChanged. So " Cam" against oldName "Cam"
        // enables saving here, but onSave then treats it as unchanged and cancels.
        return (TextUtils.isEmpty(mModel.oldName) || newName != null && mModel.oldName != newName) && canSend(newName)
    }

    fun onSave() {
        // Copied first because isDeviceNameChanged and sendRenameRequest both read mNewName.
        mModel.mNewName.set(changeActivity.mBinding.completeNameEt.text.toString())
        if (mModel.isDeviceNameChanged()) {
            sendRenameRequest()
        } else {
            changeActivity.setResult(Activity.RESULT_CANCELED)
            changeActivity.finish()
        }
    }

    fun onBackBtnClick() {
        changeActivity.finish()
    }

    override fun updateNameSuccess() {
        if (mModel.mNode.get() == null) {
            changeActivity.finish()
            return
        }
        val deviceNode = mModel.mNode.get()
        deviceNode?.let {
            deviceNode.deviceName = mModel.mNewName.get()
            deviceNode.notifyChanged()
        }
        changeActivity.finish()
    }

    fun sendRenameRequest() {
        // Requires a non-null node; its endpoint and ID address the request.
        this.sendRenameRequest(mModel.mNode.get()!!.webEndpoint, mModel.mNode.get()!!.deviceID, mModel.mNewName.get())
    }
}

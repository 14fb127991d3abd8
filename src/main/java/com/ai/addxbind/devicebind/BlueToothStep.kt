package com.ai.addxbind.devicebind

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.belvovia.common.StartForResult
import com.belvovia.common.steps.PageStep

/**
 * Asks the user to turn Bluetooth on. Already on: Skipped; turned on: Success; left off or no
 * adapter: Failed.
 */
class BlueToothStep(private val mActivity: Activity) : PageStep() {

    override fun getName(): String {
        return "BlueTooth"
    }

    override fun execute() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            complete(PageStepResult.Failed)
        } else if (adapter.isEnabled) {
            complete(PageStepResult.Skipped)
        } else {
            StartForResult.newInstance(mActivity).startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) {
                complete(if (adapter.isEnabled) PageStepResult.Success else PageStepResult.Failed)
            }
        }
    }
}

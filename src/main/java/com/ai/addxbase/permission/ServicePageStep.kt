/*
 * Runs one page-flow step that makes sure an Android system service, such as location, is switched
 * on. The caller chains the setters before execute runs, and at least setIsServiceOpen and
 * setRequestedPermissions must be set. If the service is off, a rationale dialog opens the
 * service's settings screen through StartForResult. PermissionCallback sends the returned result
 * to requestServiceWithDialogIfNeeded. That method either finishes the step or shows the dialog
 * again, so the user can retry until the service is on or they cancel.
 */
package com.ai.addxbase.permission

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import com.belvovia.common.StartForResult
import com.belvovia.common.StartForResult.ActivityResult
import com.belvovia.common.StartForResult.OnActivityResultCallback
import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.view.dialog.AddxDialogs

/**
 * Android 系统service调用，返回结果是开始发起调用的回调
 * @param mActivity
 *
 */
class ServicePageStep(private val mActivity: Activity) : PageStep() {
    // 用startActivityForResult发起调用的轻量级封装
    private val mStartForResult: StartForResult = StartForResult.newInstance(mActivity)

    // 权限请求模板
    private var mRationaleMessage: CharSequence = ""
    /**
     * Null is allowed here, and showDialog turns a null title into an empty string.
     */
    private var mTitleMessage: CharSequence? = null
    private var mSettingsMessage: CharSequence = ""

    /**
     * Zero means not set; both resource ids go to the dialog unchecked.
     */
    private var mGuideIconRes = 0
    private var mGuideDescRes = 0
    /**
     * The settings action string used as the Intent action. It must be set through
     * setRequestedPermissions before the dialog's positive button runs, or reading this lateinit
     * field throws.
     */
    private lateinit var mRequestedService: String
    /**
     * The step queries this again at each decision point instead of caching a value, so it sees
     * the service state after the user comes back from settings.
     */
    private var mServicePermissionJudger: ServiceOpenResult? = null
    /**
     * Only execute assigns this, on the not-open path. requestServiceWithDialogIfNeeded and the
     * tips dialog rely on it being set there first.
     */
    private lateinit var mOnPermissionResultCallback: OnActivityResultCallback

    enum class ServiceName(var serviceName: String) {
        LOCATION_SERVICE(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    override fun getName(): String {
        return "Permission"
    }

    override fun execute() {
        // A missing judger fails fast with IllegalArgumentException instead of completing the
        // step.
        val permissionJudger = mServicePermissionJudger
            ?: throw IllegalArgumentException("need init mServicePermissionJudger ，to detemine the service state")
        if (permissionJudger.isOpen) {
            complete(PageStepResult.Skipped)
        } else {
            // The final outcome reads isOpen again when the callback runs: Success if the user
            // turned the service on, otherwise Failed.
            mOnPermissionResultCallback = OnActivityResultCallback { complete(if (mServicePermissionJudger!!.isOpen) PageStepResult.Success else PageStepResult.Failed) }
            val resultOnceOpen = Runnable { doRequestPermissions(mRequestedService) }
            // Cancelling the first dialog still checks the state again, so a service switched on
            // in the meantime counts as Success.
            val resultOnceClose = Runnable { complete(if (mServicePermissionJudger!!.isOpen) PageStepResult.Success else PageStepResult.Failed) }
            showDialog(resultOnceOpen, resultOnceClose)

        }
    }

    private fun doRequestPermissions(permission: String) {
        LogUtils.d("PageStep", "doRequestPermissions")
        // The service name is used directly as an Intent action; for example, LOCATION_SERVICE
        // opens the location source settings screen.
        mStartForResult.startActivityForResult(Intent(permission), PermissionCallback(this))
    }

    fun setIsServiceOpen(result: ServiceOpenResult): ServicePageStep {
        mServicePermissionJudger = result
        return this
    }

    fun setRationaleMessage(message: CharSequence): ServicePageStep {
        mRationaleMessage = message
        return this
    }

    fun setRationaleMessage(id: Int, vararg formatArgs: Any?): ServicePageStep {
        mRationaleMessage = mActivity.getString(id, *formatArgs)
        return this
    }

    fun setSettingsMessage(message: CharSequence): ServicePageStep {
        mSettingsMessage = message
        return this
    }

    fun setTitleMessage(message: CharSequence?): ServicePageStep {
        mTitleMessage = message
        return this
    }

    fun setTitleMessage(id: Int, vararg formatArgs: Any?): ServicePageStep {
        mTitleMessage = mActivity.getString(id, *formatArgs)
        return this
    }

    fun setSettingsMessage(id: Int, vararg formatArgs: Any?): ServicePageStep {
        mSettingsMessage = mActivity.getString(id, *formatArgs)
        return this
    }

    fun setGuideIcon(iconRes: Int): ServicePageStep {
        mGuideIconRes = iconRes
        return this
    }

    fun setGuideDesc(descRes: Int): ServicePageStep {
        mGuideDescRes = descRes
        return this
    }

    fun setRequestedPermissions(service: ServiceName): ServicePageStep {
        mRequestedService = service.serviceName
        return this
    }

    private fun requestServiceWithDialogIfNeeded(permissionResult: ActivityResult) {
        // If the service is now on, the step finishes through the stored callback, which gives
        // Success. If it is still off, the user is asked again.
        if (mServicePermissionJudger!!.isOpen) {
            mOnPermissionResultCallback.onCallback(permissionResult)
        } else {
            showPermissionTipsDialog(permissionResult)

        }
    }

    /**
     * Shows the dialog explaining the service request - tapping "Yes"/Grant opens the service settings
     * again. Tapping "No"/Cancel forwards the result to [mOnPermissionResultCallback].
     */
    private fun showPermissionTipsDialog(permissionResult: ActivityResult) {
        val resultOnceOpen = Runnable { doRequestPermissions(mRequestedService) }
        // Cancel here ends the step; the callback checks isOpen once more, so a service that is
        // still off completes as Failed.
        val resultOnceClose = Runnable { mOnPermissionResultCallback.onCallback(permissionResult) }
        showDialog(resultOnceOpen, resultOnceClose)
    }

    private fun showDialog(positive: Runnable?, cancel: Runnable?) {
        val message = mRationaleMessage.toString()
        val title = mTitleMessage?.toString() ?: ""
        LogUtils.d("PageStep", "need show custom dialog")
        // Orientation is read each time the dialog is shown, so its layout follows the current
        // configuration.
        val isLandscape = mActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        AddxDialogs.permissionRequestDialog(mActivity, message, title, positive, cancel, isLandscape).setGuideDesc(mGuideDescRes)
            .setGuideIcon(mGuideIconRes)
            .show()
    }

    /**
     * A [StartForResult] callback for the result of starting the service settings Intent, which
     * forwards the result to [ServicePageStep].
     */
    private class PermissionCallback
    /**
     * Holds the step so that the same instance that launched the settings screen handles the
     * result.
     */
    internal constructor(private val mPermissionStep: ServicePageStep) : OnActivityResultCallback {
        override fun onCallback(result: ActivityResult) {
            mPermissionStep.requestServiceWithDialogIfNeeded(result)
        }
    }

    /**
     * An interface that the caller needs to implement to determine whether the service is open.
     */
    interface ServiceOpenResult {
        /**
         * @return `true` if the service is already open, `false` otherwise.
         */
        val isOpen: Boolean
    }

}

/*
 * Runs a runtime permission request as one step of a PageStep sequence, and ends it by calling
 * complete with Skipped, Success or Failed. The chained setters only store the permissions and the
 * dialog texts and icons, and execute reads them, so they belong before execute. execute skips
 * when every permission is held. Otherwise it shows the rationale dialog, unless setSkipRationale
 * was called, and then makes the system request. onPermissionsResult judges the answer and may
 * offer the settings dialog and openSettings, which check the grants once more before completing.
 */
package com.ai.addxbase.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belvovia.common.StartForResult
import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.view.dialog.AddxDialogs

/**
 * Asks for runtime permissions. Already granted: Skipped; granted now: Success; refused: Failed.
 * Refused for good ("don't ask again"), the settings dialog offers the app's settings page, and
 * the result is checked again on return.
 * @param mActivity
 */
class PermissionPageStep(private val mActivity: Activity) : PageStep() {

    /**
     * Empty until set, and all() over an empty array is true, so execute with no permissions
     * completes as Skipped at once.
     */
    private var mRequestedPermissions: Array<String> = arrayOf()
    private var mRationaleMessage: CharSequence = ""
    private var mTitleMessage: CharSequence? = null
    private var mSettingsMessage: CharSequence = ""
    /**
     * Resource ids handed straight to the dialog builder; both stay 0 when their setters are never
     * called.
     */
    private var mGuideIconRes = 0
    private var mGuideDescRes = 0

    /**
     * Set by setSkipRationale: the system request comes first, without the rationale dialog before it.
     */
    private var mSkipRationale = false

    override fun getName(): String {
        return "Permission"
    }

    override fun execute() {
        if (isAllGranted()) {
            complete(PageStepResult.Skipped)
            return
        }
        if (mSkipRationale) {
            doRequestPermissions()
        } else {
            // Confirming the rationale leads on to the system request; cancelling it ends the step
            // as Failed without asking the system.
            showDialog(mRationaleMessage, Runnable { doRequestPermissions() }, Runnable { complete(PageStepResult.Failed) })
        }
    }

    private fun isAllGranted(): Boolean {
        return mRequestedPermissions.all {
            ContextCompat.checkSelfPermission(mActivity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun doRequestPermissions() {
        LogUtils.d("PageStep", "doRequestPermissions")
        // Only a ComponentActivity has an activity result registry, so with any other Activity the
        // request cannot be made and the step fails.
        val activity = mActivity as? ComponentActivity
        if (activity == null) {
            complete(PageStepResult.Failed)
            return
        }
        // The key is unique per step object, so two steps on the same activity get separate
        // registry entries.
        val key = "PermissionPageStep#" + System.identityHashCode(this)
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly, instead of through registerForActivityResult, also
        // works once the activity has started. launcher is declared before register so the
        // callback can refer to it and unregister its own entry after the single result arrives.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
            launcher?.unregister()
            onPermissionsResult()
        }
        launcher.launch(mRequestedPermissions)
    }

    private fun onPermissionsResult() {
        // Checks the grants again instead of reading the result map, so the outcome follows the
        // current state of every permission.
        if (isAllGranted()) {
            complete(PageStepResult.Success)
            return
        }
        // A refused permission the system won't ask for again can only be granted in settings.
        val deniedForGood = mRequestedPermissions.any {
            ContextCompat.checkSelfPermission(mActivity, it) != PackageManager.PERMISSION_GRANTED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, it)
        }
        if (deniedForGood) {
            showDialog(mSettingsMessage, Runnable { openSettings() }, Runnable { complete(PageStepResult.Failed) })
        } else {
            complete(PageStepResult.Failed)
        }
    }

    private fun openSettings() {
        // Opens this app's own details page in the system settings, addressed by a package: URI
        // built from the activity's package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", mActivity.packageName, null))
        StartForResult.newInstance(mActivity).startActivityForResult(intent) {
            // The settings page gives back nothing useful, so on return the grants are checked
            // again and the step ends with their current state.
            complete(if (isAllGranted()) PageStepResult.Success else PageStepResult.Failed)
        }
    }

    private fun showDialog(message: CharSequence, positive: Runnable, cancel: Runnable) {
        // Orientation is read each time a dialog is shown and passed on, so the dialog can use its
        // landscape form.
        val isLandscape = mActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        AddxDialogs.permissionRequestDialog(mActivity, message.toString(), mTitleMessage?.toString(), positive, cancel, isLandscape)
            .setGuideDesc(mGuideDescRes)
            .setGuideIcon(mGuideIconRes)
            .show()
    }

    fun setRequestedPermissions(permissions: Array<String>): PermissionPageStep {
        mRequestedPermissions = permissions
        return this
    }

    fun setRationaleMessage(message: CharSequence): PermissionPageStep {
        mRationaleMessage = message
        return this
    }

    fun setRationaleMessage(id: Int, vararg formatArgs: Any?): PermissionPageStep {
        // The resource is formatted with its arguments now, using the activity's resources; later
        // changes to the arguments have no effect.
        mRationaleMessage = mActivity.getString(id, *formatArgs)
        return this
    }

    fun setSettingsMessage(message: CharSequence): PermissionPageStep {
        mSettingsMessage = message
        return this
    }

    fun setSettingsMessage(id: Int, vararg formatArgs: Any?): PermissionPageStep {
        mSettingsMessage = mActivity.getString(id, *formatArgs)
        return this
    }

    fun setTitleMessage(message: CharSequence?): PermissionPageStep {
        mTitleMessage = message
        return this
    }

    fun setTitleMessage(id: Int, vararg formatArgs: Any?): PermissionPageStep {
        mTitleMessage = mActivity.getString(id, *formatArgs)
        return this
    }

    fun setGuideIcon(iconRes: Int): PermissionPageStep {
        mGuideIconRes = iconRes
        return this
    }

    fun setGuideDesc(descRes: Int): PermissionPageStep {
        mGuideDescRes = descRes
        return this
    }

    /**
     * Takes no argument and cannot be undone, so every later execute on this object goes straight
     * to the system request.
     */
    fun setSkipRationale(): PermissionPageStep {
        mSkipRationale = true
        return this
    }
}

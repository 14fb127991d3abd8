/*
 * Each time the device share admin screen resumes, this checks for the invite dialog and hooks its
 * accept button; other activities and pauses are ignored.
 */
package addx

import android.app.Activity
import com.ai.addxsettings.ui.share.DeviceSharedAdminActivity
import com.melsatra.mynetvue4.di.AndroidAppInjector

class InviteDialogLifecycleHook : AndroidAppInjector.ActivityLifecycleHook {
    override fun onActivityResume(activity: Activity) {
        if (activity !is DeviceSharedAdminActivity) return
        with(AddXUtils) { activity.checkInviteDialogAndHookAcceptButton() }
    }

    override fun onActivityPause(activity: Activity) {
    }
}

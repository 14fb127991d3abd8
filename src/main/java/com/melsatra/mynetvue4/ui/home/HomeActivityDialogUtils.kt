/*
 * Shows the home screen's dialogs: a first sign-in prompt to buy or add a device, a notice that
 * the app is not compatible, and a logout confirmation. Logout goes through a chain. The confirm
 * button logs a click event and calls logoutRequest. That shows a progress dialog and runs the
 * account logout on an IO thread. On success it clears the user component and opens login. On
 * error it hands the exception to ExceptionUtils instead.
 */
package com.melsatra.mynetvue4.ui.home

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic

object HomeActivityDialogUtils {

    fun showAddDeviceToStartUsingDialog(activity: BaseActivity) {
        // The whole prompt is gated by a feature flag, so when it is off nothing is scheduled.
        if (!AppFeatures.USE_FIRST_SIGN_IN_PROMPT) {
            return
        }
        // The dialog is built only after the activity has resumed and on the UI thread, and a true
        // flag in the callback skips it.
        RxJavaUtils.runOnUiThreadAfterResumed(activity) {
            if (it) {
                return@runOnUiThreadAfterResumed
            }
            NVDialogFragment.create(DialogConfig(activity,
                titleId = R.string.Home_Dialog_AddDevice_Title,
                message = activity.getString(R.string.Home_Dialog_AddDevice_Content, activity.getString(R.string.app_name))
            ))
                .addButton(textId = R.string.Home_Dialog_AddDevice_BtnCancel)
                .addButton(textId = R.string.Home_Dialog_AddDevice_BtnPurchase, onButtonClick = { _, _, _ ->
                    WebViewUtils.buyDevice(activity, "first-reg-in-app")
                })
                .addButton(textId = R.string.Home_Dialog_AddDevice_BtnAddDevice, onButtonClick = { _, _, _ ->
                    AppUtils.startAddDeviceFlow(activity)
                })
                .show(activity, "add_device_to_start_using")
        }
    }

    @JvmStatic
    fun showAppNotCompatibleDialog(activity: BaseActivity) {
        NVDialogFragment.create(DialogConfig(activity,
            messageId = R.string.Home_Dialog_AppCompatible_Content
        ))
            .addButton(textId = R.string.Home_Dialog_AppCompatible_Positive)
            .show(activity, "app-not-compatible")
    }

    @JvmStatic
    fun logout(activity: BaseActivity?) {
        // A null activity ends the call silently, with no dialog and no logout.
        activity ?: return
        NVDialogFragment.create(DialogConfig(activity,
            titleId       = R.string.Drawer_Text_Logout,
            messageId = R.string.Drawer_Dialog_LogoutContent
        ))
                .addButton(textId = R.string.dialog_cancel)
                .addButton(textId = R.string.form_confirm, onButtonClick = { _, _, _ ->
                    FirebaseUtils.logEventClick(activity, "account", "logout", "logout", "account")
                    logoutRequest(activity)
                })
                .show(activity, "logout")
    }

    private fun logoutRequest(activity: BaseActivity): Disposable {
        // Back presses and outside touches are disabled, so the user cannot dismiss the progress
        // dialog while the logout request is still running.
        val progressDialog = NVDialogFragment.newProgressDialog(activity)
                .canceledOnBackPressed(false)
                .canceledOnTouchOutside(false)
        progressDialog.show(activity, "logout-dialog")

        return RxJavaUtils.subscribeOnIO({
            NvManagers.checkIfUpdate(activity).account().logout(null)
            true
        }, {
            // The progress dialog is dismissed first on both paths, so it never stays over the
            // login screen or the error handling.
            progressDialog.dismiss(activity)
            logoutActivity(activity)
        }, { e ->
            progressDialog.dismiss(activity)
            ExceptionUtils.handle(activity, e)
        })
    }

    private fun logoutActivity(activity: BaseActivity) {
        // Drops the user-scoped component before jumping to login with the task stack cleared.
        NVApplication.get(activity).clearUserComponent()
        OEMUtils.jumpToLoginAndClearTask(activity)
    }

}

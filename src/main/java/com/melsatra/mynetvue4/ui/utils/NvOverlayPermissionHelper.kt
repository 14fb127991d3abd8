/*
 * Checks whether the app may draw overlay windows and reports a grant through the callback given
 * at construction; within this class the callback only ever receives true. On API 23 and up, a
 * missing grant shows a dialog whose positive button opens the system overlay settings with
 * startActivityForResult. The host activity therefore has to forward its activity result to
 * checkPermissionResult. On API 26 that path polls the grant on an IO thread, resumeLoading shows
 * a progress dialog while the poll runs, and release cancels both.
 */
package com.melsatra.mynetvue4.ui.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.ContextUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class NvOverlayPermissionHelper(private val callback: (Boolean) -> Unit) {
    private var subscription: Disposable? = null
    private var loadingDialog: NVDialogFragment? = null
    /**
     * Set when a poll subscribes and cleared when it ends or on release; resumeLoading shows the
     * progress dialog only while it is set.
     */
    private var resumeLoadingDialog = false

    fun release(activity: BaseActivity?) {
        resumeLoadingDialog = false
        RxJavaUtils.unsubscribe(subscription)
        loadingDialog?.dismiss(activity)
    }

    fun resumeLoading(activity: BaseActivity?) {
        if (resumeLoadingDialog) {
            resumeLoadingDialog = false
            // Clearing the flag first means repeated calls open one dialog. The dialog ignores
            // back and outside touches, so it closes only when the poll ends or release runs. A
            // null activity while the flag is set throws.
            loadingDialog = NVDialogFragment.newProgressDialog(activity!!).canceledOnBackPressed(false).canceledOnTouchOutside(false)
            loadingDialog?.show(activity, "overlay-permission-check")
        }
    }

    fun checkPermission(activity: BaseActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            doCheckPermission(activity)
        } else {
            callback.invoke(true)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun doCheckPermission(activity: BaseActivity) {
        // Prefers the application context for the permission query and the strings, falling back
        // to the activity itself.
        var context: Context = ContextUtils.getApplicationFromContext(activity) ?: activity

        if (Settings.canDrawOverlays(context)) {
            callback.invoke(true)
        } else {
            val appName = context.getString(R.string.app_name)
            // The negative button gets no click handler, so declining never invokes the callback.
            val dialog = NVDialogFragment.create(DialogConfig(
                activity,
                title = context.getString(R.string.PopupWindow_Open_Title, appName),
                message = context.getString(R.string.PopupWindow_Open_Tips, appName, appName),
                cancelable = true,
                cancelOnClickOutside = true))
                .addButton(textId = R.string.ChangePassword_Button_Negative)
                .addButton(
                    textId = R.string.ChangePassword_Dialog_Positive,
                    onButtonClick = { _, _, _ ->
                        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        intent.data = Uri.parse("package:" + context.packageName)
                        activity.startActivityForResult(intent, REQUEST_CODE_WINDOW_PERMISSION)
                    }
                )
            dialog.show(activity, "check-permission")
        }
    }

    fun checkPermissionResult(activity: BaseActivity?, requestCode: Int, resultCode: Int) {
        // Other request codes are ignored, so this can be called from a shared onActivityResult.
        if (activity != null && REQUEST_CODE_WINDOW_PERMISSION == requestCode) {
            LOG.info("requestCode:{}, resultCode:{}", requestCode, resultCode)
            // Below API 23 there is no runtime overlay grant, so the result counts as granted; on
            // levels other than 26 a denial stops here with no callback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                callback.invoke(true)
            } else if (Settings.canDrawOverlays(activity)) {
                callback.invoke(true)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) { // On Android 8.0, poll the permission state for up to 15 seconds

                // Disposes any earlier poll so a second settings round trip doesn't leave two
                // loops running.
                RxJavaUtils.unsubscribe(subscription)
                subscription = Observable.fromCallable<Boolean> {
                    // Returns true at the first granted check, otherwise false after the
                    // thirtieth. The result is unused, because the success branch re-runs
                    // checkPermission, which either grants or shows the dialog again.
                    for (i in 0..29) {
                        if (Settings.canDrawOverlays(activity )) {
                            return@fromCallable true
                        }
                        Thread.sleep(500)
                    }
                    false
                }
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(Consumer<Disposable> { resumeLoadingDialog = true })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer<Boolean> {
                            resumeLoadingDialog = false
                            loadingDialog?.dismiss(activity)
                            checkPermission(activity)
                        },
                        Consumer<Throwable> { throwable ->
                            resumeLoadingDialog = false
                            loadingDialog?.dismiss(activity)
                            // Errors close the loading dialog and go to ExceptionUtils without
                            // invoking the callback.
                            ExceptionUtils.handle(activity,throwable)
                        }
                    )
            }
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("NvOverlayPermissionHelper")
        private const val REQUEST_CODE_WINDOW_PERMISSION = 1000
    }
}

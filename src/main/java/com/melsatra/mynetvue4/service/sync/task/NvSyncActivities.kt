/*
 * Fetches advertisement-group activities for the device's language and country through the account
 * manager and stores them in preferences. As a sync task it reports false only when the fetch
 * throws, and true otherwise. The companion's updateActivities is also called directly: in the
 * background, or behind a confirmation dialog. That dialog shows progress, refreshes the home list
 * and can finish the calling activity.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.app.Activity
import android.content.Context

import com.google.common.base.Throwables
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.ToastUtils

import io.reactivex.functions.Consumer

import java.util.Locale
import java.util.concurrent.Callable

import kotlin.jvm.JvmStatic

import org.slf4j.LoggerFactory

class NvSyncActivities : BaseNvDataSyncTask(NvSyncTaskType.SYNC_TASK_ACTIVITIES) {

    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        LOG.info("start sync home advertisements")
        return try {
            // With a null context nothing is fetched, yet the task still reports true.
            dataSet.context?.let {
                updateActivities(it)
            }
            true
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            false
        }
    }

    companion object {
        internal val LOG = LoggerFactory.getLogger("NvSyncActivities")

        @Throws(NVAPIException::class)
        fun updateActivities(context: Context) {
            val manager = NvManagers.checkIfUpdate(context).account()
            val locale = Locale.getDefault()
            // Both values are lowercased with the default locale; for en_US, countryCode is "us"
            // and localeTag is "en".
            val countryCode = locale.country.lowercase(locale)
            val localeTag = locale.language.lowercase(locale)
            val activities = manager.getActivities(
                    NVLocalWebGetActivitiesRequest()
                            .withCountryCode(countryCode)
                            .withLocale(localeTag)
                            .withGroup(NVLocalWebGetActivitiesRequest.Group.AD))
            LOG.info("updateHomeADs: locale=$localeTag, countryCode=$countryCode, ads:$activities")
            PreferencesUtils.setAdDeviceList(context, activities)
        }

        fun updateActivitiesAsync(context: Context) {
            // Hands the fetch to RxJavaUtils.subscribeOnIO with no callbacks of its own.
            RxJavaUtils.subscribeOnIO { updateActivities(context) }
        }

        @JvmStatic
        fun updateActivitiesAndShow(context: Context, autoFinish: Boolean = false, onDataChanged: (() -> Unit)?=null) {
            NVDialogFragment.create(DialogConfig(context,
                    titleId = R.string.pref_advertise_update_dialog_title,
                    messageId = R.string.pref_advertise_update_dialog_content)
            ).addButton(null, R.string.Common_Navigation_Text_Cancel
            ).addButton(null, R.string.Common_Navigation_Text_Confirm, { _, _, _ ->
                val progress = NVDialogFragment.newProgressDialog(context)
                // The consumers after the callable show a progress dialog, handle success and
                // handle failure. Both outcome handlers dismiss that progress dialog first.
                RxJavaUtils.subscribeOnIO<Unit?>(Callable { updateActivities(context) },
                        Consumer { progress.show(context, "loading") },
                        Consumer {
                            progress.dismiss(context)
                            onDataChanged?.invoke()
                            // On success, the optional onDataChanged callback runs before the home
                            // screen is started with a list refresh.
                            HomeActivityBase.startWithListRefresh(context, true)
                            // Finishing needs both autoFinish and an Activity context; any other
                            // Context is left open.
                            if (context is Activity && autoFinish) {
                                context.finish()
                            }
                        },
                        Consumer {
                            progress.dismiss(context)
                            val stackTrace = Throwables.getStackTraceAsString(it)
                            LOG.error(stackTrace)
                            // The user sees the full stack trace as a long toast, not a short
                            // message.
                            ToastUtils.longToast(context, stackTrace)
                        })
            }).show(context, "update-activities")
        }

    }
}

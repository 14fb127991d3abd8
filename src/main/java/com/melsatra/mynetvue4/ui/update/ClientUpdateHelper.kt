/*
 * Decides whether to offer the user a newer client build and handles what they pick in the offer
 * dialog. checkNewClientVersion fetches version info over REST on an I/O thread, then passes it on
 * the main thread to checkIfShowDialog with startFromBackground true. The other checkIfShowDialog
 * overload reads the version cached on NVApplication instead. checkIfShowDialog compares vcode
 * with the installed version code and updates or clears that cache. It then shows a dialog that
 * can only be closed through its buttons, which open the store listing or a download URL.
 */
package com.melsatra.mynetvue4.ui.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.packet.rest.local.pojo.NVClientVersion
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.ui.update.DialogNewClientVersionBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.slf4j.LoggerFactory

object ClientUpdateHelper {
    private val LOGGER = LoggerFactory.getLogger(ClientUpdateHelper::class.java.simpleName)

    fun checkIfShowDialog(activity: BaseActivity?, startFromBackground: Boolean) {
        if (activity == null) {
            return
        }

        // Reuses the version stored on the application object by an earlier check, so this
        // overload shows nothing until a check has stored one.
        checkIfShowDialog(activity, NVApplication.get(activity).newClientVersion, startFromBackground)
    }

    fun checkIfShowDialog(activity: BaseActivity?, version: NVClientVersion?, startFromBackground: Boolean) {
        if (null == activity) {
            return
        }

        if (version == null) {
            return
        }

        // A vcode equal to or below the installed code means the app is already current, so the
        // cached entry is cleared and later calls exit at the null check.
        if (version.vcode <= AndroidUtils.getAppVersionCode(activity)) {
            NVApplication.get(activity).newClientVersion = null
            return
        }

        // Only HIGH versions are shown on every call. Any other level is shown only when a fresh
        // check triggers it: a LOW version with startFromBackground false shows nothing and stays
        // cached.
        if (version.level == NVClientVersion.UPDATE_LEVEL.HIGH || startFromBackground) {
            val dialog = getUpgradeDialog(activity, version)
            // A LOW version is removed from the cache once shown, so it appears once. Other levels
            // stay cached for the next call.
            NVApplication.get(activity).newClientVersion =
                when (version.level) {
                    NVClientVersion.UPDATE_LEVEL.LOW -> null
                    else -> version
                }
            dialog.show(activity, "new_client_version")
        }
    }

    private fun getUpgradeDialog(activity: BaseActivity, version: NVClientVersion): NVDialogFragment {
        // With cancelable and cancelOnClickOutside both false, back presses and outside taps are
        // ignored, leaving the buttons as the only way out.
        return NVDialogFragment.create(DialogConfig(
                context = activity,
                styleId = com.melsatra.android.view.R.style.CommonFullScreenDialogStyle,
                layoutId = R.layout.dialog_new_client_version,
                cancelable = false,
                cancelOnClickOutside = false,
                bindingCallback = { dialog, viewBinding ->
            viewBinding as DialogNewClientVersionBinding
            viewBinding.titleTv.text = getNewVersionTitle(activity, version)
            viewBinding.tips.text = getNewVersionContent(activity, version)

            if (AppFeatures.USE_MULTI_UPGRADE_CHANNELS) {
                viewBinding.split01.visibility = View.VISIBLE
                viewBinding.btnUpdateWithMarket.visibility = View.VISIBLE
            } else {
                viewBinding.split01.visibility = View.GONE
                viewBinding.btnUpdateWithMarket.visibility = View.GONE
                // With a single channel, the store button and its divider are hidden and the
                // remaining button gets the generic download label.
                viewBinding.btnUpdateWithOfficialUrl.setText(com.melsatra.android.R.string.more_update_download)
            }

            viewBinding.btnUpdateWithMarket.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    upgradeClientWithGooglePlay(activity)
                }
            })

            viewBinding.btnUpdateWithOfficialUrl.setOnClickListener {
                // The dialog is not dismissed here, so it is still open when the user returns from
                // the browser.
                upgradeClientWithOfficialUrl(
                        activity,
                        getOfficialApkLink(version),
                        getOfficialApkLinkDefault(activity))
            }

            viewBinding.btnUpgradeLater.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    dialog.dismiss()
                }
            })

            viewBinding.upgradeLaterBtnVisible = version.level != NVClientVersion.UPDATE_LEVEL.HIGH
        }))
    }

    private fun upgradeClientWithOfficialUrl(activity: Context, appUrl: String?, defaultUrl: String) {
        // TextUtils.isEmpty treats null and "" alike, so a version without a url falls back to the
        // URL from resources.
        val uri: Uri = if (!TextUtils.isEmpty(appUrl)) {
            Uri.parse(appUrl)
        } else {
            Uri.parse(defaultUrl)
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun upgradeClientWithGooglePlay(activity: Context) {
        try {
            // Points the market scheme at this app's own package. If starting it throws, for
            // example because no app handles the URI, the error is logged and a toast is shown
            // instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
            Toast.makeText(activity, com.melsatra.android.R.string.more_gplay_available, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun checkNewClientVersion(activity: BaseActivity): Disposable {
        val observable = Observable.fromCallable {
            // Sends the country part of the locale, lowercased with Locale.ROOT to avoid
            // locale-specific case rules. For example, en_US gives "us".
            val lang = activity.resources.configuration.locale.country.lowercase(Locale.ROOT)
            val nvRestful = NVRestFactory.getRestClient()
            return@fromCallable nvRestful.getClientUpdate(lang).clientVersion
        }.subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())

        // The caller owns the returned Disposable. NVAPIException failures are dropped silently
        // and any other error is logged.
        return observable.subscribe(
            {checkIfShowDialog(activity, it, true)},
            {if (it !is NVAPIException) LOGGER.error(Throwables.getStackTraceAsString(it))}
        )
    }

    private fun getNewVersionTitle(context: Context, version: NVClientVersion): String {
        // Concatenates without spaces. For example, vname "4.2" and vcode 420 give the prefix
        // string followed by "4.2(420)".
        return context.getString(R.string.n_version_str) + version.vname + "(" + version.vcode + ")"
    }

    private fun getNewVersionContent(context: Context, version: NVClientVersion): String {
        return version.note
    }

    private fun getOfficialApkLink(version: NVClientVersion): String? {
        return version.url
    }

    private fun getOfficialApkLinkDefault(context: Context): String {
        return context.getString(R.string.more_app_down_url)
    }
}

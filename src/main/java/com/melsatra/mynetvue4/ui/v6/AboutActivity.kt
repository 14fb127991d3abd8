/*
 * Shows the app's version name and code on the about screen, and its title matches the profile row
 * that opens it. The user-terms row opens the terms screen. When UI debug is enabled, one
 * StringBuilder is shown first with the version only. A background thread then appends the native
 * library's build time and versions to that same builder. The result is pushed back to the view on
 * the main thread.
 */
package com.melsatra.mynetvue4.ui.v6

import android.os.Bundle
import com.arthenica.mobileffmpeg.FFmpeg
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.onClicked
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.V6ActivityAboutBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.view.NVTitleBar
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType

class AboutActivity : BaseActivity() {
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindContentView<V6ActivityAboutBinding>(R.layout.v6_activity_about) {
            // The title reads as the profile page's row that opens this screen.
            findViewById<NVTitleBar>(R.id.title_bar).setTitleText(ENvDrawerItemType.ABOUT.getText(this@AboutActivity))

            // The version name is followed by the code in parentheses, so name "4.1.0" with code
            // 410 gives "4.1.0(410)".
            val builder = StringBuilder(
                "${AndroidUtils.getAppVersionName(this@AboutActivity)}(${
                    AndroidUtils.getAppVersionCode(
                        this@AboutActivity
                    )
                })"
            )
            appVersion.text = builder.toString()

            if (PreferencesUtils.isAppUIDebugEnabled(this@AboutActivity)) {
                // Native library details are loaded off the main thread, then shown on it
                RxJavaUtils.subscribeOnIO {
                    // Runs before the FFmpeg queries below, so those queries happen only after the
                    // library load.
                    NvManagers.SERVICE.loadLibs()
                    builder.append("\nso.build:${FFmpeg.getBuildTime()}")
                        .append("\nffmpeg:${FFmpeg.getFFmpegVersion()}")
                        .append("\nso:${FFmpeg.getVersion()}")

                    // Only the debug path logs the extended string with the library details.
                    LOG.info("appVer:$builder")

                    // The view is touched only on the main thread. The builder was filled on the
                    // IO thread, so the text is handed back here.
                    RxJavaUtils.subscribeOnMain {
                        appVersion.text = builder.toString()
                    }
                }
            } else {
                // Outside debug mode only the version name and code are logged, and the native
                // libraries are not loaded by this screen.
                LOG.info("appVer:$builder")
            }

            userTerms.onClicked {
                UserTermsActivity.start(this@AboutActivity)
            }
        }
    }
}

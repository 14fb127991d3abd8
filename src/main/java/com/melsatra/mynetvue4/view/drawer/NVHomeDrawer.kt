/*
 * Builds the home-page account drawer. On binding it creates a presenter that shares this drawer's
 * model and hands both to the binding. It shows the app version when a feature flag allows it. It
 * then fills the item container from the V2 grouped menu config, or from the V1 flat config if V2
 * is empty. Each resume reloads nickname and username from the stored credential, refreshes every
 * item's new-message state and updates the avatar. Activation changes and activity results reach
 * the items and avatar through bindingExec.
 */
package com.melsatra.mynetvue4.view.drawer

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Pair
import android.view.View
import com.melsatra.android.utils.backgroundColor
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.keyManager
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.home.renviza.HomePageView
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.view.drawer.item.AccountItemGroupView
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemStyle
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType
import com.melsatra.mynetvue4.view.drawer.item.NVDrawerItem

class NVHomeDrawer : HomePageView<NVHomeDrawerBinding>() {

    /**
     * One model instance is shared: the presenter writes into it and the binding reads it, so
     * values set in either place appear in the layout.
     */
    private var model = NVHomeDrawerModel()
    private lateinit var presenter: NVHomeDrawerPresenter

    /**
     * The credential is fetched through keyManager on every access, so onResume sees current
     * values rather than ones captured at construction.
     */
    private val credential: NVUserCredential get() = keyManager(context) { userCredential }

    override fun getLayoutResourceId() = R.layout.nv_home_drawer

    override fun initWithBinding(context: Context, binding: NVHomeDrawerBinding) {
        LOG.debug("credential:{}", StringUtils.check(credential))
        presenter = NVHomeDrawerPresenter(this, model)
        // When the flag is off only the visibility flag is set and appVersion stays untouched.
        // Example: version name 4.1 with code 410 is shown as "4.1 (410)".
        val showAppInfo = AppFeatures.USE_ACCOUNT_PAGE_APP_VERSION
        model.appInfoVisible.set(showAppInfo)
        if (showAppInfo) {
            model.appVersion.set(
                "${AndroidUtils.getAppVersionName(context)} (${AndroidUtils.getAppVersionCode(context)})"
            )
        }

        bindingExec {
            model = this@NVHomeDrawer.model
            presenter = this@NVHomeDrawer.presenter

            // The neutral UI check drives two things: a gray content background and a hidden
            // logout button.
            if (OEMUtils.useNeutralUI()) {
                contentContainer.backgroundColor(R.color.NV_05_Gray)
            }
            btnLogout.visibility = if (OEMUtils.useNeutralUI()) View.GONE else View.VISIBLE


            // The V2 config takes priority whenever it has any entry; the V1 config is read only
            // as a fallback, and the two are never mixed.
            val configs2 = AppFeatures.getAccountMenuConfigV2()
            if (configs2.isNotEmpty()) {
                configs2.forEach { config ->
                    itemContainer.addView(AccountItemGroupView(context).update(config))
                }
            } else {
                val configs1 = AppFeatures.getAccountMenuConfigV1()
                // ENvDrawerItemStyle.valueOf throws IllegalArgumentException for a style string
                // that matches no constant. Types not visible on the profile page are dropped
                // before any view is built, and config order is kept.
                configs1.map {
                    Pair(ENvDrawerItemType.parse(it.type), ENvDrawerItemStyle.valueOf(it.style))
                }.filter {
                    it.first.isVisibleOnProfilePage(context)
                }.map {
                    NVDrawerItem(this@NVHomeDrawer.context, it.first, it.second)
                }.forEach {
                    itemContainer.addView(it)
                }
            }
        }
    }

    /**
     * Only becoming active triggers a refresh; deactivation does nothing.
     */
    override fun onActivationStateChanged(active: Boolean) {
        if (active) {
            checkNewMessageForItems()
        }
    }

    override fun onResume() {
        super.onResume()

        // A null or empty nickname falls back to the Drawer_Text_Nickname string, and a null
        // username becomes an empty string.
        val nickname = credential.nickName ?: ""
        model.nickname.set(if (TextUtils.isEmpty(nickname)) resources.getString(R.string.Drawer_Text_Nickname) else nickname)
        model.username.set(credential.visibleNamePreferEmail ?: "")

        checkNewMessageForItems()

        bindingExec {
            avatar.update()
        }
    }

    /**
     * Children are visited by index. NVDrawerItem re-checks messages and AccountItemGroupView
     * refreshes; any other child type is skipped.
     */
    private fun checkNewMessageForItems() = bindingExec {
        val count = itemContainer.childCount
        (0 until count).forEach { index ->
            itemContainer.getChildAt(index)?.let { view ->
                if (view is NVDrawerItem) {
                    view.checkNewMessage(context)
                } else if (view is AccountItemGroupView) {
                    view.refresh()
                }
            }
        }
    }

    override fun onHomeActivityResult(
        activity: BaseActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onHomeActivityResult(activity, requestCode, resultCode, data)

        // The same request code, result code and data are passed on unchanged to the avatar view.
        bindingExec {
            avatar.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun release() {}

    override fun goBack() = false
}

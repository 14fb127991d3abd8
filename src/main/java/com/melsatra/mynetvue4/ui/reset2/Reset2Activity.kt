/*
 * Hosts the password-reset screen. onCreate inflates the layout, creates a Reset2Model and a
 * Reset2Presenter, and hands both to the binding, which the layout uses for its state and actions.
 * The stored binding is how the lifecycle reaches the presenter afterwards: onResume lets it
 * resync the reset countdown, and onDestroy releases its request and timer.
 */
package com.melsatra.mynetvue4.ui.reset2

import com.melsatra.client.api.AccountManager
import javax.inject.Inject
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.Reset2Binding
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

class Reset2Activity:BaseActivity() {
    @JvmField @Inject var accountManager: AccountManager? = null
    private var binding: Reset2Binding? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        // Fills accountManager. The presenter does not use this field; onCreate gives it an
        // AccountManager obtained from NvManagers instead.
        component.inject(this@Reset2Activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUtils.bindContentView<Reset2Binding>(this, R.layout.activity_reset_v2)
        val model = Reset2Model(this)
        val presenter = Reset2Presenter(this, model, NvManagers.checkIfUpdate(this).account())
        binding.model = model
        binding.presenter = presenter
        // Kept so that onResume and onDestroy can reach the presenter. The safe calls there make
        // both a no-op if this was never set.
        this.binding = binding
        // The model carries an icon resource only when this feature flag is on; otherwise icon
        // stays 0.
        if (AppFeatures.USE_ICON_IN_FRONT_OF_EDITOR_001) {
            model.icon.set(R.drawable.user_email)
        }
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login)
    }

    fun onTitleBackPressed(v: View?) {
        finish()
    }

    fun onCancelClick(v: View?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        binding?.presenter?.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.presenter?.release()
    }
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, Reset2Activity::class.java)
            context.startActivity(intent)
        }
    }
}

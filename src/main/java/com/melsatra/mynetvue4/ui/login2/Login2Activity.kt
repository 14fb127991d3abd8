/*
 * Sets up the password login screen. The app's user component is cleared first, then the
 * data-bound layout is inflated and padded. A Login2Model (with editor icons when the feature flag
 * is on) is built and handed, with a Login2Presenter, to the binding so the layout drives login
 * through the presenter. The username is prefilled from the last saved email at creation and
 * checked again on every resume. start() logs and launches the screen through IntentBuilder.
 */
package com.melsatra.mynetvue4.ui.login2

import com.melsatra.client.api.AccountManager
import javax.inject.Inject
import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.Login2Binding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder

import org.slf4j.LoggerFactory

class Login2Activity : BaseActivity() {
    @JvmField @Inject var accountManager: AccountManager? = null

    private var binding: Login2Binding? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NVApplication.get(this@Login2Activity).clearUserComponent()

        // data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_v2)
        updateWindowPadding(binding!!.root)
        val model = Login2Model()
        // Icons are set only under this flag; otherwise both fields keep their initial 0.
        if (AppFeatures.USE_ICON_IN_FRONT_OF_EDITOR_001) {
            model.emailIcon.set(R.drawable.user_email)
            model.passwordIcon.set(R.drawable.user_password)
        }

        val presenter = Login2Presenter(
                activity = this@Login2Activity,
                model = model,
                accountManager = NvManagers.checkIfUpdate(this@Login2Activity).account())

        // Passing true ignores any typed password, so only a non-empty username blocks the prefill
        // here.
        presenter.getDefaultUserEmail(this@Login2Activity, true)

        // sent data to UI
        binding?.model = model
        binding?.presenter = presenter
    }

    override fun onResume() {
        super.onResume()
        if (binding != null)
            // Passing false also counts an entered password as user input, so returning to the
            // screen won't overwrite a half-filled form. The presenter is read back from the
            // binding instead of a field.
            binding!!.presenter?.getDefaultUserEmail(this@Login2Activity, false)
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login)
    }

    fun onCancelClick(v: View?) {
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Activity?) {
            LoggerFactory.getLogger("Login2Activity").info("start Login2Activity")
            IntentBuilder(context, Login2Activity::class.java).start(context)
        }
    }
}

/*
 * Password sign-in screen. It receives a target string through its launch extras and passes it to
 * the login view. start puts the target into the intent, onAppComponentBuilt reads it back, and
 * onCreate hands it to loginView after setting the title.
 */
package com.melsatra.mynetvue4.ui.v6

import android.content.Context
import android.os.Bundle
import com.melsatra.android.utils.bindContentView
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.V6ActivityLoginWithPasswordBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder

class LoginWithPasswordActivity : BaseActivity() {

    /**
     * Empty when the extras carry no target or no parser is given.
     */
    private var target : String = ""

    companion object {
        fun start(context: Context, target: String) {
            IntentBuilder(context, LoginWithPasswordActivity::class.java)
                .target(target)
                .start(context)
        }
    }

    override fun onAppComponentBuilt(component: AppComponent?, parser: ExtrasParser?) {
        component?.inject(this)
        this.target = parser?.target ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView<V6ActivityLoginWithPasswordBinding>(R.layout.v6_activity_login_with_password) {

            this.titleBar.setNvTitle(R.string.LoginByPassword_Text_Title)

            // This uses whatever target was read before binding. If onAppComponentBuilt has not
            // set it, the view gets an empty string.
            this.loginView.setTarget(target)

        }
    }
}

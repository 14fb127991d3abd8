/*
 * Shows the user's payment cards. onCreate binds the layout and creates a PayListModel and a
 * PayListPresenter backed by the pay manager from NvManagers. It hands both to the binding so
 * layout expressions can reach them. The list is fetched again on every onResume, so returning to
 * this screen reloads the cards. The presenter is released in onDestroy, and the title-bar
 * handlers forward to back navigation and the edit toggle.
 */
package com.melsatra.mynetvue4.ui.pay

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.PayListBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils

class PayListActivity : BaseUserActivity() {
    var presenter: PayListPresenter? = null
    private var binding: PayListBinding? = null

    @Throws(Exception::class)
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: PayListBinding = ActivityUtils.bindContentView(this, R.layout.activity_pay_list)
        val model = PayListModel()
        this.binding = binding

        // The presenter is created before it is assigned to the binding, so layout expressions
        // never see it as null after onCreate.
        presenter = PayListPresenter(this, model, binding, NvManagers.checkIfUpdate(this).pay())
        binding.model = model
        binding.presenter = presenter
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate.
        presenter?.fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }

    fun onTitleBackPressed(v: View?) {
        onBackPressed()
    }

    fun onTitleRightClick(v: View?) {
        presenter?.toggleEdit()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write PayListActivity.start(activity) without going through
         * Companion.
         */
        @JvmStatic
        fun start(activity: Activity?) {
            IntentBuilder(activity, PayListActivity::class.java).start(activity)
        }
    }
}

/*
 * Hosts one web page. onCreate builds a CommonWebViewModel from the title and url extras, sets its
 * input and close flags, hides the title bar when asked, and creates a CommonWebViewPresenter that
 * loads the page at once. The lifecycle then drives the presenter: pausing dismisses its dialogs
 * and windows, back first walks the page history, and destroy releases it. start writes every
 * extra that onCreate reads.
 */
package com.melsatra.mynetvue4.ui.web

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.BundleConstants
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils

/**
 * Shows one web page in the app's web view: title and url come from the intent (also through the
 * route /app/web_view), hasInput adds the address field, and needTitle=false hides the title bar.
 */
@Route(path = "/app/web_view")
class CommonWebViewActivity : BaseActivity() {

    private var presenter: CommonWebViewPresenter? = null

    /**
     * There is nothing to inject here, and all extras are read in onCreate.
     */
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUtils.bindContentView(this, R.layout.common_web_view) as CommonWebViewBinding
        // Missing title or url extras become empty strings.
        val model = CommonWebViewModel("",
            intent.getStringExtra(BundleConstants.EXTRA_TITLE) ?: "",
            intent.getStringExtra(BundleConstants.EXTRA_URL) ?: "")
        // The presenter reads hasInput when it is created.
        model.hasInput.set(intent.getBooleanExtra(EXTRA_HAS_INPUT, false))
        model.pageClosable.set(true)
        // needTitle defaults to true, so an intent without the extra keeps the title bar.
        if (!intent.getBooleanExtra(EXTRA_NEED_TITLE, true)) {
            binding.titleBar.visibility = View.GONE
        }
        presenter = CommonWebViewPresenter(binding, model).apply { loadBaseUrl() }
    }

    override fun onPause() {
        super.onPause()
        presenter?.dismissDialogsAndWindows()
    }

    override fun onBackPressedSupport() {
        // The page's own history goes first.
        if (presenter?.goBack() == true) {
            return
        }
        super.onBackPressedSupport()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }

    companion object {
        private const val EXTRA_HAS_INPUT = "extra_has_input"
        private const val EXTRA_NEED_TITLE = "extra_need_title"

        /**
         * JvmOverloads gives Java callers overloads that drop trailing defaults, for example
         * start(context, title, url).
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, title: String?, url: String?, newTask: Boolean = false,
                  hasInput: Boolean = false, needTitle: Boolean = true) {
            IntentBuilder(context, CommonWebViewActivity::class.java)
                .with(BundleConstants.EXTRA_TITLE, title)
                .with(BundleConstants.EXTRA_URL, url)
                .with(EXTRA_HAS_INPUT, hasInput)
                .with(EXTRA_NEED_TITLE, needTitle)
                .newTask(newTask)
                .start(context)
        }
    }
}

/*
 * A RelativeLayout that inflates the shared web view layout, hides its title bar, and hands
 * loading to a RedirectWebViewPresenter. setModel must come before load, because load does nothing
 * until a presenter exists.
 */
package com.melsatra.mynetvue4.ui.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding

class RedirectWebView : RelativeLayout {

    private var binding: CommonWebViewBinding? = null
    private var presenter: RedirectWebViewPresenter? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Every constructor ends here, so each instance inflates and attaches the layout once.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_web_view, this, true)
        binding?.titleBar?.visibility = View.GONE
    }

    /**
     * Each call replaces the presenter with a new one bound to this model, and a null model is
     * passed through as is. Nothing happens if the binding is missing.
     */
    fun setModel(commonWebViewModel: CommonWebViewModel?) {
        binding?.let {
            it.model = commonWebViewModel
            presenter = RedirectWebViewPresenter(it, commonWebViewModel)
        }
    }

    /**
     * onPageChanged is forwarded to the presenter when it loads the model's base URL.
     */
    fun load(onPageChanged: Runnable?) {
        presenter?.loadBaseUrl(onPageChanged)
    }
}

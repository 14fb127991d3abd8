package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A page of the home screen's pager: it inflates its layout with data binding, hands the binding
 * to initWithBinding, requests its data once the view exists, and reports each activation change.
 */
abstract class HomePageView<B : ViewDataBinding> : Fragment() {

    protected val LOG: Logger = LoggerFactory.getLogger(javaClass.simpleName)

    protected var binding: B? = null
        private set

    private var appContext: Context? = null

    abstract fun getLayoutResourceId(): Int

    abstract fun initWithBinding(context: Context, binding: B)

    abstract fun onActivationStateChanged(active: Boolean)

    /**
     * Returns true when the page consumed the back action.
     */
    abstract fun goBack(): Boolean

    abstract fun release()

    open fun autoRequestData() {}

    open fun onHomeActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * The host's context; after the page is detached, the application context it was attached with.
     */
    override fun getContext(): Context = super.getContext() ?: appContext!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context.applicationContext
    }

    /**
     * Runs exec with the binding as receiver, and does nothing while there is no view.
     */
    fun bindingExec(exec: B.() -> Unit) {
        binding?.exec()
    }

    /**
     * Runs action on the main thread, after what is already queued there.
     */
    fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    /**
     * Opens the device store from the "purchase now" link of a page.
     */
    protected fun purchaseNowClick(context: Context): (View) -> Unit = {
        WebViewUtils.buyDevice(context, "home-page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, getLayoutResourceId(), container, false)
        this.binding = binding
        initWithBinding(inflater.context, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        autoRequestData()
    }

    override fun onResume() {
        super.onResume()
        onActivationStateChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onActivationStateChanged(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        release()
        binding = null
    }
}

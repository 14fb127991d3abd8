package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.melsatra.mynetvue4.base.BaseActivity

/**
 * A page of the home screen's pager: it inflates its layout with data binding, hands the binding
 * to initWithBinding, requests its data once the view exists, and reports each activation change.
 */
abstract class HomePageView<B : ViewDataBinding> : Fragment() {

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

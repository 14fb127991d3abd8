/*
 * Keeps the binding passed to handleViewBinding so that later next and cancel calls can pass it,
 * typed as T, to the matching callbacks. Until handleViewBinding has run, next only logs a warning
 * and cancel does nothing.
 */
package com.melsatra.android.dialog

import androidx.databinding.ViewDataBinding
import org.slf4j.LoggerFactory

open class DialogFlow<T: ViewDataBinding>(private val onViewBinding: ((dialog: NVDialogFragment, binding: T) -> Unit)? = null,
                                     private val onNext: ((dialog: NVDialogFragment, binding: T) -> Unit)? = null,
                                     private val onCancel: ((dialog: NVDialogFragment, binding: T) -> Unit)? = null){

    private var binding: T? = null

    fun handleViewBinding(dialog: NVDialogFragment, viewBinding: ViewDataBinding) {
        // Storing the binding before invoking onViewBinding lets that callback call next or cancel
        // on this flow.
        binding = viewBinding as T
        this.onViewBinding?.invoke(dialog, viewBinding)
    }

    fun cancel(dialog: NVDialogFragment) {
        binding?.let { binding -> this.onCancel?.invoke(dialog, binding);}
    }

    fun next(dialog: NVDialogFragment) {
        if (binding == null) {
            LoggerFactory.getLogger(this::class.java.simpleName)
                    .warn("You forgot calling DialogFlow.handleViewBinding on DialogConfig.onViewBinding")
        }
        binding?.let { binding -> this.onNext?.invoke(dialog, binding);}
    }
}

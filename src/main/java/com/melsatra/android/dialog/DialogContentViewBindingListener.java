/*
 * Callback that hands a dialog fragment its content view's typed data binding.
 */
package com.melsatra.android.dialog;

import androidx.databinding.ViewDataBinding;

public interface DialogContentViewBindingListener<T extends ViewDataBinding> {

    void onDialogContentViewBinding(NVDialogFragment dialog, T binding);

}

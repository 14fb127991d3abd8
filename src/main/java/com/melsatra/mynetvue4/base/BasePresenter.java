/*
 * Holds the context, model and data binding for a screen's presenter. The context is kept only
 * through a weak reference, so the presenter does not keep it alive, while the model and binding
 * are held strongly.
 */
package com.melsatra.mynetvue4.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePresenter<C extends Context, M extends BaseModel, B extends ViewDataBinding> {
    protected final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());

    protected final WeakReference<C> reference;
    protected final M model;
    protected final B binding;

    public BasePresenter(@NonNull C context, @NonNull M model, @NonNull B binding) {
        this.reference = new WeakReference<>(context);
        this.model = model;
        this.binding = binding;
    }

    public C getContext() {
        // Returns null once the context has been garbage collected.
        return reference.get();
    }

    protected M getModel() {
        return model;
    }

    protected B getBinding() {
        return binding;
    }

    protected String getString(@StringRes int resId) {
        // Throws NullPointerException if the context has already been collected.
        return getContext().getString(resId);
    }
}

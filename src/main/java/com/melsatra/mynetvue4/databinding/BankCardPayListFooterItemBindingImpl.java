/*
 * Binds the footer layout so that a tap on its add-card checkbox calls addCard on the current
 * presenter. The constructor maps the two tagged views, creates the click callback with source id
 * 1 and marks a full rebind; executeBindings then attaches that callback. setPresenter stores the
 * presenter and sets its dirty bit, but no view depends on it: the click handler reads mPresenter
 * at the moment of the click, so a presenter set after binding still takes effect.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter;

public class BankCardPayListFooterItemBindingImpl extends BankCardPayListFooterItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1: presenter changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mAddCardCallback;

    /**
     * mapBindings fills a two-slot array from the tagged views: slot 0 is the root layout and slot
     * 1 the checkbox. No id-only views or includes are used.
     */
    public BankCardPayListFooterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BankCardPayListFooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which matches onFieldChange returning false for
        // every change.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        // Clearing the tags removes the markers the mapper used to find these views.
        this.addCard.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mAddCardCallback = new OnClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings pass attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only variable this layout accepts; any other id returns false, so callers
        // can tell the value was ignored.
        if (28 == variableId) {
            setPresenter((BankCardPayPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable BankCardPayPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock; requestRebind then schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them together, so a change made during this
        // pass schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankCardPayPresenter presenter = mPresenter;
        // The listener is attached only on a full rebind; a presenter change alone never touches
        // the view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addCard.setOnClickListener(mAddCardCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        BankCardPayPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the tap does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.addCard();
        }
    }
}

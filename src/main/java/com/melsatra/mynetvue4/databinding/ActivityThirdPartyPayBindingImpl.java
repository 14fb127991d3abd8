/*
 * Concrete binding for the third-party pay layout. mapBindings fills a seven-slot array: slot 0
 * holds the root LinearLayout, and slots 1 to 6 hold the views whose ids appear in sViewsWithIds.
 * The private constructor casts these slots into the base class fields. A long of dirty bits
 * tracks pending work: 0x1 for the visibility, 0x2 for the trial flag, 0x4 for the presenter, and
 * 0x8, which invalidateAll sets. Each setter stores its value, ORs in its bit under the instance
 * lock and calls requestRebind; executeBindings resets all bits to zero.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

/**
 * Its views are found by id; the layout binds no expressions, so executeBindings only clears the
 * dirty flags and the variables are only stored.
 */
public class ActivityThirdPartyPayBindingImpl extends ActivityThirdPartyPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the slot numbers must match the
        // indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_charge_cb, 1);
        sViewsWithIds.put(R.id.confirm_pay, 2);
        sViewsWithIds.put(R.id.left_rb, 3);
        sViewsWithIds.put(R.id.pay_rg, 4);
        sViewsWithIds.put(R.id.right_rb, 5);
        sViewsWithIds.put(R.id.use_item_cb, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityThirdPartyPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityThirdPartyPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 0x8, replacing the all-ones initializer, and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so variable bits set earlier are dropped;
                // executeBindings reads none of them.
                mDirtyFlags = 0x8L;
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
        // Only the presenter id is dispatched; for any other id nothing is stored and false is
        // returned. A presenter of the wrong type fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.pay.ThirdPartyPayPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAutoChargeVisibility(@Nullable java.lang.Integer autoChargeVisibility) {
        this.mAutoChargeVisibility = autoChargeVisibility;
        synchronized(this) {
            // Example: after executeBindings the flags are 0; this step makes them 0x1, so
            // hasPendingBindings returns true until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setIsInMotionCallTrial(@Nullable java.lang.Boolean isInMotionCallTrial) {
        this.mIsInMotionCallTrial = isInMotionCallTrial;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.pay.ThirdPartyPayPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Unlike the other two setters, this one also tells property-change listeners that the
        // presenter changed.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit at once; with no expressions to evaluate, this is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the schedule_item binding by mapping its root LinearLayout and the visitor_name TextView
 * into a two-slot array. It stores the four variables that setVariable dispatches by BR id.
 * mDirtyFlags uses two bits under the instance lock. Bit 0x1 is set by setPresenter, and bit 0x2
 * is set by invalidateAll. Any non-zero value counts as pending until executeBindings clears it.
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
public class ScheduleItemBindingImpl extends ScheduleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The TextView takes slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.visitor_name, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScheduleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and visitor_name; this must track the indexes in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScheduleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The layout's root must be a LinearLayout or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag after mapping; setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 because bit 0x1 belongs to the presenter, so a full invalidation is
                // told apart from a presenter change.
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

    /**
     * Returns true only for the four known ids; any other id returns false. A wrong object type
     * throws ClassCastException. For position, a null value throws NullPointerException when the
     * Integer unboxes, and an Integer such as 3 is unboxed and passed to setPosition as 3.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListPresenter presenter) {
        // The value is stored before notifying, so observers called for BR.presenter read the new
        // presenter through getPresenter.
        this.mPresenter = presenter;
        synchronized(this) {
            // Sets bit 0x1 under the lock; with invalidateAll's 0x2 this gives 0x3 when both are
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        // Goes through super, so this requests a rebind using the base class's implementation.
        super.requestRebind();
    }

    public void setItem(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem item) {
        // Stores the item, notifies listeners of BR.item and requests a rebind; mDirtyFlags is
        // left as it was.
        this.mItem = item;
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListModel model) {
        // Stores the model, notifies listeners of BR.model and requests a rebind without touching
        // mDirtyFlags.
        this.mModel = model;
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setPosition(int position) {
        // Stores the position, notifies listeners of BR.position and requests a rebind without
        // touching mDirtyFlags.
        this.mPosition = position;
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets both bits at once, so presenter and full invalidation are consumed by the
            // same pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

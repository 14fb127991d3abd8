/*
 * Keeps a title bar's right-hand label in step with the sleep timer model's inEditMode flag and
 * sends taps on that button to the presenter's toggleEdit. Setters and observable changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. The model is read when binding
 * runs, while the presenter is read only when a click arrives, so swapping presenters needs no
 * view work.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the sleep timer list, in the form of the switch timer's: the title bar's right text
 * reads Edit or Done with model.inEditMode, and its tap toggles the presenter's edit mode.
 */
public class ActivitySleepTimerBindingImpl extends ActivitySleepTimerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list view is looked up by id, at slot 2; the root and the title bar fill slots
        // 0 and 1 of the three-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editable_list_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivitySleepTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches: model.inEditMode, as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // One listener object with source id 1 is built here and reused for the binding's life;
        // its clicks arrive in _internalCallbackOnClick.
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting dirty value with just the full-refresh bit, so the first
        // pass sets both the label and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full refresh; 0x1 means inEditMode changed, 0x2 a new model and
                // 0x4 a new presenter.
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
        // Any id other than model or presenter returns false, which tells the caller the variable
        // does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x4 is in neither mask in executeBindings, so a new presenter causes no view
            // update; the click handler picks it up when it fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change notice on local field 0 is accepted; any other field id
        // leaves the flags alone and returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that lands while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel model = mModel;
        String rightText = null;
        // Mask 0xb covers the refresh, model and inEditMode bits; for example, a new model (0x2)
        // re-reads the flag and moves the watch to the new model's observable.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableBoolean inEditMode = model != null ? model.inEditMode : null;
            // Points local field 0 at the current observable so a later set on it reaches
            // onFieldChange; with no model this is null.
            updateRegistration(0, inEditMode);
            // A missing model or flag counts as not editing and gives the Normal label.
            boolean editing = inEditMode != null && inEditMode.get();
            rightText = titleBar.getResources().getString(editing
                    ? R.string.ShareDeviceSetting_Navigation_RightButton_Selected
                    : R.string.ShareDeviceSetting_Navigation_RightButton_Normal);
            this.titleBar.setRightText(rightText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Done only on a full refresh, because the listener object never changes.
            this.titleBar.setOnRightBtnClick(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The presenter is read at click time, and with none set the tap does nothing; sourceId is
        // not checked because this binding has only one callback.
        com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.toggleEdit();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

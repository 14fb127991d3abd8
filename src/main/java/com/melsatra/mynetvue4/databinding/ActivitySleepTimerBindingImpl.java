package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Binds SleepTimerModel and SleepTimerPresenter to the sleep timer layout. The title bar's right
 * button reaches the presenter through click callback id 1.
 */
public class ActivitySleepTimerBindingImpl extends ActivitySleepTimerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public ActivitySleepTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: root at index 0, title bar at 1 and list at 2. Both lookup tables are
        // null, so every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is model.limited and 1 is model.inEditMode. These ids must match
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.editableListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 is part of every mask in executeBindings
                // (0x15, 0x16, 0x17).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 selects the model and 46 the presenter. Any other id returns false and changes
        // nothing.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask. The click handler reads mPresenter when the
            // click happens, so no view needs refreshing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLimited((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLimited(androidx.databinding.ObservableBoolean ModelLimited, int fieldId) {
        switch (fieldId) {
        // Only fieldId 0, a change of the observable's own value, marks the view dirty. Returning
        // true asks for a rebind.
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that lands mid-pass sets new
            // bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel Model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter Presenter = mPresenter;
        androidx.databinding.ObservableBoolean modelLimited = null;
        boolean modelLimitedJavaLangObjectNull = false;
        java.lang.String titleBarJavaLangObjectNullableRightText = null;
        androidx.databinding.ObservableBoolean modelInEditMode = null;
        boolean modelInEditMode1 = false;

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // read model.limited
                modelLimited = (Model != null) ? Model.limited : null;
                // Moves listener slot 0 to the current model's observable, or clears it when the
                // model or field is null.
                updateRegistration(0, modelLimited);
                // read !model.limited.get()
                modelLimitedJavaLangObjectNull = !((modelLimited != null) ? modelLimited.get() : false);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read model.inEditMode
                modelInEditMode = (Model != null) ? Model.inEditMode : null;
                updateRegistration(1, modelInEditMode);

                // read model.inEditMode.get()
                if (modelInEditMode != null) {
                    modelInEditMode1 = modelInEditMode.get();
                }
                if(modelInEditMode1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {

                // read model.inEditMode ? @string/ShareDeviceSetting_Navigation_RightButton_Selected : @string/ShareDeviceSetting_Navigation_RightButton_Normal
                titleBarJavaLangObjectNullableRightText = ((modelInEditMode1) ? (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Selected)) : (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal)));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setCanAdd(this.editableListView, modelLimitedJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.titleBar.setRightText(titleBarJavaLangObjectNullableRightText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // mCallback93 never changes, so it is attached only on a full invalidation.
            this.titleBar.setOnRightBtnClick(mCallback93);
        }
    }

    /**
     * Only one callback exists, so sourceId is not checked. The click is ignored while the
     * presenter is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.toggleEdit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

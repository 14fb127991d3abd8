/*
 * Binds the motion time list screen to a MotionTime2Model and a MotionTime2Presenter. Two
 * observable model flags drive the views: the negation of limited goes to NvBindingUtils.setCanAdd
 * for the list, and inEditMode picks the title bar's right-button text. Setters and observer
 * callbacks OR bits into mDirtyFlags, and executeBindings takes and clears them under the lock,
 * then refreshes only the affected views. The right-button click goes to presenter.toggleEdit,
 * which is read at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityMotionTime2BindingImpl extends ActivityMotionTime2Binding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is included and no view is looked up by id, yet the constructor still reads
        // three slots from mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback126;

    public ActivityMotionTime2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 2, which hold the root layout, the list and the title bar
        // in the order the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMotionTime2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observer slots 0 (limited) and 1 (inEditMode), matching
        // onFieldChange.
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
        mCallback126 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Called last so that the views and the listener exist before the first full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so a full rebind recomputes both flags
                // and reattaches the right-button listener. The assignment also discards earlier
                // bits.
                mDirtyFlags = 0x10L;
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
        // Id 34 sets the model and 46 the presenter, and any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in masks 0x15 and 0x16, so a new model re-reads both flags. A null model
            // makes canAdd true and loads the Normal right text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask tests 0x8; the presenter is only read when the button is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is limited (bit 0x1) and slot 1 is inEditMode (bit 0x2). Each handler marks the
        // field dirty only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLimited((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLimited(androidx.databinding.ObservableBoolean ModelLimited, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        if (fieldId == 0) {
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
            // Snapshotting and clearing under the lock lets changes arriving mid-pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model model = mModel;
        androidx.databinding.ObservableBoolean modelInEditMode = null;
        java.lang.String titleBarRightText = null;
        boolean modelLimitedBoolean = false;

        if ((dirtyFlags & 0x17L) != 0) {
                // 0x15 means full rebind, model or limited.
                if ((dirtyFlags & 0x15L) != 0) {
                        androidx.databinding.ObservableBoolean modelLimited = null;
                        if (model != null) {
                            // read model.limited
                            modelLimited = model.limited;
                        }
                        // A missing model or field counts as not limited, so modelLimitedBoolean
                        // is true; limited true gives false.
                        updateRegistration(0, modelLimited);

                        // read !model.limited.get()
                        modelLimitedBoolean = !(modelLimited != null ? modelLimited.get() : false);
                }
                // 0x16 means full rebind, model or inEditMode.
                if ((dirtyFlags & 0x16L) != 0) {
                        boolean modelInEditModeGet = false;
                        if (model != null) {
                            // read model.inEditMode
                            modelInEditMode = model.inEditMode;
                        }
                        updateRegistration(1, modelInEditMode);

                        if (modelInEditMode != null) {
                            // read model.inEditMode.get()
                            modelInEditModeGet = modelInEditMode.get();
                        }

                        // Example: inEditMode true loads the Selected string resource, while false
                        // or a null model loads Normal. The 0x40 and 0x20 bits only touch the
                        // local dirtyFlags of this pass.
                        if(modelInEditModeGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                        // read titleBar.getResources().getString(inEditMode ? Selected : Normal)
                        titleBarRightText = titleBar.getResources().getString(((modelInEditModeGet) ? (R.string.ShareDeviceSetting_Navigation_RightButton_Selected) : (R.string.ShareDeviceSetting_Navigation_RightButton_Normal)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setCanAdd(this.editableListView, modelLimitedBoolean);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.titleBar.setRightText(titleBarRightText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only when 0x10 is set, as by invalidateAll, and not on model or flag
            // changes.
            this.titleBar.setOnRightBtnClick(this.mCallback126);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter presenter = mPresenter;

        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // presenter::toggleEdit
        if (presenterJavaLangObjectNull) {
            // A single listener routes here, so sourceId is not checked. The presenter is read at
            // click time, and a null presenter drops the click.
            presenter.toggleEdit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps a title bar and an editable list in step with a SwitchTimerModel and a
 * SwitchTimerPresenter. The title bar's right text follows the model's inEditMode flag, and a tap
 * on its right button calls the presenter's toggleEdit. Setters and changes to the watched
 * inEditMode field only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and writes just the views whose inputs changed. The
 * presenter never reaches a view; it is read when a click arrives, so replacing it needs no
 * rebind.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivitySwitchTimerBindingImpl extends ActivitySwitchTimerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list view is found by its id, in slot 2; the root and the title bar are found
        // through their layout tags in slots 0 and 1.
        sViewsWithIds.put(R.id.editableListView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySwitchTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a three-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; inEditMode uses that
        // single slot as local id 0.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8, so the first executeBindings both sets the title text and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x8 alone lies in both masks tested by
                // executeBindings, so it already forces every view update.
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
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.esp.SwitchTimerModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SwitchTimerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x2 falls in the 0xb mask, so a new model, or null, re-reads inEditMode and
            // moves the observer to the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x4 is in neither mask of executeBindings, so a new presenter causes a pass
            // that writes nothing; clicks pick it up directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports on set, so only that
        // marks the title text stale.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change made while views are being written
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelectedModelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormal = null;
        androidx.databinding.ObservableBoolean modelInEditMode = null;
        com.melsatra.mynetvue4.ui.esp.SwitchTimerModel model = mModel;
        com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter presenter = mPresenter;
        boolean modelInEditModeGet = false;

        // 0xb is 0x1 | 0x2 | 0x8: inEditMode changed, model replaced, or full invalidate.
        if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.inEditMode
                    modelInEditMode = model.inEditMode;
                }
            // Points local field 0 at the current model's inEditMode, or stops watching when the
            // model is null, so later set calls reach onFieldChange.
            updateRegistration(0, modelInEditMode);

                if (modelInEditMode != null) {
                    // read (model.inEditMode.get())
                    modelInEditModeGet = modelInEditMode.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelInEditModeGet) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (model.inEditMode.get()) ? @string/ShareDeviceSetting_Navigation_RightButton_Selected : @string/ShareDeviceSetting_Navigation_RightButton_Normal
                modelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelectedModelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormal = ((modelInEditModeGet) ? (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Selected)) : (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal)));
        }
        // With a model whose inEditMode is true the title shows the Selected string; with false, a
        // null model or a null field it shows the Normal string.
        if ((dirtyFlags & 0xbL) != 0) {
            this.titleBar.setRightText(modelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelectedModelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormal);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object is built once in the constructor, so it is only attached on a
            // full invalidate.
            this.titleBar.setOnRightBtnClick(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter is read once into a local; with no presenter set the tap is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.toggleEdit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.inEditMode
        flag 1 (0x2L): model
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): model.inEditMode.get() is false: @string/ShareDeviceSetting_Navigation_RightButton_Normal
        flag 5 (0x20L): model.inEditMode.get() is true: @string/ShareDeviceSetting_Navigation_RightButton_Selected
    flag mapping end*/
}

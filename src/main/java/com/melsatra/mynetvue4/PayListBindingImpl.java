/*
 * Binds the pay-list layout to a PayListModel, switching the title bar's right-hand text between a
 * selected and a normal string resource according to the model's inEditMode observable. Setters
 * and observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and updates the title bar. Bit 0x1 marks an
 * inEditMode change, 0x2 a new model and 0x8 a full invalidation, so the mask 0xb covers all
 * three.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PayListBindingImpl extends PayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the list view needs an id lookup; mapBindings puts it in slot 2, while slots 0 and
        // 1 (root layout and title bar) come from the layout's own binding tags.
        sViewsWithIds.put(R.id.editableListView, 2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and model.inEditMode is its only user.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.deviceSettings.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits collapse into the single
                // full-invalidation bit 0x8, which the 0xb mask in executeBindings still catches.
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
        // 34 and 46 are the binding ids of the model and presenter variables; any other id changes
        // nothing and returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.pay.PayListModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.pay.PayListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.pay.PayListModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks 0x2 so the next executeBindings rereads inEditMode from the new model and
            // moves its listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.pay.PayListPresenter Presenter) {
        // Stored without setting a dirty bit or requesting a rebind, and executeBindings does not
        // read it.
        this.mPresenter = Presenter;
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
        // Only fieldId 0 marks a change; returning true tells the base class a rebind is needed.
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
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelInEditModeGet = false;
        java.lang.String titleBarRightTextJavaLangStringShareDeviceSettingNavigationRightButtonNormalTitleBarRightTextJavaLangStringShareDeviceSettingNavigationRightButtonSelected = null;
        android.content.res.Resources titleBarResources = null;
        com.melsatra.mynetvue4.ui.pay.PayListModel model = mModel;
        androidx.databinding.ObservableBoolean modelInEditMode = null;

        if ((dirtyFlags & 0xbL) != 0) {


                if (model != null) {
                    // read model.inEditMode
                    modelInEditMode = model.inEditMode;
                }
                // Re-registers local field 0 on each relevant pass, so swapping the model moves
                // the listener to the new observable; a null model passes null and drops it.
                updateRegistration(0, modelInEditMode);


                if (modelInEditMode != null) {
                    // read model.inEditMode.get()
                    modelInEditModeGet = modelInEditMode.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelInEditModeGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            titleBarResources = titleBar.getResources();
            // Example: inEditMode true gives the Selected string, while false, a null model or a
            // null observable gives the Normal string.
            if(modelInEditModeGet) {
                titleBarRightTextJavaLangStringShareDeviceSettingNavigationRightButtonNormalTitleBarRightTextJavaLangStringShareDeviceSettingNavigationRightButtonSelected = titleBarResources.getString(R.string.ShareDeviceSetting_Navigation_RightButton_Selected);
            } else {
                titleBarRightTextJavaLangStringShareDeviceSettingNavigationRightButtonNormalTitleBarRightTextJavaLangStringShareDeviceSettingNavigationRightButtonSelected = titleBarResources.getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                this.titleBar.setRightText(titleBarRightTextJavaLangStringShareDeviceSettingNavigationRightButtonNormalTitleBarRightTextJavaLangStringShareDeviceSettingNavigationRightButtonSelected);
        }
    }
}

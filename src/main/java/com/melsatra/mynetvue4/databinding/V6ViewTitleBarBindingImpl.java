/*
 * Shows the back button only while TitleBarModel.canGoBack is true and puts TitleBarModel.text
 * into the title view. setModel and the two observable callbacks OR bits into mDirtyFlags under
 * the lock. executeBindings takes and clears those bits, re-reads only the affected observable and
 * updates its view. The holder text view has an id but no bound value.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class V6ViewTitleBarBindingImpl extends V6ViewTitleBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // txt_activity_name_holder has no expression, so it is stored in slot 3 by id alone.
        sViewsWithIds.put(R.id.txt_activity_name_holder, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public V6ViewTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the back button, the title and the holder view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ViewTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observables: canGoBack in slot 0 and text in slot 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe, so both views are recomputed.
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
        // 34 is the id of the "model" variable
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.TitleBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.TitleBarModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both masks, so a model change re-reads both fields and moves both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCanGoBack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCanGoBack(androidx.databinding.ObservableBoolean ModelCanGoBack, int fieldId) {
        // Only fieldId 0, the observable's own value, marks a change; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        com.melsatra.mynetvue4.ui.v6.view.TitleBarModel Model = mModel;
        int modelCanGoBackViewVISIBLEViewGONE = 0;
        boolean modelCanGoBack = false;
        androidx.databinding.ObservableBoolean ModelCanGoBack = null;
        androidx.databinding.ObservableField<java.lang.String> ModelText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is canGoBack 0x1 plus model 0x4 plus refresh 0x8, so a text-only change with
            // flags 0x2 skips this group.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.canGoBack
                        ModelCanGoBack = Model.getCanGoBack();
                    }
                    updateRegistration(0, ModelCanGoBack);


                    if (ModelCanGoBack != null) {
                        // read Model.canGoBack.get()
                        modelCanGoBack = ModelCanGoBack.get();
                    }
                // Branch bits 0x10 and 0x20 go only into the local copy, never into mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelCanGoBack) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read Model.canGoBack ? View.VISIBLE : View.GONE
                    modelCanGoBackViewVISIBLEViewGONE = ((modelCanGoBack) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is text 0x2 plus model 0x4 plus refresh 0x8; a canGoBack-only change skips the
            // text read.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.text
                        ModelText = Model.getText();
                    }
                    updateRegistration(1, ModelText);


                    if (ModelText != null) {
                        // read Model.text.get()
                        modelText = ModelText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model or no canGoBack field the value is false and the back button is GONE.
            this.btnBack.setVisibility(modelCanGoBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model or field passes null text to the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitleName, modelText);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.canGoBack
        flag 1 (0x2L): model.text
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.canGoBack ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.canGoBack ? View.VISIBLE : View.GONE
    flag mapping end*/
}

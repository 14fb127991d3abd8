/*
 * Keeps the positive and negative buttons of the bottom panel in step with a
 * BottomButtonsPanelModel. Each button's text, enabled state and visibility come from observable
 * fields on the model. setModel and changes to those fields only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears the bits, re-reads just the fields
 * whose bits are set, re-registers listeners on them and writes the results to the views. Local
 * field ids 0 to 5 link each updateRegistration call to its case in onFieldChange and to dirty
 * bits 0x1 to 0x20.
 */
package com.melsatra.android.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

public class BottomButtonsPanelBindingImpl extends BottomButtonsPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views through the tags the layout gives
        // them. Slot 0 is the root panelRoot, slot 1 is positiveBtn and slot 2 is negativeBtn, as
        // the casts below read them.
        sViewsWithIds = null;
    }

    public BottomButtonsPanelBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomButtonsPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can watch at once, one per local
        // field id handled in onFieldChange.
        super(bindingComponent, root, 6
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            );
        this.negativeBtn.setTag(null);
        this.panelRoot.setTag(null);
        this.positiveBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 has no source field, but every mask tested in executeBindings includes it,
                // so setting it alone refreshes every button attribute.
                mDirtyFlags = 0x80L;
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
        // Any other variable id leaves the binding unchanged and returns false, telling the caller
        // that id is not handled here.
        if (BR.model == variableId) {
            setModel((com.melsatra.android.view.BottomButtonsPanelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.android.view.BottomButtonsPanelModel Model) {
        // 0x40 is part of every mask in executeBindings. A new model, including null, therefore
        // re-reads all six fields and moves their listeners off the old model's fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings passed to updateRegistration for
        // that field. For example, case 3 is the negative text field registered with id 3.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNegativeBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPositiveBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNegativeBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelNegativeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelPositiveBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelPositiveBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, which ObservableBoolean.set reports, marks bit 0x1. Any
     * other field id is ignored, and returning false means the base does not request a rebind.
     */
    private boolean onChangeModelNegativeBtnEnabled(androidx.databinding.ObservableBoolean ModelNegativeBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the positive text: it sets bit 0x2, which selects the 0xc2 branch in
     * executeBindings.
     */
    private boolean onChangeModelPositiveBtnText(androidx.databinding.ObservableField<java.lang.String> ModelPositiveBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnVisible(androidx.databinding.ObservableBoolean ModelNegativeBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnText(androidx.databinding.ObservableField<java.lang.String> ModelNegativeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: positiveBtnVisible.set(false) arrives as case 4 with BR._all and sets 0x10, which
     * only the 0xd0 branch of executeBindings tests.
     */
    private boolean onChangeModelPositiveBtnVisible(androidx.databinding.ObservableBoolean ModelPositiveBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnEnabled(androidx.databinding.ObservableBoolean ModelPositiveBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a field is null: false for enabled and visible,
        // null for text. A null model thus leaves both buttons disabled and GONE with null text,
        // and gives the negative button the 0px margin.
        androidx.databinding.ObservableBoolean modelNegativeBtnEnabled = null;
        boolean modelNegativeBtnEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelPositiveBtnText = null;
        java.lang.String modelPositiveBtnText1 = null;
        androidx.databinding.ObservableBoolean modelNegativeBtnVisible = null;
        boolean modelNegativeBtnVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelNegativeBtnText = null;
        androidx.databinding.ObservableBoolean modelPositiveBtnVisible = null;
        boolean modelPositiveBtnVisibleGet = false;
        int modelNegativeBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelPositiveBtnEnabled = null;
        boolean modelPositiveBtnEnabledGet = false;
        com.melsatra.android.view.BottomButtonsPanelModel model = mModel;
        float marginTopResource5 = 0;
        int modelPositiveBtnVisibleViewVISIBLEViewGONE = 0;
        java.lang.String modelNegativeBtnText1 = null;

        // 0xff covers bits 0 to 7, which are all the bits that field changes, setModel or
        // invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each group is guarded by its own field bit plus 0x40 and 0x80, so a change to one
            // field re-reads only that field.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.negativeBtnEnabled
                        modelNegativeBtnEnabled = model.negativeBtnEnabled;
                    }
                    // Passing null drops the listener on the previously watched field. Otherwise a
                    // listener on the new field reports its changes to onFieldChange with id 0.
                    updateRegistration(0, modelNegativeBtnEnabled);


                    if (modelNegativeBtnEnabled != null) {
                        // read model.negativeBtnEnabled.get()
                        modelNegativeBtnEnabledGet = modelNegativeBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.positiveBtnText
                        modelPositiveBtnText = model.positiveBtnText;
                    }
                    updateRegistration(1, modelPositiveBtnText);


                    if (modelPositiveBtnText != null) {
                        // read model.positiveBtnText.get()
                        modelPositiveBtnText1 = modelPositiveBtnText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.negativeBtnVisible
                        modelNegativeBtnVisible = model.negativeBtnVisible;
                    }
                    updateRegistration(2, modelNegativeBtnVisible);


                    if (modelNegativeBtnVisible != null) {
                        // read model.negativeBtnVisible.get()
                        modelNegativeBtnVisibleGet = modelNegativeBtnVisible.get();
                    }
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if (modelNegativeBtnVisibleGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // GONE rather than INVISIBLE, so a hidden negative button takes up no space in
                    // the panel.
                    modelNegativeBtnVisibleViewVISIBLEViewGONE = modelNegativeBtnVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.negativeBtnText
                        modelNegativeBtnText = model.negativeBtnText;
                    }
                    updateRegistration(3, modelNegativeBtnText);


                    if (modelNegativeBtnText != null) {
                        // read model.negativeBtnText.get()
                        modelNegativeBtnText1 = modelNegativeBtnText.get();
                    }
            }
            // For a dirty value of 0x10, only this mask is non-zero; 0xc1, 0xc2, 0xc4, 0xc8 and
            // 0xe0 all give 0. So only the positive visibility and the negative margin are
            // recomputed and applied.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.positiveBtnVisible
                        modelPositiveBtnVisible = model.positiveBtnVisible;
                    }
                    updateRegistration(4, modelPositiveBtnVisible);


                    if (modelPositiveBtnVisible != null) {
                        // read model.positiveBtnVisible.get()
                        modelPositiveBtnVisibleGet = modelPositiveBtnVisible.get();
                    }
                    if ((dirtyFlags & 0xd0L) != 0) {
                        if (modelPositiveBtnVisibleGet) {
                                dirtyFlags |= 0x2200L;
                        }
                        else {
                                dirtyFlags |= 0x1100L;
                        }
                    }

                    // the negative button only gets a top margin while the positive button is shown
                    marginTopResource5 = modelPositiveBtnVisibleGet ? this.negativeBtn.getResources().getDimension(R.dimen.nvued_18px) : this.negativeBtn.getResources().getDimension(R.dimen.nvued_0px);
                    modelPositiveBtnVisibleViewVISIBLEViewGONE = modelPositiveBtnVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.positiveBtnEnabled
                        modelPositiveBtnEnabled = model.positiveBtnEnabled;
                    }
                    updateRegistration(5, modelPositiveBtnEnabled);


                    if (modelPositiveBtnEnabled != null) {
                        // read model.positiveBtnEnabled.get()
                        modelPositiveBtnEnabledGet = modelPositiveBtnEnabled.get();
                    }
            }
        }
        // The margin and the positive visibility are written together because both derive from
        // positiveBtnVisible, under the same 0xd0 mask that computed them.
        if ((dirtyFlags & 0xd0L) != 0) {

            // getDimension already converts the dimension resource to pixels for the current
            // display, so the value passed on is in pixels.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginTop(this.negativeBtn, marginTopResource5);
            this.positiveBtn.setVisibility(modelPositiveBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Uses the same 0xc1 mask as the read above, so the enabled state is written only when
            // it was just recomputed.
            this.negativeBtn.setEnabled(modelNegativeBtnEnabledGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText writes only when the new text differs from what the
            // button already shows; null leaves the button empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeBtn, modelNegativeBtnText1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Written only when 0xc4 is set, so the negative button's visibility is untouched by
            // changes that concern only the positive button.
            this.negativeBtn.setVisibility(modelNegativeBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The 0xe0 mask pairs this write with the read of positiveBtnEnabled above, so a stale
            // default is never written over the view.
            this.positiveBtn.setEnabled(modelPositiveBtnEnabledGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Like the negative text, this write is skipped when the text is unchanged; a null
            // positive text leaves the button empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveBtn, modelPositiveBtnText1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.negativeBtnEnabled
        flag 1 (0x2L): model.positiveBtnText
        flag 2 (0x4L): model.negativeBtnVisible
        flag 3 (0x8L): model.negativeBtnText
        flag 4 (0x10L): model.positiveBtnVisible
        flag 5 (0x20L): model.positiveBtnEnabled
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L), flag 12 (0x1000L): model.positiveBtnVisible.get() false
        flag 9 (0x200L), flag 13 (0x2000L): model.positiveBtnVisible.get() true
        flag 10 (0x400L): model.negativeBtnVisible.get() false
        flag 11 (0x800L): model.negativeBtnVisible.get() true
    flag mapping end*/
}

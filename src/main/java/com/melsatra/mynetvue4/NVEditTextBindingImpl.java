/*
 * Keeps the nv_edit_text views in step with an NVEditTextModel. Each of six observable model
 * fields (tipsVisibility, type, text, tips, iconResID, hint) owns a bit in mDirtyFlags, 0x40 marks
 * a new model and 0x80 marks a full refresh. setModel, invalidateAll and the onChangeModel
 * handlers only set bits and request a rebind. executeBindings later takes and clears the bits
 * under the lock, re-reads just the affected fields, re-registers on their observables and pushes
 * the values into the views. Data also flows back: edits in the main field are copied into
 * model.text, and toggling the check box calls model.refreshTextType.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener;
import com.melsatra.mynetvue4.view.NVEditTextModel;

public class NVEditTextBindingImpl extends NVEditTextBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and only the container needs an id mapping, which puts it
        // in slot 4 of the array mapBindings fills. Slots 0 to 3 hold the root, edit field, check
        // box and tips label that the constructor casts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nv_edit_text_container, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback259;
    // Inverse Binding Event Handlers
    private InverseBindingListener nvEditTextMainandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.text.get()
            //         is model.text.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nvEditTextMain);
            // model.text
            ObservableField<String> modelText = null;
            // model
            NVEditTextModel model = mModel;

            if (model != null) {
                modelText = model.text;

                if (modelText != null) {
                    modelText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public NVEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four bound views at 0 to 3 plus the container at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NVEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Six local fields, one per observable the binding watches (slots 0 to 5 in
        // updateRegistration).
        super(bindingComponent, root, 6, (CheckBox) bindings[2]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nvEditTextBox.setTag(null);
        this.nvEditTextMain.setTag(null);
        this.nvEditTextTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback259 = new OnCheckedChangeListener(this, 1);
        // Schedules the first bind with the full-refresh bit, so listeners get attached and every
        // field is read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x80, so
                // this single bit reruns each field block and is the only bit that also runs the
                // listener setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes and clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34, the same id setModel notifies, is accepted. Any other id returns
        // false and leaves the binding unchanged, and a non-model object passed for 34 fails the
        // cast.
        if (34 == variableId) {
            setModel((NVEditTextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NVEditTextModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 is in every field mask, so the next bind re-reads all six fields from the
            // new model and moves each registration to it, or drops the registrations when the
            // model is null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, from 0 for tipsVisibility to 5
        // for hint. A true result tells the base class a rebind is needed, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTipsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelIconResID((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTipsVisibility(androidx.databinding.ObservableInt ModelTipsVisibility, int fieldId) {
        // Each of the six handlers reacts only to BR._all, which an ObservableInt or
        // ObservableField sends from set, and marks its own field's bit. Any other field id is
        // ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelType(androidx.databinding.ObservableInt ModelType, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> ModelTips, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIconResID(androidx.databinding.ObservableInt ModelIconResID, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelHint(androidx.databinding.ObservableField<java.lang.String> ModelHint, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt modelTipsVisibility = null;
        int modelTipsVisibilityGet = 0;
        ObservableInt modelType = null;
        int modelTypeGet = 0;
        ObservableField<String> modelTips = null;
        String modelTipsGet = null;
        ObservableField<String> modelText = null;
        String modelTextGet = null;
        float getResourcesGetDimensionNvuedRcid0pxNvuedRcid6px = 0;
        ObservableInt modelIconResID = null;
        ObservableField<String> modelHint = null;
        String modelHintGet = null;
        boolean modelTypeGetEqualsInt0 = false;
        int typeGetEqualsIntZeroViewGONEViewVISIBLE = 0;
        // Read once without the lock. With a null model every value below keeps its default: type
        // reads as 0, so the check box is hidden, and tips visibility reads as 0, which is
        // View.VISIBLE.
        NVEditTextModel model = mModel;
        int modelIconResIDGetEqualsInt0Int0ModelIconResIDGet = 0;
        int modelIconResIDGet = 0;

        if ((dirtyFlags & 0xc1L) != 0) {

                if (model != null) {
                    // read model.tipsVisibility
                    modelTipsVisibility = model.tipsVisibility;
                }
                // Points slot 0 at the current observable so later changes reach
                // onChangeModelTipsVisibility. With a null observable the slot stops listening.
                updateRegistration(0, modelTipsVisibility);

                if (modelTipsVisibility != null) {
                    // read model.tipsVisibility.get()
                    modelTipsVisibilityGet = modelTipsVisibility.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (model != null) {
                    // read model.type
                    modelType = model.type;
                }
                updateRegistration(1, modelType);

                if (modelType != null) {
                    // read model.type.get()
                    modelTypeGet = modelType.get();
                }

                // read model.type.get() == 0
                modelTypeGetEqualsInt0 = (modelTypeGet) == (0);
            if((dirtyFlags & 0xc2L) != 0) {
                if(modelTypeGetEqualsInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // Only type 0 hides the check box; any other value, for example 1, gives View.VISIBLE.
            typeGetEqualsIntZeroViewGONEViewVISIBLE = ((modelTypeGetEqualsInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (model != null) {
                    // read model.text
                    modelText = model.text;
                }
                updateRegistration(2, modelText);

                if (modelText != null) {
                    // read model.text.get()
                    modelTextGet = modelText.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (model != null) {
                    // read model.tips
                    modelTips = model.tips;
                }
                updateRegistration(3, modelTips);

                if (modelTips != null) {
                    // read model.tips.get()
                    modelTipsGet = modelTips.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (model != null) {
                    // read model.iconResID
                    modelIconResID = model.iconResID;
                }
                updateRegistration(4, modelIconResID);

                if (modelIconResID != null) {
                    // read model.iconResID.get()
                    modelIconResIDGet = modelIconResID.get();
                }

                // read model.iconResID.get() == 0
                boolean modelIconResIDGetEqualsInt0 = (modelIconResIDGet) == (0);
            if((dirtyFlags & 0xd0L) != 0) {
                if(modelIconResIDGetEqualsInt0) {
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }

            // An icon id of 0 means no icon, so the field gets drawable 0 and the nvued_0px
            // padding. Any other id becomes the start drawable with the nvued_6px padding.
            modelIconResIDGetEqualsInt0Int0ModelIconResIDGet = ((modelIconResIDGetEqualsInt0) ? (0) : (modelIconResIDGet));

            getResourcesGetDimensionNvuedRcid0pxNvuedRcid6px = ((modelIconResIDGetEqualsInt0) ? (nvEditTextMain.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (nvEditTextMain.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_6px)));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (model != null) {
                    // read model.hint
                    modelHint = model.hint;
                }
                updateRegistration(5, modelHint);

                if (modelHint != null) {
                    // read model.hint.get()
                    modelHintGet = modelHint.get();
                }
        }

        // View writes run only for blocks whose bits are set. A change to hint alone (0x20)
        // matches only the 0xe0 mask, so setHint is the only call made.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.nvEditTextBox.setVisibility(typeGetEqualsIntZeroViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full refresh and not on a model change, because
            // both the checked-change callback and the inverse text listener look up mModel when
            // they fire.
            CompoundButtonBindingAdapter.setListeners(this.nvEditTextBox, mCallback259, (InverseBindingListener)null);
            // Only the change hook is installed; the before, on and after text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nvEditTextMain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nvEditTextMainandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // NvCommonBindingUtils receives the drawable id and the pixel dimension chosen
                // above.
                NvCommonBindingUtils.setDrawableStart(this.nvEditTextMain, modelIconResIDGetEqualsInt0Int0ModelIconResIDGet);
                NvCommonBindingUtils.setDrawablePadding(this.nvEditTextMain, getResourcesGetDimensionNvuedRcid0pxNvuedRcid6px);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.nvEditTextMain.setHint(modelHintGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvEditTextMain, modelTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvEditTextTips, modelTipsGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.nvEditTextTips.setVisibility(modelTipsVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // mModel is read when the toggle happens, and the main edit field and the new checked
        // state go to refreshTextType. A toggle with no model does nothing.
        NVEditTextModel model = mModel;

        if ((model) != (null)) {
            model.refreshTextType(nvEditTextMain, callbackArg_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.tipsVisibility
        flag 1 (0x2L): model.type
        flag 2 (0x4L): model.text
        flag 3 (0x8L): model.tips
        flag 4 (0x10L): model.iconResID
        flag 5 (0x20L): model.hint
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flags 8-11 (0x100L-0x800L): model.iconResID.get() == 0
        flags 12-13 (0x1000L-0x2000L): model.type.get() == 0
    flag mapping end*/
}

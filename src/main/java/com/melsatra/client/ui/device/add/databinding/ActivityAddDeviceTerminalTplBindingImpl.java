/*
 * Keeps the add-device terminal screen in step with an AddDeviceTerminalUiModel. Each observable
 * field of the model drives the text, visibility, top margin, bold style or clickability of views
 * taken from the layout, and the title text view writes its edits back into model.title. A setter
 * or a field notification sets a bit in mDirtyFlags and asks for a rebind; executeBindings later
 * takes those bits, reads only the fields whose bits are set, re-registers listeners on them and
 * pushes the results to the views. onFieldChange maps a listener slot number from 0 to 19 to its
 * bit, so the slot numbers in updateRegistration, the switch cases and the bit positions must stay
 * aligned. The model may be null, in which case every read falls back to null or false.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

/**
 * Dirty bit layout: bits 0x1 through 0x80000 stand for the twenty model fields in slot order (0x1
 * is negativeBtnVisible, 0x80000 is titleBold), 0x100000 marks a new model and 0x200000 marks
 * invalidateAll, so 0x3fffff covers every stored bit. Higher bits are only ever set on the local
 * copy inside executeBindings, to record which side of a conditional was taken. Each update block
 * tests its field bit together with 0x300000, so a new model or a full invalidation recomputes
 * everything; for example, the tips block tests 0x308000, which is 0x8000 | 0x100000 | 0x200000.
 */
public class ActivityAddDeviceTerminalTplBindingImpl extends ActivityAddDeviceTerminalTplBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but have no binding expression get binding slots 19, 20 and 21,
        // after slots 0 to 18 of the bound views; mapBindings uses this table to put them into the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 19);
        sViewsWithIds.put(R.id.title_back, 20);
        sViewsWithIds.put(R.id.txt_activity_name_holder, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Text view at binding slot 17, which shows model.countDown.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;
    /**
     * Layout at slot 5; its visibility follows model.positiveBtnVisible and becomes GONE when that
     * is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Layout at slot 8; its visibility follows model.negativeBtnVisible, while its top margin
     * comes from model.positiveBtnVisible, so it gets the nvued_18px dimension only while the
     * positive button is shown.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener titleTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the title view's text changes and copies the new text into model.title, which
        // makes the title a two-way binding. Nothing is stored while the model or its title field
        // is null, so edits made before a model is set are dropped.
        @Override
        public void onChange() {
            // Inverse of model.title.get()
            //         is model.title.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // model
            com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel model = mModel;
            // model.title != null
            boolean modelTitleJavaLangObjectNull = false;
            // model.title
            androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The field is read from the model at the moment of the edit rather than from a
                // value cached by the last pass.
                modelTitle = model.title;

                modelTitleJavaLangObjectNull = (modelTitle) != (null);
                if (modelTitleJavaLangObjectNull) {




                    // Setting the field notifies its listeners, which reaches onChangeModelTitle
                    // and marks bit 0x4000, so a later pass hands the same text back to titleText
                    // through TextViewBindingAdapter.setText.
                    modelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Constructor
    public ActivityAddDeviceTerminalTplBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 22 as the number of binding slots, covering slots 0 to 21, and lets mapBindings
        // fill the array before the private constructor reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceTerminalTplBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of observable listener slots, one for each model field handled in
        // onFieldChange. The array entries are cast to the view types the base constructor
        // expects, in its parameter order, so a layout change that moves a view to another slot
        // must change these indexes too.
        super(bindingComponent, root, 20
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.melsatra.android.view.NVStateButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.melsatra.android.view.NVStateButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melsatra.android.view.NVTextView) bindings[3]
            , (com.melsatra.android.view.NVTextView) bindings[21]
            );
        // Each captured bound view has its tag reset to null; the views at slots 19 to 21 carry no
        // expressions and are not touched here.
        this.bottomBar.setTag(null);
        this.debugText.setTag(null);
        this.lottie.setTag(null);
        // Layout at slot 11: its visibility follows model.negativeTextLinkVisible, and its top
        // margin is nvued_18px whenever either button is shown.
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.negativeBtn.setTag(null);
        this.negativeMusic.setTag(null);
        this.negativeTxtLink.setTag(null);
        this.positiveBtn.setTag(null);
        this.positiveMusic.setTag(null);
        this.rootContainer.setTag(null);
        this.scrollView.setTag(null);
        this.soundList.setTag(null);
        this.tips.setTag(null);
        this.titleClose.setTag(null);
        this.titleCustomService.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind. It replaces the all-ones start value of mDirtyFlags with
        // the single invalidate bit 0x200000, which every update mask contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200000 alone is enough because every block's mask
                // includes it, and it is also the only bit that attaches the title text watcher.
                mDirtyFlags = 0x200000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row can be handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stored bit means a pass is still due; the read is locked because setters and
            // field listeners write the same flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id leaves the binding untouched and
        // returns false so the caller knows the value was not applied.
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel Model) {
        // The model is stored before bit 0x100000 is set, so the pass that sees the bit also sees
        // the new model. A null model is allowed and clears every bound value on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Tells listeners of this binding that its model property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration for that field, and each
        // cast relies on the slot holding the type registered there. Returning true tells the base
        // class the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNegativeBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTitleCustomServiceVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPositiveMusicBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSoundItemsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelShowDebugText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTitleCloseVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPositiveBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelNegativeTextLinkVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelScrollViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeModelNegativeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelState((androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.model.DeviceBindingState>) object, fieldId);
            case 12 :
                return onChangeModelBottomBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeModelPositiveBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeModelNegativeMusicBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeModelDebugText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeModelNegativeLinkText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 19 :
                return onChangeModelTitleBold((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Every handler below follows one pattern. Only BR._all, the id that ObservableBoolean and
     * ObservableField send when set, marks the field's bit; any other id returns false and causes
     * no rebind. Here slot 0 maps to bit 0x1.
     */
    private boolean onChangeModelNegativeBtnVisible(androidx.databinding.ObservableBoolean ModelNegativeBtnVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // The bit is ORed in under the lock so a pass that is taking the flags at
                        // the same moment cannot drop it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTitleCustomServiceVisible(androidx.databinding.ObservableBoolean ModelTitleCustomServiceVisible, int fieldId) {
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
    private boolean onChangeModelPositiveMusicBtnVisible(androidx.databinding.ObservableBoolean ModelPositiveMusicBtnVisible, int fieldId) {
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
    private boolean onChangeModelSoundItemsVisible(androidx.databinding.ObservableBoolean ModelSoundItemsVisible, int fieldId) {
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
    private boolean onChangeModelShowDebugText(androidx.databinding.ObservableBoolean ModelShowDebugText, int fieldId) {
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
    private boolean onChangeModelTitleCloseVisible(androidx.databinding.ObservableBoolean ModelTitleCloseVisible, int fieldId) {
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
    private boolean onChangeModelPositiveBtnText(androidx.databinding.ObservableField<java.lang.String> ModelPositiveBtnText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCountDown(androidx.databinding.ObservableField<java.lang.String> ModelCountDown, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelNegativeTextLinkVisible(androidx.databinding.ObservableBoolean ModelNegativeTextLinkVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelScrollViewVisible(androidx.databinding.ObservableBoolean ModelScrollViewVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnText(androidx.databinding.ObservableField<java.lang.String> ModelNegativeBtnText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: a new state reruns isWorkingOrCompleted and so refreshes the lottie
     * visibility.
     */
    private boolean onChangeModelState(androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.model.DeviceBindingState> ModelState, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelBottomBarVisible(androidx.databinding.ObservableBoolean ModelBottomBarVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnVisible(androidx.databinding.ObservableBoolean ModelPositiveBtnVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: fires both for model-side updates and for edits copied back by the
     * title's inverse listener.
     */
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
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
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelNegativeMusicBtnVisible(androidx.databinding.ObservableBoolean ModelNegativeMusicBtnVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelDebugText(androidx.databinding.ObservableField<java.lang.String> ModelDebugText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelNegativeLinkText(androidx.databinding.ObservableField<android.text.SpannableString> ModelNegativeLinkText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTitleBold(androidx.databinding.ObservableBoolean ModelTitleBold, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets a fresh bit in mDirtyFlags and leads to another pass instead of being lost when
        // this one ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every field read in this pass comes from the
        // same model even if setModel runs in between.
        com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel model = mModel;
        // Locals start at null, false or 0, and those are the values pushed to the views when the
        // model or a field is null: visibility ends up GONE or INVISIBLE and text ends up null.
        androidx.databinding.ObservableBoolean modelNegativeBtnVisible = null;
        boolean modelNegativeBtnVisibleGet = false;
        int modelNegativeBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelTitleCustomServiceVisible = null;
        boolean modelTitleCustomServiceVisibleGet = false;
        int modelTitleCustomServiceVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean modelPositiveMusicBtnVisible = null;
        boolean modelPositiveMusicBtnVisibleGet = false;
        int modelPositiveMusicBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelSoundItemsVisible = null;
        boolean modelSoundItemsVisibleGet = false;
        int modelSoundItemsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelShowDebugText = null;
        boolean modelShowDebugTextGet = false;
        int modelShowDebugTextViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelTitleCloseVisible = null;
        boolean modelTitleCloseVisibleGet = false;
        int modelTitleCloseVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelPositiveBtnText = null;
        java.lang.String modelPositiveBtnTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCountDown = null;
        java.lang.String modelCountDownGet = null;
        androidx.databinding.ObservableBoolean modelNegativeTextLinkVisible = null;
        boolean modelNegativeTextLinkVisibleGet = false;
        int modelNegativeTextLinkVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelScrollViewVisible = null;
        boolean modelScrollViewVisibleGet = false;
        int modelScrollViewVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelNegativeBtnText = null;
        java.lang.String modelNegativeBtnTextGet = null;
        androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.model.DeviceBindingState> modelState = null;
        com.melsatra.client.ui.device.add.model.DeviceBindingState modelStateGet = null;
        boolean modelIsWorkingOrCompleted = false;
        int modelIsWorkingOrCompletedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelBottomBarVisible = null;
        boolean modelBottomBarVisibleGet = false;
        int modelBottomBarVisibleViewVISIBLEViewGONE = 0;
        int modelBottomBarVisibleBottomBarId = 0;
        androidx.databinding.ObservableBoolean modelPositiveBtnVisible = null;
        boolean modelPositiveBtnVisibleGet = false;
        int modelPositiveBtnVisibleViewVISIBLEViewGONE = 0;
        float modelPositiveBtnVisibleMarginTop = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTips = null;
        java.lang.String modelTipsGet = null;
        androidx.databinding.ObservableBoolean modelNegativeMusicBtnVisible = null;
        boolean modelNegativeMusicBtnVisibleGet = false;
        int modelNegativeMusicBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelDebugText = null;
        java.lang.String modelDebugTextGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelNegativeLinkText = null;
        android.text.SpannableString modelNegativeLinkTextGet = null;
        androidx.databinding.ObservableBoolean modelTitleBold = null;
        boolean modelTitleBoldGet = false;
        float anyBtnVisibleMarginTop = 0;

        // 0x3fffff tests every stored bit; when none is set, no field is read and the branch bits
        // tested further down stay clear.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // negativeBtnVisible block: reads the field, registers slot 0 on it and turns its
            // value into VISIBLE or GONE for mboundView8.
            if ((dirtyFlags & 0x300001L) != 0) {
                    if (model != null) {
                        // read model.negativeBtnVisible
                        modelNegativeBtnVisible = model.negativeBtnVisible;
                    }
                // updateRegistration moves the slot-0 listener to the field now held by the model,
                // or drops it when that field is null, so the field of a newly set model is the
                // one being watched.
                updateRegistration(0, modelNegativeBtnVisible);


                    if (modelNegativeBtnVisible != null) {
                        // read model.negativeBtnVisible.get()
                        modelNegativeBtnVisibleGet = modelNegativeBtnVisible.get();
                    }
                if((dirtyFlags & 0x300001L) != 0) {
                    if(modelNegativeBtnVisibleGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }


                    // read model.negativeBtnVisible.get() ? View.VISIBLE : View.GONE
                    modelNegativeBtnVisibleViewVISIBLEViewGONE = ((modelNegativeBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // titleCustomServiceVisible maps false to INVISIBLE rather than GONE, so the hidden
            // view keeps its space in the title bar.
            if ((dirtyFlags & 0x300002L) != 0) {
                    if (model != null) {
                        // read model.titleCustomServiceVisible
                        modelTitleCustomServiceVisible = model.titleCustomServiceVisible;
                    }
                updateRegistration(1, modelTitleCustomServiceVisible);


                    if (modelTitleCustomServiceVisible != null) {
                        // read model.titleCustomServiceVisible.get()
                        modelTitleCustomServiceVisibleGet = modelTitleCustomServiceVisible.get();
                    }
                if((dirtyFlags & 0x300002L) != 0) {
                    if(modelTitleCustomServiceVisibleGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read model.titleCustomServiceVisible.get() ? View.VISIBLE : View.INVISIBLE
                modelTitleCustomServiceVisibleViewVISIBLEViewINVISIBLE = ((modelTitleCustomServiceVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                    if (model != null) {
                        // read model.positiveMusicBtnVisible
                        modelPositiveMusicBtnVisible = model.positiveMusicBtnVisible;
                    }
                updateRegistration(2, modelPositiveMusicBtnVisible);


                    if (modelPositiveMusicBtnVisible != null) {
                        // read model.positiveMusicBtnVisible.get()
                        modelPositiveMusicBtnVisibleGet = modelPositiveMusicBtnVisible.get();
                    }
                if((dirtyFlags & 0x300004L) != 0) {
                    if(modelPositiveMusicBtnVisibleGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read model.positiveMusicBtnVisible.get() ? View.VISIBLE : View.GONE
                    modelPositiveMusicBtnVisibleViewVISIBLEViewGONE = ((modelPositiveMusicBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                    if (model != null) {
                        // read model.soundItemsVisible
                        modelSoundItemsVisible = model.soundItemsVisible;
                    }
                updateRegistration(3, modelSoundItemsVisible);


                    if (modelSoundItemsVisible != null) {
                        // read model.soundItemsVisible.get()
                        modelSoundItemsVisibleGet = modelSoundItemsVisible.get();
                    }
                if((dirtyFlags & 0x300008L) != 0) {
                    if(modelSoundItemsVisibleGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read model.soundItemsVisible.get() ? View.VISIBLE : View.GONE
                    modelSoundItemsVisibleViewVISIBLEViewGONE = ((modelSoundItemsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                    if (model != null) {
                        // read model.showDebugText
                        modelShowDebugText = model.showDebugText;
                    }
                updateRegistration(4, modelShowDebugText);


                    if (modelShowDebugText != null) {
                        // read model.showDebugText.get()
                        modelShowDebugTextGet = modelShowDebugText.get();
                    }
                if((dirtyFlags & 0x300010L) != 0) {
                    if(modelShowDebugTextGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read model.showDebugText.get() ? View.VISIBLE : View.GONE
                    modelShowDebugTextViewVISIBLEViewGONE = ((modelShowDebugTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // titleCloseVisible also uses INVISIBLE; its raw boolean is kept as well because it
            // later drives setClickable on the close view.
            if ((dirtyFlags & 0x300020L) != 0) {
                    if (model != null) {
                        // read model.titleCloseVisible
                        modelTitleCloseVisible = model.titleCloseVisible;
                    }
                updateRegistration(5, modelTitleCloseVisible);


                    if (modelTitleCloseVisible != null) {
                        // read model.titleCloseVisible.get()
                        modelTitleCloseVisibleGet = modelTitleCloseVisible.get();
                    }
                if((dirtyFlags & 0x300020L) != 0) {
                    if(modelTitleCloseVisibleGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read model.titleCloseVisible.get() ? View.VISIBLE : View.INVISIBLE
                    modelTitleCloseVisibleViewVISIBLEViewINVISIBLE = ((modelTitleCloseVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Text fields have no conditional, so their blocks only read the value; a null field
            // or model leaves the text null.
            if ((dirtyFlags & 0x300040L) != 0) {
                    if (model != null) {
                        // read model.positiveBtnText
                        modelPositiveBtnText = model.positiveBtnText;
                    }
                updateRegistration(6, modelPositiveBtnText);


                    if (modelPositiveBtnText != null) {
                        // read model.positiveBtnText.get()
                        modelPositiveBtnTextGet = modelPositiveBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                    if (model != null) {
                        // read model.countDown
                        modelCountDown = model.countDown;
                    }
                updateRegistration(7, modelCountDown);


                    if (modelCountDown != null) {
                        // read model.countDown.get()
                        modelCountDownGet = modelCountDown.get();
                    }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                    if (model != null) {
                        // read model.negativeTextLinkVisible
                        modelNegativeTextLinkVisible = model.negativeTextLinkVisible;
                    }
                updateRegistration(8, modelNegativeTextLinkVisible);


                    if (modelNegativeTextLinkVisible != null) {
                        // read model.negativeTextLinkVisible.get()
                        modelNegativeTextLinkVisibleGet = modelNegativeTextLinkVisible.get();
                    }
                if((dirtyFlags & 0x300100L) != 0) {
                    if(modelNegativeTextLinkVisibleGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read model.negativeTextLinkVisible.get() ? View.VISIBLE : View.GONE
                    modelNegativeTextLinkVisibleViewVISIBLEViewGONE = ((modelNegativeTextLinkVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                    if (model != null) {
                        // read model.scrollViewVisible
                        modelScrollViewVisible = model.scrollViewVisible;
                    }
                updateRegistration(9, modelScrollViewVisible);


                    if (modelScrollViewVisible != null) {
                        // read model.scrollViewVisible.get()
                        modelScrollViewVisibleGet = modelScrollViewVisible.get();
                    }
                if((dirtyFlags & 0x300200L) != 0) {
                    if(modelScrollViewVisibleGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read model.scrollViewVisible.get() ? View.VISIBLE : View.GONE
                    modelScrollViewVisibleViewVISIBLEViewGONE = ((modelScrollViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                    if (model != null) {
                        // read model.negativeBtnText
                        modelNegativeBtnText = model.negativeBtnText;
                    }
                updateRegistration(10, modelNegativeBtnText);


                    if (modelNegativeBtnText != null) {
                        // read model.negativeBtnText.get()
                        modelNegativeBtnTextGet = modelNegativeBtnText.get();
                    }
            }
            // The lottie visibility comes from model.isWorkingOrCompleted applied to the current
            // state value, which is null when the state field or its value is null. The method is
            // only called on a non-null model; otherwise the result stays false and lottie becomes
            // GONE.
            if ((dirtyFlags & 0x300800L) != 0) {
                    if (model != null) {
                        // read model.state
                        modelState = model.state;
                    }
                // Slot 11 follows model.state, so any new state value brings this block back on
                // the next pass.
                updateRegistration(11, modelState);


                    if (modelState != null) {
                        // read model.state.get()
                        modelStateGet = modelState.get();
                    }


                    if (model != null) {
                        // read model.isWorkingOrCompleted(model.state.get())
                        modelIsWorkingOrCompleted = model.isWorkingOrCompleted(modelStateGet);
                    }
                if((dirtyFlags & 0x300800L) != 0) {
                    if(modelIsWorkingOrCompleted) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read model.isWorkingOrCompleted(model.state.get()) ? View.VISIBLE : View.GONE
                    modelIsWorkingOrCompletedViewVISIBLEViewGONE = ((modelIsWorkingOrCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // bottomBarVisible yields two values: VISIBLE or GONE for bottomBar, and either
            // R.id.bottom_bar or 0 for the setLayoutAbove call on scrollView.
            if ((dirtyFlags & 0x301000L) != 0) {
                    if (model != null) {
                        // read model.bottomBarVisible
                        modelBottomBarVisible = model.bottomBarVisible;
                    }
                updateRegistration(12, modelBottomBarVisible);


                    if (modelBottomBarVisible != null) {
                        // read model.bottomBarVisible.get()
                        modelBottomBarVisibleGet = modelBottomBarVisible.get();
                    }
                if((dirtyFlags & 0x301000L) != 0) {
                    if(modelBottomBarVisibleGet) {
                            dirtyFlags |= 0x28000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x14000000000000L;
                    }
                }


                    // read model.bottomBarVisible.get() ? View.VISIBLE : View.GONE
                    modelBottomBarVisibleViewVISIBLEViewGONE = ((modelBottomBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.bottomBarVisible.get() ? @id/bottom_bar : 0
                    modelBottomBarVisibleBottomBarId = ((modelBottomBarVisibleGet) ? (R.id.bottom_bar) : (0));
            }
            // The mask 0x302001 also includes the negativeBtnVisible bit 0x1, because the value
            // read here feeds the combined margin of mboundView11 computed after these blocks.
            if ((dirtyFlags & 0x302001L) != 0) {
                    if (model != null) {
                        // read model.positiveBtnVisible
                        modelPositiveBtnVisible = model.positiveBtnVisible;
                    }
                updateRegistration(13, modelPositiveBtnVisible);


                    if (modelPositiveBtnVisible != null) {
                        // read model.positiveBtnVisible.get()
                        modelPositiveBtnVisibleGet = modelPositiveBtnVisible.get();
                    }
                if((dirtyFlags & 0x302000L) != 0) {
                    if(modelPositiveBtnVisibleGet) {
                            dirtyFlags |= 0x2000002000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000001000000L;
                    }
                }
                // Records which side of "positive ? true : negative" is needed: bit 0x4000000000
                // means the positive button is hidden, so the negative field must be read in the
                // block further down.
                if((dirtyFlags & 0x302001L) != 0) {
                    if(modelPositiveBtnVisibleGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // Computed only under 0x302000 and not when negativeBtnVisible alone changed,
                // because these two values depend only on the positive field. Example: true gives
                // VISIBLE and the nvued_18px dimension read through mboundView8's resources; false
                // gives GONE and nvued_0px.
                if ((dirtyFlags & 0x302000L) != 0) {

                    // read model.positiveBtnVisible.get() ? View.VISIBLE : View.GONE
                    modelPositiveBtnVisibleViewVISIBLEViewGONE = ((modelPositiveBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.positiveBtnVisible.get() ? @dimen/nvued_18px : @dimen/nvued_0px
                    modelPositiveBtnVisibleMarginTop = mboundView8.getResources().getDimension((modelPositiveBtnVisibleGet) ? (com.melsatra.android.view.R.dimen.nvued_18px) : (com.melsatra.android.view.R.dimen.nvued_0px));
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                updateRegistration(14, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                    if (model != null) {
                        // read model.tips
                        modelTips = model.tips;
                    }
                updateRegistration(15, modelTips);


                    if (modelTips != null) {
                        // read model.tips.get()
                        modelTipsGet = modelTips.get();
                    }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                    if (model != null) {
                        // read model.negativeMusicBtnVisible
                        modelNegativeMusicBtnVisible = model.negativeMusicBtnVisible;
                    }
                updateRegistration(16, modelNegativeMusicBtnVisible);


                    if (modelNegativeMusicBtnVisible != null) {
                        // read model.negativeMusicBtnVisible.get()
                        modelNegativeMusicBtnVisibleGet = modelNegativeMusicBtnVisible.get();
                    }
                if((dirtyFlags & 0x310000L) != 0) {
                    if(modelNegativeMusicBtnVisibleGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read model.negativeMusicBtnVisible.get() ? View.VISIBLE : View.GONE
                    modelNegativeMusicBtnVisibleViewVISIBLEViewGONE = ((modelNegativeMusicBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                    if (model != null) {
                        // read model.debugText
                        modelDebugText = model.debugText;
                    }
                updateRegistration(17, modelDebugText);


                    if (modelDebugText != null) {
                        // read model.debugText.get()
                        modelDebugTextGet = modelDebugText.get();
                    }
            }
            // negativeLinkText holds a SpannableString, which is passed unchanged as the text of
            // negativeTxtLink.
            if ((dirtyFlags & 0x340000L) != 0) {
                    if (model != null) {
                        // read model.negativeLinkText
                        modelNegativeLinkText = model.negativeLinkText;
                    }
                updateRegistration(18, modelNegativeLinkText);


                    if (modelNegativeLinkText != null) {
                        // read model.negativeLinkText.get()
                        modelNegativeLinkTextGet = modelNegativeLinkText.get();
                    }
            }
            // titleBold reaches only the setTextFontBold call on titleText.
            if ((dirtyFlags & 0x380000L) != 0) {
                    if (model != null) {
                        // read model.titleBold
                        modelTitleBold = model.titleBold;
                    }
                updateRegistration(19, modelTitleBold);


                    if (modelTitleBold != null) {
                        // read model.titleBold.get()
                        modelTitleBoldGet = modelTitleBold.get();
                    }
            }
        }
        // positive button hidden: the margin depends on the negative button
        if((dirtyFlags & 0x4000000000L) != 0) {

                // Re-reading the field here covers a pass where only positiveBtnVisible changed
                // (bit 0x2000): the first block did not run then, so modelNegativeBtnVisibleGet
                // would otherwise still be its false default.
                if (model != null) {
                    // read model.negativeBtnVisible
                    modelNegativeBtnVisible = model.negativeBtnVisible;
                }
            updateRegistration(0, modelNegativeBtnVisible);


                if (modelNegativeBtnVisible != null) {
                    // read model.negativeBtnVisible.get()
                    modelNegativeBtnVisibleGet = modelNegativeBtnVisible.get();
                }
            if((dirtyFlags & 0x300001L) != 0) {
                if(modelNegativeBtnVisibleGet) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        // Combines both buttons for mboundView11's top margin; the result is true when either
        // button is visible.
        if ((dirtyFlags & 0x302001L) != 0) {

                // read model.positiveBtnVisible.get() ? true : model.negativeBtnVisible.get()
                if(modelPositiveBtnVisibleGet) {
                    // The negative boolean is reused to hold the combined result. This works only
                    // because mboundView8's VISIBLE or GONE value was already derived from it in
                    // the first block, so this step must stay after that one. Example: positive
                    // true and negative false give true here, and mboundView11 gets nvued_18px
                    // while mboundView8 stays GONE.
                    modelNegativeBtnVisibleGet = true;
                }
            if((dirtyFlags & 0x302001L) != 0) {
                if(modelNegativeBtnVisibleGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                // Example: positive false and negative false leave the combined value false, so
                // the margin is the nvued_0px dimension taken from mboundView11's resources.
                anyBtnVisibleMarginTop = mboundView11.getResources().getDimension((modelNegativeBtnVisibleGet) ? (com.melsatra.android.view.R.dimen.nvued_18px) : (com.melsatra.android.view.R.dimen.nvued_0px));
        }
        // batch finished
        if ((dirtyFlags & 0x301000L) != 0) {

            // Visibility and the scrollView anchor are applied together, so scrollView gets the
            // bottom_bar id only while that bar is shown, and 0 otherwise.
            this.bottomBar.setVisibility(modelBottomBarVisibleViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutAbove(this.scrollView, modelBottomBarVisibleBottomBarId);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            // debugText gets its text and its visibility under separate bits, so a text change
            // alone does not touch its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugText, modelDebugTextGet);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            this.debugText.setVisibility(modelShowDebugTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            // lottie is driven by the state bit 0x800 rather than by a visibility field of its
            // own.
            this.lottie.setVisibility(modelIsWorkingOrCompletedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302001L) != 0) {

            // Tested under 0x302001, so a change to either button's visibility refreshes this
            // shared margin.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginTop(this.mboundView11, anyBtnVisibleMarginTop);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            // This view's visibility follows negativeTextLinkVisible, a different field from the
            // margin above, hence the separate bit test.
            this.mboundView11.setVisibility(modelNegativeTextLinkVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, modelCountDownGet);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            this.mboundView5.setVisibility(modelPositiveBtnVisibleViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginTop(this.mboundView8, modelPositiveBtnVisibleMarginTop);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            // Uses the VISIBLE or GONE value computed in the first block, before the negative
            // boolean was reused for the combined margin.
            this.mboundView8.setVisibility(modelNegativeBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeBtn, modelNegativeBtnTextGet);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            this.negativeMusic.setVisibility(modelNegativeMusicBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeTxtLink, modelNegativeLinkTextGet);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveBtn, modelPositiveBtnTextGet);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            this.positiveMusic.setVisibility(modelPositiveMusicBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            // scrollView's visibility and its layout anchor come from different fields:
            // scrollViewVisible here and bottomBarVisible above.
            this.scrollView.setVisibility(modelScrollViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            this.soundList.setVisibility(modelSoundItemsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, modelTipsGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            // Clickability follows the same boolean as visibility for the close view.
            this.titleClose.setClickable(modelTitleCloseVisibleGet);
            this.titleClose.setVisibility(modelTitleCloseVisibleViewVISIBLEViewINVISIBLE);
            // The label is looked up by id inside titleBar on each pass and is shown or hidden
            // together with the close view.
            this.titleBar.findViewById(R.id.title_close_label).setVisibility(modelTitleCloseVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            // Same pattern as the close view: the custom-service view and its label share one
            // visibility, and its clickability follows the raw boolean.
            this.titleCustomService.setClickable(modelTitleCustomServiceVisibleGet);
            this.titleCustomService.setVisibility(modelTitleCustomServiceVisibleViewVISIBLEViewINVISIBLE);
            this.titleBar.findViewById(R.id.title_custom_service_label).setVisibility(modelTitleCustomServiceVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x380000L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setTextFontBold(this.titleText, modelTitleBoldGet);
        }
        if ((dirtyFlags & 0x200000L) != 0) {

            // Attached only under the invalidate bit 0x200000, so the inverse listener is
            // installed on the first pass and after invalidateAll, not on every model change. The
            // three null callbacks mean only the change notification to
            // titleTextandroidTextAttrChanged is used.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

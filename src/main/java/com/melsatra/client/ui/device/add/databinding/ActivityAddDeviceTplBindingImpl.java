/*
 * Binds an AddDeviceUiModel to the add-device template screen. That screen has a title bar with
 * back, close and custom-service icons, a title text, a scrolling content area and a bottom bar
 * holding positive and negative buttons. Each of the model's thirteen observable fields owns bit 1
 * << i of mDirtyFlags, where i is its local field id. Bit 0x2000 marks a new model and bit 0x4000
 * marks a full invalidation. Change callbacks and setModel only set bits and request a rebind;
 * executeBindings later takes and clears the bits, re-reads just the fields whose own bit or a
 * shared bit is set, and pushes the results into the views. The title text is two-way: an inverse
 * listener attached during a full pass writes edits back into model.title.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ActivityAddDeviceTplBindingImpl extends ActivityAddDeviceTplBinding  {

    /**
     * There are no included layouts, so mapBindings fills slots only from tagged views and from
     * the ID table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource ID and placed after the tagged
        // slots 0 to 8. title_bar lands at slot 9 and is used later to look up the close and
        // custom-service labels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.txt_activity_name_holder, 10);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener titleTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when titleText's text changes once executeBindings has attached the watcher. It
        // copies the current text into model.title and does nothing when the model or its title
        // field is null. The write can in turn set bit 0x800 through onChangeModelTitle.
        @Override
        public void onChange() {
            // Inverse of model.title.get()
            //         is model.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            // model.title
            androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.melsatra.client.ui.device.add.model.AddDeviceUiModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelTitle = model.title;

                if (modelTitle != null) {
                    modelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an 11-slot array: tagged views go to slots 0 to 8 and the
     * two ID-table views to slots 9 and 10.
     */
    public ActivityAddDeviceTplBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceTplBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable model fields this binding can register, matching
        // localFieldId cases 0 to 12 in onFieldChange.
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[7]
            , (com.melsatra.android.view.NVStateButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melsatra.android.view.NVTextView) bindings[4]
            , (com.melsatra.android.view.NVTextView) bindings[10]
            );
        // Clears the tags mapBindings used to locate slots 0 to 8. The ID-found title bar and name
        // holder at slots 9 and 10 are not touched.
        this.bottomBar.setTag(null);
        this.negativeBtn.setTag(null);
        this.positiveBtn.setTag(null);
        this.rootContainer.setTag(null);
        this.scrollView.setTag(null);
        this.titleBack.setTag(null);
        this.titleClose.setTag(null);
        this.titleCustomService.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        this.setRootTag(root);
        // Schedules the first full pass, which is also the pass that attaches the title text
        // watcher, because that step needs bit 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Every block mask in
                // executeBindings includes 0x4000, so that bit alone re-reads every field and any
                // individual field bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, even a single field bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // model is the only known variable. Any other id returns false so the caller can tell the
        // variable was not accepted.
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.model.AddDeviceUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.melsatra.client.ui.device.add.model.AddDeviceUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2000 makes the next pass re-read every field of the new model and re-register
            // its observables under the same local ids, which replaces the old model's
            // registrations.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that its model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. Each case casts
        // to the observable type registered under that id and sets bit 1 << localFieldId. A true
        // result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleBackVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelNegativeBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelTitleCustomServiceVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelPositiveBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelNegativeBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTitleCloseVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPositiveBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelScrollViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelNegativeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelBottomBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeModelPositiveBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelTitleBold((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Ids outside 0 to 12 are ignored and cause no rebind.
        return false;
    }
    /**
     * This and each handler below react only to BR._all, the id an observable reports when its
     * whole value changes. Any other property id returns false and leaves the flags alone. Here
     * local field 0 maps to bit 0x1.
     */
    private boolean onChangeModelTitleBackVisible(androidx.databinding.ObservableBoolean ModelTitleBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnVisible(androidx.databinding.ObservableBoolean ModelNegativeBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleCustomServiceVisible(androidx.databinding.ObservableBoolean ModelTitleCustomServiceVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnEnabled(androidx.databinding.ObservableBoolean ModelPositiveBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnEnabled(androidx.databinding.ObservableBoolean ModelNegativeBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleCloseVisible(androidx.databinding.ObservableBoolean ModelTitleCloseVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnText(androidx.databinding.ObservableField<java.lang.String> ModelPositiveBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScrollViewVisible(androidx.databinding.ObservableBoolean ModelScrollViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnText(androidx.databinding.ObservableField<java.lang.String> ModelNegativeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBottomBarVisible(androidx.databinding.ObservableBoolean ModelBottomBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnVisible(androidx.databinding.ObservableBoolean ModelPositiveBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 can also be set indirectly when the inverse listener writes the edited text back
     * into model.title.
     */
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000 is the highest field bit; ORed with 0x2000 and 0x4000 it gives the 0x7000 mask used
     * for titleBold.
     */
    private boolean onChangeModelTitleBold(androidx.databinding.ObservableBoolean ModelTitleBold, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock. A change that arrives while the views
        // are being updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, null and 0, the values kept when the model or one of its fields
        // is null. An absent model therefore makes the ternaries below choose INVISIBLE or GONE,
        // disables both buttons and passes null texts.
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        com.melsatra.client.ui.device.add.model.AddDeviceUiModel model = mModel;
        androidx.databinding.ObservableBoolean modelScrollViewVisible = null;
        java.lang.String modelTitleGet = null;
        int modelBottomBarVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelPositiveBtnVisible = null;
        java.lang.String modelNegativeBtnTextGet = null;
        float negativeBtnViewAndroidDimenNvued_18pxNegativeBtnViewAndroidDimenNvued_0px = 0;
        androidx.databinding.ObservableBoolean modelTitleBold = null;
        int modelScrollViewVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelNegativeBtnVisible = null;
        int modelTitleBackVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean modelTitleBoldGet = false;
        int modelBottomBarVisibleScrollViewAndroidIdBottomBar = 0;
        boolean modelTitleBackVisibleGet = false;
        boolean modelTitleCloseVisibleGet = false;
        int modelNegativeBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelTitleBackVisible = null;
        androidx.databinding.ObservableBoolean modelPositiveBtnEnabled = null;
        androidx.databinding.ObservableBoolean modelNegativeBtnEnabled = null;
        boolean modelPositiveBtnEnabledGet = false;
        int modelPositiveBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelTitleCloseVisible = null;
        boolean modelNegativeBtnEnabledGet = false;
        int modelTitleCloseVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean modelTitleCustomServiceVisibleGet = false;
        androidx.databinding.ObservableBoolean modelBottomBarVisible = null;
        int modelTitleCustomServiceVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelNegativeBtnText = null;
        androidx.databinding.ObservableBoolean modelTitleCustomServiceVisible = null;
        java.lang.String modelPositiveBtnTextGet = null;
        boolean modelBottomBarVisibleGet = false;
        boolean modelPositiveBtnVisibleGet = false;
        boolean modelScrollViewVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelPositiveBtnText = null;
        boolean modelNegativeBtnVisibleGet = false;

        // 0x7fff covers all fifteen bits: field bits 0x1 to 0x1000 plus 0x2000 and 0x4000. Each
        // inner mask is one field bit ORed with 0x6000, so a field is re-read when it changed,
        // when the model was replaced, or on a full invalidation. Example: after model.title
        // changes only 0x800 is set, so 0x6800 matches, 0x6001 & 0x800 is 0, and the back-icon
        // block is skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // The back icon uses INVISIBLE rather than GONE, so it keeps its space in the title
            // bar while hidden; its clickability is applied from the same boolean below.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (model != null) {
                        // read model.titleBackVisible
                        modelTitleBackVisible = model.titleBackVisible;
                    }
                    // Registers the observable under local id 0 so its changes reach onFieldChange
                    // case 0. Passing null when the model is absent drops any earlier registration
                    // for that id.
                    updateRegistration(0, modelTitleBackVisible);


                    if (modelTitleBackVisible != null) {
                        // read model.titleBackVisible.get()
                        modelTitleBackVisibleGet = modelTitleBackVisible.get();
                    }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(modelTitleBackVisibleGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read model.titleBackVisible.get() ? View.VISIBLE : View.INVISIBLE
                    modelTitleBackVisibleViewVISIBLEViewINVISIBLE = ((modelTitleBackVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The negative button uses GONE, so it takes no space in the bottom bar when hidden.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (model != null) {
                        // read model.negativeBtnVisible
                        modelNegativeBtnVisible = model.negativeBtnVisible;
                    }
                    updateRegistration(1, modelNegativeBtnVisible);


                    if (modelNegativeBtnVisible != null) {
                        // read model.negativeBtnVisible.get()
                        modelNegativeBtnVisibleGet = modelNegativeBtnVisible.get();
                    }
                if((dirtyFlags & 0x6002L) != 0) {
                    if(modelNegativeBtnVisibleGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read model.negativeBtnVisible.get() ? View.VISIBLE : View.GONE
                    modelNegativeBtnVisibleViewVISIBLEViewGONE = ((modelNegativeBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The custom-service icon, like the back icon, stays INVISIBLE and keeps its space
            // when its flag is false.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (model != null) {
                        // read model.titleCustomServiceVisible
                        modelTitleCustomServiceVisible = model.titleCustomServiceVisible;
                    }
                    updateRegistration(2, modelTitleCustomServiceVisible);


                    if (modelTitleCustomServiceVisible != null) {
                        // read model.titleCustomServiceVisible.get()
                        modelTitleCustomServiceVisibleGet = modelTitleCustomServiceVisible.get();
                    }
                if((dirtyFlags & 0x6004L) != 0) {
                    if(modelTitleCustomServiceVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read model.titleCustomServiceVisible.get() ? View.VISIBLE : View.INVISIBLE
                    modelTitleCustomServiceVisibleViewVISIBLEViewINVISIBLE = ((modelTitleCustomServiceVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Enabled states need no conversion; the boolean is applied as read, and it is false
            // when the model or field is null.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (model != null) {
                        // read model.positiveBtnEnabled
                        modelPositiveBtnEnabled = model.positiveBtnEnabled;
                    }
                    updateRegistration(3, modelPositiveBtnEnabled);


                    if (modelPositiveBtnEnabled != null) {
                        // read model.positiveBtnEnabled.get()
                        modelPositiveBtnEnabledGet = modelPositiveBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (model != null) {
                        // read model.negativeBtnEnabled
                        modelNegativeBtnEnabled = model.negativeBtnEnabled;
                    }
                    updateRegistration(4, modelNegativeBtnEnabled);


                    if (modelNegativeBtnEnabled != null) {
                        // read model.negativeBtnEnabled.get()
                        modelNegativeBtnEnabledGet = modelNegativeBtnEnabled.get();
                    }
            }
            // The close flag drives two views below: the close icon and the title_close_label
            // found inside the title bar.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (model != null) {
                        // read model.titleCloseVisible
                        modelTitleCloseVisible = model.titleCloseVisible;
                    }
                    updateRegistration(5, modelTitleCloseVisible);


                    if (modelTitleCloseVisible != null) {
                        // read model.titleCloseVisible.get()
                        modelTitleCloseVisibleGet = modelTitleCloseVisible.get();
                    }
                if((dirtyFlags & 0x6020L) != 0) {
                    if(modelTitleCloseVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read model.titleCloseVisible.get() ? View.VISIBLE : View.INVISIBLE
                    modelTitleCloseVisibleViewVISIBLEViewINVISIBLE = ((modelTitleCloseVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Text values stay null when the model or field is null, and setText then receives
            // null.
            if ((dirtyFlags & 0x6040L) != 0) {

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
            // The scroll view uses GONE when hidden.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (model != null) {
                        // read model.scrollViewVisible
                        modelScrollViewVisible = model.scrollViewVisible;
                    }
                    updateRegistration(7, modelScrollViewVisible);


                    if (modelScrollViewVisible != null) {
                        // read model.scrollViewVisible.get()
                        modelScrollViewVisibleGet = modelScrollViewVisible.get();
                    }
                if((dirtyFlags & 0x6080L) != 0) {
                    if(modelScrollViewVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read model.scrollViewVisible.get() ? View.VISIBLE : View.GONE
                    modelScrollViewVisibleViewVISIBLEViewGONE = ((modelScrollViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (model != null) {
                        // read model.negativeBtnText
                        modelNegativeBtnText = model.negativeBtnText;
                    }
                    updateRegistration(8, modelNegativeBtnText);


                    if (modelNegativeBtnText != null) {
                        // read model.negativeBtnText.get()
                        modelNegativeBtnTextGet = modelNegativeBtnText.get();
                    }
            }
            // Bottom bar visibility decides two values. The bar itself becomes VISIBLE or GONE,
            // and NvCommonBindingUtils.setLayoutAbove on the scroll view receives R.id.bottom_bar
            // while the bar shows and 0 while it is GONE.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (model != null) {
                        // read model.bottomBarVisible
                        modelBottomBarVisible = model.bottomBarVisible;
                    }
                    updateRegistration(9, modelBottomBarVisible);


                    if (modelBottomBarVisible != null) {
                        // read model.bottomBarVisible.get()
                        modelBottomBarVisibleGet = modelBottomBarVisible.get();
                    }
                if((dirtyFlags & 0x6200L) != 0) {
                    if(modelBottomBarVisibleGet) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read model.bottomBarVisible.get() ? View.VISIBLE : View.GONE
                    modelBottomBarVisibleViewVISIBLEViewGONE = ((modelBottomBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.bottomBarVisible.get() ? @id/bottom_bar : 0
                    modelBottomBarVisibleScrollViewAndroidIdBottomBar = ((modelBottomBarVisibleGet) ? (R.id.bottom_bar) : (0));
            }
            // Positive button visibility also picks the negative button's top margin: the
            // nvued_18px dimension while the positive button shows, nvued_0px when it is GONE.
            // Both are read as pixel floats from negativeBtn's resources.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (model != null) {
                        // read model.positiveBtnVisible
                        modelPositiveBtnVisible = model.positiveBtnVisible;
                    }
                    updateRegistration(10, modelPositiveBtnVisible);


                    if (modelPositiveBtnVisible != null) {
                        // read model.positiveBtnVisible.get()
                        modelPositiveBtnVisibleGet = modelPositiveBtnVisible.get();
                    }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(modelPositiveBtnVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read model.positiveBtnVisible.get() ? View.VISIBLE : View.GONE
                    modelPositiveBtnVisibleViewVISIBLEViewGONE = ((modelPositiveBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read model.positiveBtnVisible.get() ? @dimen/nvued_18px : @dimen/nvued_0px
                    negativeBtnViewAndroidDimenNvued_18pxNegativeBtnViewAndroidDimenNvued_0px = ((modelPositiveBtnVisibleGet) ? (negativeBtn.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_18px)) : (negativeBtn.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(11, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // Mask 0x7000 is 0x1000 | 0x2000 | 0x4000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (model != null) {
                        // read model.titleBold
                        modelTitleBold = model.titleBold;
                    }
                    updateRegistration(12, modelTitleBold);


                    if (modelTitleBold != null) {
                        // read model.titleBold.get()
                        modelTitleBoldGet = modelTitleBold.get();
                    }
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a view is
        // touched only when its source was re-read in this pass.
        if ((dirtyFlags & 0x6200L) != 0) {
            this.bottomBar.setVisibility(modelBottomBarVisibleViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutAbove(this.scrollView, modelBottomBarVisibleScrollViewAndroidIdBottomBar);
        }
        // The negative button's margin and the positive button's visibility share one mask because
        // both come from positiveBtnVisible.
        if ((dirtyFlags & 0x6400L) != 0) {
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginTop(this.negativeBtn, negativeBtnViewAndroidDimenNvued_18pxNegativeBtnViewAndroidDimenNvued_0px);
            this.positiveBtn.setVisibility(modelPositiveBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.negativeBtn.setEnabled(modelNegativeBtnEnabledGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeBtn, modelNegativeBtnTextGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.negativeBtn.setVisibility(modelNegativeBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.positiveBtn.setEnabled(modelPositiveBtnEnabledGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveBtn, modelPositiveBtnTextGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.scrollView.setVisibility(modelScrollViewVisibleViewVISIBLEViewGONE);
        }
        // Clickable follows the same boolean as visibility.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.titleBack.setClickable(modelTitleBackVisibleGet);
            this.titleBack.setVisibility(modelTitleBackVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.titleClose.setClickable(modelTitleCloseVisibleGet);
            this.titleClose.setVisibility(modelTitleCloseVisibleViewVISIBLEViewINVISIBLE);
            // title_close_label is looked up by ID on every such update, inside the title bar view
            // held in slot 9.
            this.titleBar.findViewById(R.id.title_close_label).setVisibility(modelTitleCloseVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.titleCustomService.setClickable(modelTitleCustomServiceVisibleGet);
            this.titleCustomService.setVisibility(modelTitleCustomServiceVisibleViewVISIBLEViewINVISIBLE);
            this.titleBar.findViewById(R.id.title_custom_service_label).setVisibility(modelTitleCustomServiceVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        // NvCommonBindingUtils.setTextFontBold receives false when the model or its titleBold
        // field is null.
        if ((dirtyFlags & 0x7000L) != 0) {
            com.melsatra.android.utils.NvCommonBindingUtils.setTextFontBold(this.titleText, modelTitleBoldGet);
        }
        // The watcher is attached only on a full pass marked by 0x4000, not on ordinary field
        // changes. The three null callbacks leave the inverse listener as the only active part.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextandroidTextAttrChanged);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4000 before
     * any pass runs. Every read and write of this field happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

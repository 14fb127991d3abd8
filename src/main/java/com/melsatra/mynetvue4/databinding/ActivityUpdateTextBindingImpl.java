/*
 * Keeps the views of an edit-text screen in step with an UpdateTextModel through androidx data
 * binding: each observable on the model fills a label, hint, text color or visibility, and text
 * typed into editName is written back into model.name. Pending work is kept as bits in
 * mDirtyFlags: bits 0–7 are set when the matching observable reports a change, bit 8 when setModel
 * swaps the model, and bit 9 by invalidateAll. setModel, the observable callbacks and
 * invalidateAll only set bits and request a rebind, and the library later runs executeBindings.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * observables whose bits are set, and then pushes the new values into the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.common.UpdateTextModel;

public class ActivityUpdateTextBindingImpl extends ActivityUpdateTextBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding tag, so mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title_bar lands in slot 7 of the bindings array, the LinearLayout handed to the
        // superclass constructor.
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private InverseBindingListener editNameandroidTextAttrChanged = new InverseBindingListener() {
        // This is the two-way path for editName: when the text watcher reports a change, the
        // current text is copied into model.name. If there is no model, or model.name is null, the
        // typed text is simply not stored. Setting model.name fires onChangeModelName, which sets
        // bit 3 and rebinds editName with the same text; TextViewBindingAdapter.setText returns
        // without touching the view when the contents are unchanged, so the two directions do not
        // loop.
        @Override
        public void onChange() {
            // Inverse of model.name.get()
            String modelNameGet = TextViewBindingAdapter.getTextString(editName);
            // mModel is read once into a local so the null check and the write below use the same
            // reference.
            UpdateTextModel model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelName = model.name;
                if (modelName != null) {
                    modelName.set(modelNameGet);
                }
            }
        }
    };

    /**
     * This is the public entry used when a layout is inflated or bound: mapBindings walks root and
     * fills an 8-slot array (indices 0–7) with the tagged views plus those found through
     * sViewsWithIds.
     */
    public ActivityUpdateTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 here is the number of observable slots, one for each local field id 0–7 that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 8
            , (com.melsatra.android.view.BottomButtonsPanel) bindings[6]
            , (com.melsatra.android.view.NVTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.melsatra.android.view.NVTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags do not
        // stay on the views.
        this.bottomPanel.setTag(null);
        this.centerTitle.setTag(null);
        this.editName.setTag(null);
        this.leftText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightText.setTag(null);
        this.txtChangeNickNameTip.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) returns this
        // instance.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings sets every view and attaches
        // the editName text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed, because bit 9 alone already matches
                // every section and view mask in executeBindings, each of which includes 0x200.
                // Any bits set earlier are therefore covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, including the model or full-refresh bit, is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted. Any other id leaves the state untouched and returns
        // false, so the caller knows the variable was not applied.
        if (34 == variableId) {
            setModel((UpdateTextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UpdateTextModel Model) {
        // Bit 8 is part of every section mask in executeBindings, so all observables of the new
        // model are read and re-registered. With a null model every string binds as null,
        // submittable becomes false and bottomBarVisible becomes false.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 34 changed, using the same id that
        // setVariable accepts, before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that was passed to updateRegistration, and its bit in
        // mDirtyFlags is 1 << localFieldId. A true return makes the library schedule a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSubmittable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelNameHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelBottomBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelSubmit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is 0, which is the id that ObservableBoolean and
     * ObservableField report when their value is set; other ids are ignored. The handlers below
     * follow the same rule for bits 1 through 7.
     */
    private boolean onChangeModelSubmittable(androidx.databinding.ObservableBoolean ModelSubmittable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNameHint(androidx.databinding.ObservableField<java.lang.String> ModelNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCancel(androidx.databinding.ObservableField<java.lang.String> ModelCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also reached when the editName listener writes model.name, so typing causes editName to be
     * rebound through bit 3.
     */
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBottomBarVisible(androidx.databinding.ObservableBoolean ModelBottomBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubmit(androidx.databinding.ObservableField<java.lang.String> ModelSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock. A change that arrives
            // while binding is in progress sets fresh bits and triggers another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or an observable is null: booleans start false,
        // strings null and ints 0.
        java.lang.Boolean modelSubmittableGet = false;
        androidx.databinding.ObservableBoolean modelSubmittable = null;
        java.lang.String modelNameHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelNameHint = null;
        int ModelSubmittableViewRightTextColorColorNVCompanyViewRightTextColorColorNVCompanyLight = 0;
        int modelBottomBarVisibleViewGoneVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelCancel = null;
        java.lang.String modelCancelGet = null;
        java.lang.String modelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        androidx.databinding.ObservableBoolean modelBottomBarVisible = null;
        java.lang.Boolean modelBottomBarVisibleGet = false;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        com.melsatra.mynetvue4.ui.common.UpdateTextModel model = mModel;
        java.lang.String modelSubmitGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelSubmit = null;
        java.lang.String modelTipsGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTips = null;

        // 0x3ff covers bits 0–9; if none of them is set, every read below is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each section mask ORs the observable's own bit with 0x300, the model-swap and
            // full-refresh bits. For example, after setModel dirtyFlags is 0x100, and 0x100 &
            // 0x301 is non-zero, so submittable is re-read; a change to tips alone (0x80) skips
            // this section.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.submittable
                        modelSubmittable = model.submittable;
                    }
                    // Moves the slot-0 listener onto the current observable, or removes it when
                    // that is null, so later set calls reach onChangeModelSubmittable. It runs
                    // even with a null model so that the old model's observable is unhooked.
                    updateRegistration(0, modelSubmittable);


                    // With no observable, submittable stays false, so rightText gets the
                    // NV_01_Company_Light color instead of NV_01_Company.
                    if (modelSubmittable != null) {
                        // read model.submittable.get()
                        modelSubmittableGet = modelSubmittable.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(modelSubmittableGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read model.submittable ? @color/NV_01_Company : @color/NV_01_Company_Light
                ModelSubmittableViewRightTextColorColorNVCompanyViewRightTextColorColorNVCompanyLight = modelSubmittableGet ? getColorFromResource(rightText, R.color.NV_01_Company) : getColorFromResource(rightText, R.color.NV_01_Company_Light);
            }



            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.nameHint
                        modelNameHint = model.nameHint;
                    }
                    // Re-registering on every pass lets a replaced nameHint field be followed
                    // instead of the old instance.
                    updateRegistration(1, modelNameHint);


                    if (modelNameHint != null) {
                        // read model.nameHint.get()
                        modelNameHintGet = modelNameHint.get();
                    }
            }


            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.cancel
                        modelCancel = model.cancel;
                    }
                    updateRegistration(2, modelCancel);


                    if (modelCancel != null) {
                        // read model.cancel.get()
                        modelCancelGet = modelCancel.get();
                    }
            }


            // model.name is read here and also written by the editName listener, so both
            // directions share this one observable.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.name;
                    }
                    updateRegistration(3, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }


            // When bottomBarVisible is true the panel becomes VISIBLE; when it is false or missing
            // the panel becomes GONE.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (model != null) {
                        // read model.bottomBarVisible
                        modelBottomBarVisible = model.bottomBarVisible;
                    }
                    updateRegistration(4, modelBottomBarVisible);


                    if (modelBottomBarVisible != null) {
                        // read model.bottomBarVisible.get()
                        modelBottomBarVisibleGet = modelBottomBarVisible.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(modelBottomBarVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read model.bottomBarVisible ? View.VISIBLE : View.GONE
                modelBottomBarVisibleViewGoneVISIBLE = ((modelBottomBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x320L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(5, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }


            if ((dirtyFlags & 0x340L) != 0) {

                    if (model != null) {
                        // read model.submit
                        modelSubmit = model.submit;
                    }
                    updateRegistration(6, modelSubmit);


                    if (modelSubmit != null) {
                        // read model.submit.get()
                        modelSubmitGet = modelSubmit.get();
                    }
            }


            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.tips
                        modelTips = model.tips;
                    }
                    updateRegistration(7, modelTips);


                    if (modelTips != null) {
                        // read model.tips.get()
                        modelTipsGet = modelTips.get();
                    }
            }
        }
        // The view updates follow. Each one uses the same mask as the section that computed its
        // value, so a view is touched only when its input could have changed.
        if ((dirtyFlags & 0x310L) != 0) {

            this.bottomPanel.setVisibility(modelBottomBarVisibleViewGoneVISIBLE);
        }
        // bottomPanel receives the whole model, but only on a model swap or a full refresh.
        // Changes to the model's observables do not resend it.
        if ((dirtyFlags & 0x300L) != 0) {

            this.bottomPanel.setPanelModel(model);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTitle, modelTitleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The hint follows model.nameHint and is null when there is no model or no field.
            this.editName.setHint(modelNameHintGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, modelNameGet);
        }
        // The text watcher is attached only on a full refresh (bit 9), not on model swaps, because
        // the listener reads mModel when it fires.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, modelCancelGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, modelSubmitGet);
        }
        // rightText's color follows submittable: true picks NV_01_Company, while false or missing
        // picks NV_01_Company_Light.
        if ((dirtyFlags & 0x301L) != 0) {

            this.rightText.setTextColor(ModelSubmittableViewRightTextColorColorNVCompanyViewRightTextColorColorNVCompanyLight);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The tip text under editName follows model.tips.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChangeNickNameTip, modelTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.submittable
        flag 1 (0x2L): model.nameHint
        flag 2 (0x4L): model.cancel
        flag 3 (0x8L): model.name
        flag 4 (0x10L): model.bottomBarVisible
        flag 5 (0x20L): model.title
        flag 6 (0x40L): model.submit
        flag 7 (0x80L): model.tips
        flag 8 (0x100L): model
        flag 9 (0x200L): null
        flag 10 (0x400L): model.bottomBarVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.bottomBarVisible ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.submittable ? @color/NV_01_Company : @color/NV_01_Company_Light
        flag 13 (0x2000L): model.submittable ? @color/NV_01_Company : @color/NV_01_Company_Light
    flag mapping end*/
}

/*
 * Keeps the base-connect screen's views in step with a BaseDeviceConnectModel's observable fields
 * and a BaseDeviceConnectPresenter. Each source owns one bit of mDirtyFlags: observable changes
 * arrive through onFieldChange, the setters mark the presenter or model bit, and invalidateAll
 * marks everything. A rebind runs executeBindings, which takes and clears the bits and re-reads
 * only the parts whose mask overlaps them. It then re-registers listeners on the model's
 * observables and pushes text, visibility and the status drawable into the views. All flag access
 * happens under the object's lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectModel;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectPresenter;

public class ActivityAddDevBaseConnectBindingImpl extends ActivityAddDevBaseConnectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only title_bar is looked up by id, at index 5; the other bound views are found through their
     * layout binding tags and take indexes 1 to 4, with 0 being the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    /**
     * Root RelativeLayout at index 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddDevBaseConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots (0 to 5) that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddDevBaseConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[5]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[3]
            );
        // Clears the tags mapBindings used to find these views; the title bar, found by id, is
        // left as is.
        this.bottomBtn.setTag(null);
        this.connectStatusImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsTv.setTag(null);
        this.topBtn.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the catch-all flag contained in every mask of executeBindings.
                // Assigning rather than OR-ing loses nothing, because this bit alone selects every
                // block.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flags; there are no included child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 and 17 are the same ids the presenter and model setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException from the cast.
        if (28 == variableId) {
            setPresenter((BaseDeviceConnectPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((BaseDeviceConnectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable BaseDeviceConnectPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x40 appears only in the status-image mask 0x1c2, so a new presenter re-queries just
            // the status drawable.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable BaseDeviceConnectModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is in every field mask, so a new model re-reads all six observables and moves
            // each listener registration to the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 tips, 1
        // status, 2 bottom text, 3 top text, 4 top-button flag, 5 bottom-button flag. An unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMStatus((android.databinding.ObservableField<com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus>) object, fieldId);
            case 2 :
                return onChangeModelMBottomButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMTopButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelNeedTopButton((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelNeedBottomButton((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMTips(android.databinding.ObservableField<java.lang.String> ModelMTips, int fieldId) {
        // Only a whole-object change (field id 0) marks bit 0x1; returning true tells the base
        // class a rebind is needed. The other five handlers follow the same pattern, each with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMStatus(android.databinding.ObservableField<com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus> ModelMStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMBottomButtonText(android.databinding.ObservableField<java.lang.String> ModelMBottomButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMTopButtonText(android.databinding.ObservableField<java.lang.String> ModelMTopButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNeedTopButton(android.databinding.ObservableBoolean ModelNeedTopButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNeedBottomButton(android.databinding.ObservableBoolean ModelNeedBottomButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock. A change that arrives mid-pass then sets fresh
            // bits and triggers another pass, instead of being wiped after the views were written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass uses one consistent model and
        // presenter.
        com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectPresenter presenter = mPresenter;
        java.lang.String modelMTipsGet = null;
        android.databinding.ObservableBoolean modelNeedBottomButton = null;
        android.databinding.ObservableBoolean modelNeedTopButton = null;
        android.databinding.ObservableField<java.lang.String> modelMBottomButtonText = null;
        boolean modelNeedBottomButtonModelBoolean = false;
        java.lang.String modelMBottomButtonTextGet = null;
        com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelMTips = null;
        android.databinding.ObservableField<com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus> modelMStatus = null;
        android.databinding.ObservableField<java.lang.String> modelMTopButtonText = null;
        android.graphics.drawable.Drawable imageViewAndroidSrcConnectStatusDrawableStatusModelMStatusModelNull = null;
        int modelNeedBottomButtonJavaLangObjectNullModelVisibleGone = 0;
        java.lang.String modelMTopButtonTextModelNull = null;
        boolean modelNeedTopButtonModelBoolean = false;
        int modelNeedTopButtonJavaLangObjectNullModelVisibleGone = 0;
        com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus modelMStatusGet = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: after model.mTips.set(...), only 0x1 is dirty. 0x1 & 0x181 is non-zero, so
            // the tips are re-read, while 0x1 & 0x1c2 is zero, so the status drawable is left
            // alone. The model bit 0x80 and the invalidateAll bit 0x100 also select this block.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read model.mTips
                    modelMTips = null;
                    if (model != null) {
                        // read model.mTips
                        modelMTips = model.mTips;
                    }
                    // Called even when the field is null, so the listener on a previous model's
                    // field is dropped; with a null model the tips text becomes null.
                    updateRegistration(0, modelMTips);


                    if (modelMTips != null) {
                        // read model.mTips.get()
                        modelMTipsGet = modelMTips.get();
                    }
            }
            // 0x1c2 adds the presenter bit 0x40, since the drawable depends on both the status
            // value and the presenter.
            if ((dirtyFlags & 0x1c2L) != 0) {


                    // read model.mStatus
                    modelMStatus = null;
                    if (model != null) {
                        // read model.mStatus
                        modelMStatus = model.mStatus;
                    }
                    updateRegistration(1, modelMStatus);


                    if (modelMStatus != null) {
                        // read model.mStatus.get()
                        modelMStatusGet = modelMStatus.get();
                    }
                // With no presenter the drawable stays null and the image is cleared; with a
                // presenter but no model, getStatusDrawable receives a null status.
                if (presenter != null) {
                    // read presenter.getStatusDrawable(context, model.mStatus.get())
                    imageViewAndroidSrcConnectStatusDrawableStatusModelMStatusModelNull = presenter.getStatusDrawable(getRoot().getContext(), modelMStatusGet);
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    // read model.mBottomButtonText
                    modelMBottomButtonText = null;
                    if (model != null) {
                        // read model.mBottomButtonText
                        modelMBottomButtonText = model.mBottomButtonText;
                    }
                    updateRegistration(2, modelMBottomButtonText);


                    if (modelMBottomButtonText != null) {
                        // read model.mBottomButtonText.get()
                        modelMBottomButtonTextGet = modelMBottomButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    // read model.mTopButtonText
                    modelMTopButtonText = null;
                    if (model != null) {
                        // read model.mTopButtonText
                        modelMTopButtonText = model.mTopButtonText;
                    }
                    updateRegistration(3, modelMTopButtonText);


                    if (modelMTopButtonText != null) {
                        // read model.mTopButtonText.get()
                        modelMTopButtonTextModelNull = modelMTopButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {


                    // read model.needTopButton
                    modelNeedTopButton = null;
                    if (model != null) {
                        // read model.needTopButton
                        modelNeedTopButton = model.needTopButton;
                    }
                    updateRegistration(4, modelNeedTopButton);


                    // A null model or null observable leaves the boolean false, which hides the
                    // top button with GONE.
                    if (modelNeedTopButton != null) {
                        // read model.needTopButton.get()
                        modelNeedTopButtonModelBoolean = modelNeedTopButton.get();
                    }
                    if((dirtyFlags & 0x190L) != 0) {
                        if(modelNeedTopButtonModelBoolean) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read model.needTopButton.get() ? View.VISIBLE : View.GONE
                    modelNeedTopButtonJavaLangObjectNullModelVisibleGone = ((modelNeedTopButtonModelBoolean) ? (View.VISIBLE) : (View.GONE));
                }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    // read model.needBottomButton
                    modelNeedBottomButton = null;
                    if (model != null) {
                        // read model.needBottomButton
                        modelNeedBottomButton = model.needBottomButton;
                    }
                    updateRegistration(5, modelNeedBottomButton);


                    // As with the top button, a missing model or observable hides the bottom
                    // button.
                    if (modelNeedBottomButton != null) {
                        // read model.needBottomButton.get()
                        modelNeedBottomButtonModelBoolean = modelNeedBottomButton.get();
                    }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(modelNeedBottomButtonModelBoolean) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read model.needBottomButton.get() ? View.VISIBLE : View.GONE
                    modelNeedBottomButtonJavaLangObjectNullModelVisibleGone = ((modelNeedBottomButtonModelBoolean) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Each view is written under the same mask used to compute its value, so views whose
        // sources are unchanged are not rewritten.
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bottomBtn, modelMBottomButtonTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.bottomBtn.setVisibility(modelNeedBottomButtonJavaLangObjectNullModelVisibleGone);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.connectStatusImage, imageViewAndroidSrcConnectStatusDrawableStatusModelMStatusModelNull);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipsTv, modelMTipsGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.topBtn, modelMTopButtonTextModelNull);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.topBtn.setVisibility(modelNeedTopButtonJavaLangObjectNullModelVisibleGone);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mTips
        flag 1 (0x2L): model.mStatus
        flag 2 (0x4L): model.mBottomButtonText
        flag 3 (0x8L): model.mTopButtonText
        flag 4 (0x10L): model.needTopButton
        flag 5 (0x20L): model.needBottomButton
        flag 6 (0x40L): presenter
        flag 7 (0x80L): model
        flag 8 (0x100L): null
        flag 9 (0x200L): model.needBottomButton.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.needBottomButton.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.needTopButton.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.needTopButton.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

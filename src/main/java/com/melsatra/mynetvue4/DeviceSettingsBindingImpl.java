/*
 * Binds a device settings screen. Its four variables (a presenter, a model, an owner flag and a
 * user id) decide which settings rows are visible and what each click calls. Setters and the five
 * ObservableBoolean change handlers only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the inputs they cover, and updates
 * only the views whose masks match. Each clickable view has its own OnClickListener with a fixed
 * numeric id, and _internalCallbackOnClick turns that id into a presenter call, reading mPresenter
 * at click time.
 */
package com.melsatra.mynetvue4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Implements the callback Listener interface so each per-view OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own id.
 */
public class DeviceSettingsBindingImpl extends DeviceSettingsBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings locates the 17 views only from the tags it reads in the
     * layout, with no included layouts and no extra id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * One listener field per clickable view. The number in each field name is not the id it
     * reports: the constructor pairs the fields with ids 1 to 16, so mCallback29 reports 1 and
     * mCallback44 reports 16.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the root view and returns an array of 17 view slots (indexes 0 to 16),
     * which the private constructor casts and hands to the superclass.
     */
    public DeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Views are cast by slot index, so a layout whose slot holds a different view type fails here
     * with a ClassCastException before any binding state exists.
     */
    private DeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags mapBindings used to find these views, so any later use of a view tag
        // starts from null.
        this.btnRemoveDevice.setTag(null);
        this.chimeSet.setTag(null);
        this.cloudService.setTag(null);
        this.devInfo.setTag(null);
        this.deviceSettings.setTag(null);
        this.flipSet.setTag(null);
        this.ipcVolumeSet.setTag(null);
        this.lightTimeSet.setTag(null);
        this.motionCall.setTag(null);
        this.motionDetection.setTag(null);
        this.renvizaX.setTag(null);
        this.notifaction.setTag(null);
        this.shareUsers.setTag(null);
        this.timeZone.setTag(null);
        this.titleBar.setTag(null);
        this.volumeSet.setTag(null);
        this.wifiConfig.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 11);
        mCallback43 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 15);
        mCallback30 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 14);
        mCallback32 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback44 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 16);
        mCallback31 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 9);
        mCallback40 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 12);
        mCallback38 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 10);
        mCallback41 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 13);
        mCallback35 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCallback36 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 8);
        mCallback33 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones start value of mDirtyFlags with 0x200 alone and schedules the
        // first pass, which then fills every view and attaches every listener.
        invalidateAll();
    }

    /**
     * Assignment instead of OR discards pending bits. This loses nothing, because 0x200 is part of
     * every mask executeBindings tests before writing a view, so the next pass rewrites all of
     * them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. It reads under the same lock the setters write under, so it
     * sees a consistent value of the flag word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes each known variable id to its typed setter and returns false for any other id, so the
     * caller can tell this layout did not take the variable. A wrong object type throws
     * ClassCastException, and null passed with id 13 throws NullPointerException when unboxed to
     * boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainModel) variable);
        }
        else if (13 == variableId) {
            setIsOwner((boolean) variable);
        }
        else if (34 == variableId) {
            setUserId((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which executeBindings maps only to the three presenter visibility ints. Click
     * listeners need no rewiring because they read mPresenter when clicked.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged tells observers of this binding about the change. requestRebind
        // then schedules executeBindings instead of running it at once, so several setters called
        // in a row share one pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40. The masks 0x240 and 0x2c0 to 0x2d0 all contain it, so a new model makes the
     * next pass reread needGoneView for an owner or non-owner alike, and, for an owner only,
     * isRenviZaII, isCloudServiceVisible and all five observables.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, which reaches every owner-gated row (masks 0x280 and 0x2c0 to 0x2d0) but not
     * btnRemoveDevice or the presenter-driven rows.
     */
    @Override
    public void setIsOwner(boolean isOwner) {
        this.mIsOwner = isOwner;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, notifies nothing and requests no rebind, and
     * executeBindings never reads mUserId, so changing the user id alone leaves every view as it
     * is.
     */
    @Override
    public void setUserId(@Nullable java.lang.Long UserId) {
        this.mUserId = UserId;
    }

    /**
     * Called when a registered ObservableBoolean reports a change. localFieldId is the slot passed
     * to updateRegistration: 0 light, 1 IPC volume, 2 chime, 3 volume, 4 flip. A true return makes
     * the base class schedule a rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCanLightSet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCanIPCVolumeSet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelCanChimeSet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelCanVolumeSet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelCanFlip((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the field id an ObservableBoolean reports from set(). It ORs in bit
     * 0x1, and since only mask 0x2c1 among the view masks contains that bit, the next pass
     * recomputes lightTimeSet alone.
     */
    private boolean onChangeModelCanLightSet(androidx.databinding.ObservableBoolean ModelCanLightSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0x2c2, so only ipcVolumeSet is recomputed.
     */
    private boolean onChangeModelCanIPCVolumeSet(androidx.databinding.ObservableBoolean ModelCanIPCVolumeSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0x2c4, so only chimeSet is recomputed.
     */
    private boolean onChangeModelCanChimeSet(androidx.databinding.ObservableBoolean ModelCanChimeSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is only in mask 0x2c8, so only volumeSet is recomputed.
     */
    private boolean onChangeModelCanVolumeSet(androidx.databinding.ObservableBoolean ModelCanVolumeSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is only in mask 0x2d0, so only flipSet is recomputed.
     */
    private boolean onChangeModelCanFlip(androidx.databinding.ObservableBoolean ModelCanFlip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits of mDirtyFlags: 0x1 to 0x10 are the five observables, 0x20 the presenter, 0x40 the
     * model, 0x80 isOwner and 0x200 a full refresh. Bits above 0x200 are set only on the local
     * copy. They record which branch each value took, and the owner-branch bits decide which model
     * values get read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a setter that runs during this pass
        // sets fresh bits and gets another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals once gives the whole pass one consistent presenter, model
        // and owner flag, even if a setter runs on another thread meanwhile.
        com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainModel model = mModel;
        boolean isOwner = mIsOwner;
        // Every result starts at 0 or false. 0 equals View.VISIBLE, so an int that is never
        // assigned leaves its view visible, while a can* boolean left false becomes GONE for its
        // row.
        int presenterMotionCallVisibility = 0;
        boolean modelCanLightSet = false;
        int presenterCommonVisibility = 0;
        boolean modelCanIPCVolumeSet = false;
        boolean modelNeedGoneView = false;
        boolean modelCanChimeSet = false;
        int isOwnerViewVisibleViewGone = 0;
        boolean modelIsRenviZaII = false;
        boolean modelIsCloudServiceVisible = false;
        boolean modelCanVolumeSet = false;
        boolean isOwnerJavaLangBooleanTrue = false;
        int presenterRenvizaXVisibility = 0;
        int modelNeedGoneViewViewGoneViewVisible = 0;
        boolean modelCanFlip = false;
        int modelIsCloudServiceVisibleViewVisibleViewGone = 0;
        int modelIsRenviZaIIViewGoneViewVisible = 0;
        int modelCanLightSetViewVisibleViewGone = 0;
        int modelCanIPCVolumeSetViewVisibleViewGone = 0;
        int modelCanVolumeSetViewVisibleViewGone = 0;
        int modelCanFlipViewVisibleViewGone = 0;
        int modelCanChimeSetViewVisibleViewGone = 0;

        // Mask 0x220 means the presenter changed or a full refresh is pending.
        if ((dirtyFlags & 0x220L) != 0) {

                // With no presenter the three ints stay 0, which is View.VISIBLE, so motionCall,
                // renvizaX and the common rows are shown.
                if (presenter != null) {
                    // read presenter.getCommonVisibility()
                    presenterCommonVisibility = presenter.getCommonVisibility();
                    // read presenter.getMotionCallVisibility()
                    presenterMotionCallVisibility = presenter.getMotionCallVisibility();
                    // read presenter.getRenvizaXVisibility()
                    presenterRenvizaXVisibility = presenter.getRenvizaXVisibility();
                }
        }
        // Mask 0x240 means the model changed or a full refresh is pending. With a null model,
        // needGoneView stays false and btnRemoveDevice is shown.
        if ((dirtyFlags & 0x240L) != 0) {

                if (model != null) {
                    // read model.needGoneView()
                    modelNeedGoneView = model.needGoneView();
                }
                if ((dirtyFlags & 0x240L) != 0) {
                    if (modelNeedGoneView) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read model.needGoneView() ? View.GONE : View.VISIBLE
                modelNeedGoneViewViewGoneViewVisible = ((modelNeedGoneView) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x2df joins every input of the owner-gated rows. For example, canFlip changes for
        // an owner: bit 0x10 is set, mask 0x2d0 matches, bit 0x8000000000 is set, and the read
        // block below fetches canFlip.get().
        if ((dirtyFlags & 0x2dfL) != 0) {

            // mark which model values have to be read below, depending on isOwner
            if ((dirtyFlags & 0x2c0L) != 0) {
                // Bit 0x80000 is the owner branch that lets isCloudServiceVisible() be read.
                if (isOwner) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Bit 0x200000 is the owner branch that lets canLightSet be read and registered.
            if ((dirtyFlags & 0x2c1L) != 0) {
                if (isOwner) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // Bit 0x20000000 is the owner branch that lets canIPCVolumeSet be read and registered.
            if ((dirtyFlags & 0x2c2L) != 0) {
                if (isOwner) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // Bit 0x80000000 is the owner branch that lets canVolumeSet be read and registered.
            if ((dirtyFlags & 0x2c8L) != 0) {
                if (isOwner) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // This pair only tracks isOwner for wifiConfig, which needs no model read, so neither
            // bit is in the read mask below.
            if ((dirtyFlags & 0x280L) != 0) {
                if (isOwner) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // Bit 0x8000000000 is the owner branch that lets canFlip be read and registered.
            if ((dirtyFlags & 0x2d0L) != 0) {
                if (isOwner) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            // Bit 0x20000000000 is the owner branch that lets canChimeSet be read and registered.
            if ((dirtyFlags & 0x2c4L) != 0) {
                if (isOwner) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            // !isOwner is kept in its own local because the block that sets timeZone visibility
            // uses it to force modelIsRenviZaII true.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    // read !isOwner
                    isOwnerJavaLangBooleanTrue = !isOwner;
                // An owner ends with bit 0x400000, which allows the isRenviZaII() read. A
                // non-owner gets 0x800000 and that read is skipped.
                if ((dirtyFlags & 0x2c0L) != 0) {
                    if (isOwnerJavaLangBooleanTrue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // wifiConfig depends on isOwner alone, whatever the model holds.
            if ((dirtyFlags & 0x280L) != 0) {

                    // read isOwner ? View.VISIBLE : View.GONE
                    isOwnerViewVisibleViewGone = ((isOwner) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The mask is the OR of the seven owner-branch bits, so when isOwner is false nothing in
        // this block runs: no model getter is called and no observable is read or registered in
        // this pass.
        if ((dirtyFlags & 0x280a0680000L) != 0) {

                if ((dirtyFlags & 0x200000L) != 0) {
                        androidx.databinding.ObservableBoolean modelCanLightSetObservable = null;

                        if (model != null) {
                            // read model.canLightSet
                            modelCanLightSetObservable = model.canLightSet;
                        }
                        // Ties slot 0 to the current canLightSet object and replaces any earlier
                        // one, so a later set() on it reaches onFieldChange case 0. A null
                        // observable leaves the slot empty and the value false.
                        updateRegistration(0, modelCanLightSetObservable);

                        if (modelCanLightSetObservable != null) {
                            // read model.canLightSet.get()
                            modelCanLightSet = modelCanLightSetObservable.get();
                        }
                }
                // Same pattern as slot 0, using slot 1, so changes reach onFieldChange case 1.
                if ((dirtyFlags & 0x20000000L) != 0) {
                        androidx.databinding.ObservableBoolean modelCanIPCVolumeSetObservable = null;

                        if (model != null) {
                            // read model.canIPCVolumeSet
                            modelCanIPCVolumeSetObservable = model.canIPCVolumeSet;
                        }
                        updateRegistration(1, modelCanIPCVolumeSetObservable);

                        if (modelCanIPCVolumeSetObservable != null) {
                            // read model.canIPCVolumeSet.get()
                            modelCanIPCVolumeSet = modelCanIPCVolumeSetObservable.get();
                        }
                }
                // Same pattern, using slot 2 for canChimeSet.
                if ((dirtyFlags & 0x20000000000L) != 0) {
                        androidx.databinding.ObservableBoolean modelCanChimeSetObservable = null;

                        if (model != null) {
                            // read model.canChimeSet
                            modelCanChimeSetObservable = model.canChimeSet;
                        }
                        updateRegistration(2, modelCanChimeSetObservable);

                        if (modelCanChimeSetObservable != null) {
                            // read model.canChimeSet.get()
                            modelCanChimeSet = modelCanChimeSetObservable.get();
                        }
                }
                // Same pattern, using slot 3 for canVolumeSet.
                if ((dirtyFlags & 0x80000000L) != 0) {
                        androidx.databinding.ObservableBoolean modelCanVolumeSetObservable = null;

                        if (model != null) {
                            // read model.canVolumeSet
                            modelCanVolumeSetObservable = model.canVolumeSet;
                        }
                        updateRegistration(3, modelCanVolumeSetObservable);

                        if (modelCanVolumeSetObservable != null) {
                            // read model.canVolumeSet.get()
                            modelCanVolumeSet = modelCanVolumeSetObservable.get();
                        }
                }
                // Read only for an owner, since for a non-owner the value is forced true further
                // down.
                if ((dirtyFlags & 0x400000L) != 0) {
                    if (model != null) {
                        // read model.isRenviZaII()
                        modelIsRenviZaII = model.isRenviZaII();
                    }
                }
                // Read only for an owner. A null model leaves the value false, which hides
                // cloudService.
                if ((dirtyFlags & 0x80000L) != 0) {
                    if (model != null) {
                        // read model.isCloudServiceVisible()
                        modelIsCloudServiceVisible = model.isCloudServiceVisible();
                    }
                }
                // Same pattern, using slot 4 for canFlip.
                if ((dirtyFlags & 0x8000000000L) != 0) {
                        androidx.databinding.ObservableBoolean modelCanFlipObservable = null;

                        if (model != null) {
                            // read model.canFlip
                            modelCanFlipObservable = model.canFlip;
                        }
                        updateRegistration(4, modelCanFlipObservable);

                        if (modelCanFlipObservable != null) {
                            // read model.canFlip.get()
                            modelCanFlip = modelCanFlipObservable.get();
                        }
                }
        }

            // Owner gating: a non-owner always gets cloudService GONE. Because modelIsRenviZaII is
            // forced true for a non-owner, timeZone is also GONE. For an owner, timeZone is shown
            // only when model.isRenviZaII() is false.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (!isOwner) {
                        modelIsCloudServiceVisible = false;
                    }
                    if (isOwnerJavaLangBooleanTrue) {
                        modelIsRenviZaII = true;
                    }
                    // Worked case: an owner whose model returns isCloudServiceVisible() true and
                    // isRenviZaII() false keeps both values, so cloudService and timeZone both end
                    // up VISIBLE.
                    if ((dirtyFlags & 0x2c0L) != 0) {
                        if (modelIsCloudServiceVisible) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    if ((dirtyFlags & 0x2c0L) != 0) {
                        if (modelIsRenviZaII) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read modelIsCloudServiceVisible ? View.VISIBLE : View.GONE
                    modelIsCloudServiceVisibleViewVisibleViewGone = ((modelIsCloudServiceVisible) ? (View.VISIBLE) : (View.GONE));
                    // read modelIsRenviZaII ? View.GONE : View.VISIBLE
                    modelIsRenviZaIIViewGoneViewVisible = ((modelIsRenviZaII) ? (View.GONE) : (View.VISIBLE));
            }
            // lightTimeSet is VISIBLE only when isOwner is true and canLightSet.get() is true. A
            // non-owner, a null model or a null observable each yield GONE.
            if ((dirtyFlags & 0x2c1L) != 0) {

                    if (!isOwner) {
                        modelCanLightSet = false;
                    }
                    if ((dirtyFlags & 0x2c1L) != 0) {
                        if (modelCanLightSet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                    // read modelCanLightSet ? View.VISIBLE : View.GONE
                    modelCanLightSetViewVisibleViewGone = ((modelCanLightSet) ? (View.VISIBLE) : (View.GONE));
            }
            // Same owner-and-value rule for ipcVolumeSet.
            if ((dirtyFlags & 0x2c2L) != 0) {

                    if (!isOwner) {
                        modelCanIPCVolumeSet = false;
                    }
                    if ((dirtyFlags & 0x2c2L) != 0) {
                        if (modelCanIPCVolumeSet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }

                    // read modelCanIPCVolumeSet ? View.VISIBLE : View.GONE
                    modelCanIPCVolumeSetViewVisibleViewGone = ((modelCanIPCVolumeSet) ? (View.VISIBLE) : (View.GONE));
            }
            // Same owner-and-value rule for volumeSet.
            if ((dirtyFlags & 0x2c8L) != 0) {

                    if (!isOwner) {
                        modelCanVolumeSet = false;
                    }
                    if ((dirtyFlags & 0x2c8L) != 0) {
                        if (modelCanVolumeSet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    // read modelCanVolumeSet ? View.VISIBLE : View.GONE
                    modelCanVolumeSetViewVisibleViewGone = ((modelCanVolumeSet) ? (View.VISIBLE) : (View.GONE));
            }
            // Same owner-and-value rule for flipSet.
            if ((dirtyFlags & 0x2d0L) != 0) {

                    if (!isOwner) {
                        modelCanFlip = false;
                    }
                    if ((dirtyFlags & 0x2d0L) != 0) {
                        if (modelCanFlip) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }

                    // read modelCanFlip ? View.VISIBLE : View.GONE
                    modelCanFlipViewVisibleViewGone = ((modelCanFlip) ? (View.VISIBLE) : (View.GONE));
            }
            // Same owner-and-value rule for chimeSet.
            if ((dirtyFlags & 0x2c4L) != 0) {

                    if (!isOwner) {
                        modelCanChimeSet = false;
                    }
                    if ((dirtyFlags & 0x2c4L) != 0) {
                        if (modelCanChimeSet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // read modelCanChimeSet ? View.VISIBLE : View.GONE
                    modelCanChimeSetViewVisibleViewGone = ((modelCanChimeSet) ? (View.VISIBLE) : (View.GONE));
            }
        // Listeners are attached only on a full refresh. They read mPresenter when clicked, so a
        // new presenter needs no reattach. titleBar takes its listener through setOnLeftBtnClick
        // instead of setOnClickListener.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.btnRemoveDevice.setOnClickListener(mCallback44);
            this.chimeSet.setOnClickListener(mCallback41);
            this.cloudService.setOnClickListener(mCallback35);
            this.devInfo.setOnClickListener(mCallback30);
            this.flipSet.setOnClickListener(mCallback42);
            this.ipcVolumeSet.setOnClickListener(mCallback40);
            this.lightTimeSet.setOnClickListener(mCallback43);
            this.motionCall.setOnClickListener(mCallback33);
            this.motionDetection.setOnClickListener(mCallback32);
            this.renvizaX.setOnClickListener(mCallback34);
            this.notifaction.setOnClickListener(mCallback36);
            this.shareUsers.setOnClickListener(mCallback31);
            this.timeZone.setOnClickListener(mCallback38);
            this.titleBar.setOnLeftBtnClick(mCallback29);
            this.volumeSet.setOnClickListener(mCallback39);
            this.wifiConfig.setOnClickListener(mCallback37);
        }
        // btnRemoveDevice follows the model alone and ignores the owner flag.
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            this.btnRemoveDevice.setVisibility(modelNeedGoneViewViewGoneViewVisible);
        }
        // Each view below is written only when its own mask matches, so an observable change
        // touches just one row.
        if ((dirtyFlags & 0x2c4L) != 0) {
            // api target 1

            this.chimeSet.setVisibility(modelCanChimeSetViewVisibleViewGone);
        }
        // cloudService and timeZone share the 0x2c0 mask because both derive from isOwner and the
        // model together.
        if ((dirtyFlags & 0x2c0L) != 0) {
            // api target 1

            this.cloudService.setVisibility(modelIsCloudServiceVisibleViewVisibleViewGone);
            this.timeZone.setVisibility(modelIsRenviZaIIViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x2d0L) != 0) {
            // api target 1

            this.flipSet.setVisibility(modelCanFlipViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x2c2L) != 0) {
            // api target 1

            this.ipcVolumeSet.setVisibility(modelCanIPCVolumeSetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {
            // api target 1

            this.lightTimeSet.setVisibility(modelCanLightSetViewVisibleViewGone);
        }
        // motionDetection, notifaction and shareUsers share presenterCommonVisibility. Only
        // motionCall and renvizaX have their own value.
        if ((dirtyFlags & 0x220L) != 0) {
            // api target 1

            this.motionCall.setVisibility(presenterMotionCallVisibility);
            this.motionDetection.setVisibility(presenterCommonVisibility);
            this.renvizaX.setVisibility(presenterRenvizaXVisibility);
            this.notifaction.setVisibility(presenterCommonVisibility);
            this.shareUsers.setVisibility(presenterCommonVisibility);
        }
        // volumeSet is written only when mask 0x2c8 matches.
        if ((dirtyFlags & 0x2c8L) != 0) {
            // api target 1

            this.volumeSet.setVisibility(modelCanVolumeSetViewVisibleViewGone);
        }
        // Written on a full refresh or when isOwner changes.
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 1

            this.wifiConfig.setVisibility(isOwnerViewVisibleViewGone);
        }
    }
    /**
     * Each listener's id selects a presenter call. Only id 1 passes the clicked view, to
     * onTitleBackPressed. With a null presenter any click does nothing, and an id outside 1 to 16
     * matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        switch(sourceId) {
            // Id 1 comes from titleBar's left button.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The null test and the call both use the local copy, so a setPresenter(null) from
                // another thread cannot land between them.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onTitleBackPressed(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from volumeSet's listener and calls startBellVolumeSettingAty.
            case 11: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startBellVolumeSettingAty();
                }
                break;
            }
            // Id 12 comes from ipcVolumeSet.
            case 12: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startIPCVolumeSettingAty();
                }
                break;
            }
            // Id 13 comes from chimeSet.
            case 13: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startChimeSettingAty();
                }
                break;
            }
            // Id 14 comes from flipSet.
            case 14: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startFlipSettingAty();
                }
                break;
            }
            // Id 15 comes from lightTimeSet.
            case 15: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startLightSettingAty();
                }
                break;
            }
            // Id 16 comes from btnRemoveDevice, whose visibility depends only on
            // model.needGoneView().
            case 16: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.removeDeviceClick();
                }
                break;
            }
            // Ids 2 to 10 map in order to devInfo, shareUsers, motionDetection, motionCall,
            // renvizaX, cloudService, notifaction, wifiConfig and timeZone.
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startDevInfoAty();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startShareAty();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startMotionDetectionAty();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startMotionCallAty();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startRenvizaXAty();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startCloudServiceAty();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startNotificationAty();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startWifiConfigAty();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsMainPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.startTimeSettingAty();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a device's extra-settings screen to an AddXMoreSettingsModel and sends its clicks to an
 * AddXMoreSettingsPresenter. Each of the model's nine ObservableBoolean values has a local field
 * slot from 0 to 8 and a matching dirty bit. setModel, setPresenter and invalidateAll set three
 * higher bits. A change marks its bit and asks for a rebind. executeBindings then takes and clears
 * the bits under the object lock, re-reads only the values those bits touch, and pushes
 * visibility, checked state and description state to the rows. Four click listeners share one
 * dispatcher, keyed by source ids 1 to 4.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class ActivityAddxDeviceMoreSettingsBindingImpl extends ActivityAddxDeviceMoreSettingsBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-mapped views, so mapBindings finds each bound view
     * only by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These rows at binding indices 2 and 6 are held here rather than in the base class. Both
     * follow ownerItemsVisibility, and they carry click source ids 2 and 4.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView2;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public ActivityAddxDeviceMoreSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers binding indices 0 to 7. Index 0 is the root layout, and the other
        // indices are the rows and the title bar handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddxDeviceMoreSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, one for each model ObservableBoolean,
        // matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (com.melsatra.android.view.NvSwitchItem) bindings[3]
            , (com.melsatra.android.view.NvSwitchItem) bindings[4]
            , (com.melsatra.android.view.NvClickableItem) bindings[5]
            , (com.melsatra.android.view.NvSwitchItem) bindings[7]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // The binding tags that mapBindings used are cleared once each view has been captured into
        // a field.
        this.doorbellAlert.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.melsatra.android.view.NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        this.motionAlert.setTag(null);
        this.motionAlertFilter.setTag(null);
        this.pinnedAtTop.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback102 = new OnClickListener(this, 4);
        // Source ids link each listener to a case in _internalCallbackOnClick: 1 is the title
        // bar's left button, 2 is the index-2 row, 3 is the motion alert filter row, and 4 is the
        // index-6 row. The number in a field's name is not its id, e.g. mCallback99 carries id 1.
        mCallback100 = new OnClickListener(this, 2);
        mCallback99 = new OnClickListener(this, 1);
        mCallback101 = new OnClickListener(this, 3);
        // This runs after the listeners exist, because the first pass attaches them under the
        // 0x800 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces all pending bits with 0x800. Every mask
                // executeBindings tests against the stored flags contains 0x800, so the next pass
                // recomputes and rewrites the whole screen.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a model change that has not yet
            // been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 46 are the only variable ids this layout accepts. Any other id leaves both fields
        // untouched and returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (34 == variableId) {
            setModel((addx.AddXMoreSettingsModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((addx.AddXMoreSettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable addx.AddXMoreSettingsModel Model) {
        // The field is written before its bit is set, so the pass that the rebind triggers already
        // sees the new reference. Bit 0x200 is in every mask that depends on the model, so a null
        // model turns every value false and every gated row GONE.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable addx.AddXMoreSettingsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Presenter bit 0x400 is in none of the masks executeBindings tests, so a presenter change
        // redraws nothing. The click cases read mPresenter at the moment of the click instead.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Each cast
        // assumes that the slot holds an ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupportDoorbellAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsOwner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelMotionAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelDoorBellAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelOnThirdPartyPlatform((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelOnIoT((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelSupportMotionAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelPinnedAtTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelSupportPinDeviceToTop((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bits by slot: 0x1 supportDoorbellAlert, 0x2 isOwner, 0x4 motionAlert, 0x8 doorBellAlert,
     * 0x10 onThirdPartyPlatform, 0x20 onIoT, 0x40 supportMotionAlert, 0x80 pinnedAtTop, 0x100
     * supportPinDeviceToTop. In each handler only fieldId 0 marks the bit and returns true. Any
     * other property id returns false, so no rebind follows.
     */
    private boolean onChangeModelSupportDoorbellAlert(androidx.databinding.ObservableBoolean ModelSupportDoorbellAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsOwner(androidx.databinding.ObservableBoolean ModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMotionAlert(androidx.databinding.ObservableBoolean ModelMotionAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDoorBellAlert(androidx.databinding.ObservableBoolean ModelDoorBellAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnThirdPartyPlatform(androidx.databinding.ObservableBoolean ModelOnThirdPartyPlatform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnIoT(androidx.databinding.ObservableBoolean ModelOnIoT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportMotionAlert(androidx.databinding.ObservableBoolean ModelSupportMotionAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPinnedAtTop(androidx.databinding.ObservableBoolean ModelPinnedAtTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportPinDeviceToTop(androidx.databinding.ObservableBoolean ModelSupportPinDeviceToTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that lands during this pass
        // therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsOwnerGet = false;
        int ownerItemsVisibility = 0;
        boolean modelMotionAlertGet = false;
        boolean motionAlertDescriptionEnabled = false;
        boolean modelDoorBellAlertGet = false;
        boolean doorBellAlertDescriptionEnabled = false;
        boolean modelPinnedAtTopGet = false;
        int pinnedAtTopVisibility = 0;
        boolean modelSupportDoorbellAlertGet = false;
        int doorbellAlertVisibility = 0;
        boolean modelSupportMotionAlertGet = false;
        int motionAlertVisibility = 0;
        boolean modelOnIoTGet = false;
        boolean modelOnThirdPartyPlatformGet = false;
        boolean motionAlertFilterShown = false;
        int motionAlertFilterVisibility = 0;

        // The model is read once into a local, so the whole pass works on one model even if
        // setModel runs meanwhile.
        addx.AddXMoreSettingsModel model = mModel;

        // bits above 0x800 only steer the branches below
        if ((dirtyFlags & 0xbffL) != 0) {


            // isOwner feeds three derived choices. It is re-read when it changes, when the model
            // or invalidate bit is set, or when either support flag, onIoT or onThirdPartyPlatform
            // changes (0xa73). The branch bits set below carry its value to the owner-gated reads
            // that come later.
            if ((dirtyFlags & 0xa73L) != 0) {
                    androidx.databinding.ObservableBoolean modelIsOwner = null;
                    if (model != null) {
                        // read model.isOwner()
                        modelIsOwner = model.isOwner();
                    }
                    // Points slot 1's listener at the observable just read. A replacement
                    // ObservableBoolean is then the one watched, and its later flips reach
                    // onFieldChange.
                    updateRegistration(1, modelIsOwner);
                    if (modelIsOwner != null) {
                        modelIsOwnerGet = modelIsOwner.get();
                    }
                if((dirtyFlags & 0xa03L) != 0) {
                    // 0x20000 later allows the supportDoorbellAlert read. A non-owner gets 0x10000
                    // instead, and that support value is not read in this pass.
                    if(modelIsOwnerGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xa72L) != 0) {
                    // 0x80000 likewise gates the supportMotionAlert read, which happens only for
                    // an owner.
                    if(modelIsOwnerGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xa02L) != 0) {
                    if(modelIsOwnerGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xa02L) != 0) {
                    // read model.isOwner() ? View.VISIBLE : View.GONE
                    ownerItemsVisibility = ((modelIsOwnerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // A switch's description is enabled only while the switch is off. For example,
            // motionAlert true gives a disabled description.
            if ((dirtyFlags & 0xa04L) != 0) {
                    androidx.databinding.ObservableBoolean modelMotionAlert = null;
                    if (model != null) {
                        // read model.getMotionAlert()
                        modelMotionAlert = model.getMotionAlert();
                    }
                    updateRegistration(2, modelMotionAlert);
                    if (modelMotionAlert != null) {
                        modelMotionAlertGet = modelMotionAlert.get();
                    }
                    // read !model.getMotionAlert().get()
                    motionAlertDescriptionEnabled = !modelMotionAlertGet;
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                    androidx.databinding.ObservableBoolean modelDoorBellAlert = null;
                    if (model != null) {
                        // read model.getDoorBellAlert()
                        modelDoorBellAlert = model.getDoorBellAlert();
                    }
                    updateRegistration(3, modelDoorBellAlert);
                    if (modelDoorBellAlert != null) {
                        modelDoorBellAlertGet = modelDoorBellAlert.get();
                    }
                    // read !model.getDoorBellAlert().get()
                    doorBellAlertDescriptionEnabled = !modelDoorBellAlertGet;
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                    androidx.databinding.ObservableBoolean modelPinnedAtTop = null;
                    if (model != null) {
                        // read model.pinnedAtTop
                        modelPinnedAtTop = model.pinnedAtTop;
                    }
                    updateRegistration(7, modelPinnedAtTop);
                    if (modelPinnedAtTop != null) {
                        modelPinnedAtTopGet = modelPinnedAtTop.get();
                    }
            }
            // Pin support sets the pinned row's visibility on its own, without the owner gate used
            // by the alert rows.
            if ((dirtyFlags & 0xb00L) != 0) {
                    androidx.databinding.ObservableBoolean modelSupportPinDeviceToTop = null;
                    if (model != null) {
                        // read model.supportPinDeviceToTop
                        modelSupportPinDeviceToTop = model.supportPinDeviceToTop;
                    }
                    updateRegistration(8, modelSupportPinDeviceToTop);
                    boolean modelSupportPinDeviceToTopGet = false;
                    if (modelSupportPinDeviceToTop != null) {
                        modelSupportPinDeviceToTopGet = modelSupportPinDeviceToTop.get();
                    }
                    if(modelSupportPinDeviceToTopGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    // read model.supportPinDeviceToTop.get() ? View.VISIBLE : View.GONE
                    pinnedAtTopVisibility = ((modelSupportPinDeviceToTopGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This block is reached only when the owner branches above set 0x20000 or 0x80000. So in
        // any pass, the two support flags are read and registered only for an owner.
        if((dirtyFlags & 0xa0000L) != 0) {


                if((dirtyFlags & 0x20000L) != 0) {
                        androidx.databinding.ObservableBoolean modelSupportDoorbellAlert = null;
                        if(model != null) {
                            // read model.getSupportDoorbellAlert()
                            modelSupportDoorbellAlert = model.getSupportDoorbellAlert();
                        }
                        updateRegistration(0, modelSupportDoorbellAlert);
                        if (modelSupportDoorbellAlert != null) {
                            modelSupportDoorbellAlertGet = modelSupportDoorbellAlert.get();
                        }
                }
                if((dirtyFlags & 0x80000L) != 0) {
                        androidx.databinding.ObservableBoolean modelSupportMotionAlert = null;
                        if(model != null) {
                            // read model.getSupportMotionAlert()
                            modelSupportMotionAlert = model.getSupportMotionAlert();
                        }
                        updateRegistration(6, modelSupportMotionAlert);
                        if (modelSupportMotionAlert != null) {
                            modelSupportMotionAlertGet = modelSupportMotionAlert.get();
                        }
                }
        }
        // Example: owner true with supportDoorbellAlert true gives VISIBLE. Owner false forces the
        // value to false before the test, which gives GONE whatever the support flag holds.
        if((dirtyFlags & 0xa03L) != 0) {
            // read model.isOwner() ? model.getSupportDoorbellAlert() : false
            if(!modelIsOwnerGet) {
                modelSupportDoorbellAlertGet = false;
            }
            if(modelSupportDoorbellAlertGet) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            doorbellAlertVisibility = ((modelSupportDoorbellAlertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same owner gate applies to motion alert. Bit 0x200000, set when the gated support
        // value is true, later allows the onIoT read.
        if((dirtyFlags & 0xa72L) != 0) {
            // read model.isOwner() ? model.getSupportMotionAlert() : false
            if(!modelIsOwnerGet) {
                modelSupportMotionAlertGet = false;
            }
            // 0xa42 narrows the check to the bits that the motion alert row's visibility depends
            // on. A change to only onIoT or onThirdPartyPlatform skips this step.
            if((dirtyFlags & 0xa42L) != 0) {
                if(modelSupportMotionAlertGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xa72L) != 0) {
                if(modelSupportMotionAlertGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xa42L) != 0) {
                motionAlertVisibility = ((modelSupportMotionAlertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        else {
            // When 0xa72 is clean, the filter steps below are skipped, so this value is never
            // pushed to a view.
            modelSupportMotionAlertGet = false;
        }
        // onIoT is read only when owner and support are both true. If it is false, 0x4000000
        // triggers the third-party read, so the second observable is consulted only when the first
        // cannot decide the OR.
        if((dirtyFlags & 0x200000L) != 0) {
            androidx.databinding.ObservableBoolean modelOnIoT = null;
            if(model != null) {
                // read model.getOnIoT()
                modelOnIoT = model.getOnIoT();
            }
            updateRegistration(5, modelOnIoT);
            if (modelOnIoT != null) {
                modelOnIoTGet = modelOnIoT.get();
            }
            if(modelOnIoTGet) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        if((dirtyFlags & 0x4000000L) != 0) {
            androidx.databinding.ObservableBoolean modelOnThirdPartyPlatform = null;
            if(model != null) {
                // read model.getOnThirdPartyPlatform()
                modelOnThirdPartyPlatform = model.getOnThirdPartyPlatform();
            }
            updateRegistration(4, modelOnThirdPartyPlatform);
            if (modelOnThirdPartyPlatform != null) {
                modelOnThirdPartyPlatformGet = modelOnThirdPartyPlatform.get();
            }
        }
        if((dirtyFlags & 0x200000L) != 0) {
            // read model.getOnIoT() ? true : model.getOnThirdPartyPlatform()
            motionAlertFilterShown = modelOnIoTGet || modelOnThirdPartyPlatformGet;
        }
        // The final rule shows the filter row only for an owner whose device supports motion
        // alerts and is on IoT or a third-party platform. For example, owner and support true with
        // onIoT false and third-party true gives VISIBLE, while support false gives GONE whatever
        // the platform flags hold.
        if((dirtyFlags & 0xa72L) != 0) {
            if(!modelSupportMotionAlertGet) {
                motionAlertFilterShown = false;
            }
            if(motionAlertFilterShown) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
            motionAlertFilterVisibility = ((motionAlertFilterShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view write is guarded by the same mask that computed its value, so a value that was
        // not recomputed is not written.
        if ((dirtyFlags & 0xa03L) != 0) {

            this.doorbellAlert.setVisibility(doorbellAlertVisibility);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.doorbellAlert.setNvChecked(modelDoorBellAlertGet);
            this.doorbellAlert.setNvDescriptionEnabled(doorBellAlertDescriptionEnabled);
        }
        // Click handlers are attached only on the invalidate bit. They never need re-attaching,
        // because the presenter is looked up when the click happens.
        if ((dirtyFlags & 0x800L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback100);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback102);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.motionAlertFilter, mCallback101);
            this.titleBar.setOnLeftBtnClick(mCallback99);
        }
        // Both the index-2 and index-6 rows hide for a non-owner or a null model.
        if ((dirtyFlags & 0xa02L) != 0) {

            this.mboundView2.setVisibility(ownerItemsVisibility);
            this.mboundView6.setVisibility(ownerItemsVisibility);
        }
        if ((dirtyFlags & 0xa42L) != 0) {

            this.motionAlert.setVisibility(motionAlertVisibility);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            this.motionAlert.setNvChecked(modelMotionAlertGet);
            this.motionAlert.setNvDescriptionEnabled(motionAlertDescriptionEnabled);
        }
        if ((dirtyFlags & 0xa72L) != 0) {

            this.motionAlertFilter.setVisibility(motionAlertFilterVisibility);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            this.pinnedAtTop.setVisibility(pinnedAtTopVisibility);
        }
        // The pinned switch's checked state follows pinnedAtTop, separately from its visibility at
        // 0xb00.
        if ((dirtyFlags & 0xa80L) != 0) {

            this.pinnedAtTop.setNvChecked(modelPinnedAtTopGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter at click time, so a click before setPresenter, or after it is
        // set to null, does nothing. Each presenter call receives the root view's context.
        switch(sourceId) {
            case 1: {
                // presenter.finish(getRoot().getContext())
                addx.AddXMoreSettingsPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.finish(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // presenter.showRenvizaProtectPlans(getRoot().getContext())
                addx.AddXMoreSettingsPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.showRenvizaProtectPlans(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // presenter.showMotionAlertFilterSetting(getRoot().getContext())
                addx.AddXMoreSettingsPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.showMotionAlertFilterSetting(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // presenter.showCoolDownTimeSetting(getRoot().getContext())
                addx.AddXMoreSettingsPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.showCoolDownTimeSetting(getRoot().getContext());
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

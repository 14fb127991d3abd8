/*
 * Keeps the views of a device firmware-upgrade screen in step with a model object, and forwards
 * clicks and radio toggles to a presenter. Changes reach the views through dirty bits: setModel,
 * setPresenter, invalidateAll and the observable-field listeners each set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, reads only the affected
 * model fields and pushes them into the views. Two text inputs also copy edits back into the model
 * through inverse listeners. Every click and check change passes through a small wrapper carrying
 * a source id, then reaches one of two switch methods that call the presenter held at that moment.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Both callback Listener interfaces are implemented here so the wrappers built in the constructor
 * can route every event back to this object, tagged with a numeric source id.
 */
public class EspDeviceUpgradeDemoActivityBindingImpl extends EspDeviceUpgradeDemoActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener, com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no views known only by
     * id; every view below comes from a numbered binding slot between 0 and 21.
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
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Each view field is filled once in the private constructor from a fixed slot of the bindings
     * array, for example firmwareChannelOne from slot 10 and deviceChannelOne from slot 2. The
     * slot numbers must match the layout's binding indices, or the casts there throw
     * ClassCastException.
     */
    @NonNull
    private final android.widget.RadioButton firmwareChannelOne;
    @NonNull
    private final android.widget.RadioButton firmwareChannelTwo;
    @NonNull
    private final android.widget.LinearLayout firmwareDownloadedPanel;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText currentFirmwareInput;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem newFirmwareItem;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView newFirmwareUrlText;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem downloadItem;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText patchPathInput;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem selectPatchPathItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem sendPatchItem;
    @NonNull
    private final android.widget.RadioButton deviceChannelOne;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView upgradeProgressText;
    @NonNull
    private final android.widget.RadioButton deviceChannelTwo;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem pickDeviceItem;
    @NonNull
    private final android.widget.LinearLayout pickDeviceContainer;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem selectDeviceIdItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem sendUpgradeItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener selectDeviceIdCallback;
    /**
     * Each listener field holds one wrapper created in the constructor with a fixed source id. The
     * wrappers are attached to their views only in the executeBindings block guarded by bit
     * 0x8000, so a rebind from setModel alone never re-attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener sendPatchCallback;
    @Nullable
    private final android.view.View.OnClickListener backCallback;
    /**
     * The second radio of each pair (firmwareChannelTwo with id 9, deviceChannelTwo with id 3)
     * gets its checked value inverted in _internalCallbackOnCheckedChanged before it reaches the
     * presenter.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener firmwareChannelTwoCallback;
    @Nullable
    private final android.view.View.OnClickListener sendUpgradeCallback;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener deviceChannelOneCallback;
    @Nullable
    private final android.view.View.OnClickListener getPatchCallback;
    @Nullable
    private final android.view.View.OnClickListener connectHotspotCallback;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener deviceChannelTwoCallback;
    @Nullable
    private final android.view.View.OnClickListener downloadPatchCallback;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener firmwareChannelOneCallback;
    @Nullable
    private final android.view.View.OnClickListener pickDeviceCallback;
    @Nullable
    private final android.view.View.OnClickListener selectPatchPathCallback;
    // OnChangeListeners
    private androidx.databinding.InverseBindingListener inputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the input view reports a text change: it reads the view's current text and
        // stores it into model.input. mModel is read at the moment of the change, so an edit made
        // while the model or its input field is null is dropped, not queued for later.
        @Override
        public void onChange() {
            // Inverse of model.input.get()
            java.lang.String modelInputGet = input.getNvEditText();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.input != null
            boolean modelInputJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity.Model model = mModel;
            // model.input
            com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> modelInput = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelInput = model.input;

                modelInputJavaLangObjectNull = (modelInput) != (null);
                if (modelInputJavaLangObjectNull) {




                    // On the first pass, executeBindings writes model.input into the view before
                    // this listener is attached, so that initial text is not copied back here.
                    // Later pushes from the model happen with the listener in place.
                    modelInput.set((java.lang.String) (modelInputGet));
                }
            }
        }
    };
    /**
     * This listener does for patchPathInput and model.patchPath what the one above does for input.
     * Unlike input, patchPathInput gets this listener before its first text push in
     * executeBindings, so that push can come back through here.
     */
    private androidx.databinding.InverseBindingListener patchPathTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.patchPath.get()
            java.lang.String modelPatchPathGet = patchPathInput.getNvEditText();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.patchPath != null
            boolean modelPatchPathJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity.Model model = mModel;
            // model.patchPath
            androidx.databinding.ObservableField<java.lang.String> modelPatchPath = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPatchPath = model.patchPath;

                modelPatchPathJavaLangObjectNull = (modelPatchPath) != (null);
                if (modelPatchPathJavaLangObjectNull) {




                    // ObservableField.set notifies its callbacks when the new value differs from
                    // the stored one. That reaches onChangeModelPatchPath through slot 1, sets bit
                    // 0x2 and asks for a rebind, which writes the same text back with
                    // setNvEditText.
                    modelPatchPath.set((java.lang.String) (modelPatchPathGet));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills a 22-entry array, indices 0 to 21, with the
     * tagged views. The private constructor then casts and stores them.
     */
    public EspDeviceUpgradeDemoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EspDeviceUpgradeDemoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed up is the number of observable slots this binding can register, matching
        // local field ids 0 to 12 in updateRegistration and onFieldChange. The four views passed
        // here (slots 6, 9, 1 and 21) are used below as input, itemConnectHotspot, titleBar and
        // txtLog.
        super(bindingComponent, root, 13
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[6]
            , (com.melsatra.android.view.NvClickableItem) bindings[9]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to find the view, leaving
        // the view's tag free for other use.
        this.input.setTag(null);
        this.itemConnectHotspot.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firmwareChannelOne = (android.widget.RadioButton) bindings[10];
        this.firmwareChannelOne.setTag(null);
        this.firmwareChannelTwo = (android.widget.RadioButton) bindings[11];
        this.firmwareChannelTwo.setTag(null);
        this.firmwareDownloadedPanel = (android.widget.LinearLayout) bindings[12];
        this.firmwareDownloadedPanel.setTag(null);
        this.currentFirmwareInput = (com.melsatra.mynetvue4.view.NVEditText) bindings[13];
        this.currentFirmwareInput.setTag(null);
        this.newFirmwareItem = (com.melsatra.android.view.NvClickableItem) bindings[14];
        this.newFirmwareItem.setTag(null);
        this.newFirmwareUrlText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.newFirmwareUrlText.setTag(null);
        this.downloadItem = (com.melsatra.android.view.NvClickableItem) bindings[16];
        this.downloadItem.setTag(null);
        this.patchPathInput = (com.melsatra.mynetvue4.view.NVEditText) bindings[17];
        this.patchPathInput.setTag(null);
        this.selectPatchPathItem = (com.melsatra.android.view.NvClickableItem) bindings[18];
        this.selectPatchPathItem.setTag(null);
        this.sendPatchItem = (com.melsatra.android.view.NvClickableItem) bindings[19];
        this.sendPatchItem.setTag(null);
        this.deviceChannelOne = (android.widget.RadioButton) bindings[2];
        this.deviceChannelOne.setTag(null);
        this.upgradeProgressText = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.upgradeProgressText.setTag(null);
        this.deviceChannelTwo = (android.widget.RadioButton) bindings[3];
        this.deviceChannelTwo.setTag(null);
        this.pickDeviceItem = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.pickDeviceItem.setTag(null);
        this.pickDeviceContainer = (android.widget.LinearLayout) bindings[5];
        this.pickDeviceContainer.setTag(null);
        this.selectDeviceIdItem = (com.melsatra.android.view.NvClickableItem) bindings[7];
        this.selectDeviceIdItem.setTag(null);
        this.sendUpgradeItem = (com.melsatra.android.view.NvClickableItem) bindings[8];
        this.sendUpgradeItem.setTag(null);
        this.titleBar.setTag(null);
        this.txtLog.setTag(null);
        // setRootTag links this binding to the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        selectDeviceIdCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        // Source ids 1 (back), 4, 5, 6, 7, 10, 11, 12 and 13 are clicks handled by
        // _internalCallbackOnClick. Ids 2, 3, 8 and 9 are check changes handled by
        // _internalCallbackOnCheckedChanged. An id with no matching case in the right switch is
        // silently ignored.
        sendPatchCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 13);
        backCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        firmwareChannelTwoCallback = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 9);
        sendUpgradeCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        deviceChannelOneCallback = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 2);
        getPatchCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 10);
        connectHotspotCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        deviceChannelTwoCallback = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 3);
        downloadPatchCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 11);
        firmwareChannelOneCallback = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 8);
        pickDeviceCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        selectPatchPathCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 12);
        // This replaces the all-ones starting value of mDirtyFlags with 0x8000 and requests the
        // first pass, which attaches the listeners and reads every model field.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8000 instead of OR-ing into them. That is harmless because every mask
     * tested in executeBindings includes 0x8000, so one pass refreshes all views and re-attaches
     * all listeners, covering any bits dropped here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the presenter-only bit 0x4000, even though a
     * pass with only that bit writes nothing to the views.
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
     * Maps variable id 34 to setModel and 46 to setPresenter. Any other id returns false, so the
     * caller learns the variable does not belong to this layout. An object of the wrong type for
     * 34 or 46 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34: model
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity.Model) variable);
        }
        // 46: presenter
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 is part of every per-field mask, so the next pass re-reads all thirteen
     * observables from the new model and moves each slot's registration onto them. With a null
     * model, the text views receive null, and the radios and visibilities take their false-branch
     * values.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // notifyPropertyChanged(34) informs observers of this binding itself that its model
        // variable changed. requestRebind then asks for an executeBindings pass.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * The presenter is only read by the two callback methods, at each event. Its bit 0x4000 is
     * left out of every executeBindings mask, so swapping presenters redraws nothing and takes
     * effect from the next click.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, so these cases must stay in step with
     * it. The slots are: 0 currentFirmware, 1 patchPath, 2 newFirmware, 3 connectedWiFi, 4
     * inputTips, 5 firmwareDownloaded, 6 upgradeLog, 7 upgradeProgress, 8 serialNumber, 9 input,
     * 10 patchPathTips, 11 pickDevice, 12 newFirmwareUrl. An unknown slot returns false and causes
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCurrentFirmware((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPatchPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNewFirmware((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelConnectedWiFi((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelInputTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelFirmwareDownloaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelUpgradeLog((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelUpgradeProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelInput((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelPatchPathTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelPickDevice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelNewFirmwareUrl((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << slot (here 0x1 for slot 0) only when fieldId is 0, the id
     * androidx ObservableField and ObservableBoolean report from set. Any other property id
     * returns false. Returning true makes the caller request a rebind.
     */
    private boolean onChangeModelCurrentFirmware(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelCurrentFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: on the next pass, this re-pushes model.patchPath into patchPathInput.
     */
    private boolean onChangeModelPatchPath(androidx.databinding.ObservableField<java.lang.String> ModelPatchPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNewFirmware(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelNewFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConnectedWiFi(androidx.databinding.ObservableField<java.lang.String> ModelConnectedWiFi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInputTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelInputTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: this one value drives four views at once, namely both firmware radios and
     * two visibilities.
     */
    private boolean onChangeModelFirmwareDownloaded(androidx.databinding.ObservableBoolean ModelFirmwareDownloaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpgradeLog(androidx.databinding.ObservableField<java.lang.String> ModelUpgradeLog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpgradeProgress(androidx.databinding.ObservableField<java.lang.String> ModelUpgradeProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSerialNumber(androidx.databinding.ObservableField<java.lang.String> ModelSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInput(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPatchPathTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPatchPathTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: drives both device radios and decides which of pickDeviceItem and
     * pickDeviceContainer is visible.
     */
    private boolean onChangeModelPickDevice(androidx.databinding.ObservableBoolean ModelPickDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 maps to 0x1000, so its executeBindings mask is 0xb000 (0x8000 | 0x2000 | 0x1000)
     * instead of one of the 0xa... masks.
     */
    private boolean onChangeModelNewFirmwareUrl(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelNewFirmwareUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 to 0x1000 are observable slots 0 to 12, 0x2000 is the model, 0x4000 the
     * presenter, and 0x8000 a full invalidate. Each block tests its own bit plus 0x2000 and
     * 0x8000. For example, 0xa001 re-reads currentFirmware when that field fired, when the model
     * was replaced, or on invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving while this
        // pass runs sets fresh bits in mDirtyFlags and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its fields is null. A
        // view whose bit is clear is not written at all, because each write block below uses the
        // same mask as its read block.
        boolean modelFirmwareDownloadedGet = false;
        boolean modelFirmwareDownloadedModelFirmwareDownloadedGet = false;
        java.lang.String modelPatchPathTipsGet = null;
        int modelPickDeviceViewGONEViewVISIBLE = 0;
        java.lang.String modelSerialNumberGet = null;
        java.lang.String modelNewFirmwareUrlGet = null;
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> patchPathTips = null;
        java.lang.String modelPatchPathGet = null;
        int modelFirmwareDownloadedViewVISIBLEViewGONE = 0;
        java.lang.String modelNewFirmwareGet = null;
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> currentFirmware = null;
        boolean modelPickDeviceGet = false;
        boolean modelPickDeviceBooleanFalse = false;
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> input = null;
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> newFirmware = null;
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> newFirmwareUrl = null;
        androidx.databinding.ObservableBoolean pickDevice = null;
        androidx.databinding.ObservableBoolean firmwareDownloaded = null;
        androidx.databinding.ObservableField<java.lang.String> upgradeProgress = null;
        java.lang.String modelUpgradeProgressGet = null;
        androidx.databinding.ObservableField<java.lang.String> connectedWiFi = null;
        java.lang.String modelConnectedWiFiGet = null;
        androidx.databinding.ObservableField<java.lang.String> upgradeLog = null;
        java.lang.String modelUpgradeLogGet = null;
        java.lang.String modelCurrentFirmwareGet = null;
        int modelPickDeviceViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> serialNumber = null;
        androidx.databinding.ObservableField<java.lang.String> patchPath = null;
        int modelFirmwareDownloadedViewGONEViewVISIBLERModelFirmwareDownloaded = 0;
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> inputTips = null;
        java.lang.String modelInputTipsGet = null;
        java.lang.String modelInputGet = null;
        com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity.Model model = mModel;

        // 0xbfff covers every bit from 0x1 to 0x8000 except 0x4000, so a pass triggered only by
        // setPresenter skips all model reads.
        if ((dirtyFlags & 0xbfffL) != 0) {


            if ((dirtyFlags & 0xa001L) != 0) {

                    if (model != null) {
                        // read model.currentFirmware
                        currentFirmware = model.currentFirmware;
                    }
                    // updateRegistration runs even when the field is null. It moves slot 0's
                    // listener onto the current observable, dropping the one on a previous model's
                    // field; with null, it simply unregisters the slot.
                    updateRegistration(0, currentFirmware);


                    if (currentFirmware != null) {
                        // read model.currentFirmware.get()
                        modelCurrentFirmwareGet = currentFirmware.get();
                    }
            }
            if ((dirtyFlags & 0xa002L) != 0) {

                    if (model != null) {
                        // read model.patchPath
                        patchPath = model.patchPath;
                    }
                    updateRegistration(1, patchPath);


                    if (patchPath != null) {
                        // read model.patchPath.get()
                        modelPatchPathGet = patchPath.get();
                    }
            }
            if ((dirtyFlags & 0xa004L) != 0) {

                    if (model != null) {
                        // read model.newFirmware
                        newFirmware = model.newFirmware;
                    }
                    updateRegistration(2, newFirmware);


                    if (newFirmware != null) {
                        // read model.newFirmware.get()
                        modelNewFirmwareGet = newFirmware.get();
                    }
            }
            if ((dirtyFlags & 0xa008L) != 0) {

                    if (model != null) {
                        // read model.connectedWiFi
                        connectedWiFi = model.connectedWiFi;
                    }
                    updateRegistration(3, connectedWiFi);


                    if (connectedWiFi != null) {
                        // read model.connectedWiFi.get()
                        modelConnectedWiFiGet = connectedWiFi.get();
                    }
            }
            if ((dirtyFlags & 0xa010L) != 0) {

                    if (model != null) {
                        // read model.inputTips
                        inputTips = model.inputTips;
                    }
                    updateRegistration(4, inputTips);


                    if (inputTips != null) {
                        // read model.inputTips.get()
                        modelInputTipsGet = inputTips.get();
                    }
            }
            // Example: firmwareDownloaded true gives firmwareChannelOne checked,
            // firmwareChannelTwo unchecked, firmwareDownloadedPanel GONE and selectPatchPathItem
            // VISIBLE. False, or a null model or field, gives the reverse, with the panel VISIBLE.
            if ((dirtyFlags & 0xa020L) != 0) {

                    if (model != null) {
                        // read model.firmwareDownloaded
                        firmwareDownloaded = model.firmwareDownloaded;
                    }
                    updateRegistration(5, firmwareDownloaded);


                    if (firmwareDownloaded != null) {
                        // read model.firmwareDownloaded.get()
                        modelFirmwareDownloadedGet = firmwareDownloaded.get();
                    }
                // These bits record which conditional branch was taken, in the local copy of the
                // flags only; mDirtyFlags is not changed.
                if((dirtyFlags & 0xa020L) != 0) {
                    if(modelFirmwareDownloadedGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read !model.firmwareDownloaded
                    modelFirmwareDownloadedModelFirmwareDownloadedGet = !modelFirmwareDownloadedGet;
                    // read model.firmwareDownloaded ? View.GONE : View.VISIBLE
                    modelFirmwareDownloadedViewGONEViewVISIBLERModelFirmwareDownloaded = ((modelFirmwareDownloadedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.firmwareDownloaded ? View.VISIBLE : View.GONE
                    modelFirmwareDownloadedViewVISIBLEViewGONE = ((modelFirmwareDownloadedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa040L) != 0) {

                    if (model != null) {
                        // read model.upgradeLog
                        upgradeLog = model.upgradeLog;
                    }
                    updateRegistration(6, upgradeLog);


                    if (upgradeLog != null) {
                        // read model.upgradeLog.get()
                        modelUpgradeLogGet = upgradeLog.get();
                    }
            }
            if ((dirtyFlags & 0xa080L) != 0) {

                    if (model != null) {
                        // read model.upgradeProgress
                        upgradeProgress = model.upgradeProgress;
                    }
                    updateRegistration(7, upgradeProgress);


                    if (upgradeProgress != null) {
                        // read model.upgradeProgress.get()
                        modelUpgradeProgressGet = upgradeProgress.get();
                    }
            }
            if ((dirtyFlags & 0xa100L) != 0) {

                    if (model != null) {
                        // read model.serialNumber
                        serialNumber = model.serialNumber;
                    }
                    updateRegistration(8, serialNumber);


                    if (serialNumber != null) {
                        // read model.serialNumber.get()
                        modelSerialNumberGet = serialNumber.get();
                    }
            }
            if ((dirtyFlags & 0xa200L) != 0) {

                    if (model != null) {
                        // read model.input
                        input = model.input;
                    }
                    updateRegistration(9, input);


                    if (input != null) {
                        // read model.input.get()
                        modelInputGet = input.get();
                    }
            }
            if ((dirtyFlags & 0xa400L) != 0) {

                    if (model != null) {
                        // read model.patchPathTips
                        patchPathTips = model.patchPathTips;
                    }
                    updateRegistration(10, patchPathTips);


                    if (patchPathTips != null) {
                        // read model.patchPathTips.get()
                        modelPatchPathTipsGet = patchPathTips.get();
                    }
            }
            // Example: pickDevice true checks deviceChannelOne, unchecks deviceChannelTwo, shows
            // pickDeviceItem and hides pickDeviceContainer. False reverses all four.
            if ((dirtyFlags & 0xa800L) != 0) {

                    if (model != null) {
                        // read model.pickDevice
                        pickDevice = model.pickDevice;
                    }
                    updateRegistration(11, pickDevice);


                    if (pickDevice != null) {
                        // read model.pickDevice.get()
                        modelPickDeviceGet = pickDevice.get();
                    }
                // As with firmwareDownloaded, the branch bits from 0x10000 to 0x800000 land only
                // in the local copy.
                if((dirtyFlags & 0xa800L) != 0) {
                    if(modelPickDeviceGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read !model.pickDevice
                    modelPickDeviceBooleanFalse = !modelPickDeviceGet;
                    // read model.pickDevice ? View.GONE : View.VISIBLE
                    modelPickDeviceViewGONEViewVISIBLE = ((modelPickDeviceGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.pickDevice ? View.VISIBLE : View.GONE
                    modelPickDeviceViewVISIBLEViewGONE = ((modelPickDeviceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xb000L) != 0) {

                    if (model != null) {
                        // read model.newFirmwareUrl
                        newFirmwareUrl = model.newFirmwareUrl;
                    }
                    updateRegistration(12, newFirmwareUrl);


                    if (newFirmwareUrl != null) {
                        // read model.newFirmwareUrl.get()
                        modelNewFirmwareUrlGet = newFirmwareUrl.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xa200L) != 0) {
            // api target 1

            this.input.setNvEditText(modelInputGet);
        }
        // Runs only after invalidateAll, which covers the first pass. It attaches both inverse
        // text listeners, sets edit type 0 on the three edit fields, and wires every wrapper to
        // its view. setModel does not set 0x8000, so the listeners stay attached across model
        // swaps.
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            this.input.setTextAttrChanged(inputTextAttrChanged);
            this.input.setNvEditTextType((int) 0);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.itemConnectHotspot, connectHotspotCallback);
            // The check listeners are attached before the setChecked calls further down in the
            // same pass. A checked state changed by the binding therefore reaches the presenter
            // just as a user tap would.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firmwareChannelOne, firmwareChannelOneCallback, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firmwareChannelTwo, firmwareChannelTwoCallback, (androidx.databinding.InverseBindingListener)null);
            this.currentFirmwareInput.setNvEditTextType((int) 0);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.newFirmwareItem, getPatchCallback);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.downloadItem, downloadPatchCallback);
            this.patchPathInput.setTextAttrChanged(patchPathTextAttrChanged);
            this.patchPathInput.setNvEditTextType((int) 0);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.selectPatchPathItem, selectPatchPathCallback);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.sendPatchItem, sendPatchCallback);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceChannelOne, deviceChannelOneCallback, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.deviceChannelTwo, deviceChannelTwoCallback, (androidx.databinding.InverseBindingListener)null);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.pickDeviceItem, pickDeviceCallback);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.selectDeviceIdItem, selectDeviceIdCallback);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.sendUpgradeItem, sendUpgradeCallback);
            // The title bar's left button uses source id 1, which calls presenter.onBackBtnClick.
            this.titleBar.setOnLeftBtnClick(backCallback);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            // api target 1

            this.input.setNvEditTextTips(modelInputTipsGet);
        }
        // model.connectedWiFi becomes the hint text of itemConnectHotspot.
        if ((dirtyFlags & 0xa008L) != 0) {
            // api target 1

            this.itemConnectHotspot.setNvHint(modelConnectedWiFiGet);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firmwareChannelOne, modelFirmwareDownloadedGet);
            // firmwareChannelTwo receives the negation, so after a pass the two firmware radios
            // never show the same state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firmwareChannelTwo, modelFirmwareDownloadedModelFirmwareDownloadedGet);
            this.firmwareDownloadedPanel.setVisibility(modelFirmwareDownloadedViewGONEViewVISIBLERModelFirmwareDownloaded);
            this.selectPatchPathItem.setVisibility(modelFirmwareDownloadedViewVISIBLEViewGONE);
        }
        // currentFirmwareInput only receives values from the model: it has no inverse listener, so
        // text typed into it does not reach model.currentFirmware.
        if ((dirtyFlags & 0xa001L) != 0) {
            // api target 1

            this.currentFirmwareInput.setNvEditText(modelCurrentFirmwareGet);
        }
        // The single value model.newFirmware fills the hints of both newFirmwareItem and
        // downloadItem.
        if ((dirtyFlags & 0xa004L) != 0) {
            // api target 1

            this.newFirmwareItem.setNvHint(modelNewFirmwareGet);
            this.downloadItem.setNvHint(modelNewFirmwareGet);
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newFirmwareUrlText, modelNewFirmwareUrlGet);
        }
        // patchPathInput is two-way: the text comes from model.patchPath here, and
        // patchPathTextAttrChanged copies edits back.
        if ((dirtyFlags & 0xa002L) != 0) {
            // api target 1

            this.patchPathInput.setNvEditText(modelPatchPathGet);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            // api target 1

            this.patchPathInput.setNvEditTextTips(modelPatchPathTipsGet);
        }
        // The same pattern as firmwareDownloaded, here driven by pickDevice.
        if ((dirtyFlags & 0xa800L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceChannelOne, modelPickDeviceGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deviceChannelTwo, modelPickDeviceBooleanFalse);
            this.pickDeviceItem.setVisibility(modelPickDeviceViewVISIBLEViewGONE);
            this.pickDeviceContainer.setVisibility(modelPickDeviceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeProgressText, modelUpgradeProgressGet);
        }
        // pickDeviceItem takes its hint from model.serialNumber and its visibility from pickDevice
        // above.
        if ((dirtyFlags & 0xa100L) != 0) {
            // api target 1

            this.pickDeviceItem.setNvHint(modelSerialNumberGet);
        }
        // The upgrade log goes into txtLog, one of the four views passed to the base class.
        if ((dirtyFlags & 0xa040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLog, modelUpgradeLogGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity.Presenter presenter = mPresenter;



        // mPresenter is copied into a local once at entry, so the null check and the call use the
        // same presenter even if setPresenter runs in between. With a null presenter, or an id not
        // listed here such as 2, 3, 8 or 9, the click does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onBackBtnClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.selectInputDeviceID(callbackArg_0);
                }
                break;
            }
            case 13: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.sendFirmwarePatchFile(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.pickDevice(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from newFirmwareItem, whose hint shows model.newFirmware; tapping it
            // calls getPatch.
            case 10: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.getPatch(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from downloadItem, which shows the same hint as newFirmwareItem but
            // calls downloadPatch.
            case 11: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.downloadPatch(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.sendUpgradeCommand(callbackArg_0);
                }
                break;
            }
            case 12: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.selectPatchPath(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from itemConnectHotspot, the item whose hint shows model.connectedWiFi.
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.connectToDeviceHotspot(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Each radio pair shares one presenter method, and the second radio's value is inverted,
        // so true from either radio points to the first channel. Example: checking
        // deviceChannelTwo arrives as id 3 with true and passes false. If one switch both checks
        // deviceChannelOne and unchecks deviceChannelTwo, the presenter is called twice, each time
        // with true.
        switch(sourceId) {
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    boolean callbackArg_11 = false;
                    // !callbackArg_1



                    callbackArg_11 = !callbackArg_1;

                    presenter.onDeviceChannelChanged(callbackArg_0, callbackArg_11);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onDeviceChannelChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            // Firmware radios follow the same rule: id 9 from firmwareChannelTwo is inverted, and
            // id 8 passes its value through. The binding's own setChecked calls driven by
            // firmwareDownloaded arrive here too whenever they change a radio.
            case 9: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    boolean callbackArg_11 = false;
                    // !callbackArg_1



                    callbackArg_11 = !callbackArg_1;

                    presenter.onFirmwareChannelChanged(callbackArg_0, callbackArg_11);
                }
                break;
            }
            case 8: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onFirmwareChannelChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
}

/*
 * Binds a general-settings screen's views to a GeneralSettingModel and routes their clicks to a
 * GeneralSettingPresenter. The constructor takes 27 views from the inflated layout, builds fifteen
 * click listeners and calls invalidateAll, which schedules the first executeBindings. Each setter,
 * and each change of one of the model's 38 observables, sets a bit in mDirtyFlags under a lock and
 * asks for a rebind. executeBindings then takes and clears those bits, re-reads only the
 * observables whose bits are set, re-registers for their changes and pushes values, visibilities
 * and listeners into the views. Most rows are shown only when model.owner is true and the matching
 * support flag is true, and clicks do nothing while no presenter is set.
 */
package com.melsatra.mynetvue4.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingModel;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Implements the callback OnClickListener's Listener interface, so each of the fifteen wrapped
 * listeners hands its numeric id back to _internalCallbackOnClick, where a switch turns the id
 * into a presenter call.
 */
public class ActivityGeneralSettingsBindingImpl extends ActivityGeneralSettingsBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but have no binding expression; mapBindings uses it to place
     * them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title_bar goes to slot 26, the last of the 27 slots that mapBindings fills, and reaches
        // the base class as the NVTitleBar argument.
        sViewsWithIds.put(R.id.title_bar, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds a view that has no public field in
     * ActivityGeneralSettingsBinding; N is the view's slot in the bindings array, so mboundView11
     * is bindings[11]. Slots 11 to 18 are clickable rows whose visibilities are derived in
     * executeBindings.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView11;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView12;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView13;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView14;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView15;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView16;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView17;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView18;
    /**
     * Slot 25 is the row whose title switches between the two delete strings depending on owner,
     * whose visibility follows lanDevice, and whose click calls deleteDevice.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView25;
    /**
     * Slot 4 shares sleepVisibility with the sleep switch, and its click opens the sleep timer
     * setting.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    /**
     * Slot 6 is a TextView whose top margin follows the motion-notification result and whose
     * visibility follows the speaker-volume result.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener field wraps this object with the id it reports to _internalCallbackOnClick,
     * and the number in the field name equals that id. For example, mCallback2 reports 2, which
     * the switch turns into reboot().
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills an array of 27 slots, one for each bound or id-carrying
     * view. The private constructor then casts the entries by index.
     */
    public ActivityGeneralSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityGeneralSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives 38, the number of observable local ids that onFieldChange
        // handles (0 to 37), together with the views that have public fields. Each cast must match
        // the layout's view type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 38
            , (com.melsatra.android.view.NvClickableItem) bindings[5]
            , (com.melsatra.android.view.NvSwitchItem) bindings[23]
            , (com.melsatra.android.view.NvClickableItem) bindings[1]
            , (com.melsatra.android.view.NvClickableItem) bindings[10]
            , (com.melsatra.android.view.NvSwitchItem) bindings[8]
            , (com.melsatra.android.view.NvSwitchItem) bindings[22]
            , (com.melsatra.android.view.NvClickableItem) bindings[2]
            , (com.melsatra.android.view.NvSwitchItem) bindings[3]
            , (com.melsatra.android.view.NvClickableItem) bindings[9]
            , (com.melsatra.mynetvue4.view.item.NvSeekBarItem) bindings[7]
            , (com.melsatra.android.view.NvSwitchItem) bindings[20]
            , (com.melsatra.android.view.NvSwitchItem) bindings[19]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[26]
            , (com.melsatra.android.view.NvSwitchItem) bindings[24]
            , (com.melsatra.android.view.NvSwitchItem) bindings[21]
            );
        // Clears the tag that each bound view carried from the layout, once the view has been
        // located and stored.
        this.alertSettings.setTag(null);
        this.flip.setTag(null);
        this.itemDeviceInfo.setTag(null);
        this.labFeatures.setTag(null);
        this.ldc.setTag(null);
        // The root LinearLayout always sits in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.melsatra.android.view.NvClickableItem) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.melsatra.android.view.NvClickableItem) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.melsatra.android.view.NvClickableItem) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.melsatra.android.view.NvClickableItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.melsatra.android.view.NvClickableItem) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.melsatra.android.view.NvClickableItem) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.melsatra.android.view.NvClickableItem) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.melsatra.android.view.NvClickableItem) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView25 = (com.melsatra.android.view.NvClickableItem) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pinnedAtTop.setTag(null);
        this.reboot.setTag(null);
        this.sleep.setTag(null);
        this.soundDetectionSettings.setTag(null);
        this.speakerVolume.setTag(null);
        this.startUpTone.setTag(null);
        this.statusLight.setTag(null);
        this.videoCodec.setTag(null);
        this.watermark.setTag(null);
        // setRootTag ties this binding to root, so it can be looked up from the root view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 15);
        mCallback2 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 14);
        mCallback7 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 12);
        mCallback5 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // This call must come last. It marks the binding dirty and requests the first
        // executeBindings, which needs the views and listeners above to be set already.
        invalidateAll();
    }

    /**
     * Sets only bit 40, the invalidate-all flag. Every mask that reads the model's observables
     * directly includes it, and so does the check that attaches the click listeners, so the next
     * pass rebuilds every view value. The other two words are zeroed because executeBindings
     * derives their branch bits locally.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000000L;
                mDirtyFlags_1 = 0x0L;
                mDirtyFlags_2 = 0x0L;
        }
        // Asks for a pass of executeBindings. Bits set before that pass runs are all handled
        // together, because executeBindings takes the three words at once.
        requestRebind();
    }

    /**
     * Returns true while any of the three dirty words is nonzero, that is, between a flag being
     * set and executeBindings taking it. The reads happen under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            if (mDirtyFlags_2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable ids by number: 46 goes to setPresenter and 34 goes to setModel, the same ids
     * those setters pass to notifyPropertyChanged. Any other id returns false and changes nothing.
     * A value of the wrong type for 46 or 34 fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter) variable);
        }
        else if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter Presenter) {
        // Sets bit 38 only. No mask in executeBindings includes that bit, and no view value
        // depends on the presenter, so the resulting pass changes no view. Clicks still pick up
        // the new presenter, because _internalCallbackOnClick reads mPresenter at each click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingModel Model) {
        // Sets bit 39, which every model-reading mask includes. The next pass therefore reads each
        // needed observable from the new model and moves the change registrations to it. A null
        // model leaves each value at its default (false, 0 or null), so owner is false and every
        // owner-gated row is set to View.GONE.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the id given to
     * updateRegistration for that observable in executeBindings, and case n always sets bit n, so
     * adding an observable needs a new id, case, bit and mask entries. Returning true makes the
     * base class schedule a rebind; an id outside 0 to 37 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelNewFirmwarePrepared((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSupportSetStatusLight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSupportWiFiConfig((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSupportLightSetting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelFlip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelSupportSetStartUpTone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPinnedAtTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelStatusLight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                // The string fields and speakerVolume are not ObservableBoolean. These casts rely
                // on executeBindings registering exactly these observable types under these ids.
                return onChangeModelNightVisionMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelSleep((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeModelSupportPinDeviceToTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelOwner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelSpeakerVolume((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeModelStartUpTone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeModelInfoBadge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelSupportSetNightVisionMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeModelSupportSleep((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeModelLanDevice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeModelSupportTFCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeModelSupportDoorbellPreference((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeModelWifiSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeModelSupportReboot((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeModelSupportWatermarkControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeModelEnableWatermark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeModelSupportLDC((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeModelSupportLightTimer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeModelSupportFlip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeModelMotionNotificationOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeModelSupportSoundDetectionNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeModelLdc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeModelVideoCodecH265Enabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeModelSupportSpeakerVolume((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeModelSupportMotionNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 33 :
                return onChangeModelSupportCodecsSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onChangeModelSupportDoorbellNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeModelSupportLabFeatures((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeModelSupportIoT((androidx.databinding.ObservableBoolean) object, fieldId);
            case 37 :
                return onChangeModelTfCardStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report a whole-value change with field id 0, and only
     * that id sets the bit. Here it is bit 0 (0x1), which makes the next pass re-read
     * newFirmwarePrepared and refresh the device-info badge flag and text. Any other field id
     * returns false and schedules nothing.
     */
    private boolean onChangeModelNewFirmwarePrepared(androidx.databinding.ObservableBoolean ModelNewFirmwarePrepared, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds the status-light switch's visibility together with owner. The observable is read
     * only on the owner-true branch.
     */
    private boolean onChangeModelSupportSetStatusLight(androidx.databinding.ObservableBoolean ModelSupportSetStatusLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 alone decides whether slot 12, the row that opens gotoWifiSetting, is shown. Owner
     * plays no part in it.
     */
    private boolean onChangeModelSupportWiFiConfig(androidx.databinding.ObservableBoolean ModelSupportWiFiConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightSetting(androidx.databinding.ObservableBoolean ModelSupportLightSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 only changes the flip switch's checked state. The switch's visibility comes from
     * supportFlip and owner.
     */
    private boolean onChangeModelFlip(androidx.databinding.ObservableBoolean ModelFlip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSetStartUpTone(androidx.databinding.ObservableBoolean ModelSupportSetStartUpTone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPinnedAtTop(androidx.databinding.ObservableBoolean ModelPinnedAtTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 only sets the status-light switch's checked state.
     */
    private boolean onChangeModelStatusLight(androidx.databinding.ObservableBoolean ModelStatusLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 refreshes slot 15's hint text with the nightVisionMode string. A null string is passed
     * through to setNvHint.
     */
    private boolean onChangeModelNightVisionMode(androidx.databinding.ObservableField<java.lang.String> ModelNightVisionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 only sets the sleep switch's checked state. Its visibility comes from supportSleep and
     * owner.
     */
    private boolean onChangeModelSleep(androidx.databinding.ObservableBoolean ModelSleep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportPinDeviceToTop(androidx.databinding.ObservableBoolean ModelSupportPinDeviceToTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 has the widest reach. The owner mask in executeBindings joins it with every
     * owner-gated support flag, so an owner change recomputes the delete title, the time-setting
     * row and every owner-gated visibility.
     */
    private boolean onChangeModelOwner(androidx.databinding.ObservableBoolean ModelOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * speakerVolume is an ObservableInt, and bit 12 only moves the seek bar's progress through
     * setProgress.
     */
    private boolean onChangeModelSpeakerVolume(androidx.databinding.ObservableInt ModelSpeakerVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartUpTone(androidx.databinding.ObservableBoolean ModelStartUpTone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 shares the badge mask 0x18000004001 with bit 0, so a change to either
     * newFirmwarePrepared or infoBadge recomputes deviceInfoBadge.
     */
    private boolean onChangeModelInfoBadge(androidx.databinding.ObservableField<java.lang.String> ModelInfoBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSetNightVisionMode(androidx.databinding.ObservableBoolean ModelSupportSetNightVisionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSleep(androidx.databinding.ObservableBoolean ModelSupportSleep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 alone sets the delete row's visibility. It is not tied to owner.
     */
    private boolean onChangeModelLanDevice(androidx.databinding.ObservableBoolean ModelLanDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 is in tfCardDirtyFlags but not in the Wi-Fi signal mask 0x19000000800. A change to
     * TF-card support therefore leaves slot 13's visibility untouched.
     */
    private boolean onChangeModelSupportTFCard(androidx.databinding.ObservableBoolean ModelSupportTFCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportDoorbellPreference(androidx.databinding.ObservableBoolean ModelSupportDoorbellPreference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 only refreshes slot 12's hint with the wifiSsid string.
     */
    private boolean onChangeModelWifiSsid(androidx.databinding.ObservableField<java.lang.String> ModelWifiSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportReboot(androidx.databinding.ObservableBoolean ModelSupportReboot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 alone decides the watermark switch's visibility. Owner plays no part in it.
     */
    private boolean onChangeModelSupportWatermarkControl(androidx.databinding.ObservableBoolean ModelSupportWatermarkControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnableWatermark(androidx.databinding.ObservableBoolean ModelEnableWatermark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLDC(androidx.databinding.ObservableBoolean ModelSupportLDC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightTimer(androidx.databinding.ObservableBoolean ModelSupportLightTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportFlip(androidx.databinding.ObservableBoolean ModelSupportFlip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 only affects slot 6's top margin, and motionNotificationOn is read only when owner is
     * true.
     */
    private boolean onChangeModelMotionNotificationOn(androidx.databinding.ObservableBoolean ModelMotionNotificationOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSoundDetectionNotification(androidx.databinding.ObservableBoolean ModelSupportSoundDetectionNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLdc(androidx.databinding.ObservableBoolean ModelLdc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVideoCodecH265Enabled(androidx.databinding.ObservableBoolean ModelVideoCodecH265Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportSpeakerVolume(androidx.databinding.ObservableBoolean ModelSupportSpeakerVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 32 and 34 both feed alertSupported, which ORs motion-notification and
     * doorbell-notification support.
     */
    private boolean onChangeModelSupportMotionNotification(androidx.databinding.ObservableBoolean ModelSupportMotionNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportCodecsSwitch(androidx.databinding.ObservableBoolean ModelSupportCodecsSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportDoorbellNotification(androidx.databinding.ObservableBoolean ModelSupportDoorbellNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLabFeatures(androidx.databinding.ObservableBoolean ModelSupportLabFeatures, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36 gates two rows: the Wi-Fi signal row (slot 13) and the TF-card row (slot 14).
     */
    private boolean onChangeModelSupportIoT(androidx.databinding.ObservableBoolean ModelSupportIoT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37 re-reads tfCardStatus for slot 14's hint. Its mask 0x1a000000000 is bit 37 plus the
     * model and invalidate-all bits.
     */
    private boolean onChangeModelTfCardStatus(androidx.databinding.ObservableField<java.lang.String> ModelTfCardStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in phases. First, it reads each observable whose bit or mask is set, and records extra
     * bits in local copies of the dirty words that say which branch each conditional will take;
     * these markers never reach the fields. Second, it reads support flags only where an
     * owner-true marker asks for them. Third, it combines the flags into visibilities. Finally, it
     * writes each view only when the bits feeding it are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        long dirtyFlags_2 = 0;
        // Snapshots and clears all three words under the lock. An observable that fires during
        // this pass then sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
            dirtyFlags_2 = mDirtyFlags_2;
            mDirtyFlags_2 = 0;
        }
        // Local copies keep the whole pass on one model, even if setModel runs on another thread
        // meanwhile.
        GeneralSettingPresenter presenter = mPresenter;
        GeneralSettingModel model = mModel;
        boolean modelNewFirmwarePrepared = false;
        int wifiSettingVisibility = 0;
        boolean modelFlip = false;
        boolean modelPinnedAtTop = false;
        boolean modelStatusLight = false;
        java.lang.String modelNightVisionMode = null;
        boolean modelSleep = false;
        int pinnedAtTopVisibility = 0;
        boolean modelOwner = false;
        java.lang.String deleteDeviceTitle = null;
        int timeSettingVisibility = 0;
        int modelSpeakerVolume = 0;
        boolean modelStartUpTone = false;
        int deleteDeviceVisibility = 0;
        java.lang.String modelWifiSsid = null;
        int watermarkVisibility = 0;
        boolean modelEnableWatermark = false;
        boolean modelLdc = false;
        boolean modelVideoCodecH265Enabled = false;
        java.lang.String modelTfCardStatus = null;

        // The mask covers bits 0 to 37 plus the model and invalidate-all bits, but not bit 38. A
        // presenter-only change therefore skips every model read in this block.
        if ((dirtyFlags & 0x1bfffffffffL) != 0) {

            // Example: with dirtyFlags 0x4000 (infoBadge changed), 0x4000 & 0x18000004001 is
            // nonzero, so newFirmwarePrepared is re-read. If it is true, marker 0x100000000 goes
            // into dirtyFlags_1 and later lets infoBadge be read. If it is false, 0x80000000 is
            // set and infoBadge stays unread.
            if ((dirtyFlags & 0x18000004001L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.newFirmwarePrepared
                    observable = model.newFirmwarePrepared;
                }
                // Listens to this observable under local id 0, replacing any earlier listener on
                // that id, so onFieldChange case 0 fires on its next change. A null model passes
                // null and drops the listener.
                updateRegistration(0, observable);
                if (observable != null) {
                    modelNewFirmwarePrepared = observable.get();
                }
                dirtyFlags_1 |= modelNewFirmwarePrepared ? 0x100000000L : 0x80000000L;
            }

            if ((dirtyFlags & 0x18000000004L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportWiFiConfig
                    observable = model.supportWiFiConfig;
                }
                updateRegistration(2, observable);
                boolean modelSupportWiFiConfig = false;
                if (observable != null) {
                    modelSupportWiFiConfig = observable.get();
                }
                dirtyFlags_1 |= modelSupportWiFiConfig ? 0x1000000000000L : 0x800000000000L;
                // Example: supportWiFiConfig true gives View.VISIBLE for slot 12. False, or a null
                // model, gives View.GONE.
                wifiSettingVisibility = modelSupportWiFiConfig ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x18000000010L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.flip
                    observable = model.flip;
                }
                updateRegistration(4, observable);
                if (observable != null) {
                    modelFlip = observable.get();
                }
            }

            if ((dirtyFlags & 0x18000000040L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.pinnedAtTop
                    observable = model.pinnedAtTop;
                }
                // Registration ids always equal the flag bit index, here 6 for pinnedAtTop, which
                // keeps onFieldChange's cases aligned.
                updateRegistration(6, observable);
                if (observable != null) {
                    modelPinnedAtTop = observable.get();
                }
            }

            if ((dirtyFlags & 0x18000000080L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.statusLight
                    observable = model.statusLight;
                }
                updateRegistration(7, observable);
                if (observable != null) {
                    modelStatusLight = observable.get();
                }
            }

            if ((dirtyFlags & 0x18000000100L) != 0) {
                ObservableField<java.lang.String> observable = null;
                if (model != null) {
                    // read model.nightVisionMode
                    observable = model.nightVisionMode;
                }
                updateRegistration(8, observable);
                if (observable != null) {
                    modelNightVisionMode = observable.get();
                }
            }

            if ((dirtyFlags & 0x18000000200L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.sleep
                    observable = model.sleep;
                }
                updateRegistration(9, observable);
                if (observable != null) {
                    modelSleep = observable.get();
                }
            }

            if ((dirtyFlags & 0x18000000400L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportPinDeviceToTop
                    observable = model.supportPinDeviceToTop;
                }
                updateRegistration(10, observable);
                boolean modelSupportPinDeviceToTop = false;
                if (observable != null) {
                    modelSupportPinDeviceToTop = observable.get();
                }
                dirtyFlags_1 |= modelSupportPinDeviceToTop ? 0x1000L : 0x800L;
                pinnedAtTopVisibility = modelSupportPinDeviceToTop ? View.VISIBLE : View.GONE;
            }

            // The owner mask is the owner bit plus each support flag that is combined with owner:
            // status light, light setting, start-up tone, night vision, sleep, TF card, doorbell
            // preference, reboot, LDC, light timer, flip, motion notification on, sound detection,
            // speaker volume, motion and doorbell notification support, codecs, lab features and
            // IoT. Owner is therefore re-read whenever any of them changes.
            if ((dirtyFlags & 0x19f9f2d882aL) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.owner
                    observable = model.owner;
                }
                updateRegistration(11, observable);
                if (observable != null) {
                    modelOwner = observable.get();
                }
                // Each sub-check below matches one owner-gated expression whose inputs changed and
                // marks the branch it takes. An owner-true marker later makes phase two read the
                // support flag. An owner-false marker leaves the flag unread, so its result stays
                // false.
                if ((dirtyFlags & 0x18000000800L) != 0) {
                    if (modelOwner) {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags_1 |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags_1 |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x18000008800L) != 0) {
                    // Example: owner changed (0x800) and is true, so 0x4000000000000 is set and
                    // phase two reads supportSetNightVisionMode. With owner false, 0x2000000000000
                    // is set instead, and nightVisionVisibility ends as View.GONE.
                    dirtyFlags |= modelOwner ? 0x4000000000000L : 0x2000000000000L;
                }
                if ((dirtyFlags & 0x18000010800L) != 0) {
                    dirtyFlags |= modelOwner ? 0x40000000000000L : 0x20000000000000L;
                }
                if ((dirtyFlags & 0x18002000800L) != 0) {
                    if (modelOwner) {
                        dirtyFlags_1 |= 0x1L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x18010000800L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x4L : 0x2L;
                }
                if ((dirtyFlags & 0x18008000800L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x18080000800L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x18004000800L) != 0) {
                    // The owner-true marker 0x100000 in dirtyFlags_1 is what later lets
                    // supportFlip be read.
                    dirtyFlags_1 |= modelOwner ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x18000000820L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x18000080800L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x18000000808L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x18500000800L) != 0) {
                    // The alert row's owner-true marker 0x10000000000 serves twice: it triggers
                    // the supportMotionNotification read, and it is a required term of
                    // alertSupported.
                    dirtyFlags_1 |= modelOwner ? 0x10000000000L : 0x8000000000L;
                }
                if ((dirtyFlags & 0x18001000800L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x40000000000L : 0x20000000000L;
                }
                if ((dirtyFlags & 0x18000000802L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x100000000000L : 0x80000000000L;
                }
                if ((dirtyFlags & 0x18200000800L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x400000000000L : 0x200000000000L;
                }
                if ((dirtyFlags & 0x18800000800L) != 0) {
                    dirtyFlags_1 |= modelOwner ? 0x100000000000000L : 0x80000000000000L;
                }
                if ((dirtyFlags & 0x19000040800L) != 0) {
                    // IoT and TF-card support share this check, because both rows need owner. The
                    // marker 0x4000000000000000 later makes phase two read supportIoT.
                    dirtyFlags_1 |= modelOwner ? 0x4000000000000000L : 0x2000000000000000L;
                }
                if ((dirtyFlags & 0x18000200800L) != 0) {
                    if (modelOwner) {
                        // The reboot owner-true marker is the one bit that the third local word
                        // carries.
                        dirtyFlags_2 |= 0x1L;
                    }
                    else {
                        dirtyFlags_1 |= 0x8000000000000000L;
                    }
                }
                // Example: owner true gives the GeneralSetting_Text_DeleteDevice string and shows
                // slot 11, the time-setting row. Owner false gives the DeleteShareDevice string
                // and hides slot 11. Both strings are read through mboundView25's Resources.
                if ((dirtyFlags & 0x18000000800L) != 0) {
                    // read (model.owner) ? (@string/GeneralSetting_Text_DeleteDevice) : (@string/GeneralSetting_Text_DeleteShareDevice)
                    deleteDeviceTitle = ((modelOwner) ? (mboundView25.getResources().getString(R.string.GeneralSetting_Text_DeleteDevice)) : (mboundView25.getResources().getString(R.string.GeneralSetting_Text_DeleteShareDevice)));
                    timeSettingVisibility = modelOwner ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x18000001000L) != 0) {
                ObservableInt observable = null;
                if (model != null) {
                    // read model.speakerVolume
                    observable = model.speakerVolume;
                }
                updateRegistration(12, observable);
                if (observable != null) {
                    modelSpeakerVolume = observable.get();
                }
            }

            if ((dirtyFlags & 0x18000002000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.startUpTone
                    observable = model.startUpTone;
                }
                updateRegistration(13, observable);
                if (observable != null) {
                    modelStartUpTone = observable.get();
                }
            }

            if ((dirtyFlags & 0x18000020000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.lanDevice
                    observable = model.lanDevice;
                }
                updateRegistration(17, observable);
                boolean modelLanDevice = false;
                if (observable != null) {
                    modelLanDevice = observable.get();
                }
                dirtyFlags |= modelLanDevice ? 0x100000000000000L : 0x80000000000000L;
                // The delete row is hidden for a LAN device and shown otherwise, independent of
                // owner. A null model reads false and shows the row.
                deleteDeviceVisibility = modelLanDevice ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x18000100000L) != 0) {
                ObservableField<java.lang.String> observable = null;
                if (model != null) {
                    // read model.wifiSsid
                    observable = model.wifiSsid;
                }
                updateRegistration(20, observable);
                if (observable != null) {
                    modelWifiSsid = observable.get();
                }
            }

            if ((dirtyFlags & 0x18000400000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportWatermarkControl
                    observable = model.supportWatermarkControl;
                }
                updateRegistration(22, observable);
                boolean modelSupportWatermarkControl = false;
                if (observable != null) {
                    modelSupportWatermarkControl = observable.get();
                }
                dirtyFlags_1 |= modelSupportWatermarkControl ? 0x10000000L : 0x8000000L;
                // The watermark row depends only on supportWatermarkControl, not on owner.
                watermarkVisibility = modelSupportWatermarkControl ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x18000800000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.enableWatermark
                    observable = model.enableWatermark;
                }
                updateRegistration(23, observable);
                if (observable != null) {
                    modelEnableWatermark = observable.get();
                }
            }

            if ((dirtyFlags & 0x18020000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.ldc
                    observable = model.ldc;
                }
                updateRegistration(29, observable);
                if (observable != null) {
                    modelLdc = observable.get();
                }
            }

            if ((dirtyFlags & 0x18040000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.videoCodecH265Enabled
                    observable = model.videoCodecH265Enabled;
                }
                updateRegistration(30, observable);
                if (observable != null) {
                    modelVideoCodecH265Enabled = observable.get();
                }
            }

            if ((dirtyFlags & 0x1a000000000L) != 0) {
                ObservableField<java.lang.String> observable = null;
                if (model != null) {
                    // read model.tfCardStatus
                    observable = model.tfCardStatus;
                }
                // tfCardStatus uses the highest local id, 37, the last of the 38 slots passed to
                // the base class.
                updateRegistration(37, observable);
                if (observable != null) {
                    modelTfCardStatus = observable.get();
                }
            }
        }

        // These support values start false and stay false unless an owner-true marker below causes
        // a read. That is how owner ? support : false yields false without touching the support
        // observable.
        boolean modelSupportMotionNotification = false;
        boolean modelSupportCodecsSwitch = false;
        boolean modelSupportLDC = false;
        boolean modelSupportLightTimer = false;
        boolean modelSupportFlip = false;
        boolean modelSupportDoorbellPreference = false;
        boolean motionNotificationOff = false;
        boolean modelSupportSetStatusLight = false;
        boolean modelSupportLightSetting = false;
        boolean modelSupportSetStartUpTone = false;
        java.lang.String modelInfoBadge = null;
        boolean modelSupportSetNightVisionMode = false;
        boolean modelSupportSleep = false;
        boolean modelSupportSoundDetectionNotification = false;
        boolean modelSupportSpeakerVolume = false;
        boolean modelSupportReboot = false;
        boolean modelSupportLabFeatures = false;
        boolean modelSupportIoT = false;

        // values that are only needed when a dependent expression was flagged above
        if ((dirtyFlags & 0x44000000000000L) != 0 || (dirtyFlags_1 & 0x4100550141504405L) != 0
                || (dirtyFlags_2 & 0x1L) != 0) {

            // Reads supportSetStatusLight only under marker 0x100000000000, the owner-true branch
            // of the status-light expression.
            if ((dirtyFlags_1 & 0x100000000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportSetStatusLight
                    observable = model.supportSetStatusLight;
                }
                updateRegistration(1, observable);
                if (observable != null) {
                    modelSupportSetStatusLight = observable.get();
                }
            }

            // Reads supportLightSetting only under marker 0x40000000, set when owner is true.
            if ((dirtyFlags_1 & 0x40000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportLightSetting
                    observable = model.supportLightSetting;
                }
                updateRegistration(3, observable);
                if (observable != null) {
                    modelSupportLightSetting = observable.get();
                }
            }

            // Reads supportSetStartUpTone only under marker 0x400000, set when owner is true.
            if ((dirtyFlags_1 & 0x400000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportSetStartUpTone
                    observable = model.supportSetStartUpTone;
                }
                updateRegistration(5, observable);
                if (observable != null) {
                    modelSupportSetStartUpTone = observable.get();
                }
            }

            // infoBadge is read only when newFirmwarePrepared was true, matching the badge
            // expression newFirmwarePrepared ? infoBadge : null.
            if ((dirtyFlags_1 & 0x100000000L) != 0) {
                ObservableField<java.lang.String> observable = null;
                if (model != null) {
                    // read model.infoBadge
                    observable = model.infoBadge;
                }
                updateRegistration(14, observable);
                if (observable != null) {
                    modelInfoBadge = observable.get();
                }
            }

            // This marker sits in dirtyFlags itself, not in dirtyFlags_1, because the owner block
            // placed the night-vision branch bits there.
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportSetNightVisionMode
                    observable = model.supportSetNightVisionMode;
                }
                updateRegistration(15, observable);
                if (observable != null) {
                    modelSupportSetNightVisionMode = observable.get();
                }
            }

            // supportSleep is likewise keyed by a dirtyFlags marker, 0x40000000000000, set when
            // owner is true.
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportSleep
                    observable = model.supportSleep;
                }
                updateRegistration(16, observable);
                if (observable != null) {
                    modelSupportSleep = observable.get();
                }
            }

            if ((dirtyFlags_1 & 0x1000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportDoorbellPreference
                    observable = model.supportDoorbellPreference;
                }
                updateRegistration(19, observable);
                if (observable != null) {
                    modelSupportDoorbellPreference = observable.get();
                }
            }

            // The reboot support flag is read only under the third word's single marker.
            if ((dirtyFlags_2 & 0x1L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportReboot
                    observable = model.supportReboot;
                }
                updateRegistration(21, observable);
                if (observable != null) {
                    modelSupportReboot = observable.get();
                }
            }

            if ((dirtyFlags_1 & 0x40000000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportLDC
                    observable = model.supportLDC;
                }
                updateRegistration(24, observable);
                if (observable != null) {
                    modelSupportLDC = observable.get();
                }
            }

            // The light-timer marker 0x1 in dirtyFlags_1 comes from the owner-true branch of the
            // light-timer check.
            if ((dirtyFlags_1 & 0x1L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportLightTimer
                    observable = model.supportLightTimer;
                }
                updateRegistration(25, observable);
                if (observable != null) {
                    modelSupportLightTimer = observable.get();
                }
            }

            if ((dirtyFlags_1 & 0x100000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportFlip
                    observable = model.supportFlip;
                }
                updateRegistration(26, observable);
                if (observable != null) {
                    modelSupportFlip = observable.get();
                }
            }

            // motionNotificationOn is read only under marker 0x400, the owner-true branch of the
            // margin expression.
            if ((dirtyFlags_1 & 0x400L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.motionNotificationOn
                    observable = model.motionNotificationOn;
                }
                updateRegistration(27, observable);
                // read !model.motionNotificationOn.get()
                motionNotificationOff = !(observable != null ? observable.get() : false);
            }

            if ((dirtyFlags_1 & 0x4L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportSoundDetectionNotification
                    observable = model.supportSoundDetectionNotification;
                }
                updateRegistration(28, observable);
                if (observable != null) {
                    modelSupportSoundDetectionNotification = observable.get();
                }
            }

            // Speaker-volume support is read only under marker 0x4000, set when owner is true.
            if ((dirtyFlags_1 & 0x4000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportSpeakerVolume
                    observable = model.supportSpeakerVolume;
                }
                updateRegistration(31, observable);
                if (observable != null) {
                    modelSupportSpeakerVolume = observable.get();
                }
            }

            if ((dirtyFlags_1 & 0x10000000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportMotionNotification
                    observable = model.supportMotionNotification;
                }
                updateRegistration(32, observable);
                if (observable != null) {
                    modelSupportMotionNotification = observable.get();
                }
                // When motion notification is supported, the doorbell-notification read is
                // skipped, just as motion || doorbell skips its right side. Otherwise
                // 0x800000000000 is set, so supportDoorbellNotification is read further down.
                dirtyFlags |= modelSupportMotionNotification ? 0x1000000000000L : 0x800000000000L;
            }

            if ((dirtyFlags_1 & 0x400000000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportCodecsSwitch
                    observable = model.supportCodecsSwitch;
                }
                updateRegistration(33, observable);
                if (observable != null) {
                    modelSupportCodecsSwitch = observable.get();
                }
            }

            // Lab-features support is read only under marker 0x100000000000000.
            if ((dirtyFlags_1 & 0x100000000000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportLabFeatures
                    observable = model.supportLabFeatures;
                }
                updateRegistration(35, observable);
                if (observable != null) {
                    modelSupportLabFeatures = observable.get();
                }
            }

            // supportIoT is read only under the owner-true marker 0x4000000000000000, and its
            // result gates both the Wi-Fi signal and TF-card rows.
            if ((dirtyFlags_1 & 0x4000000000000000L) != 0) {
                ObservableBoolean observable = null;
                if (model != null) {
                    // read model.supportIoT
                    observable = model.supportIoT;
                }
                updateRegistration(36, observable);
                if (observable != null) {
                    modelSupportIoT = observable.get();
                }
            }
        }

        int nightVisionVisibility = 0;
        // Applies owner once more: a non-owner forces the support value to false. Example: owner
        // false with supportSetNightVisionMode true gives View.GONE for slot 15. Owner true with
        // support true gives View.VISIBLE.
        if ((dirtyFlags & 0x18000008800L) != 0) {
            if (!modelOwner) {
                modelSupportSetNightVisionMode = false;
            }
            dirtyFlags |= modelSupportSetNightVisionMode ? 0x1000000000000000L : 0x800000000000000L;
            nightVisionVisibility = modelSupportSetNightVisionMode ? View.VISIBLE : View.GONE;
        }
        int sleepVisibility = 0;
        // The sleep result drives two views: slot 4, the sleep timer row, and the sleep switch.
        if ((dirtyFlags & 0x18000010800L) != 0) {
            if (!modelOwner) {
                modelSupportSleep = false;
            }
            dirtyFlags |= !modelSupportSleep ? 0x80000000000L : 0x100000000000L;
            sleepVisibility = modelSupportSleep ? View.VISIBLE : View.GONE;
        }
        int lightTimerVisibility = 0;
        // The light-timer result goes to slot 16, the row that opens gotoLightTimerSetting.
        if ((dirtyFlags & 0x18002000800L) != 0) {
            if (!modelOwner) {
                modelSupportLightTimer = false;
            }
            dirtyFlags |= modelSupportLightTimer ? 0x10000000000000L : 0x8000000000000L;
            lightTimerVisibility = modelSupportLightTimer ? View.VISIBLE : View.GONE;
        }
        int soundDetectionVisibility = 0;
        // The sound-detection result sets the soundDetectionSettings row's visibility.
        if ((dirtyFlags & 0x18010000800L) != 0) {
            if (!modelOwner) {
                modelSupportSoundDetectionNotification = false;
            }
            dirtyFlags_1 |= modelSupportSoundDetectionNotification ? 0x400000000000000L : 0x200000000000000L;
            soundDetectionVisibility = modelSupportSoundDetectionNotification ? View.VISIBLE : View.GONE;
        }
        float textMarginTop = 0.0F;
        // Example: owner true and motionNotificationOn false make motionNotificationOff true, so
        // slot 6 gets the nvued_0px dimension. Every other case, including any non-owner, gets
        // nvued_21px.
        if ((dirtyFlags & 0x18008000800L) != 0) {
            if (!modelOwner) {
                motionNotificationOff = false;
            }
            dirtyFlags_1 |= motionNotificationOff ? 0x4000000L : 0x2000000L;
            // getDimension returns a float pixel value for the current display, which
            // setLayoutMarginTop then applies as slot 6's top margin.
            Resources resources = mboundView6.getResources();
            textMarginTop = resources.getDimension(motionNotificationOff
                    ? com.melsatra.android.view.R.dimen.nvued_0px
                    : com.melsatra.android.view.R.dimen.nvued_21px);
        }
        int speakerVolumeVisibility = 0;
        // The speaker-volume result controls both slot 6 and the seek bar.
        if ((dirtyFlags & 0x18080000800L) != 0) {
            if (!modelOwner) {
                modelSupportSpeakerVolume = false;
            }
            dirtyFlags_1 |= modelSupportSpeakerVolume ? 0x100L : 0x80L;
            speakerVolumeVisibility = modelSupportSpeakerVolume ? View.VISIBLE : View.GONE;
        }
        int flipVisibility = 0;
        // The flip result sets the flip switch's visibility. Its checked state is written
        // separately from model.flip.
        if ((dirtyFlags & 0x18004000800L) != 0) {
            if (!modelOwner) {
                modelSupportFlip = false;
            }
            dirtyFlags_1 |= !modelSupportFlip ? 0x2000000000000L : 0x4000000000000L;
            flipVisibility = modelSupportFlip ? View.VISIBLE : View.GONE;
        }
        int startUpToneVisibility = 0;
        if ((dirtyFlags & 0x18000000820L) != 0) {
            if (!modelOwner) {
                modelSupportSetStartUpTone = false;
            }
            dirtyFlags_1 |= modelSupportSetStartUpTone ? 0x10L : 0x8L;
            startUpToneVisibility = modelSupportSetStartUpTone ? View.VISIBLE : View.GONE;
        }
        int doorbellPreferenceVisibility = 0;
        // The doorbell-preference result goes to slot 18, the row that opens
        // gotoDoorbellPreference.
        if ((dirtyFlags & 0x18000080800L) != 0) {
            if (!modelOwner) {
                modelSupportDoorbellPreference = false;
            }
            dirtyFlags |= modelSupportDoorbellPreference ? 0x400000000000L : 0x200000000000L;
            doorbellPreferenceVisibility = modelSupportDoorbellPreference ? View.VISIBLE : View.GONE;
        }
        int lightSettingVisibility = 0;
        // The light-setting result goes to slot 17, the row that opens gotoLightSetting.
        if ((dirtyFlags & 0x18000000808L) != 0) {
            if (!modelOwner) {
                modelSupportLightSetting = false;
            }
            dirtyFlags |= modelSupportLightSetting ? 0x4000000000000000L : 0x2000000000000000L;
            lightSettingVisibility = modelSupportLightSetting ? View.VISIBLE : View.GONE;
        }
        java.lang.String deviceInfoBadge = null;
        // Example: newFirmwarePrepared true with infoBadge set gives that text as the badge.
        // newFirmwarePrepared false gives null, whatever infoBadge holds.
        if ((dirtyFlags & 0x18000004001L) != 0) {
            // read (model.newFirmwarePrepared) ? (model.infoBadge) : (null)
            deviceInfoBadge = modelNewFirmwarePrepared ? modelInfoBadge : null;
        }
        int ldcVisibility = 0;
        // The LDC result sets the ldc switch's visibility, and its checked state follows model.ldc
        // separately.
        if ((dirtyFlags & 0x18001000800L) != 0) {
            if (!modelOwner) {
                modelSupportLDC = false;
            }
            dirtyFlags |= modelSupportLDC ? 0x400000000000000L : 0x200000000000000L;
            ldcVisibility = modelSupportLDC ? View.VISIBLE : View.GONE;
        }
        int statusLightVisibility = 0;
        if ((dirtyFlags & 0x18000000802L) != 0) {
            if (!modelOwner) {
                modelSupportSetStatusLight = false;
            }
            dirtyFlags_1 |= modelSupportSetStatusLight ? 0x10000000000000L : 0x8000000000000L;
            statusLightVisibility = modelSupportSetStatusLight ? View.VISIBLE : View.GONE;
        }
        int videoCodecVisibility = 0;
        // The codecs-switch result sets the videoCodec switch's visibility, and its checked state
        // follows videoCodecH265Enabled.
        if ((dirtyFlags & 0x18200000800L) != 0) {
            if (!modelOwner) {
                modelSupportCodecsSwitch = false;
            }
            dirtyFlags_1 |= modelSupportCodecsSwitch ? 0x40L : 0x20L;
            videoCodecVisibility = modelSupportCodecsSwitch ? View.VISIBLE : View.GONE;
        }
        int labFeaturesVisibility = 0;
        if ((dirtyFlags & 0x18800000800L) != 0) {
            if (!modelOwner) {
                modelSupportLabFeatures = false;
            }
            dirtyFlags_1 |= modelSupportLabFeatures ? 0x4000000000L : 0x2000000000L;
            labFeaturesVisibility = modelSupportLabFeatures ? View.VISIBLE : View.GONE;
        }
        // tfCardDirtyFlags covers owner, supportTFCard, supportIoT, model and invalidate-all. It
        // decides both whether these values are computed and whether slot 14's visibility is
        // written.
        long tfCardDirtyFlags = dirtyFlags & 0x19000040800L;
        int wifiSignalVisibility = 0;
        if (tfCardDirtyFlags != 0) {
            if (!modelOwner) {
                modelSupportIoT = false;
            }
            dirtyFlags_1 |= modelSupportIoT ? 0x10000L : 0x8000L;
            // The Wi-Fi signal row (slot 13) uses the same owner-and-IoT result but leaves out the
            // TF-card bit, so it is recomputed only when owner, IoT or the model changes.
            if ((dirtyFlags & 0x19000000800L) != 0) {
                dirtyFlags_1 |= modelSupportIoT ? 0x400000000L : 0x200000000L;
                wifiSignalVisibility = modelSupportIoT ? View.VISIBLE : View.GONE;
            }
        }
        int rebootVisibility = 0;
        // The reboot result sets the reboot row's visibility. The reboot row is also the view
        // whose click calls presenter.reboot().
        if ((dirtyFlags & 0x18000200800L) != 0) {
            if (!modelOwner) {
                modelSupportReboot = false;
            }
            dirtyFlags_1 |= modelSupportReboot ? 0x1000000000000000L : 0x800000000000000L;
            rebootVisibility = modelSupportReboot ? View.VISIBLE : View.GONE;
        }
        boolean modelSupportTFCard = false;
        // supportTFCard is read only after IoT came out true (marker 0x10000), so TF-card support
        // matters only for an owner whose device supports IoT.
        if ((dirtyFlags_1 & 0x10000L) != 0) {
            ObservableBoolean observable = null;
            if (model != null) {
                // read model.supportTFCard
                observable = model.supportTFCard;
            }
            updateRegistration(18, observable);
            if (observable != null) {
                modelSupportTFCard = observable.get();
            }
        }
        boolean modelSupportDoorbellNotification = false;
        // Reached only when motion notification was not supported, which completes the motion ||
        // doorbell check.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            ObservableBoolean observable = null;
            if (model != null) {
                // read model.supportDoorbellNotification
                observable = model.supportDoorbellNotification;
            }
            updateRegistration(34, observable);
            if (observable != null) {
                modelSupportDoorbellNotification = observable.get();
            }
        }
        // alertSupported is true only when the owner-true alert marker was set and motion or
        // doorbell notification is supported. Example: owner true, motion false and doorbell true
        // give true, and the alert row becomes View.VISIBLE.
        boolean alertSupported = (dirtyFlags_1 & 0x10000000000L) != 0
                && (modelSupportMotionNotification || modelSupportDoorbellNotification);
        // Example: owner true, IoT true and TF card false give View.GONE, so slot 14 shows only
        // when owner, IoT and TF-card support are all true. The View.VISIBLE fallback for an unset
        // mask is not written, because the matching write below uses the same mask.
        int tfCardVisibility = (tfCardDirtyFlags != 0 && (!modelSupportIoT || !modelSupportTFCard)) ? View.GONE : View.VISIBLE;
        long alertDirtyFlags = dirtyFlags & 0x18500000800L;
        // The alert row is View.GONE for a non-owner, or when neither notification kind is
        // supported.
        int alertSettingsVisibility = (alertDirtyFlags != 0 && (!modelOwner || !alertSupported)) ? View.GONE : View.VISIBLE;

        // Click listeners are attached only when the invalidate-all bit is set, that is, after
        // invalidateAll. setModel and setPresenter do not reattach them, and the presenter is
        // looked up when a click happens.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            NvBindingUtils.setOnClick(this.alertSettings, mCallback4);
            NvBindingUtils.setOnClick(this.itemDeviceInfo, mCallback1);
            NvBindingUtils.setOnClick(this.labFeatures, mCallback6);
            NvBindingUtils.setOnClick(this.mboundView11, mCallback7);
            NvBindingUtils.setOnClick(this.mboundView12, mCallback8);
            NvBindingUtils.setOnClick(this.mboundView13, mCallback9);
            NvBindingUtils.setOnClick(this.mboundView14, mCallback10);
            NvBindingUtils.setOnClick(this.mboundView15, mCallback11);
            NvBindingUtils.setOnClick(this.mboundView16, mCallback12);
            NvBindingUtils.setOnClick(this.mboundView17, mCallback13);
            NvBindingUtils.setOnClick(this.mboundView18, mCallback14);
            NvBindingUtils.setOnClick(this.mboundView25, mCallback15);
            NvBindingUtils.setOnClick(this.mboundView4, mCallback3);
            NvBindingUtils.setOnClick(this.reboot, mCallback2);
            NvBindingUtils.setOnClick(this.soundDetectionSettings, mCallback5);
        }
        // View writes start here. Each write is guarded by the mask of its inputs, so views whose
        // inputs did not change are left alone.
        if (alertDirtyFlags != 0) {
            this.alertSettings.setVisibility(alertSettingsVisibility);
        }
        if ((dirtyFlags & 0x18004000800L) != 0) {
            this.flip.setVisibility(flipVisibility);
        }
        if ((dirtyFlags & 0x18000000010L) != 0) {
            this.flip.setNvChecked(modelFlip);
        }
        // The badge flag and the badge text are separate writes: the flag follows
        // newFirmwarePrepared alone, while the text also follows infoBadge.
        if ((dirtyFlags & 0x18000000001L) != 0) {
            this.itemDeviceInfo.setNvAsBadge(modelNewFirmwarePrepared);
        }
        if ((dirtyFlags & 0x18000004001L) != 0) {
            this.itemDeviceInfo.setNvBadge(deviceInfoBadge);
        }
        if ((dirtyFlags & 0x18800000800L) != 0) {
            this.labFeatures.setVisibility(labFeaturesVisibility);
        }
        if ((dirtyFlags & 0x18001000800L) != 0) {
            this.ldc.setVisibility(ldcVisibility);
        }
        if ((dirtyFlags & 0x18020000000L) != 0) {
            this.ldc.setNvChecked(modelLdc);
        }
        // The time-setting row's visibility and the delete row's title both follow owner alone.
        if ((dirtyFlags & 0x18000000800L) != 0) {
            this.mboundView11.setVisibility(timeSettingVisibility);
            this.mboundView25.setNvTitle(deleteDeviceTitle);
        }
        if ((dirtyFlags & 0x18000000004L) != 0) {
            this.mboundView12.setVisibility(wifiSettingVisibility);
        }
        if ((dirtyFlags & 0x18000100000L) != 0) {
            this.mboundView12.setNvHint(modelWifiSsid);
        }
        if ((dirtyFlags & 0x19000000800L) != 0) {
            this.mboundView13.setVisibility(wifiSignalVisibility);
        }
        // Slot 14 is the TF-card row: its visibility comes from tfCardVisibility and its hint from
        // tfCardStatus.
        if (tfCardDirtyFlags != 0) {
            this.mboundView14.setVisibility(tfCardVisibility);
        }
        if ((dirtyFlags & 0x1a000000000L) != 0) {
            this.mboundView14.setNvHint(modelTfCardStatus);
        }
        if ((dirtyFlags & 0x18000008800L) != 0) {
            this.mboundView15.setVisibility(nightVisionVisibility);
        }
        if ((dirtyFlags & 0x18000000100L) != 0) {
            this.mboundView15.setNvHint(modelNightVisionMode);
        }
        if ((dirtyFlags & 0x18002000800L) != 0) {
            this.mboundView16.setVisibility(lightTimerVisibility);
        }
        if ((dirtyFlags & 0x18000000808L) != 0) {
            this.mboundView17.setVisibility(lightSettingVisibility);
        }
        if ((dirtyFlags & 0x18000080800L) != 0) {
            this.mboundView18.setVisibility(doorbellPreferenceVisibility);
        }
        // The delete row's visibility follows lanDevice only, even though its title follows owner.
        if ((dirtyFlags & 0x18000020000L) != 0) {
            this.mboundView25.setVisibility(deleteDeviceVisibility);
        }
        // Slot 4 and the sleep switch are shown or hidden together.
        if ((dirtyFlags & 0x18000010800L) != 0) {
            this.mboundView4.setVisibility(sleepVisibility);
            this.sleep.setVisibility(sleepVisibility);
        }
        // Slot 6's margin follows the motion-notification result, while its visibility follows the
        // speaker-volume result below.
        if ((dirtyFlags & 0x18008000800L) != 0) {
            NvCommonBindingUtils.setLayoutMarginTop(this.mboundView6, textMarginTop);
        }
        if ((dirtyFlags & 0x18080000800L) != 0) {
            this.mboundView6.setVisibility(speakerVolumeVisibility);
            this.speakerVolume.setVisibility(speakerVolumeVisibility);
        }
        if ((dirtyFlags & 0x18000000400L) != 0) {
            this.pinnedAtTop.setVisibility(pinnedAtTopVisibility);
        }
        if ((dirtyFlags & 0x18000000040L) != 0) {
            this.pinnedAtTop.setNvChecked(modelPinnedAtTop);
        }
        if ((dirtyFlags & 0x18000200800L) != 0) {
            this.reboot.setVisibility(rebootVisibility);
        }
        if ((dirtyFlags & 0x18000000200L) != 0) {
            this.sleep.setNvChecked(modelSleep);
        }
        if ((dirtyFlags & 0x18010000800L) != 0) {
            this.soundDetectionSettings.setVisibility(soundDetectionVisibility);
        }
        // The seek bar's progress takes the raw speakerVolume int, which is 0 for a null model.
        if ((dirtyFlags & 0x18000001000L) != 0) {
            this.speakerVolume.setProgress(modelSpeakerVolume);
        }
        if ((dirtyFlags & 0x18000000820L) != 0) {
            this.startUpTone.setVisibility(startUpToneVisibility);
        }
        if ((dirtyFlags & 0x18000002000L) != 0) {
            this.startUpTone.setNvChecked(modelStartUpTone);
        }
        if ((dirtyFlags & 0x18000000802L) != 0) {
            this.statusLight.setVisibility(statusLightVisibility);
        }
        if ((dirtyFlags & 0x18000000080L) != 0) {
            this.statusLight.setNvChecked(modelStatusLight);
        }
        if ((dirtyFlags & 0x18200000800L) != 0) {
            this.videoCodec.setVisibility(videoCodecVisibility);
        }
        if ((dirtyFlags & 0x18040000000L) != 0) {
            this.videoCodec.setNvChecked(modelVideoCodecH265Enabled);
        }
        if ((dirtyFlags & 0x18000400000L) != 0) {
            this.watermark.setVisibility(watermarkVisibility);
        }
        if ((dirtyFlags & 0x18000800000L) != 0) {
            this.watermark.setNvChecked(modelEnableWatermark);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter presenter = mPresenter;

        // Reads mPresenter once into a local, so a concurrent setPresenter cannot swap it between
        // the null check and the call. While no presenter is set, every click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            // Each id is the number given to its listener in the constructor, and the view it
            // belongs to is fixed by the setOnClick calls in executeBindings. For example, id 15
            // is mboundView25 (deleteDevice), id 2 is the reboot row, and id 1 is itemDeviceInfo.
            switch(sourceId) {
                case 15: {
                    presenter.deleteDevice();
                    break;
                }
                case 2: {
                    presenter.reboot();
                    break;
                }
                case 9: {
                    presenter.gotoWiFiNoiseAndSignalStrengthPage();
                    break;
                }
                case 1: {
                    presenter.gotoDeviceInfo();
                    break;
                }
                case 13: {
                    presenter.gotoLightSetting();
                    break;
                }
                case 8: {
                    presenter.gotoWifiSetting();
                    break;
                }
                case 14: {
                    presenter.gotoDoorbellPreference();
                    break;
                }
                case 7: {
                    presenter.gotoTimeSetting();
                    break;
                }
                case 11: {
                    presenter.gotoNightVisionSetting();
                    break;
                }
                case 6: {
                    presenter.gotoLabFeatures();
                    break;
                }
                case 12: {
                    presenter.gotoLightTimerSetting();
                    break;
                }
                case 5: {
                    // The two settings screens that take a Context receive the root view's
                    // Context.
                    presenter.gotoSoundDetectionSettings(getRoot().getContext());
                    break;
                }
                case 4: {
                    presenter.gotoAlertSettings(getRoot().getContext());
                    break;
                }
                case 10: {
                    presenter.gotoTFCardSetting();
                    break;
                }
                case 3: {
                    presenter.gotoSleepTimerSetting();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.newFirmwarePrepared
        flag 1 (0x2L): model.supportSetStatusLight
        flag 2 (0x4L): model.supportWiFiConfig
        flag 3 (0x8L): model.supportLightSetting
        flag 4 (0x10L): model.flip
        flag 5 (0x20L): model.supportSetStartUpTone
        flag 6 (0x40L): model.pinnedAtTop
        flag 7 (0x80L): model.statusLight
        flag 8 (0x100L): model.nightVisionMode
        flag 9 (0x200L): model.sleep
        flag 10 (0x400L): model.supportPinDeviceToTop
        flag 11 (0x800L): model.owner
        flag 12 (0x1000L): model.speakerVolume
        flag 13 (0x2000L): model.startUpTone
        flag 14 (0x4000L): model.infoBadge
        flag 15 (0x8000L): model.supportSetNightVisionMode
        flag 16 (0x10000L): model.supportSleep
        flag 17 (0x20000L): model.lanDevice
        flag 18 (0x40000L): model.supportTFCard
        flag 19 (0x80000L): model.supportDoorbellPreference
        flag 20 (0x100000L): model.wifiSsid
        flag 21 (0x200000L): model.supportReboot
        flag 22 (0x400000L): model.supportWatermarkControl
        flag 23 (0x800000L): model.enableWatermark
        flag 24 (0x1000000L): model.supportLDC
        flag 25 (0x2000000L): model.supportLightTimer
        flag 26 (0x4000000L): model.supportFlip
        flag 27 (0x8000000L): model.motionNotificationOn
        flag 28 (0x10000000L): model.supportSoundDetectionNotification
        flag 29 (0x20000000L): model.ldc
        flag 30 (0x40000000L): model.videoCodecH265Enabled
        flag 31 (0x80000000L): model.supportSpeakerVolume
        flag 32 (0x100000000L): model.supportMotionNotification
        flag 33 (0x200000000L): model.supportCodecsSwitch
        flag 34 (0x400000000L): model.supportDoorbellNotification
        flag 35 (0x800000000L): model.supportLabFeatures
        flag 36 (0x1000000000L): model.supportIoT
        flag 37 (0x2000000000L): model.tfCardStatus
        flag 38 (0x4000000000L): presenter
        flag 39 (0x8000000000L): model
        flag 40 (0x10000000000L): invalidate all
    flag mapping end*/
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /**
     * None of the three dirty words keeps its all-ones start value: invalidateAll in the
     * constructor sets mDirtyFlags to bit 40 and zeroes the other two. Branch markers are built
     * only in executeBindings' local copies, so the second and third words stay zero after
     * construction. hasPendingBindings still checks all three.
     */
    private  long mDirtyFlags_2 = 0xffffffffffffffffL;
}

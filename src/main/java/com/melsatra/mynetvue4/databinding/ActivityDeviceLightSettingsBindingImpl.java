/*
 * Connects the light-settings screen's views to a LightSettingsActivity model and presenter. Nine
 * observable model fields drive a brightness seek bar, two switches, three clickable items' hints,
 * and the visibility of those rows and their labels, while the three clickable items forward taps
 * to the presenter. Observable changes arrive through onFieldChange, which sets one bit per field
 * in mDirtyFlags; setModel, setPresenter and invalidateAll set bits 0x200, 0x400 and 0x800.
 * requestRebind schedules executeBindings, which takes and clears those bits, re-reads only the
 * inputs they mark, re-registers listeners on the current observables and pushes the results into
 * the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;

/**
 * Implements OnClickListener.Listener so each of the three click listeners can route its tap back
 * into _internalCallbackOnClick with its numeric source id.
 */
public class ActivityDeviceLightSettingsBindingImpl extends ActivityDeviceLightSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is looked up by id, and it lands in slot 10 of the 11-slot bindings
        // array; slots 0 to 9 are the views the constructor casts below.
        sViewsWithIds.put(R.id.title_bar, 10);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView brightnessLabel;
    private final TextView timerLabel;
    private final NvClickableItem timerItem;
    private final TextView pirTriggerLabel;
    private final NvClickableItem pirTriggerTypeItem;
    private final NvClickableItem pirTriggerDurationItem;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback0 carries source id 1 (timer item), mCallback1 id 2 (PIR trigger type item) and
     * mCallback2 id 3 (PIR trigger duration item); the number, not the field name, selects the
     * branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback0;
    private final View.OnClickListener mCallback2;

    public ActivityDeviceLightSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into an array of 11 slots, which the private
        // constructor then casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceLightSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange;
        // slots 2, 7, 4 and 10 become the superclass fields brightness, pirTrigger, timer and
        // titleBar.
        super(bindingComponent, root, 9
            , (NvSeekBarItem) bindings[2]
            , (NvSwitchItem) bindings[7]
            , (NvSwitchItem) bindings[4]
            , (NVTitleBar) bindings[10]
            );
        this.brightness.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brightnessLabel = (TextView) bindings[1];
        this.brightnessLabel.setTag(null);
        this.timerLabel = (TextView) bindings[3];
        this.timerLabel.setTag(null);
        this.timerItem = (NvClickableItem) bindings[5];
        this.timerItem.setTag(null);
        this.pirTriggerLabel = (TextView) bindings[6];
        this.pirTriggerLabel.setTag(null);
        this.pirTriggerTypeItem = (NvClickableItem) bindings[8];
        this.pirTriggerTypeItem.setTag(null);
        this.pirTriggerDurationItem = (NvClickableItem) bindings[9];
        this.pirTriggerDurationItem.setTag(null);
        this.pirTrigger.setTag(null);
        this.timer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        mCallback0 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with 0x800 and schedules the first
        // executeBindings, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 alone gives a full refresh because every model-reading mask in
                // executeBindings includes it, and it is the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter-only change that
            // executeBindings will not turn into view updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the two handled here return false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // BR ids: 34 = model, 46 = presenter
        if (34 == variableId) {
            setModel((LightSettingsActivity.Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((LightSettingsActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LightSettingsActivity.Model Model) {
        // Bit 0x200 is part of every model-reading mask, so replacing the model re-reads all nine
        // observables and moves listener registrations onto the new model's fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable LightSettingsActivity.Presenter Presenter) {
        // The presenter is only read when a click arrives, so bit 0x400 lies outside the 0xbff
        // mask and a new presenter triggers no view updates.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // sets dirty bit 1 << n; for example slot 4, the timer description, sets 0x10. Unknown
        // slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPirTriggerEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTimerEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPirTriggerTypeDescription((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelSupportLightBrightness((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelTimerDescription((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelSupportLightPirSetting((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPirTriggerDurationDescription((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeModelSupportLightTimer((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelBrightness((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPirTriggerEnabled(ObservableBoolean ModelPirTriggerEnabled, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableBoolean,
        // ObservableInt and ObservableField report set(); any other field id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimerEnabled(ObservableBoolean ModelTimerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPirTriggerTypeDescription(ObservableField<String> ModelPirTriggerTypeDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightBrightness(ObservableBoolean ModelSupportLightBrightness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimerDescription(ObservableField<String> ModelTimerDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightPirSetting(ObservableBoolean ModelSupportLightPirSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPirTriggerDurationDescription(ObservableField<String> ModelPirTriggerDurationDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightTimer(ObservableBoolean ModelSupportLightTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBrightness(ObservableInt ModelBrightness, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change reported while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below start at null, false and 0, so a null model or a null observable binds
        // those defaults to the views.
        LightSettingsActivity.Model model = mModel;
        ObservableField<String> modelPirTriggerTypeDescription = null;
        String modelPirTriggerTypeDescriptionGet = null;
        ObservableBoolean modelPirTriggerEnabled = null;
        boolean modelPirTriggerEnabledGet = false;
        ObservableBoolean modelTimerEnabled = null;
        boolean modelTimerEnabledGet = false;
        ObservableBoolean modelSupportLightPirSetting = null;
        boolean modelSupportLightPirSettingGet = false;
        int pirSettingVisibility = 0;
        ObservableBoolean modelSupportLightBrightness = null;
        boolean modelSupportLightBrightnessGet = false;
        int brightnessVisibility = 0;
        int brightnessLabelVisibility = 0;
        ObservableField<String> modelTimerDescription = null;
        String modelTimerDescriptionGet = null;
        ObservableBoolean modelSupportLightTimer = null;
        boolean modelSupportLightTimerGet = false;
        int timerVisibility = 0;
        ObservableInt modelBrightness = null;
        int modelBrightnessGet = 0;
        ObservableField<String> modelPirTriggerDurationDescription = null;
        String modelPirTriggerDurationDescriptionGet = null;
        boolean timerItemShown = false;
        int timerItemVisibility = 0;
        boolean pirTriggerItemsShown = false;
        int pirTriggerItemsVisibility = 0;

        LightSettingsActivity.Presenter presenter = mPresenter;

        // 0xbff is the union of the nine field bits, the model bit 0x200 and the invalidate bit
        // 0x800; a presenter-only change (0x400) skips every read here.
        if ((dirtyFlags & 0xbffL) != 0) {

            // Each mask pairs one field bit with 0x200 and 0x800; 0xa01 fires when
            // pirTriggerEnabled changed, the model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (model != null) {
                        // read model.pirTriggerEnabled
                        modelPirTriggerEnabled = model.pirTriggerEnabled;
                    }
                    // Called even when the observable is null so the listener leaves an old
                    // model's field and follows the current one, or is dropped when there is none.
                    updateRegistration(0, modelPirTriggerEnabled);

                    if (modelPirTriggerEnabled != null) {
                        // read model.pirTriggerEnabled.get()
                        modelPirTriggerEnabledGet = modelPirTriggerEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (model != null) {
                        // read model.timerEnabled
                        modelTimerEnabled = model.timerEnabled;
                    }
                    updateRegistration(1, modelTimerEnabled);

                    if (modelTimerEnabled != null) {
                        // read model.timerEnabled.get()
                        modelTimerEnabledGet = modelTimerEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (model != null) {
                        // read model.pirTriggerTypeDescription
                        modelPirTriggerTypeDescription = model.pirTriggerTypeDescription;
                    }
                    updateRegistration(2, modelPirTriggerTypeDescription);

                    if (modelPirTriggerTypeDescription != null) {
                        // read model.pirTriggerTypeDescription.get()
                        modelPirTriggerTypeDescriptionGet = modelPirTriggerTypeDescription.get();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (model != null) {
                        // read model.supportLightBrightness
                        modelSupportLightBrightness = model.supportLightBrightness;
                    }
                    updateRegistration(3, modelSupportLightBrightness);

                    if (modelSupportLightBrightness != null) {
                        // read model.supportLightBrightness.get()
                        modelSupportLightBrightnessGet = modelSupportLightBrightness.get();
                    }
                if((dirtyFlags & 0xa08L) != 0) {
                    if(modelSupportLightBrightnessGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read model.supportLightBrightness.get() ? View.VISIBLE : View.GONE
                    brightnessVisibility = ((modelSupportLightBrightnessGet) ? (View.VISIBLE) : (View.GONE));
                    // read model.supportLightBrightness.get() ? View.VISIBLE : View.GONE
                    brightnessLabelVisibility = ((modelSupportLightBrightnessGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (model != null) {
                        // read model.timerDescription
                        modelTimerDescription = model.timerDescription;
                    }
                    updateRegistration(4, modelTimerDescription);

                    if (modelTimerDescription != null) {
                        // read model.timerDescription.get()
                        modelTimerDescriptionGet = modelTimerDescription.get();
                    }
            }
            // The mask also holds pirTriggerEnabled's bit 0x1, because the PIR type and duration
            // rows depend on both that switch and this support flag.
            if ((dirtyFlags & 0xa21L) != 0) {

                    if (model != null) {
                        // read model.supportLightPirSetting
                        modelSupportLightPirSetting = model.supportLightPirSetting;
                    }
                    updateRegistration(5, modelSupportLightPirSetting);

                    if (modelSupportLightPirSetting != null) {
                        // read model.supportLightPirSetting.get()
                        modelSupportLightPirSettingGet = modelSupportLightPirSetting.get();
                    }
                // When only bit 0x1 triggered this block, 0xa20 is clear and pirSettingVisibility
                // falls to VISIBLE, but that value is not applied because its setter below is
                // guarded by the same 0xa20 mask.
                if((dirtyFlags & 0xa20L) != 0) {
                    if(modelSupportLightPirSettingGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Bit 0x200000 records that PIR settings are supported, which makes the code
                // further down read pirTriggerEnabled even when its own bit 0x1 was not set.
                if((dirtyFlags & 0xa21L) != 0) {
                    if(modelSupportLightPirSettingGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read model.supportLightPirSetting.get() ? View.VISIBLE : View.GONE
                    pirSettingVisibility = (((dirtyFlags & 0xa20L) != 0 && !modelSupportLightPirSettingGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (model != null) {
                        // read model.pirTriggerDurationDescription
                        modelPirTriggerDurationDescription = model.pirTriggerDurationDescription;
                    }
                    updateRegistration(6, modelPirTriggerDurationDescription);

                    if (modelPirTriggerDurationDescription != null) {
                        // read model.pirTriggerDurationDescription.get()
                        modelPirTriggerDurationDescriptionGet = modelPirTriggerDurationDescription.get();
                    }
            }
            // The mask also holds timerEnabled's bit 0x2, because the timer item's visibility
            // depends on both that switch and timer support.
            if ((dirtyFlags & 0xa82L) != 0) {

                    if (model != null) {
                        // read model.supportLightTimer
                        modelSupportLightTimer = model.supportLightTimer;
                    }
                    updateRegistration(7, modelSupportLightTimer);

                    if (modelSupportLightTimer != null) {
                        // read model.supportLightTimer.get()
                        modelSupportLightTimerGet = modelSupportLightTimer.get();
                    }
                // Bit 0x2000 records that the light timer is supported, so timerEnabled is read
                // below even if only supportLightTimer changed.
                if((dirtyFlags & 0xa82L) != 0) {
                    if(modelSupportLightTimerGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // As with the PIR label and switch, timerVisibility is only meaningful, and only
                // applied, when 0xa80 is set.
                if((dirtyFlags & 0xa80L) != 0) {
                    if(modelSupportLightTimerGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read model.supportLightTimer.get() ? View.VISIBLE : View.GONE
                    timerVisibility = (((dirtyFlags & 0xa80L) != 0 && !modelSupportLightTimerGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Brightness uses bit 0x100, the highest of the nine field bits, together with the
            // model and invalidate bits.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (model != null) {
                        // read model.brightness
                        modelBrightness = model.brightness;
                    }
                    updateRegistration(8, modelBrightness);

                    if (modelBrightness != null) {
                        // read model.brightness.get()
                        modelBrightnessGet = modelBrightness.get();
                    }
            }
        }
        // Worked case: if only supportLightPirSetting changed to true, dirtyFlags is 0x20, the
        // 0xa01 block was skipped and 0x200000 was set above, so this reads pirTriggerEnabled
        // before the 0xa21 step combines them; if support is false the read is skipped and both
        // rows are hidden.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (model != null) {
                    // read model.pirTriggerEnabled
                    modelPirTriggerEnabled = model.pirTriggerEnabled;
                }
                updateRegistration(0, modelPirTriggerEnabled);

                if (modelPirTriggerEnabled != null) {
                    // read model.pirTriggerEnabled.get()
                    modelPirTriggerEnabledGet = modelPirTriggerEnabled.get();
                }
        }
        // The same catch-up read for timerEnabled when timer support is on but bit 0x2 was not
        // set.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (model != null) {
                    // read model.timerEnabled
                    modelTimerEnabled = model.timerEnabled;
                }
                updateRegistration(1, modelTimerEnabled);

                if (modelTimerEnabled != null) {
                    // read model.timerEnabled.get()
                    modelTimerEnabledGet = modelTimerEnabled.get();
                }
        }
        // The timer item shows only when the light timer is supported and its switch is on;
        // support true with enabled false gives GONE.
        if ((dirtyFlags & 0xa82L) != 0) {

                // read model.supportLightTimer.get() ? model.timerEnabled.get() : false
                timerItemShown = ((modelSupportLightTimerGet) ? (modelTimerEnabledGet) : (false));
                if (timerItemShown) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // read (model.supportLightTimer.get() ? model.timerEnabled.get() : false) ? View.VISIBLE : View.GONE
                timerItemVisibility = ((timerItemShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Both PIR rows share one visibility: supported and enabled gives VISIBLE, every other
        // combination GONE.
        if ((dirtyFlags & 0xa21L) != 0) {

                // read model.supportLightPirSetting.get() ? model.pirTriggerEnabled.get() : false
                pirTriggerItemsShown = ((modelSupportLightPirSettingGet) ? (modelPirTriggerEnabledGet) : (false));
                if (pirTriggerItemsShown) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }

                // read (model.supportLightPirSetting.get() ? model.pirTriggerEnabled.get() : false) ? View.VISIBLE : View.GONE
                pirTriggerItemsVisibility = ((pirTriggerItemsShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Each view setter uses the same mask as the value it applies, so a view is touched only
        // when one of its inputs, the model or invalidateAll marked it.
        if ((dirtyFlags & 0xb00L) != 0) {

            this.brightness.setProgress(modelBrightnessGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.brightness.setVisibility(brightnessVisibility);
            this.brightnessLabel.setVisibility(brightnessLabelVisibility);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            this.timerLabel.setVisibility(timerVisibility);
            this.timer.setVisibility(timerVisibility);
        }
        // The callbacks are final fields created once in the constructor, so attaching them on the
        // full-invalidate pass is enough.
        if ((dirtyFlags & 0x800L) != 0) {

            NvBindingUtils.setOnClick(this.timerItem, mCallback0);
            NvBindingUtils.setOnClick(this.pirTriggerTypeItem, mCallback1);
            NvBindingUtils.setOnClick(this.pirTriggerDurationItem, mCallback2);
        }
        if ((dirtyFlags & 0xa82L) != 0) {

            this.timerItem.setVisibility(timerItemVisibility);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // With a null model or a null timer description the hint is set to null.
            this.timerItem.setNvHint(modelTimerDescriptionGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            this.pirTriggerLabel.setVisibility(pirSettingVisibility);
            this.pirTrigger.setVisibility(pirSettingVisibility);
        }
        if ((dirtyFlags & 0xa21L) != 0) {

            this.pirTriggerTypeItem.setVisibility(pirTriggerItemsVisibility);
            this.pirTriggerDurationItem.setVisibility(pirTriggerItemsVisibility);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            this.pirTriggerTypeItem.setNvHint(modelPirTriggerTypeDescriptionGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            this.pirTriggerDurationItem.setNvHint(modelPirTriggerDurationDescriptionGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // Switch states are only pushed from the model here; nothing in this class reads them
            // back into the model.
            this.pirTrigger.setNvChecked(modelPirTriggerEnabledGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            this.timer.setNvChecked(modelTimerEnabledGet);
        }
    }

    /**
     * Receives every tap from the three listeners: sourceId 1 opens the timer setting, 2 the PIR
     * trigger type and 3 the PIR trigger duration, each with the root view's context. The
     * presenter is copied to a local first so the null check and the call see the same reference;
     * with no presenter the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        LightSettingsActivity.Presenter presenter = mPresenter;
        LightSettingsActivity.Presenter presenterGotoSetLightPirTriggerTypeAndroidContentContextViewGetRootContext = null;
        LightSettingsActivity.Presenter presenterGotoSetLightTimerAndroidContentContextViewGetRootContext = null;
        LightSettingsActivity.Presenter presenterGotoSetLightPirTriggerDurationAndroidContentContextViewGetRootContext = null;

        switch(sourceId) {
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterGotoSetLightPirTriggerTypeAndroidContentContextViewGetRootContext = presenter;
                    presenterGotoSetLightPirTriggerTypeAndroidContentContextViewGetRootContext.gotoSetLightPirTriggerType(getRoot().getContext());
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterGotoSetLightTimerAndroidContentContextViewGetRootContext = presenter;
                    presenterGotoSetLightTimerAndroidContentContextViewGetRootContext.gotoSetLightTimer(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterGotoSetLightPirTriggerDurationAndroidContentContextViewGetRootContext = presenter;
                    presenterGotoSetLightPirTriggerDurationAndroidContentContextViewGetRootContext.gotoSetLightPirTriggerDuration(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Turns a BulbHomeModel into the bulb home screen: brightness progress, on/off or offline status
 * text, control visibility and the progress ring's colours. setModel and changes to the model's
 * four observables (ringColor, online, brightness, on) each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits, reads only the observables the
 * bits require, re-registers them, and writes only the views whose inputs changed. Low bits record
 * what changed; higher bits are set during the pass to record which way online, on and off went,
 * so later steps know which colour or string to pick.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.BulbHomeModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.NvSeekBar;

public class ActivityBulbHomeBindingImpl extends ActivityBulbHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title bar and timer have ids but no bound expressions, so they are found by id into
        // slots 9 and 10; slots 0 to 8 are filled from binding tags.
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.timer, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView6;

    public ActivityBulbHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBulbHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (NvSeekBar) bindings[5]
            , (LinearLayout) bindings[8]
            , (ProgressRingView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[10]
            , (NVTitleBar2) bindings[9]
            , (LinearLayout) bindings[7]
            );
        // Clears the tags mapBindings used to find each bound view; the id-only title bar and
        // timer carry none, so they are skipped.
        this.brightness.setTag(null);
        this.colorControl.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.progressRingView.setTag(null);
        this.statusText.setTag(null);
        this.whiteControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, above the four field bits (0x1 to 0x8) and the
                // model bit 0x10, so every input mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34, the same id setModel passes to notifyPropertyChanged, is accepted;
        // any other id returns false with no side effects.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.esp.BulbHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.BulbHomeModel Model) {
        // The old model's observables stay registered until executeBindings calls
        // updateRegistration with the new model's ones.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 ringColor, 1 online, 2
        // brightness, 3 on.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRingColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelOnline((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelBrightness((ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelOn((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRingColor(ObservableInt ModelRingColor, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnline(ObservableBoolean ModelOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBrightness(ObservableInt ModelBrightness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOn(ObservableBoolean ModelOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.esp.BulbHomeModel Model = mModel;
        boolean offline;
        int offlineVisibility;
        int brightnessValue;
        ObservableBoolean modelOn;
        boolean on;
        String hintText;
        int brightnessVisibility;
        int controlVisibility;
        // 0x3f covers every input bit; when none is set, the derived bits below are never set
        // either, so no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Online is re-read whenever the model, on state, ring colour or online flag changed,
            // since all of them feed the ring colours; a null model or observable counts as
            // offline.
            if ((dirtyFlags & 0x3bL) != 0) {
                ObservableBoolean modelOnline = Model != null ? Model.online : null;
                updateRegistration(1, modelOnline);
                boolean online = modelOnline != null ? modelOnline.get() : false;
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= online ? 0x8000L : 0x4000L;
                }
                offline = !online;
                if ((dirtyFlags & 0x3bL) != 0) {
                    // Online sets 0x100 and 0x1000000, which later allow the on/off progress and
                    // shadow colours; offline sets 0x200 and 0x2000000, so those steps are skipped
                    // and the offline colours win. Online also sets 0x100000 below, which allows
                    // the on/off status string.
                    dirtyFlags |= online ? 0x1000100L : 0x2000200L;
                }
                if ((dirtyFlags & 0x3aL) != 0) {
                    dirtyFlags |= online ? 0x100000L : 0x200000L;
                }
                // mboundView6 is INVISIBLE while offline and VISIBLE otherwise; the value is only
                // applied under mask 0x32.
                offlineVisibility = (dirtyFlags & 0x32L) != 0 && !online ? View.INVISIBLE : View.VISIBLE;
            } else {
                offlineVisibility = 0;
                offline = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt modelBrightness = Model != null ? Model.brightness : null;
                updateRegistration(2, modelBrightness);
                brightnessValue = modelBrightness != null ? modelBrightness.get() : 0;
            } else {
                brightnessValue = 0;
            }
            // When the model or on flag changed, on drives control visibility, the hint text and
            // brightness visibility; a null model reads as off, hiding the controls.
            if ((dirtyFlags & 0x38L) != 0) {
                modelOn = Model != null ? Model.on : null;
                updateRegistration(3, modelOn);
                on = modelOn != null ? modelOn.get() : false;
                dirtyFlags |= on ? 0x80880L : 0x40440L;
                if ((dirtyFlags & 0x100000L) != 0) {
                    dirtyFlags |= on ? 0x20000L : 0x10000L;
                }
                controlVisibility = on ? View.VISIBLE : View.GONE;
                hintText = mboundView3.getResources().getString(
                        on ? R.string.SmartLighting_Text_LightOnHint : R.string.SmartLighting_Text_LightOffHint);
                brightnessVisibility = on ? View.VISIBLE : View.INVISIBLE;
            } else {
                hintText = null;
                brightnessVisibility = 0;
                modelOn = null;
                on = false;
                controlVisibility = 0;
            }
        } else {
            offlineVisibility = 0;
            offline = false;
            hintText = null;
            brightnessVisibility = 0;
            brightnessValue = 0;
            modelOn = null;
            on = false;
            controlVisibility = 0;
        }
        String statusTextValue;
        boolean off;
        // Runs only when online (0x100 or 0x1000000) or the on/off status string is allowed
        // (0x100000). It re-reads on so this step still works when the block above was skipped,
        // e.g. when only ringColor (0x1) changed.
        if ((dirtyFlags & 0x1100100L) != 0) {
            if (Model != null) {
                modelOn = Model.on;
            }
            updateRegistration(3, modelOn);
            if (modelOn != null) {
                on = modelOn.get();
            }
            if ((dirtyFlags & 0x38L) != 0) {
                dirtyFlags |= on ? 0x80880L : 0x40440L;
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                dirtyFlags |= on ? 0x20000L : 0x10000L;
            }
            // Example: online and off gives the LightOff string; while offline 0x100000 is unset,
            // so this stays null.
            statusTextValue = (dirtyFlags & 0x100000L) != 0
                    ? statusText.getResources().getString(
                            on ? R.string.SmartLighting_Text_LightOn : R.string.SmartLighting_Text_LightOff)
                    : null;
            if ((dirtyFlags & 0x1000100L) != 0) {
                // off sets 0x2000 and 0x800000, on sets 0x1000 and 0x400000; those last two open
                // the ring colour read below.
                off = !on;
                if ((dirtyFlags & 0x100L) != 0) {
                    dirtyFlags |= off ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    dirtyFlags |= off ? 0x800000L : 0x400000L;
                }
            } else {
                off = false;
            }
        } else {
            statusTextValue = null;
            off = false;
        }
        // Status text is rewritten when the model, on or online changed; a ring colour change
        // alone leaves it untouched.
        long statusTextDirty = dirtyFlags & 0x3aL;
        if (statusTextDirty != 0) {
            // the offline text takes precedence over the on/off text
            if (offline) {
                statusTextValue = statusText.getResources().getString(R.string.SocketHome_Text_Offline);
            }
        } else {
            statusTextValue = null;
        }
        int ringColor;
        // ringColor is read and registered only when online and on, via 0x1000 or 0x400000;
        // otherwise it stays 0 and neither colour below picks it.
        if ((dirtyFlags & 0x401000L) != 0) {
            ObservableInt modelRingColor = Model != null ? Model.ringColor : null;
            updateRegistration(0, modelRingColor);
            ringColor = modelRingColor != null ? modelRingColor.get() : 0;
        } else {
            ringColor = 0;
        }
        // Example: online and off yields the ring_off colour; online and on yields the model's
        // ringColor; offline leaves 0 until the override below.
        int progressColor = (dirtyFlags & 0x100L) != 0
                ? off ? getColorFromResource(progressRingView, R.color.nv_ued_ring_off) : ringColor
                : 0;
        int shadowColor;
        if ((dirtyFlags & 0x1000000L) != 0) {
            shadowColor = off ? getColorFromResource(progressRingView, R.color.nv_ued_white_transparent_2) : ringColor;
        } else {
            shadowColor = 0;
        }
        // Ring colours are applied under mask 0x3b; offline then replaces both with the offline
        // ring colour and a transparent shadow.
        long ringDirty = dirtyFlags & 0x3bL;
        if (ringDirty != 0) {
            if (offline) {
                progressColor = getColorFromResource(progressRingView, R.color.nv_ued_ring_offline);
                shadowColor = getColorFromResource(progressRingView, R.color.transparent);
            }
        } else {
            shadowColor = 0;
            progressColor = 0;
        }
        // Each view write is gated by the mask of the inputs it depends on, so a brightness-only
        // change (0x4) reaches only setProgress.
        if ((dirtyFlags & 0x34L) != 0) {
            this.brightness.setProgress(brightnessValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.brightness.setVisibility(brightnessVisibility);
            this.colorControl.setVisibility(controlVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, hintText);
            this.mboundView4.setVisibility(brightnessVisibility);
            this.whiteControl.setVisibility(controlVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView6.setVisibility(offlineVisibility);
        }
        if (ringDirty != 0) {
            this.progressRingView.setPrv_progress_color(progressColor);
            NvBindingUtils.setPrvOutterShadowColor(this.progressRingView, shadowColor);
        }
        if (statusTextDirty != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a device list item's control bar, a RelativeLayout holding seven image buttons. Each
 * button is shown or hidden from ObservableBoolean fields of a DeviceListItemControlBar.Model and
 * sends its clicks to a Presenter. Setting the model or presenter, or a change in one of the
 * model's seven observables, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, recomputes only the sections whose bits are set, and applies the
 * results to the buttons and their parents. Clicks pass through numbered listeners into
 * _internalCallbackOnClick, which reads the current presenter and model when the click happens.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing OnClickListener.Listener lets one method, _internalCallbackOnClick, serve every
 * button, with each listener passing back its own source id.
 */
public class DeviceListItemControlBarBindingImpl extends DeviceListItemControlBarBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no separately mapped ids, so mapBindings places all
        // eight views in the bindings array at indexes 0 to 7.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * By the visibility and click code below, views 1 and 2 are the playback pair and view 3 turns
     * power off while view 4 turns it on. Views 5 and 6 open events, without and with the badge,
     * and view 7 opens settings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // listeners
    private final View.OnClickListener mCallback198;
    /**
     * Listener ids 1 to 7 match the view numbers: the listener with id n is set on mboundView n,
     * so a click on view n arrives as sourceId n.
     */
    private final View.OnClickListener mCallback196;
    private final View.OnClickListener mCallback194;
    private final View.OnClickListener mCallback199;
    private final View.OnClickListener mCallback200;
    private final View.OnClickListener mCallback197;
    private final View.OnClickListener mCallback195;

    /**
     * 8 is the number of views mapBindings fills, matching the indexes 0 to 7 that the private
     * constructor reads.
     */
    public DeviceListItemControlBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceListItemControlBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, ids 0 to 6, that updateRegistration uses and
        // onFieldChange dispatches.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag used to find each view during mapping is cleared once the view is held in its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Marks the root view with this binding so DataBindingUtil can find the binding again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback198 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback196 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback194 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback199 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback200 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCallback197 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback195 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Called last, after every view and listener field is set, because it schedules the first
        // executeBindings, which reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x200 alone. That bit lies inside every section
                // mask in executeBindings and is the only bit that sets the click listeners, so
                // the next pass rebinds everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the presenter bit 0x100, which updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the value to the typed setter by its id; an id other than 34 or 46 leaves state
        // unchanged and returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 34: model, 46: presenter
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model Model) {
        // The model is stored before the flag is set so that the pass requested below reads it.
        // Observables of a previous model stay registered until executeBindings calls
        // updateRegistration with the new model's values.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x80 lies in all four section masks, so a new model recomputes every button's
            // visibility, though it does not reset the click listeners.
            mDirtyFlags |= 0x80L;
        }
        // Notifies property-change listeners of this binding that variable 34 changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x100 is outside every mask tested in executeBindings, so a new presenter
            // changes no view; clicks read mPresenter when they happen.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id given to updateRegistration back to the observable it stands
        // for. A true result makes the base class schedule a rebind, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowPowerControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelShowSettings((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelShowEvents((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsPowerOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelShowPlayback((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelShowEventsBadge((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPlaybackStyle0((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowPowerControl(androidx.databinding.ObservableBoolean ModelShowPowerControl, int fieldId) {
        // An ObservableBoolean reports a change of its value with field id 0; any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is part of the power mask 0x289 only.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowSettings(androidx.databinding.ObservableBoolean ModelShowSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only the settings section, whose mask is 0x282.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowEvents(androidx.databinding.ObservableBoolean ModelShowEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reruns the events section, whose mask is 0x2a4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPowerOn(androidx.databinding.ObservableBoolean ModelIsPowerOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 falls in the power mask 0x289, so a change in power state also
                    // re-reads showPowerControl.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowPlayback(androidx.databinding.ObservableBoolean ModelShowPlayback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 reruns the playback section, whose mask is 0x2d0.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowEventsBadge(androidx.databinding.ObservableBoolean ModelShowEventsBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 falls in the events mask 0x2a4, so showEvents is re-read before the
                    // badge.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlaybackStyle0(androidx.databinding.ObservableBoolean ModelPlaybackStyle0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 reruns the playback section, re-reading showPlayback before
                    // playbackStyle0.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each section first reads its gate flag. The section's second flag (isPowerOn,
     * showEventsBadge or playbackStyle0) is read only when the gate is true, and the gate decides
     * the final values further down.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelShowPowerControl = null;
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model model = mModel;
        androidx.databinding.ObservableBoolean modelShowSettings = null;
        androidx.databinding.ObservableBoolean modelShowEvents = null;
        androidx.databinding.ObservableBoolean modelIsPowerOn = null;
        androidx.databinding.ObservableBoolean modelShowPlayback = null;
        androidx.databinding.ObservableBoolean modelShowEventsBadge = null;
        androidx.databinding.ObservableBoolean modelPlaybackStyle0 = null;
        boolean modelShowPowerControl1 = false;
        boolean modelShowSettings1 = false;
        boolean modelShowEvents1 = false;
        boolean modelIsPowerOn1 = false;
        boolean modelShowPlayback1 = false;
        boolean modelShowEventsBadge1 = false;
        boolean modelPlaybackStyle01 = false;
        int modelShowSettingsViewVISIBLEViewGONE = 0;
        int modelIsPowerOnViewGONEViewVISIBLE = 0;
        int modelIsPowerOnViewVISIBLEViewGONE = 0;
        int modelShowPowerControlPowerOnVisibility = 0;
        int modelShowEventsBadgeViewGONEViewVISIBLE = 0;
        int modelShowEventsBadgeViewVISIBLEViewGONE = 0;
        int modelPlaybackStyle0ViewVISIBLEViewGONE = 0;
        int modelPlaybackStyle0ViewGONEViewVISIBLE = 0;

        // 0x2ff covers every bit except the presenter bit 0x100, so a change to the presenter
        // alone skips all reads.
        if ((dirtyFlags & 0x2ffL) != 0) {

            // 0x289 is 0x200, 0x80, 0x8 and 0x1 combined: a full rebind, a new model, an isPowerOn
            // change or a showPowerControl change.
            if ((dirtyFlags & 0x289L) != 0) {
                    if (model != null) {
                        // read model.showPowerControl
                        modelShowPowerControl = model.getShowPowerControl();
                    }
                    // Moves the listener for local field 0 onto the current observable, or drops
                    // it when there is none, so later set() calls on that observable reach
                    // onFieldChange.
                    updateRegistration(0, modelShowPowerControl);

                    // With a null model or observable the value stays false, which later hides
                    // this section's buttons.
                    if (modelShowPowerControl != null) {
                        // read model.showPowerControl.get()
                        modelShowPowerControl1 = modelShowPowerControl.get();
                    }
                    // The true branch adds bits 0x800000000 and 0x20000000, and the isPowerOn
                    // block below runs only when one of them is present. Because of this,
                    // isPowerOn is read only when showPowerControl is true.
                    if((dirtyFlags & 0x289L) != 0) {
                        if(modelShowPowerControl1) {
                                dirtyFlags |= 0x820000000L;
                        }
                        else {
                                dirtyFlags |= 0x410000000L;
                        }
                    }
            }

            // 0x282 is 0x200, 0x80 and 0x2 combined; settings has no second flag, so its
            // visibility is computed right here.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (model != null) {
                        // read model.showSettings
                        modelShowSettings = model.getShowSettings();
                    }
                    updateRegistration(1, modelShowSettings);

                    if (modelShowSettings != null) {
                        // read model.showSettings.get()
                        modelShowSettings1 = modelShowSettings.get();
                    }
                    if((dirtyFlags & 0x282L) != 0) {
                        if(modelShowSettings1) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                    // read model.showSettings.get() ? View.VISIBLE : View.GONE
                    modelShowSettingsViewVISIBLEViewGONE = ((modelShowSettings1) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x2a4 is 0x200, 0x80, 0x20 and 0x4 combined. When showEvents is true it adds bits
            // 0x200000 and 0x2000, which let the badge block below run.
            if ((dirtyFlags & 0x2a4L) != 0) {

                    if (model != null) {
                        // read model.showEvents
                        modelShowEvents = model.getShowEvents();
                    }
                    updateRegistration(2, modelShowEvents);

                    if (modelShowEvents != null) {
                        // read model.showEvents.get()
                        modelShowEvents1 = modelShowEvents.get();
                    }
                    if((dirtyFlags & 0x2a4L) != 0) {
                        if(modelShowEvents1) {
                                dirtyFlags |= 0x202000L;
                        }
                        else {
                                dirtyFlags |= 0x101000L;
                        }
                    }
            }

            // 0x2d0 is 0x200, 0x80, 0x40 and 0x10 combined. When showPlayback is true it adds bits
            // 0x80000 and 0x8000, which let the playbackStyle0 block below run.
            if ((dirtyFlags & 0x2d0L) != 0) {

                    if (model != null) {
                        // read model.showPlayback
                        modelShowPlayback = model.getShowPlayback();
                    }
                    updateRegistration(4, modelShowPlayback);

                    if (modelShowPlayback != null) {
                        // read model.showPlayback.get()
                        modelShowPlayback1 = modelShowPlayback.get();
                    }
                    if((dirtyFlags & 0x2d0L) != 0) {
                        if(modelShowPlayback1) {
                                dirtyFlags |= 0x88000L;
                        }
                        else {
                                dirtyFlags |= 0x44000L;
                        }
                    }
            }
        }

        // Runs only when showPowerControl read true in this pass. Otherwise isPowerOn is not read,
        // its registration is left as it was, and its value stays false.
        if ((dirtyFlags & 0x820000000L) != 0) {

                if (model != null) {
                    // read model.isPowerOn
                    modelIsPowerOn = model.isPowerOn();
                }
                updateRegistration(3, modelIsPowerOn);

                if (modelIsPowerOn != null) {
                    // read model.isPowerOn.get()
                    modelIsPowerOn1 = modelIsPowerOn.get();
                }
                if((dirtyFlags & 0x800000000L) != 0) {
                    if(modelIsPowerOn1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x20000000L) != 0) {
                    if(modelIsPowerOn1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            // Example: power control shown with isPowerOn false gives View.VISIBLE here and
            // View.GONE in the next step, so view 4 (power on) shows and view 3 (power off) hides.
            if ((dirtyFlags & 0x800000000L) != 0) {
                    modelIsPowerOnViewGONEViewVISIBLE = ((modelIsPowerOn1) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                    modelIsPowerOnViewVISIBLEViewGONE = ((modelIsPowerOn1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only when showEvents read true. The two results keep views 5 and 6 exclusive: view
        // 6 shows with the badge and view 5 without it.
        if ((dirtyFlags & 0x202000L) != 0) {

                if (model != null) {
                    // read model.showEventsBadge
                    modelShowEventsBadge = model.getShowEventsBadge();
                }
                updateRegistration(5, modelShowEventsBadge);

                if (modelShowEventsBadge != null) {
                    // read model.showEventsBadge.get()
                    modelShowEventsBadge1 = modelShowEventsBadge.get();
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(modelShowEventsBadge1) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x200000L) != 0) {
                    if(modelShowEventsBadge1) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            if ((dirtyFlags & 0x2000L) != 0) {
                    modelShowEventsBadgeViewGONEViewVISIBLE = ((modelShowEventsBadge1) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                    modelShowEventsBadgeViewVISIBLEViewGONE = ((modelShowEventsBadge1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only when showPlayback read true. A true playbackStyle0 shows view 1 and hides view
        // 2, and false does the reverse.
        if ((dirtyFlags & 0x88000L) != 0) {

                if (model != null) {
                    // read model.playbackStyle0
                    modelPlaybackStyle0 = model.getPlaybackStyle0();
                }
                updateRegistration(6, modelPlaybackStyle0);

                if (modelPlaybackStyle0 != null) {
                    // read model.playbackStyle0.get()
                    modelPlaybackStyle01 = modelPlaybackStyle0.get();
                }
                if((dirtyFlags & 0x8000L) != 0) {
                    if(modelPlaybackStyle01) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x80000L) != 0) {
                    if(modelPlaybackStyle01) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            if ((dirtyFlags & 0x8000L) != 0) {
                    modelPlaybackStyle0ViewVISIBLEViewGONE = ((modelPlaybackStyle01) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                    modelPlaybackStyle0ViewGONEViewVISIBLE = ((modelPlaybackStyle01) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // the events buttons are hidden while model.showEvents is off
        if ((dirtyFlags & 0x2a4L) != 0) {
            // A closed section's values were never computed and still hold 0, which equals
            // View.VISIBLE. Forcing View.GONE here is what keeps such a section hidden.
            modelShowEventsBadgeViewGONEViewVISIBLE = ((modelShowEvents1) ? (modelShowEventsBadgeViewGONEViewVISIBLE) : (View.GONE));
            modelShowEventsBadgeViewVISIBLEViewGONE = ((modelShowEvents1) ? (modelShowEventsBadgeViewVISIBLEViewGONE) : (View.GONE));
        }
        // the playback buttons are hidden while model.showPlayback is off
        if ((dirtyFlags & 0x2d0L) != 0) {
            modelPlaybackStyle0ViewVISIBLEViewGONE = ((modelShowPlayback1) ? (modelPlaybackStyle0ViewVISIBLEViewGONE) : (View.GONE));
            modelPlaybackStyle0ViewGONEViewVISIBLE = ((modelShowPlayback1) ? (modelPlaybackStyle0ViewGONEViewVISIBLE) : (View.GONE));
        }
        // the power buttons are hidden while model.showPowerControl is off
        if ((dirtyFlags & 0x289L) != 0) {
            modelIsPowerOnViewVISIBLEViewGONE = ((modelShowPowerControl1) ? (modelIsPowerOnViewVISIBLEViewGONE) : (View.GONE));
            // Example: with showPowerControl false, views 3 and 4 both get View.GONE whatever
            // isPowerOn holds, since isPowerOn was not read.
            modelShowPowerControlPowerOnVisibility = ((modelShowPowerControl1) ? (modelIsPowerOnViewGONEViewVISIBLE) : (View.GONE));
        }
        // Listeners are set only on a full rebind (bit 0x200). They need no later update because
        // they look up mPresenter and mModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, mCallback194);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback195);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, mCallback196);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback197);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, mCallback198);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback199);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView7, mCallback200);
        }
        // Visibility is set only for sections whose flags are set. Every other button keeps its
        // last visibility. Each button's word lies beside it in the button's parent, which is
        // shown and hidden with it.
        if ((dirtyFlags & 0x2d0L) != 0) {
            this.mboundView1.setVisibility(modelPlaybackStyle0ViewVISIBLEViewGONE);
            ((View) this.mboundView1.getParent()).setVisibility(modelPlaybackStyle0ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelPlaybackStyle0ViewGONEViewVISIBLE);
            ((View) this.mboundView2.getParent()).setVisibility(modelPlaybackStyle0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x289L) != 0) {
            // Power section: view 3, which turns power off, shows while power is on, and view 4,
            // which turns it on, shows while power is off.
            this.mboundView3.setVisibility(modelIsPowerOnViewVISIBLEViewGONE);
            ((View) this.mboundView3.getParent()).setVisibility(modelIsPowerOnViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(modelShowPowerControlPowerOnVisibility);
            ((View) this.mboundView4.getParent()).setVisibility(modelShowPowerControlPowerOnVisibility);
        }
        if ((dirtyFlags & 0x2a4L) != 0) {
            this.mboundView5.setVisibility(modelShowEventsBadgeViewGONEViewVISIBLE);
            ((View) this.mboundView5.getParent()).setVisibility(modelShowEventsBadgeViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(modelShowEventsBadgeViewVISIBLEViewGONE);
            ((View) this.mboundView6.getParent()).setVisibility(modelShowEventsBadgeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.mboundView7.setVisibility(modelShowSettingsViewVISIBLEViewGONE);
            ((View) this.mboundView7.getParent()).setVisibility(modelShowSettingsViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // model
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar.Model model = mModel;

        // Each case re-reads mPresenter and checks it for null, so a click with no presenter does
        // nothing. Both buttons of the playback pair call the same method, and so do both buttons
        // of the events pair; within a pair they differ only in which one is visible.
        switch(sourceId) {
            case 5: {
                {
                    // presenter
                    presenter = mPresenter;
                    // presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.showEvents(getRoot().getContext());
                    }
                }
                break;
            }
            case 6: {
                {
                    // presenter
                    presenter = mPresenter;
                    // presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.showEvents(getRoot().getContext());
                    }
                }
                break;
            }
            case 3: {
                {
                    // presenter
                    presenter = mPresenter;
                    // presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        // View 3 passes false and view 4 passes true. The model read at the start
                        // of this method is passed along and may be null.
                        presenter.setPowerOn(getRoot().getContext(), model, false);
                    }
                }
                break;
            }
            case 4: {
                {
                    // presenter
                    presenter = mPresenter;
                    // presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.setPowerOn(getRoot().getContext(), model, true);
                    }
                }
                break;
            }
            case 1: {
                {
                    // presenter
                    presenter = mPresenter;
                    // presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.startPlayback(getRoot().getContext());
                    }
                }
                break;
            }
            case 2: {
                {
                    // presenter
                    presenter = mPresenter;
                    // presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.startPlayback(getRoot().getContext());
                    }
                }
                break;
            }
            case 7: {
                {
                    // presenter
                    presenter = mPresenter;
                    // presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                        presenter.showSettings(getRoot().getContext());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showPowerControl
        flag 1 (0x2L): model.showSettings
        flag 2 (0x4L): model.showEvents
        flag 3 (0x8L): model.isPowerOn
        flag 4 (0x10L): model.showPlayback
        flag 5 (0x20L): model.showEventsBadge
        flag 6 (0x40L): model.playbackStyle0
        flag 7 (0x80L): model
        flag 8 (0x100L): presenter
        flag 9 (0x200L): null
    flag mapping end*/
}

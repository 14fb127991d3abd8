/*
 * Binds a time-preference screen's views to a Model of observable strings and one observable
 * boolean, and sends two clicks to a Presenter. Setting the model or presenter, or a change in one
 * of eight observed fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under a lock, re-reads and re-registers only the dirty fields, and
 * writes each one to its view. The 24-hour flag hides or shows the noon view, and the time zone
 * name fills both a text view and the hint of a clickable item. Click listeners are attached only
 * on a full rebind and call back into _internalCallbackOnClick with source id 1 or 2.
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DeviceTimePreferenceActivityBindingImpl extends DeviceTimePreferenceActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings is given no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array: the title bar goes to slot 10 and the sync layout to slot 11, and the private
        // constructor casts both slots before passing them to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.sync_system_time_zone_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback38;

    public DeviceTimePreferenceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 12 view slots, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeviceTimePreferenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can listen on, matching local field
        // ids 0 to 7 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[10]
            );
        // Each view's tag is cleared once the view is held in a field, removing the marker used to
        // locate it in the layout.
        this.colon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melsatra.android.view.NVTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.melsatra.android.view.NvClickableItem) bindings[9];
        this.mboundView9.setTag(null);
        this.syncSystemTimeZone.setTag(null);
        // Ties this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Sets bit 10 so the first executeBindings reads every field and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 10 (0x400) is contained in every mask tested in
                // executeBindings (0x5ff, 0x501 to 0x580, and 0x400), so this one bit makes every
                // block run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and change handlers use to write
        // them.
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
        // 34 and 46 are the variable ids for model and presenter, the same ids passed to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 8 (0x100) is part of every per-field mask 0x501 to 0x580, so a new model makes
            // all eight fields be re-read and re-registered against the new model's observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 9 (0x200) lies outside 0x5ff and every later mask, so a new presenter changes no
            // view; the click handlers read mPresenter afresh at each click instead.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // marks the binding dirty so a rebind follows, while an unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIs24Hour((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelNoon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelHourRight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMinuteRight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMinuteLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelTimeZoneName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelColon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelHourLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an observable reports for a change to its whole value, sets bit 0
     * (0x1); any other id is ignored.
     */
    private boolean onChangeModelIs24Hour(androidx.databinding.ObservableBoolean ModelIs24Hour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) drives the text of mboundView7.
     */
    private boolean onChangeModelNoon(androidx.databinding.ObservableField<java.lang.String> ModelNoon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives the text of mboundView3.
     */
    private boolean onChangeModelHourRight(androidx.databinding.ObservableField<java.lang.String> ModelHourRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) drives the text of mboundView6.
     */
    private boolean onChangeModelMinuteRight(androidx.databinding.ObservableField<java.lang.String> ModelMinuteRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives the text of mboundView5.
     */
    private boolean onChangeModelMinuteLeft(androidx.databinding.ObservableField<java.lang.String> ModelMinuteLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives both the text of mboundView8 and the hint of mboundView9.
     */
    private boolean onChangeModelTimeZoneName(androidx.databinding.ObservableField<java.lang.String> ModelTimeZoneName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives the text of the colon view.
     */
    private boolean onChangeModelColon(androidx.databinding.ObservableField<java.lang.String> ModelColon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) drives the text of mboundView2.
     */
    private boolean onChangeModelHourLeft(androidx.databinding.ObservableField<java.lang.String> ModelHourLeft, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change that arrives while the
        // views are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model and presenter are read once into locals so the whole pass works on one
        // consistent pair.
        com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Model model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter presenter = mPresenter;
        boolean modelIs24HourGet = false;
        java.lang.String modelNoonGet = null;
        java.lang.String modelHourRightGet = null;
        int modelNoon1Int0Visible01 = 0;
        androidx.databinding.ObservableField<java.lang.String> modelHourRight = null;
        java.lang.String modelMinuteRightGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMinuteRight = null;
        java.lang.String modelMinuteLeftGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelMinuteLeft = null;
        java.lang.String modelTimeZoneNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTimeZoneName = null;
        java.lang.String modelColonGet = null;
        androidx.databinding.ObservableBoolean modelIs24Hour = null;
        androidx.databinding.ObservableField<java.lang.String> modelColon = null;
        androidx.databinding.ObservableField<java.lang.String> modelNoon = null;
        java.lang.String modelHourLeftGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelHourLeft = null;

        // 0x5ff covers bits 0 to 8 plus bit 10, so any field change, a new model or a full
        // invalidation enters this block, while a presenter-only change (0x200) skips it.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // 0x501 is bit 0 (is24Hour), bit 8 (model) and bit 10 (all); for example, flags of
            // 0x100 after setModel give 0x100 & 0x501 = 0x100, so this block runs.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (model != null) {
                        // read model.is24Hour
                        modelIs24Hour = model.is24Hour;
                    }
                    // Moves the listener in slot 0 to the current observable, or drops it when
                    // that observable is null, so a later set() on it reaches onFieldChange case
                    // 0.
                    updateRegistration(0, modelIs24Hour);


                    if((dirtyFlags & 0x501L) != 0) {
                        // With no model or no observable, modelIs24HourGet stays false, so the
                        // noon view ends up VISIBLE.
                        if(modelIs24Hour != null) {
                            // read model.is24Hour.get()
                            modelIs24HourGet = modelIs24Hour.get();
                        }
                        if((dirtyFlags & 0x501L) != 0) {
                            if(modelIs24HourGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        // read model.is24Hour.get() ? View.GONE : View.VISIBLE
                        modelNoon1Int0Visible01 = ((modelIs24HourGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {



                    // With a null model the observable stays null, its registration is dropped and
                    // the bound view receives null text.
                    if (model != null) {
                        // read model.noon
                        modelNoon = model.noon;
                    }
                    updateRegistration(1, modelNoon);


                    if((dirtyFlags & 0x502L) != 0) {
                        if(modelNoon != null) {
                            // read model.noon.get()
                            modelNoonGet = modelNoon.get();
                        }
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {



                    if (model != null) {
                        // read model.hourRight
                        modelHourRight = model.hourRight;
                    }
                    updateRegistration(2, modelHourRight);


                    if((dirtyFlags & 0x504L) != 0) {
                        if(modelHourRight != null) {
                            // read model.hourRight.get()
                            modelHourRightGet = modelHourRight.get();
                        }
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {



                    if (model != null) {
                        // read model.minuteRight
                        modelMinuteRight = model.minuteRight;
                    }
                    updateRegistration(3, modelMinuteRight);


                    if((dirtyFlags & 0x508L) != 0) {
                        if(modelMinuteRight != null) {
                            // read model.minuteRight.get()
                            modelMinuteRightGet = modelMinuteRight.get();
                        }
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {



                    if (model != null) {
                        // read model.minuteLeft
                        modelMinuteLeft = model.minuteLeft;
                    }
                    updateRegistration(4, modelMinuteLeft);


                    if((dirtyFlags & 0x510L) != 0) {
                        if(modelMinuteLeft != null) {
                            // read model.minuteLeft.get()
                            modelMinuteLeftGet = modelMinuteLeft.get();
                        }
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {



                    if (model != null) {
                        // read model.timeZoneName
                        modelTimeZoneName = model.timeZoneName;
                    }
                    updateRegistration(5, modelTimeZoneName);


                    if((dirtyFlags & 0x520L) != 0) {
                        if(modelTimeZoneName != null) {
                            // read model.timeZoneName.get()
                            modelTimeZoneNameGet = modelTimeZoneName.get();
                        }
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {



                    if (model != null) {
                        // read model.colon
                        modelColon = model.colon;
                    }
                    updateRegistration(6, modelColon);


                    if((dirtyFlags & 0x540L) != 0) {
                        if(modelColon != null) {
                            // read model.colon.get()
                            modelColonGet = modelColon.get();
                        }
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {



                    if (model != null) {
                        // read model.hourLeft
                        modelHourLeft = model.hourLeft;
                    }
                    updateRegistration(7, modelHourLeft);


                    if((dirtyFlags & 0x580L) != 0) {
                        if(modelHourLeft != null) {
                            // read model.hourLeft.get()
                            modelHourLeftGet = modelHourLeft.get();
                        }
                }
            }
        }
        // Views are written only after every read has finished, and each view is written only when
        // its own mask matches the taken flags.
        if ((dirtyFlags & 0x540L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colon, modelColonGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelHourLeftGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelHourRightGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelMinuteLeftGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelMinuteRightGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelNoonGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // A 24-hour clock hides the noon view (GONE); otherwise the view is VISIBLE.
            this.mboundView7.setVisibility(modelNoon1Int0Visible01);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelTimeZoneNameGet);
            // The same time zone string serves as the text of mboundView8 and as the hint of
            // mboundView9.
            this.mboundView9.setNvHint(modelTimeZoneNameGet);
        }
        // Listeners are attached only under bit 10, meaning after invalidateAll; they never need
        // re-attaching, because the callbacks look up the presenter on each click.
        if ((dirtyFlags & 0x400L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView9, mCallback39);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.syncSystemTimeZone, mCallback38);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 belongs to the sync
        // layout and 2 to the clickable time zone item.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter presenter = mPresenter;



                // The presenter is read once into a local so it cannot become null between the
                // check and the call; with no presenter the click does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.syncSystemTimeZone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter presenter = mPresenter;



                // Same single read as in case 1, here guarding selectTimeZone.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.selectTimeZone();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.is24Hour
        flag 1 (0x2L): model.noon
        flag 2 (0x4L): model.hourRight
        flag 3 (0x8L): model.minuteRight
        flag 4 (0x10L): model.minuteLeft
        flag 5 (0x20L): model.timeZoneName
        flag 6 (0x40L): model.colon
        flag 7 (0x80L): model.hourLeft
        flag 8 (0x100L): model
        flag 9 (0x200L): presenter
        flag 10 (0x400L): all bindings
        flag 11 (0x800L): model.is24Hour.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): model.is24Hour.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}

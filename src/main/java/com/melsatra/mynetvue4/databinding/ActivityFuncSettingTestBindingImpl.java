/*
 * Binds the views of a function-settings test screen to a FuncSettingTestModel and a
 * FuncSettingTestPresenter. Setting the model or presenter, or a change in one of six observable
 * model fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the switches, time texts and next-day hint they cover. Each
 * switch shows the inverse of its model boolean, and the inverse-binding listeners store the
 * negated checked state back. Click and checked-change callbacks carry a source id that
 * _internalCallbackOnClick and _internalCallbackOnCheckedChanged route to a presenter method, only
 * when a presenter is set.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestModel;

public class ActivityFuncSettingTestBindingImpl extends ActivityFuncSettingTestBinding implements com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener.Listener, com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that have no binding expressions to their slot in the bindings
        // array built by mapBindings. For example, the timezone spinner lands at index 16, which
        // the private constructor casts and passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.funcsetting_origin, 11);
        sViewsWithIds.put(R.id.flip_setting_tv, 12);
        sViewsWithIds.put(R.id.switch_rl, 13);
        sViewsWithIds.put(R.id.timezone_spinner_rl, 14);
        sViewsWithIds.put(R.id.daylght_tv, 15);
        sViewsWithIds.put(R.id.timezone_spinner, 16);
        sViewsWithIds.put(R.id.noty_tv, 17);
        sViewsWithIds.put(R.id.start_tv, 18);
        sViewsWithIds.put(R.id.sensitivity_bar, 19);
        sViewsWithIds.put(R.id.time_set_start, 20);
        sViewsWithIds.put(R.id.time_set_end, 21);
        sViewsWithIds.put(R.id.frame, 22);
        sViewsWithIds.put(R.id.preview_image, 23);
        sViewsWithIds.put(R.id.zone_grid_list, 24);
        sViewsWithIds.put(R.id.volume_text, 25);
        sViewsWithIds.put(R.id.volume_set, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVTitleBar mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback64;
    /**
     * Each callback wraps this object with a source id: ids 1 to 3 for clicks (mCallback59 to
     * mCallback61) and ids 4 to 6 for checked changes (mCallback62 to mCallback64). That id
     * selects the branch in the matching _internalCallback method.
     */
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback62;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers (the switches show the inverted model value)
    private InverseBindingListener daylightSettingSbandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the negated checked state, mirroring executeBindings, which checks the switch
            // with !isDaylightOn. With a null model or null field, the user's toggle is not stored
            // anywhere.
            boolean checked = daylightSettingSb.isChecked();
            FuncSettingTestModel model = mModel;
            if (model != null) {
                ObservableBoolean isDaylightOn = model.isDaylightOn;
                if (isDaylightOn != null) {
                    isDaylightOn.set(!checked);
                }
            }
        }
    };
    /**
     * Same inverted write-back, from the flip switch into isFlipOn.
     */
    private InverseBindingListener flipSettingSbandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = flipSettingSb.isChecked();
            FuncSettingTestModel model = mModel;
            if (model != null) {
                ObservableBoolean isFlipOn = model.isFlipOn;
                if (isFlipOn != null) {
                    isFlipOn.set(!checked);
                }
            }
        }
    };
    /**
     * Same inverted write-back, into smartGuardOn. This switch is bound with no checked-change
     * callback, so toggling it changes only the model and never calls the presenter.
     */
    private InverseBindingListener renvizaXSwandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = renvizaXSw.isChecked();
            FuncSettingTestModel model = mModel;
            if (model != null) {
                ObservableBoolean smartGuardOn = model.smartGuardOn;
                if (smartGuardOn != null) {
                    smartGuardOn.set(!checked);
                }
            }
        }
    };
    /**
     * Same inverted write-back, from timeSetSb into isMotionOn.
     */
    private InverseBindingListener timeSetSbandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = timeSetSb.isChecked();
            FuncSettingTestModel model = mModel;
            if (model != null) {
                ObservableBoolean isMotionOn = model.isMotionOn;
                if (isMotionOn != null) {
                    isMotionOn.set(!checked);
                }
            }
        }
    };

    public ActivityFuncSettingTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of 27 slots, indexes 0 to 26. Slots 11 to 26 are filled from
        // sViewsWithIds, and the lower slots hold the views that carry binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityFuncSettingTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the count of observable slots, matching localFieldId 0 to 5 in onFieldChange and
        // the updateRegistration calls. The casts must follow the superclass constructor's
        // parameter order, or views are assigned to the wrong fields.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[15]
            , (com.melsatra.mynetvue4.view.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.melsatra.mynetvue4.view.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (com.melsatra.mynetvue4.view.SwitchButton) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Button) bindings[2]
            , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[21]
            , (com.melsatra.mynetvue4.view.SwitchButton) bindings[7]
            , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            );
        // Clears the layout tags on each bound view now that mapBindings has located it.
        this.daylightSettingSb.setTag(null);
        this.endTv.setTag(null);
        this.flipSettingSb.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.renvizaXSw.setTag(null);
        this.nextDayTv.setTag(null);
        this.sendNewSetting.setTag(null);
        this.timeSetSb.setTag(null);
        this.timeStartTv.setTag(null);
        // Links this binding to the root view so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback64 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback59 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback63 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback60 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings installs all listeners and reads
        // every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask tested in executeBindings, so this single bit
                // makes every block run, listener setup included.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the presenter bit, which no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its id: 28 goes to the presenter and 17 to the model. Any other id
        // returns false so the caller knows it was not applied; a value of the wrong type fails at
        // the cast.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestPresenter Presenter) {
        // The presenter bit 0x40 is in none of executeBindings' masks, because callbacks read
        // mPresenter when they fire. The rebind therefore updates no view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestModel Model) {
        // Bit 0x80 is in every model mask, so all model-derived views refresh and each
        // updateRegistration moves its listener to the new model's fields. With a null model,
        // every switch ends up checked, both time texts read "0", and the next-day hint is
        // invisible, since 0 <= 0.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. The slots map to dirty bits 0x1
        // (daylight), 0x2 (stop time), 0x4 (motion), 0x8 (flip), 0x10 (start time) and 0x20 (smart
        // guard). Unknown slots return false, which triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsDaylightOn((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMStopTime((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelIsMotionOn((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsFlipOn((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelMStartTime((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelSmartGuardOn((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsDaylightOn(android.databinding.ObservableBoolean ModelIsDaylightOn, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableBoolean.set and
        // ObservableInt.set report.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMStopTime(android.databinding.ObservableInt ModelMStopTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsMotionOn(android.databinding.ObservableBoolean ModelIsMotionOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFlipOn(android.databinding.ObservableBoolean ModelIsFlipOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMStartTime(android.databinding.ObservableInt ModelMStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSmartGuardOn(android.databinding.ObservableBoolean ModelSmartGuardOn, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stopTimeText = null;
        boolean isDaylightOnGet = false;
        boolean isMotionOnGet = false;
        com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestPresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestModel model = mModel;
        boolean isFlipOnGet = false;
        java.lang.String startTimeText = null;
        int nextDayTvVisibility = 0;
        boolean smartGuardOnGet = false;

        // 0x1bf covers the six field bits, the model bit and the full-invalidate bit, so a
        // presenter-only change skips all model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    // read model.isDaylightOn
                    ObservableBoolean isDaylightOn = (model != null) ? model.isDaylightOn : null;
                    // Registers this observable in slot 0 so later set() calls reach onFieldChange
                    // case 0; a null argument leaves slot 0 without a source.
                    updateRegistration(0, isDaylightOn);
                // read !model.isDaylightOn.get()
                isDaylightOnGet = (isDaylightOn != null) ? !isDaylightOn.get() : true;
            }
            // Start and stop times are read together because the next-day hint depends on both: a
            // change to either one (0x2 or 0x10), or to the model or all bits, recomputes it.
            if ((dirtyFlags & 0x192L) != 0) {
                    // read model.mStopTime and model.mStartTime
                    ObservableInt mStopTime = (model != null) ? model.mStopTime : null;
                    ObservableInt mStartTime = (model != null) ? model.mStartTime : null;
                    updateRegistration(1, mStopTime);
                    updateRegistration(4, mStartTime);
                int stopTime = (mStopTime != null) ? mStopTime.get() : 0;
                int startTime = (mStartTime != null) ? mStartTime.get() : 0;
                // The stop text is formatted only when the stop, model or all bit is set. A
                // start-only change skips it, and endTv is not updated then either.
                if ((dirtyFlags & 0x182L) != 0) {
                    stopTimeText = Integer.toString(stopTime);
                }
                // The hint depends on this comparison. With start 22 and stop 6, 22 <= 6 is false,
                // so nextDayTv becomes VISIBLE. With start 8 and stop 18 the period stays within
                // one day, so the hint is INVISIBLE. Equal times count as the same day.
                boolean sameDay = startTime <= stopTime;
                if (sameDay) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // the next-day hint shows when the period ends before it starts
                nextDayTvVisibility = sameDay ? View.INVISIBLE : View.VISIBLE;
                // The start text is formatted only when the start, model or all bit is set.
                if ((dirtyFlags & 0x190L) != 0) {
                    startTimeText = Integer.toString(startTime);
                }
            }
            // Motion, flip and smart guard follow the daylight pattern. Each registers its slot,
            // and a missing model or field yields true, so its switch shows checked.
            if ((dirtyFlags & 0x184L) != 0) {
                    // read model.isMotionOn
                    ObservableBoolean isMotionOn = (model != null) ? model.isMotionOn : null;
                    updateRegistration(2, isMotionOn);
                // read !model.isMotionOn.get()
                isMotionOnGet = (isMotionOn != null) ? !isMotionOn.get() : true;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read model.isFlipOn
                    ObservableBoolean isFlipOn = (model != null) ? model.isFlipOn : null;
                    updateRegistration(3, isFlipOn);
                // read !model.isFlipOn.get()
                isFlipOnGet = (isFlipOn != null) ? !isFlipOn.get() : true;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read model.smartGuardOn
                    ObservableBoolean smartGuardOn = (model != null) ? model.smartGuardOn : null;
                    updateRegistration(5, smartGuardOn);
                // read !model.smartGuardOn.get()
                smartGuardOnGet = (smartGuardOn != null) ? !smartGuardOn.get() : true;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.daylightSettingSb, isDaylightOnGet);
        }
        // Only invalidateAll sets 0x100, so listeners are installed at construction and after each
        // full invalidation, never on ordinary field changes.
        if ((dirtyFlags & 0x100L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.daylightSettingSb, mCallback63, daylightSettingSbandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.flipSettingSb, mCallback62, flipSettingSbandroidCheckedAttrChanged);
            this.mboundView1.setOnLeftBtnClick(mCallback59);
            this.mboundView3.setOnClickListener(mCallback61);
            // The null callback leaves this switch without presenter notification; only the
            // inverse listener keeps smartGuardOn in sync.
            CompoundButtonBindingAdapter.setListeners(this.renvizaXSw, (CompoundButton.OnCheckedChangeListener) null, renvizaXSwandroidCheckedAttrChanged);
            this.sendNewSetting.setOnClickListener(mCallback60);
            CompoundButtonBindingAdapter.setListeners(this.timeSetSb, mCallback64, timeSetSbandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.endTv, stopTimeText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.flipSettingSb, isFlipOnGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.renvizaXSw, smartGuardOnGet);
        }
        // Visibility uses the same 0x192 mask as the time read, so nextDayTvVisibility is always
        // freshly computed when it is applied.
        if ((dirtyFlags & 0x192L) != 0) {
            this.nextDayTv.setVisibility(nextDayTvVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.timeSetSb, isMotionOnGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.timeStartTv, startTimeText);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestPresenter presenter = mPresenter;



        // The source id selects the switch: 6 is timeSetSb, 4 is flipSettingSb and 5 is
        // daylightSettingSb. The presenter gets the negated checked state, matching the inverted
        // display. mPresenter is read once into a local, so the null check and the call see the
        // same object.
        switch(sourceId) {
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.saveMotionSatus(!(callbackArg_1));
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.setFlipSetting(!(callbackArg_1));
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.setDaylight(!(callbackArg_1));
                }
                break;
            }
        }
    }
    /**
     * The source id selects the clicked view: 1 is the title bar's left button, 2 is
     * sendNewSetting and 3 is mboundView3. A click with no presenter set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestPresenter presenter = mPresenter;



        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onBackPressed(true);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.sendNewFunc();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.refreshFunc();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

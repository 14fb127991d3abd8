/*
 * Keeps the motion time screen in step with a MotionTimeModel. Its observable start and stop
 * integers are shown as text in startTv and endTv, and nextDayTv becomes visible when the start is
 * greater than the stop. The setter and the two observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, re-registers both observables and
 * writes only the views whose inputs changed. The seek bars, tips text and title bar are exposed
 * but get no values here.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class MotionTimeBindingImpl extends MotionTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The title bar, both seek bars and the tips text are found by id at indices 4 to 7, after
        // the tagged root and the three text views at indices 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.time_set_start, 5);
        sViewsWithIds.put(R.id.time_set_end, 6);
        sViewsWithIds.put(R.id.tips_tv, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bits are 0x1 stop time changed, 0x2 start time changed, 0x4 model replaced and 0x8 full
     * refresh. The starting value of -1 marks everything pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public MotionTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MotionTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, 0 for mStopTime and 1 for mStartTime. Bindings 1, 2 and
        // 3 are the start, end and next-day text views.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[6]
                , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
        );
        this.endTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextDayTv.setTag(null);
        this.startTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in every mask that executeBindings uses (0xf, 0xd and 0xe), so this
            // refreshes all three views.
            mDirtyFlags = 0x8L;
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
        // 34 is the same id that setModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 falls in 0xd, 0xe and 0xf, so a new model rewrites both times and the next-day
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: slot 0 is the stop
        // time and slot 1 the start time.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMStopTime((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelMStartTime((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMStopTime(androidx.databinding.ObservableInt ModelMStopTime, int fieldId) {
        // An ObservableInt sends field id 0 when its value is set; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMStartTime(androidx.databinding.ObservableInt ModelMStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change during this pass schedules
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TimeValueLongToStringStartTimeMPojoInt0101JavaLangString = null;
        androidx.databinding.ObservableInt ModelMStartTime = null;
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeModel Model = mModel;
        androidx.databinding.ObservableInt ModelMStopTime = null;
        int ModelMStopTimeGet = 0;
        java.lang.String TimeValueLongToStringStopTimeMPojoInt0101JavaLangString = null;
        boolean longToStringA012320MPojoInt0 = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // Both observables are read whenever any bit is pending, because the next-day
                // check needs both values even when only one of them changed.
                if (Model != null) {
                    // read Model.mStopTime
                    ModelMStopTime = Model.mStopTime;
                    // read Model.mStartTime
                    ModelMStartTime = Model.mStartTime;
                }
                // Registering on every pass moves the listeners to the current model's fields.
                // With a null model, nothing is registered and both values stay 0.
                updateRegistration(0, ModelMStopTime);
                updateRegistration(1, ModelMStartTime);

                if (ModelMStopTime != null) {
                    // read Model.mStopTime.get()
                    ModelMStopTimeGet = ModelMStopTime.get();
                }

                int MPojoIntModelMStartTimeGetModelMStopTimeGet = 0;
                if (ModelMStartTime != null) {
                    // read Model.mStartTime.get()
                    MPojoIntModelMStartTimeGetModelMStopTimeGet = ModelMStartTime.get();
                }
            // The end text depends only on bits 0x1, 0x4 and 0x8, so a change to the start time
            // alone leaves it untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read String.valueOf(Model.mStopTime.get())
                    TimeValueLongToStringStopTimeMPojoInt0101JavaLangString = java.lang.String.valueOf(ModelMStopTimeGet);

            }
            // read Model.mStartTime.get()>Model.mStopTime.get()
            longToStringA012320MPojoInt0 = (MPojoIntModelMStartTimeGetModelMStopTimeGet)>(ModelMStopTimeGet);
            if((dirtyFlags & 0xfL) != 0) {
                    if(longToStringA012320MPojoInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
            // The start text depends on bits 0x2, 0x4 and 0x8. String.valueOf turns the int into
            // decimal text, so 0 becomes "0".
            if ((dirtyFlags & 0xeL) != 0) {

                    // read String.valueOf(Model.mStartTime.get())
                    TimeValueLongToStringStartTimeMPojoInt0101JavaLangString = java.lang.String.valueOf(MPojoIntModelMStartTimeGetModelMStopTimeGet);
            }
        }
        int longToStringA012320TextValueLongToStringStartTimeTextValueLongToStringStopTime = 0;

        // Example: start 22 and stop 6 give 22 > 6, so nextDayTv is VISIBLE. Start 6 and stop 22,
        // or a null model where both are 0, give INVISIBLE, which hides the label but keeps its
        // space.
        if ((dirtyFlags & 0xfL) != 0) {

                // read Model.mStartTime.get()>Model.mStopTime.get() ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                longToStringA012320TextValueLongToStringStartTimeTextValueLongToStringStopTime = ((longToStringA012320MPojoInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTv, TimeValueLongToStringStopTimeMPojoInt0101JavaLangString);
        }
        // The visibility is rewritten whenever either time or the model changes.
        if ((dirtyFlags & 0xfL) != 0) {
            this.nextDayTv.setVisibility(longToStringA012320TextValueLongToStringStartTimeTextValueLongToStringStopTime);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTv, TimeValueLongToStringStartTimeMPojoInt0101JavaLangString);
        }
    }
}

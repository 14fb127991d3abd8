/*
 * Binds a motion-call phone time screen's views to a presenter and to a model whose start and stop
 * times are ObservableInt values. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, then updates just
 * the views whose inputs changed. The two times are shown as decimal text and compared to show or
 * hide nextDayTv, and the title bar's left button forwards clicks through one OnClickListener
 * callback to the presenter's pressBack. Every read and write of mDirtyFlags happens under the
 * object's own lock.
 */
package com.melsatra.mynetvue4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class MotionPhoneTimeBindingImpl extends MotionPhoneTimeBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 4 have no id entry here
        // and are filled by mapBindings on its own.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_set_start, 5);
        sViewsWithIds.put(R.id.time_set_end, 6);
        sViewsWithIds.put(R.id.tips_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVTitleBar mboundView1;

    public MotionPhoneTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, one slot for each index 0 to 7 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MotionPhoneTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: model.mStopTime as field 0 and model.mStartTime
        // as field 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[6]
            , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags here and below removes the layout's binding markers once the views
        // have been captured.
        this.endTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.nextDayTv.setTag(null);
        this.startTv.setTag(null);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback108 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh flag so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is in every mask in executeBindings (0x1b,
                // 0x19, 0x10, 0x1a), so other pending bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a change not yet bound, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the presenter and id 17 the model; any other id returns false, telling the
        // caller this layout has no such variable.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimePresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in none of the view masks in executeBindings, so a new presenter changes
            // no view; it is read only when the title bar is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1b, 0x19 and 0x1a, so a new model refreshes both time texts
            // and the next-day visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 1 match the updateRegistration calls in executeBindings; an unknown id
        // returns false, meaning nothing became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMStopTime((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelMStartTime((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMStopTime(androidx.databinding.ObservableInt ModelMStopTime, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the stop time dirty; any other id returns false and
            // schedules nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMStartTime(androidx.databinding.ObservableInt ModelMStartTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change arriving while views update sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMStopTimeJavaLangObjectNullInt0ModelMStopTimeInt0 = null;
        java.lang.String modelMStartTimeJavaLangObjectNullInt0ModelMStartTimeInt0 = null;
        com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimePresenter presenter = mPresenter;
        androidx.databinding.ObservableInt modelMStopTime = null;
        com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimeModel model = mModel;
        int ModelMStopTimeInt0 = 0;
        int ModelMStartTimeInt0 = 0;
        boolean modelMStartTimeGreaterThanModelMStopTime = false;
        androidx.databinding.ObservableInt modelMStartTime = null;
        int modelMStartTimeGreaterThanModelMStopTimeInt0Int4 = 0;

        if ((dirtyFlags & 0x1bL) != 0) {


                // With a null model both observables stay null, both times default to 0, 0 > 0 is
                // false, and the screen shows "0" twice with nextDayTv hidden.
                if (model != null) {
                    // read model.mStopTime
                    modelMStopTime = model.mStopTime;
                    // read model.mStartTime
                    modelMStartTime = model.mStartTime;
                }
                // Registering on each pass points the change listener at the current model's
                // observables, so later set calls on them reach onFieldChange.
                updateRegistration(0, modelMStopTime);
                updateRegistration(1, modelMStartTime);


                if (modelMStopTime != null) {
                    // read model.mStopTime.get()
                    ModelMStopTimeInt0 = modelMStopTime.get();
                }
                if (modelMStartTime != null) {
                    // read model.mStartTime.get()
                    ModelMStartTimeInt0 = modelMStartTime.get();
                }


                // read (model.mStartTime.get()) > (model.mStopTime.get())
                modelMStartTimeGreaterThanModelMStopTime = (ModelMStartTimeInt0) > (ModelMStopTimeInt0);
            if((dirtyFlags & 0x1bL) != 0) {
                if(modelMStartTimeGreaterThanModelMStopTime) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (model.mStartTime.get()) > (model.mStopTime.get()) ? 0 : 4
                modelMStartTimeGreaterThanModelMStopTimeInt0Int4 = ((modelMStartTimeGreaterThanModelMStopTime) ? (0) : (4));
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // read Integer.toString(model.mStopTime.get())
            modelMStopTimeJavaLangObjectNullInt0ModelMStopTimeInt0 = java.lang.Integer.toString(ModelMStopTimeInt0);
            // Mask 0x19 covers the stop time, the model and a full refresh, so a change to the
            // start time alone leaves endTv untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTv, modelMStopTimeJavaLangObjectNullInt0ModelMStopTimeInt0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback object never changes, so it is attached only on a full refresh.
            this.mboundView1.setOnLeftBtnClick(mCallback108);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.nextDayTv.setVisibility(modelMStartTimeGreaterThanModelMStopTimeInt0Int4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // read Integer.toString(model.mStartTime.get())
            modelMStartTimeJavaLangObjectNullInt0ModelMStartTimeInt0 = java.lang.Integer.toString(ModelMStartTimeInt0);
            // Mask 0x1a covers the start time, the model or a full refresh; a start time of 22
            // writes "22".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTv, modelMStartTimeJavaLangObjectNullInt0ModelMStartTimeInt0);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A click before a presenter is set, or after it is set to null, does nothing.
        if (presenterJavaLangObjectNull) {




            presenter.pressBack();
        }
    }
    // callback
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback108;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mStopTime
        flag 1 (0x2L): model.mStartTime
        flag 2 (0x4L): presenter
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): (model.mStartTime.get()) > (model.mStopTime.get())
        flag 6 (0x40L): !((model.mStartTime.get()) > (model.mStopTime.get()))
    flag mapping end*/
}

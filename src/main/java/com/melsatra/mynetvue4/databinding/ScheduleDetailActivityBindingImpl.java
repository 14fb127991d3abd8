/*
 * Keeps the schedule detail screen in sync with a ScheduleDetailModel and routes its clicks to a
 * ScheduleDetailPresenter. Setters and observable-field callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots those bits and refreshes just the views whose
 * inputs changed. Five inverse listeners carry user edits from the text views back into the model,
 * which fires the observable callbacks again. Five click listeners share one dispatcher that picks
 * the presenter method from a numeric source id. Whether the model holds a schedule object decides
 * which of two view sets is shown: editable inputs with a submit button, or read-only text with a
 * status icon.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Implementing the click Listener interface lets the five OnClickListener instances created in the
 * constructor all call back into _internalCallbackOnClick on this object.
 */
public class ScheduleDetailActivityBindingImpl extends ScheduleDetailActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding, so sIncludes stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression, so mapBindings can find them; slots 16 to 19 sit above the expression-bound
     * views numbered 0 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four id views are passed to the superclass constructor as divider, visitorName,
        // visitDate and visitTimeRange.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.visitor_name, 17);
        sViewsWithIds.put(R.id.visit_date, 18);
        sViewsWithIds.put(R.id.visit_time_range, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN field holds the view found at index N of the bindings array; the number is
     * that slot, not a view id.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The five callbacks are built in the constructor with source ids 1 to 5; the id given to
     * each, not the field's name, decides which presenter method a click reaches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the end-time view's text changes and copies that text into model.mEndTime, so
        // the user's edit reaches the model.
        @Override
        public void onChange() {
            // Inverse of model.mEndTime.get()
            //         is model.mEndTime.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;
            // model.mEndTime
            androidx.databinding.ObservableField<java.lang.String> modelMEndTime = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mEndTime != null
            boolean modelMEndTimeJavaLangObjectNull = false;



            // A null model or a null mEndTime field drops the edit silently instead of throwing;
            // the same two-step guard appears in each inverse listener.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMEndTime = model.mEndTime;

                modelMEndTimeJavaLangObjectNull = (modelMEndTime) != (null);
                if (modelMEndTimeJavaLangObjectNull) {




                    // ObservableField.set notifies observers, which reaches onChangeModelMEndTime
                    // and marks bit 0x8; the rebind then writes the same text back, and
                    // TextViewBindingAdapter.setText skips text that has not changed, which keeps
                    // this from looping.
                    modelMEndTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the name input's text into model.mName, guarded the same way against a null model
        // or field.
        @Override
        public void onChange() {
            // Inverse of model.mName.get()
            //         is model.mName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // model.mName
            androidx.databinding.ObservableField<java.lang.String> modelMName = null;
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;
            // model.mName != null
            boolean modelMNameJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMName = model.mName;

                modelMNameJavaLangObjectNull = (modelMName) != (null);
                if (modelMNameJavaLangObjectNull) {




                    modelMName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of the read-only name view into the name of the schedule object held in
     * model.mSchedule, and needs the model, the field and the held schedule all to be non-null.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mSchedule.get().name
            //         is model.mSchedule.get().name = (String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // model.mSchedule.get() != null
            boolean modelMScheduleGetJavaLangObjectNull = false;
            // model.mSchedule
            androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule> modelMSchedule = null;
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;
            // model.mSchedule.get()
            com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule modelMScheduleGet = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mSchedule != null
            boolean modelMScheduleJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMSchedule = model.mSchedule;

                modelMScheduleJavaLangObjectNull = (modelMSchedule) != (null);
                if (modelMScheduleJavaLangObjectNull) {


                    modelMScheduleGet = modelMSchedule.get();

                    modelMScheduleGetJavaLangObjectNull = (modelMScheduleGet) != (null);
                    if (modelMScheduleGetJavaLangObjectNull) {




                        // This is a plain field assignment on the schedule object, not
                        // ObservableField.set, so no change callback fires and nothing is marked
                        // dirty by this write.
                        modelMScheduleGet.name = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the date view's text into model.mDate when the model and that field exist.
        @Override
        public void onChange() {
            // Inverse of model.mDate.get()
            //         is model.mDate.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;
            // model.mDate != null
            boolean modelMDateJavaLangObjectNull = false;
            // model.mDate
            androidx.databinding.ObservableField<java.lang.String> modelMDate = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMDate = model.mDate;

                modelMDateJavaLangObjectNull = (modelMDate) != (null);
                if (modelMDateJavaLangObjectNull) {




                    modelMDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the start-time view's text into model.mStartTime when the model and that field
        // exist.
        @Override
        public void onChange() {
            // Inverse of model.mStartTime.get()
            //         is model.mStartTime.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // model.mStartTime
            androidx.databinding.ObservableField<java.lang.String> modelMStartTime = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mStartTime != null
            boolean modelMStartTimeJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMStartTime = model.mStartTime;

                modelMStartTimeJavaLangObjectNull = (modelMStartTime) != (null);
                if (modelMStartTimeJavaLangObjectNull) {




                    modelMStartTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Structure for variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills an array of 20 slots: indices 0 to 15 hold
     * views that have expressions, and 16 to 19 hold the id-only views listed in sViewsWithIds.
     */
    public ScheduleDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ScheduleDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the observable registration slots 0 to 4 used by updateRegistration
        // and onFieldChange; the array indices pick which views become the public fields, for
        // example slot 12 becomes visitPwd.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.melsatra.android.view.NVStateButton) bindings[15]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings used to locate the view, so the view's tag
        // is free for other code once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scheduleDescription.setTag(null);
        this.scheduleStatus.setTag(null);
        this.submit.setTag(null);
        this.title.setTag(null);
        this.visitPwd.setTag(null);
        // Records this binding on the root view so later bind or lookup calls on that view get
        // this instance back.
        setRootTag(root);
        // listeners
        mCallback94 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback96 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // Source id 5 goes to mCallback98 and id 4 to mCallback97; executeBindings attaches
        // mCallback98 to submit (addSchedule) and mCallback97 to mboundView14 (sharePwd).
        mCallback98 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback97 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        // Queues a first full binding pass, so every view is filled and every listener attached
        // before the screen is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value replaces any pending bits rather than adding to them; bit 0x100 is
                // part of every mask executeBindings tests (0x121, 0x122, 0x124, 0x128, 0x130 and
                // 0x100 itself), so a single bit forces a full refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some input changed since the last executeBindings, which
            // clears the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel) variable);
        }
        else if (28 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in the masks 0x121, 0x122, 0x124, 0x128 and 0x130, so swapping the model
            // re-reads every model field, moves the observers to the new fields and refreshes all
            // model-driven views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setItem(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem Item) {
        // Only stores the item: no dirty bit, no property notification and no rebind, and
        // executeBindings never reads mItem, so changing it does not alter what the screen shows.
        this.mItem = Item;
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x80; the presenter still takes effect because
            // _internalCallbackOnClick reads mPresenter each time a click arrives.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 start time, 1 date, 2 name, 3
        // end time, 4 schedule; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMSchedule((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMStartTime(androidx.databinding.ObservableField<java.lang.String> ModelMStartTime, int fieldId) {
        // ObservableField.set reports its change as BR._all, so a new value ORs in this field's
        // bit; returning true tells the base class to schedule a rebind, and any other field id is
        // ignored.
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMDate(androidx.databinding.ObservableField<java.lang.String> ModelMDate, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMName(androidx.databinding.ObservableField<java.lang.String> ModelMName, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMEndTime(androidx.databinding.ObservableField<java.lang.String> ModelMEndTime, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMSchedule(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule> ModelMSchedule, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    // Bit 0x10 is in mask 0x130 only, so replacing the schedule refreshes the
                    // schedule-derived views and visibilities but not the four text inputs.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass, rather than being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelMStartTime = null;
        java.lang.String modelMStartTimeGet = null;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelMEndTime = null;
        java.lang.String modelMEndTimeGet = null;
        java.util.TimeZone modelMTimeZoneGet = null;
        boolean modelMScheduleGetJavaLangObjectNull = false;
        long modelMScheduleGetEndTime = 0;
        boolean scheduleUtilsIsScheduleActive = false;
        int scheduleUtilsIsScheduleActiveViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;
        java.lang.String scheduleUtilsGetScheduleItemDescription = null;
        androidx.databinding.ObservableField<java.lang.String> modelMName = null;
        java.lang.String modelMNameGet = null;
        int modelMScheduleGetJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int modelMScheduleGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int modelMScheduleGetJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        long modelMScheduleGetStartTime = 0;
        androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule> modelMSchedule = null;
        com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule modelMScheduleGet = null;
        android.graphics.drawable.Drawable scheduleUtilsGetScheduleItemIcon = null;
        java.lang.String modelMScheduleGetName = null;
        java.lang.String modelMScheduleGetCode = null;
        androidx.databinding.ObservableField<java.lang.String> modelMDate = null;
        java.lang.String modelMDateGet = null;
        java.lang.String scheduleUtilsGetTimeStringStartTime = null;
        java.lang.String scheduleUtilsGetDateStringStartTime = null;
        java.lang.String scheduleUtilsGetTimeStringEndTime = null;

        // 0x121 is the start-time bit 0x1 plus the model bit 0x20 plus the full-refresh bit 0x100;
        // each later block's mask has the same shape with its own field bit.
        if ((dirtyFlags & 0x121L) != 0) {

                if (model != null) {
                    // read model.mStartTime
                    modelMStartTime = model.mStartTime;
                }
                // Re-registering on each pass moves the change listener onto the current field
                // object, and passing null (no model) drops the old registration.
                updateRegistration(0, modelMStartTime);

                if (modelMStartTime != null) {
                    // read model.mStartTime.get()
                    modelMStartTimeGet = modelMStartTime.get();
                }
        }
        // The schedule block runs when the schedule field changes, the model is replaced or a full
        // refresh is due.
        if ((dirtyFlags & 0x130L) != 0) {

                if (model != null) {
                    // read model.mTimeZone
                    modelMTimeZoneGet = model.mTimeZone;
                    // read model.mSchedule
                    modelMSchedule = model.mSchedule;
                }
                updateRegistration(4, modelMSchedule);

                if (modelMSchedule != null) {
                    // read model.mSchedule.get()
                    modelMScheduleGet = modelMSchedule.get();
                }


                // read model.mSchedule.get() == null
                modelMScheduleGetJavaLangObjectNull = (modelMScheduleGet) == (null);
                // read ScheduleUtils.getScheduleItemIcon(view.getContext(), model.mSchedule.get())
                scheduleUtilsGetScheduleItemIcon = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getScheduleItemIcon(getRoot().getContext(), modelMScheduleGet);
                // read ScheduleUtils.isScheduleActive(model.mSchedule.get())
                scheduleUtilsIsScheduleActive = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.isScheduleActive(modelMScheduleGet);
            if((dirtyFlags & 0x130L) != 0) {
                if(modelMScheduleGetJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x130L) != 0) {
                if(modelMScheduleGetJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x130L) != 0) {
                if(modelMScheduleGetJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x130L) != 0) {
                if(scheduleUtilsIsScheduleActive) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // With no schedule, code and name stay null and both times stay 0, so the formatting
            // calls below still run with 0 as the timestamp.
            if (!modelMScheduleGetJavaLangObjectNull) {
                    // read model.mSchedule.get().code
                    modelMScheduleGetCode = modelMScheduleGet.code;
                    // read model.mSchedule.get().name
                    modelMScheduleGetName = modelMScheduleGet.name;
                    // read model.mSchedule.get().startTime
                    modelMScheduleGetStartTime = modelMScheduleGet.startTime;
                    // read model.mSchedule.get().endTime
                    modelMScheduleGetEndTime = modelMScheduleGet.endTime;
            }


                // read model.mSchedule.get() == null ? View.VISIBLE : View.GONE
                modelMScheduleGetJavaLangObjectNullViewVISIBLEViewGONE = ((modelMScheduleGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.mSchedule.get() == null ? View.INVISIBLE : View.VISIBLE
                modelMScheduleGetJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((modelMScheduleGetJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read model.mSchedule.get() == null ? View.GONE : View.VISIBLE
                modelMScheduleGetJavaLangObjectNullViewGONEViewVISIBLE = ((modelMScheduleGetJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ScheduleUtils.isScheduleActive(model.mSchedule.get()) ? View.VISIBLE : View.GONE
                scheduleUtilsIsScheduleActiveViewVISIBLEViewGONE = ((scheduleUtilsIsScheduleActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ScheduleUtils.getTimeString(model.mSchedule.get().startTime, model.mTimeZone)
                scheduleUtilsGetTimeStringStartTime = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getTimeString(modelMScheduleGetStartTime, modelMTimeZoneGet);
                // read ScheduleUtils.getDateString(model.mSchedule.get().startTime, model.mTimeZone)
                scheduleUtilsGetDateStringStartTime = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getDateString(modelMScheduleGetStartTime, modelMTimeZoneGet);
                // read ScheduleUtils.getTimeString(model.mSchedule.get().endTime, model.mTimeZone)
                scheduleUtilsGetTimeStringEndTime = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getTimeString(modelMScheduleGetEndTime, modelMTimeZoneGet);
                // read ScheduleUtils.getScheduleItemDescription(view.getContext(), model.mSchedule.get(), endTimeString)
                scheduleUtilsGetScheduleItemDescription = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getScheduleItemDescription(getRoot().getContext(), modelMScheduleGet, scheduleUtilsGetTimeStringEndTime);
        }
        if ((dirtyFlags & 0x122L) != 0) {

                if (model != null) {
                    // read model.mDate
                    modelMDate = model.mDate;
                }
                updateRegistration(1, modelMDate);

                if (modelMDate != null) {
                    // read model.mDate.get()
                    modelMDateGet = modelMDate.get();
                }
        }
        if ((dirtyFlags & 0x124L) != 0) {

                if (model != null) {
                    // read model.mName
                    modelMName = model.mName;
                }
                // Registers the name field in slot 2, which onFieldChange routes to
                // onChangeModelMName and bit 0x4.
                updateRegistration(2, modelMName);

                if (modelMName != null) {
                    // read model.mName.get()
                    modelMNameGet = modelMName.get();
                }
        }
        if ((dirtyFlags & 0x128L) != 0) {

                if (model != null) {
                    // read model.mEndTime
                    modelMEndTime = model.mEndTime;
                }
                // Registers the end-time field in slot 3, which onFieldChange routes to
                // onChangeModelMEndTime and bit 0x8.
                updateRegistration(3, modelMEndTime);

                if (modelMEndTime != null) {
                    // read model.mEndTime.get()
                    modelMEndTimeGet = modelMEndTime.get();
                }
        }
        // Only a full refresh reaches this block, so click handlers and text watchers are attached
        // once after construction or invalidateAll; the callbacks and listeners are final objects,
        // so they never need rebinding.
        if ((dirtyFlags & 0x100L) != 0) {

                // mCallback96 carries source id 3, so tapping the end-time view calls
                // presenter.selectEndTime.
                com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView10, mCallback96);
                // Registers only the inverse listener, so each text change on this view is pushed
                // into model.mEndTime; the before, during and after hooks are left empty.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
                com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView14, mCallback97);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
                // mCallback94 carries source id 1, so tapping the date view calls
                // presenter.selectDate; mCallback95 with id 2 on mboundView8 calls
                // selectStartTime.
                com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback94);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
                com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView8, mCallback95);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
                com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.submit, mCallback98);
        }
        if ((dirtyFlags & 0x130L) != 0) {

                // Example: with no schedule held, the inputs 4, 6, 8 and 10 and the submit button
                // are VISIBLE, the read-only texts 5, 7, 9 and 11 are GONE and visitPwd is
                // INVISIBLE; once a schedule is held every one of these flips, and visitPwd
                // becomes VISIBLE.
                this.mboundView10.setVisibility(modelMScheduleGetJavaLangObjectNullViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, scheduleUtilsGetTimeStringEndTime);
                this.mboundView11.setVisibility(modelMScheduleGetJavaLangObjectNullViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelMScheduleGetCode);
                // The share icon depends only on ScheduleUtils.isScheduleActive, so it can be
                // hidden even while a schedule is shown.
                this.mboundView14.setVisibility(scheduleUtilsIsScheduleActiveViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(modelMScheduleGetJavaLangObjectNullViewVISIBLEViewGONE);
                this.mboundView5.setVisibility(modelMScheduleGetJavaLangObjectNullViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelMScheduleGetName);
                this.mboundView6.setVisibility(modelMScheduleGetJavaLangObjectNullViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, scheduleUtilsGetDateStringStartTime);
                this.mboundView7.setVisibility(modelMScheduleGetJavaLangObjectNullViewGONEViewVISIBLE);
                this.mboundView8.setVisibility(modelMScheduleGetJavaLangObjectNullViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, scheduleUtilsGetTimeStringStartTime);
                this.mboundView9.setVisibility(modelMScheduleGetJavaLangObjectNullViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleDescription, scheduleUtilsGetScheduleItemDescription);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scheduleStatus, scheduleUtilsGetScheduleItemIcon);
                this.submit.setVisibility(modelMScheduleGetJavaLangObjectNullViewVISIBLEViewGONE);
                // The title bar shows the schedule's name, which is null whenever no schedule is
                // held.
                this.title.setTitleText(modelMScheduleGetName);
                // INVISIBLE rather than GONE keeps the row's space in the layout while hidden.
                this.visitPwd.setVisibility(modelMScheduleGetJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x128L) != 0) {

                // Runs on the end-time bit or a model or full refresh; a null model or field
                // leaves modelMEndTimeGet null, and that null is written to the view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelMEndTimeGet);
        }
        if ((dirtyFlags & 0x124L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelMNameGet);
        }
        if ((dirtyFlags & 0x122L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelMDateGet);
        }
        // Start-time text is written last; each of these four blocks depends only on its own field
        // bit plus the model and full-refresh bits.
        if ((dirtyFlags & 0x121L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelMStartTimeGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read when the click arrives rather than when listeners are attached, so
        // a presenter set later still receives clicks, and with no presenter the click is ignored.
        switch(sourceId) {
            case 1: {
                // presenter.selectDate()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Reached from the date view, which holds mCallback94 with source id 1.
                    presenter.selectDate();
                }
                break;
            }
            case 2: {
                // presenter.selectStartTime()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.selectStartTime();
                }
                break;
            }
            case 3: {
                // presenter.selectEndTime()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Reached from the end-time view, which holds mCallback96 with source id 3.
                    presenter.selectEndTime();
                }
                break;
            }
            case 4: {
                // presenter.sharePwd()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Reached from the share icon mboundView14, which is shown only while
                    // ScheduleUtils reports the schedule as active.
                    presenter.sharePwd();
                }
                break;
            }
            case 5: {
                // presenter.addSchedule()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Reached from the submit button, which is visible only while no schedule
                    // object is held.
                    presenter.addSchedule();
                }
                break;
            }
        }
    }
}

/*
 * Binds the time-period edit layout to a CommonTimePeriodModel and a CommonTimePeriodPresenter.
 * The constructor maps five tagged views out of the root. It creates four click callbacks with
 * source ids 1 to 4 and then marks the whole binding dirty. Setting the model or presenter, or a
 * change to one of the model's three observable strings, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock, re-registers the observed
 * fields and pushes their text into the three clickable items as hints. Clicks come back through
 * _internalCallbackOnClick, which routes them by source id to the presenter.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener so that each callback object built with a source id calls back
 * into this instance, and the id tells the clicks apart.
 */
public class ActivityCommonTimePeriodEditBindingImpl extends ActivityCommonTimePeriodEditBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts, so no include bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is located by id alone, so mapBindings finds all five views through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Item at binding index 2 shows the start time and opens the start-time dialog when clicked.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView2;
    /**
     * Item at index 3 shows the end time.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView3;
    /**
     * Item at index 4 shows the repeat setting.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    /**
     * The number in a callback's name does not match its source id; only the id passed to its
     * constructor decides where the click is routed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback155;
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    @Nullable
    private final android.view.View.OnClickListener mCallback154;

    public ActivityCommonTimePeriodEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 5 is the number of tagged views, indexes 0 to 4, and index 1 is the title bar
        // kept in the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommonTimePeriodEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observable fields this binding watches: endTimeStr,
        // startTimeStr and repeatStr, registered as local ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once its reference is held, so the binding tag does
        // not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        // Ties this binding to the root view so that later bind lookups on that root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback157 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id handed back on click: 4 opens repeat, 3 opens end
        // time, 2 opens start time and 1 saves.
        mCallback155 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback156 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback154 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // The callbacks must exist before this call, because the first pass installs them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR replaces the all-ones start value. 0x20 is part
                // of every mask in executeBindings, so the first pass reads all three strings and
                // installs the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so pending work is judged only by this binding's own
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids 34 and 46 select model and presenter. Any other id returns false, so
        // the caller knows this layout has no such variable.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x8 lies in masks 0x29, 0x2a and 0x2c, so a new model re-reads all three
            // strings and moves the observers onto its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x10 is in no mask of executeBindings, because the presenter is read only when
            // a click arrives and no view shows it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. A true result means the change needs
        // a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEndTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStartTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelRepeatStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEndTimeStr(androidx.databinding.ObservableField<java.lang.String> ModelEndTimeStr, int fieldId) {
        // Field id 0 stands for the whole ObservableField value changing; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelStartTimeStr(androidx.databinding.ObservableField<java.lang.String> ModelStartTimeStr, int fieldId) {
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
    private boolean onChangeModelRepeatStr(androidx.databinding.ObservableField<java.lang.String> ModelRepeatStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEndTimeStrGet = null;
        com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel model = mModel;
        java.lang.String modelStartTimeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelEndTimeStr = null;
        androidx.databinding.ObservableField<java.lang.String> modelStartTimeStr = null;
        java.lang.String modelRepeatStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelRepeatStr = null;
        com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter presenter = mPresenter;


        // 0x29 is 0x20 (full invalidate), 0x8 (model) and 0x1 (endTimeStr). After setModel the
        // flags are 0x8, and 0x8 & 0x29 = 0x8, so this block runs.
        if ((dirtyFlags & 0x29L) != 0) {



                if (model != null) {
                    // read model.endTimeStr
                    modelEndTimeStr = model.endTimeStr;
                }
                // This call runs even when the field is null. It drops the listener on the
                // previous model's field, so a null model leaves nothing observed and the hint
                // becomes null.
                updateRegistration(0, modelEndTimeStr);


                if (modelEndTimeStr != null) {
                    // read model.endTimeStr.get()
                    modelEndTimeStrGet = modelEndTimeStr.get();
                }
        }
        // 0x2a is 0x20, 0x8 and 0x2 (startTimeStr). If only the start time changed, the flags are
        // 0x2: 0x2 & 0x29 = 0 and 0x2 & 0x2a = 0x2, so only the start time is read and shown.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (model != null) {
                    // read model.startTimeStr
                    modelStartTimeStr = model.startTimeStr;
                }
                updateRegistration(1, modelStartTimeStr);


                if (modelStartTimeStr != null) {
                    // read model.startTimeStr.get()
                    modelStartTimeStrGet = modelStartTimeStr.get();
                }
        }
        // 0x2c is 0x20, 0x8 and 0x4 (repeatStr).
        if ((dirtyFlags & 0x2cL) != 0) {



                if (model != null) {
                    // read model.repeatStr
                    modelRepeatStr = model.repeatStr;
                }
                updateRegistration(2, modelRepeatStr);


                if (modelRepeatStr != null) {
                    // read model.repeatStr.get()
                    modelRepeatStrGet = modelRepeatStr.get();
                }
        }
        // The callbacks never change, so they are installed only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback155);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, mCallback156);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback157);
            // The title bar's right button carries source id 1, which calls save.
            this.titleBar.setOnRightBtnClick(mCallback154);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The start time is shown as the hint of item 2, and the end time and repeat text
            // follow on items 3 and 4.
            this.mboundView2.setNvHint(modelStartTimeStrGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView3.setNvHint(modelEndTimeStrGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView4.setNvHint(modelRepeatStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter into a local once, so the null check and the call see the
        // same object. A click made while no presenter is set does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.showRepeatDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.showEndTimeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.showStartTimeDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.endTimeStr
        flag 1 (0x2L): model.startTimeStr
        flag 2 (0x4L): model.repeatStr
        flag 3 (0x8L): model
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds the timer edit layout to a CommonTimerModel and a CommonTimerPresenter. Five tagged views
 * are mapped from the root, and four click callbacks with source ids 1 to 4 are created before the
 * first full invalidation. Setting model or presenter, or a change to the model's actionStr,
 * repeatStr or timeStr fields, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * swaps those bits out under the lock, re-registers the observed fields and writes their text into
 * the three clickable items as hints. _internalCallbackOnClick turns each click into a presenter
 * call chosen by source id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The Listener interface lets each callback object forward its click together with its source id
 * into this binding.
 */
public class ActivityCommonTimerEditBindingImpl extends ActivityCommonTimerEditBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null means there are no included sub-layouts and no views located by id alone, so all views
     * come from their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
     * Item at index 2 shows the time and opens the time dialog.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView2;
    /**
     * Item at index 3 shows the action and opens the action dialog.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView3;
    /**
     * Item at index 4 shows the repeat setting and opens the repeat dialog.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    /**
     * Callback names carry numbers unrelated to routing; the constructor's source id alone picks
     * the presenter method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;

    public ActivityCommonTimerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views into an array indexed by tag, with index 1
        // being the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommonTimerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields are watched: actionStr, repeatStr and timeStr, as local ids 0, 1
        // and 2.
        super(bindingComponent, root, 3
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        // Attaches this binding to the root so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback144 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 saves, 2 opens the time dialog, 3 opens the action dialog and 4 opens the
        // repeat dialog.
        mCallback145 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback142 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback143 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks are built, because the first pass hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x20 alone. That bit is in each mask below, so
                // one pass refreshes every hint and installs the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since there are no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 34 and 46 select model and presenter. Others return false to signal that the
        // variable is unknown here.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is contained in masks 0x29, 0x2a and 0x2c, so swapping the model re-reads and
            // re-observes all three of its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 triggers no view update, because the presenter is only looked up at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration id back to its field: 0 is actionStr, 1 is repeatStr and 2 is
        // timeStr. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelActionStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRepeatStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelActionStr(androidx.databinding.ObservableField<java.lang.String> ModelActionStr, int fieldId) {
        // Only field id 0, the value of the ObservableField as a whole, sets the flag; other ids
        // are ignored.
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
    private boolean onChangeModelRepeatStr(androidx.databinding.ObservableField<java.lang.String> ModelRepeatStr, int fieldId) {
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
    private boolean onChangeModelTimeStr(androidx.databinding.ObservableField<java.lang.String> ModelTimeStr, int fieldId) {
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
            // Taking and zeroing the flags under one lock keeps bits that arrive mid-pass for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTimeStrGet = null;
        com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel model = mModel;
        java.lang.String modelActionStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelActionStr = null;
        com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelRepeatStr = null;
        androidx.databinding.ObservableField<java.lang.String> modelTimeStr = null;
        java.lang.String modelRepeatStrGet = null;


        // 0x29 covers full invalidate, model and actionStr. For a change to actionStr alone the
        // flags are 0x1, and 0x1 & 0x29 = 0x1, so the action is read.
        if ((dirtyFlags & 0x29L) != 0) {



                if (model != null) {
                    // read model.actionStr
                    modelActionStr = model.actionStr;
                }
                // This runs even with a null field. It unhooks the previous model's field, and
                // with a null model the action hint is cleared.
                updateRegistration(0, modelActionStr);


                if (modelActionStr != null) {
                    // read model.actionStr.get()
                    modelActionStrGet = modelActionStr.get();
                }
        }
        // 0x2a covers full invalidate, model and repeatStr (0x2).
        if ((dirtyFlags & 0x2aL) != 0) {



                if (model != null) {
                    // read model.repeatStr
                    modelRepeatStr = model.repeatStr;
                }
                updateRegistration(1, modelRepeatStr);


                if (modelRepeatStr != null) {
                    // read model.repeatStr.get()
                    modelRepeatStrGet = modelRepeatStr.get();
                }
        }
        // 0x2c covers full invalidate, model and timeStr (0x4). If timeStr alone changed, the
        // flags are 0x4, and only this mask matches, so only item 2 is updated.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (model != null) {
                    // read model.timeStr
                    modelTimeStr = model.timeStr;
                }
                updateRegistration(2, modelTimeStr);


                if (modelTimeStr != null) {
                    // read model.timeStr.get()
                    modelTimeStrGet = modelTimeStr.get();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The time goes to item 2, while the action and the repeat text go to items 3 and 4
            // below.
            this.mboundView2.setNvHint(modelTimeStrGet);
        }
        // The listeners are fixed objects, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback143);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, mCallback144);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback145);
            // The title bar's right button carries source id 1, which routes to save.
            this.titleBar.setOnRightBtnClick(mCallback142);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView3.setNvHint(modelActionStrGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView4.setNvHint(modelRepeatStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter to a local, so the null check and the call use the same
        // reference; with no presenter the click is dropped.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter presenter = mPresenter;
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
                com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.showActionDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.showTimeDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter presenter = mPresenter;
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
        flag 0 (0x1L): model.actionStr
        flag 1 (0x2L): model.repeatStr
        flag 2 (0x4L): model.timeStr
        flag 3 (0x8L): model
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}

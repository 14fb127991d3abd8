/*
 * Keeps the web page screen's views in step with a CommonWebViewModel by watching four observables
 * on it: hasInput, ShowProgress, progress and isNetDisconnected. setModel and the observable
 * callbacks set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and clears
 * those bits, re-reads only the observables whose bits are set, and writes visibility, progress
 * and web view placement onto the views. Each observable owns one dirty bit and one registration
 * slot, so a change to one value touches only the views that depend on it.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class CommonWebViewBindingImpl extends CommonWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids follow the five tag-found views in slots 0 to 4, so mapBindings needs
        // eight slots; these three id-only views are passed to the base class but never updated
        // here.
        sViewsWithIds.put(R.id.edit_url, 5);
        sViewsWithIds.put(R.id.btn_go, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public CommonWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one registration slot per watched observable, matching the cases in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.melsatra.mynetvue4.view.NetworkTipsView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[7]
            , (com.renviza.jsbridge.NvWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag frees the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.networkTips.setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate bit; every mask tested in executeBindings includes it, so
                // a full invalidate refreshes every bound view.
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
        // 34 is the id this binding uses for the model variable, the same one setModel announces;
        // any other id returns false so the caller can tell it was not consumed.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.web.CommonWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.web.CommonWebViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 marks the model itself as replaced; every field mask in executeBindings
            // includes it, so all four observables are re-read and re-registered against the new
            // model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hasInput, 1 ShowProgress, 2
        // progress, 3 isNetDisconnected. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelIsNetDisconnected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasInput(androidx.databinding.ObservableBoolean ModelHasInput, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes, as set() on
        // ObservableBoolean does; other ids are ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowProgress(androidx.databinding.ObservableBoolean ModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.databinding.ObservableInt ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsNetDisconnected(androidx.databinding.ObservableBoolean ModelIsNetDisconnected, int fieldId) {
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
        long dirtyFlags = 0;
        int androidBooleanTrueViewVISIBLEViewGONE = 0;
        int modelProgressBarVISIBLEViewGONE = 0;
        int modelProgress = 0;
        boolean modelHasInput = false;
        boolean modelShowProgress = false;
        int belowViewResLayoutColor = 0;
        int modelIsNetDisconnectedViewVISIBLEViewGONE = 0;
        boolean modelIsNetDisconnected = false;
        androidx.databinding.ObservableBoolean modelHasInputObservable = null;
        androidx.databinding.ObservableBoolean modelShowProgressObservable = null;
        androidx.databinding.ObservableInt modelProgressObservable = null;
        androidx.databinding.ObservableBoolean modelIsNetDisconnectedObservable = null;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.web.CommonWebViewModel model = mModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is hasInput, model or invalidate; for example a hasInput change sets only 0x1,
            // so of the four blocks only this one runs and only mboundView1 is updated below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.hasInput
                        modelHasInputObservable = model.hasInput;
                    }
                    // Re-registering moves the listener in slot 0 to the current model's
                    // observable; with a null model it passes null, leaving hasInput false and
                    // mboundView1 GONE.
                    updateRegistration(0, modelHasInputObservable);

                    if (modelHasInputObservable != null) {
                        // read model.hasInput.get()
                        modelHasInput = modelHasInputObservable.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelHasInput) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasInput) ? View.VISIBLE : View.GONE
                    androidBooleanTrueViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(modelHasInput)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // ShowProgress drives two outputs from one read: the progress bar's visibility, and
            // which view id the web view is laid out below, R.id.progress_bar when true and
            // R.id.title_bar when false.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.ShowProgress
                        modelShowProgressObservable = model.getShowProgress();
                    }
                    updateRegistration(1, modelShowProgressObservable);

                    if (modelShowProgressObservable != null) {
                        // read model.ShowProgress.get()
                        modelShowProgress = modelShowProgressObservable.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelShowProgress) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.ShowProgress)
                    belowViewResLayoutColor = ((androidx.databinding.ViewDataBinding.safeUnbox(modelShowProgress)) ? (R.id.progress_bar) : (R.id.title_bar));
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelShowProgress) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.ShowProgress) ? View.VISIBLE : View.GONE
                    modelProgressBarVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(modelShowProgress)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (model != null) {
                        // read model.progress
                        modelProgressObservable = model.progress;
                    }
                    // With a null model or null observable, progress stays 0 and the bar is set to
                    // 0 below.
                    updateRegistration(2, modelProgressObservable);

                    if (modelProgressObservable != null) {
                        // read model.progress.get()
                        modelProgress = modelProgressObservable.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.IsNetDisconnected
                        modelIsNetDisconnectedObservable = model.isNetDisconnected;
                    }
                    // isNetDisconnected true shows networkTips; false, or no model, makes it GONE.
                    updateRegistration(3, modelIsNetDisconnectedObservable);

                    if (modelIsNetDisconnectedObservable != null) {
                        // read model.IsNetDisconnected.get()
                        modelIsNetDisconnected = modelIsNetDisconnectedObservable.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelIsNetDisconnected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.IsNetDisconnected) ? View.VISIBLE : View.GONE
                    modelIsNetDisconnectedViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(modelIsNetDisconnected)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view write uses the same mask as the read that produced its value, so a value not
        // re-read this pass is never written with its zero default.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setVisibility(androidBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.networkTips.setVisibility(modelIsNetDisconnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.progressBar.setProgress(modelProgress);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.progressBar.setVisibility(modelProgressBarVISIBLEViewGONE);
            // Hands the chosen anchor id to the helper; for example ShowProgress true makes the
            // bar VISIBLE and passes R.id.progress_bar.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutBelow(this.webView, belowViewResLayoutColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows or hides two text views according to the autoCharge flag of the model's service status,
 * and forwards taps on one of them to the presenter. Changes are tracked as bits in mDirtyFlags:
 * the setters and the observable-field callback OR in bits and request a rebind, and
 * executeBindings later snapshots and clears those bits under the lock before it touches any view.
 * The model's mServiceStatus ObservableField is registered as local field 0, so replacing its
 * value starts a fresh visibility pass without another setModel call. The click listener is
 * attached only on a full invalidation.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class EnableAutoChargeDialogBindingImpl extends EnableAutoChargeDialogBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills; slots 0 to 2 are
        // not listed, and the constructor reads them from the array and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_plan, 3);
        sViewsWithIds.put(R.id.my_plan_text, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.price_text, 6);
        sViewsWithIds.put(R.id.next_renew_date, 7);
        sViewsWithIds.put(R.id.next_renew_date_text, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback73;

    public EnableAutoChargeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 9 covers slots 0 through 8, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EnableAutoChargeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may register, matching the single
        // slot 0 used for model.mServiceStatus; slot 1 becomes renewAlreadyEnable, and slots 3 to
        // 8 fill the remaining views in the parent's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.renewAlreadyEnable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new OnClickListener(this, 1);
        // Schedules the first full bind so that the listener and the visibility are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone; because 0x8 is inside mask 0xd and is
                // also tested on its own, this one bit drives both the visibility pass and the
                // listener setup.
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
        // Ids 28 and 17 route to the presenter and the model; any other id returns false so the
        // caller can tell the variable is not used by this layout.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackagePresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is outside mask 0xd, so a new presenter changes no view; it is read fresh at
            // click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new model re-reads mServiceStatus and re-registers
            // its observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMServiceStatus((androidx.databinding.ObservableField<NVLocalWebGetMotionCallServiceResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMServiceStatus(androidx.databinding.ObservableField<NVLocalWebGetMotionCallServiceResponse> ModelMServiceStatus, int fieldId) {
        // Only a change of the whole value (fieldId 0) marks the status dirty; other property ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing inside the lock means a setter called while binding is
            // running queues a new pass instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackagePresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageModel model = mModel;
        boolean modelMServiceStatusAutoCharge = false;
        androidx.databinding.ObservableField<NVLocalWebGetMotionCallServiceResponse> modelMServiceStatus = null;
        NVLocalWebGetMotionCallServiceResponse modelMServiceStatusGet = null;
        int visibilityInt = 0;

        // 0xd combines 0x1 (status value), 0x4 (model) and 0x8 (full pass); for example, a status
        // update sets 0x1, and since 0x1 & 0xd is nonzero the visibility is recomputed, while 0x1
        // & 0x8 is zero so the listener is left alone.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.mServiceStatus
                    modelMServiceStatus = model.mServiceStatus;
                }
                // Runs even when modelMServiceStatus is null, so that an observable registered
                // from an earlier model is dropped from slot 0.
                updateRegistration(0, modelMServiceStatus);


                if (modelMServiceStatus != null) {
                    // read model.mServiceStatus.get()
                    modelMServiceStatusGet = modelMServiceStatus.get();
                }


                // A null anywhere along model, mServiceStatus or its value leaves autoCharge
                // false, which hides both views.
                if (modelMServiceStatusGet != null) {
                    // read model.mServiceStatus.get().autoCharge
                    modelMServiceStatusAutoCharge = modelMServiceStatusGet.autoCharge;
                }
            // Bits 0x20 and 0x10 record which branch was taken, but nothing later in this method
            // reads them.
            if((dirtyFlags & 0xdL) != 0) {
                if(modelMServiceStatusAutoCharge) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.mServiceStatus.get().autoCharge ? View.VISIBLE : View.GONE
                visibilityInt = ((modelMServiceStatusAutoCharge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x8, so the listener is attached once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both views share one visibility: VISIBLE when autoCharge is true, otherwise GONE, so
            // they take no layout space while hidden.
            this.mboundView2.setVisibility(visibilityInt);
            this.renewAlreadyEnable.setVisibility(visibilityInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackagePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read when the click happens, so a null presenter makes the tap do
        // nothing instead of throwing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.showConfirmDisableAutoChargeDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mServiceStatus
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.mServiceStatus.get().autoCharge ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.mServiceStatus.get().autoCharge ? View.VISIBLE : View.GONE
    flag mapping end*/
}

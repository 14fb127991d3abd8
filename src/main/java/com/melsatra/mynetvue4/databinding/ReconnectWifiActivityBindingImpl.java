/*
 * Drives the reconnect Wi-Fi screen. The status text follows model.mTips, the status image is the
 * drawable the presenter picks for model.mStatus, and both title bar buttons call back into the
 * presenter. Setters and observable changes set bits in mDirtyFlags and request a rebind;
 * executeBindings consumes the bits and recomputes only what they affect. Observable registrations
 * are renewed on each pass, so the listeners follow whichever model is current.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class ReconnectWifiActivityBindingImpl extends ReconnectWifiActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only device_type_image is found by id, at slot 4. Slots 0 to 3 are the root, title bar,
        // status image and status text, found by tag.
        sViewsWithIds.put(R.id.device_type_image, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;

    public ReconnectWifiActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReconnectWifiActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields can be watched: model.mTips as local field 0 and model.mStatus as
        // local field 1.
        super(bindingComponent, root, 2
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // deviceTypeImage, taken from sViewsWithIds, is not among the views whose tags are
        // cleared.
        this.connectStatusImage.setTag(null);
        this.connectStatusTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new OnClickListener(this, 1);
        mCallback110 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It lies inside every mask in executeBindings, so
                // the text, the image and the title bar listeners are all refreshed.
                mDirtyFlags = 0x10L;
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
        // Id 28 selects the presenter and id 17 the model; any other id returns false.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 refreshes only the status image, since the presenter supplies the drawable
            // but not the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 refreshes both text and image and renews the registrations on the new
            // model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts are unchecked; the local ids match the updateRegistration calls in
                // executeBindings.
                return onChangeModelMTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMStatus((android.databinding.ObservableField<com.melsatra.mynetvue4.ui.camera.control.wifi.pojo.ReconnectWifiStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMTips(android.databinding.ObservableField<java.lang.String> ModelMTips, int fieldId) {
        // Only a whole-value change (field id 0) marks bit 0x1, which refreshes the tips text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMStatus(android.databinding.ObservableField<com.melsatra.mynetvue4.ui.camera.control.wifi.pojo.ReconnectWifiStatus> ModelMStatus, int fieldId) {
        // Bit 0x2 causes the status drawable to be recomputed.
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
        synchronized(this) {
            // Reads and clears the flags under the lock, so changes made during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiPresenter Presenter = mPresenter;
        com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiModel Model = mModel;
        java.lang.String androidDatabindingAdaptersTextViewBindingAdapterTextModelMTipsGet = null;
        android.graphics.drawable.Drawable presenterGetStatusDrawableRootGetContextModelMStatusGet = null;
        android.databinding.ObservableField<java.lang.String> modelMTips = null;
        android.databinding.ObservableField<com.melsatra.mynetvue4.ui.camera.control.wifi.pojo.ReconnectWifiStatus> modelMStatus = null;
        com.melsatra.mynetvue4.ui.camera.control.wifi.pojo.ReconnectWifiStatus modelMStatusGet = null;

        // Any dirty bit re-reads both observables from the current model and renews both
        // registrations, even when only one view will be updated.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (Model != null) {
                    // read model.mTips
                    modelMTips = Model.mTips;
                    // read model.mStatus
                    modelMStatus = Model.mStatus;
                }
                // With a null model these calls pass null, which drops the listeners on the
                // previous model's fields.
                updateRegistration(0, modelMTips);
                updateRegistration(1, modelMStatus);


            // 0x19 is full, model or mTips. Example: setPresenter alone sets 0x4, and 0x4 & 0x19 =
            // 0, so the text is left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (modelMTips != null) {
                        // read model.mTips.get()
                        androidDatabindingAdaptersTextViewBindingAdapterTextModelMTipsGet = modelMTips.get();
                    }
            }
            // 0x1e is full, model, presenter or mStatus. With a null model the presenter is still
            // asked for a drawable, with a null status.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (modelMStatus != null) {
                        // read model.mStatus.get()
                        modelMStatusGet = modelMStatus.get();
                    }

                    // Without a presenter the drawable stays null, and the setter below clears the
                    // image.
                    if (Presenter != null) {
                        // read presenter.getStatusDrawable(this.getRoot().getContext(), model.mStatus.get())
                        presenterGetStatusDrawableRootGetContextModelMStatusGet = Presenter.getStatusDrawable(this.getRoot().getContext(), modelMStatusGet);
                    }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.connectStatusImage, presenterGetStatusDrawableRootGetContextModelMStatusGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.connectStatusTv, androidDatabindingAdaptersTextViewBindingAdapterTextModelMTipsGet);
        }
        // Title bar listeners are attached only on a full invalidation; they read the presenter
        // when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleBar.setOnLeftBtnClick(mCallback109);
            this.titleBar.setOnRightBtnClick(mCallback110);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter at click time and ignores the click when it is null. Both
        // source ids call onBackClick with the clicked view.
        switch(sourceId) {
                case 1: {
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    // presenter
                    com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiPresenter Presenter = mPresenter;


                    presenterJavaLangObjectNull = (Presenter) != (null);
                    if (presenterJavaLangObjectNull) {



                        Presenter.onBackClick(callbackArg_0);
                    }
                    break;
                }
                case 2: {
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    // presenter
                    com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiPresenter Presenter = mPresenter;


                    presenterJavaLangObjectNull = (Presenter) != (null);
                    if (presenterJavaLangObjectNull) {



                        Presenter.onBackClick(callbackArg_0);
                    }
                    break;
                }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mTips
        flag 1 (0x2L): model.mStatus
        flag 2 (0x4L): presenter
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}

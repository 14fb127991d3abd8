/*
 * Binds a CameraPlayerModel's observable state to the player's overlay views and sends retry
 * clicks to the presenter. A change sets one bit in mDirtyFlags and requests a rebind; such a
 * change is a new model or presenter from a setter, or an observable reporting through
 * onFieldChange. executeBindings later takes and clears those bits under the lock and updates only
 * the views whose bits are set. Five observables are registered under local ids 0 to 4 with
 * updateRegistration, so their later changes arrive back at onFieldChange.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Implements the callback listener so that clicks wrapped with source id 1 reach
 * _internalCallbackOnClick.
 */
public class ViewCameraPlayerBindingImpl extends ViewCameraPlayerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only video_view is found by id, in slot 6. The other six slots are found through tags
        // placed in the layout, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback191;

    public ViewCameraPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per observable listed in onFieldChange. The slot order differs from
        // the parameter order: for example, retryView is slot 5 and txtMessage is slot 4.
        super(bindingComponent, root, 5
            , (com.melsatra.android.view.VideoViewContainer) bindings[0]
            , (com.melsatra.mynetvue4.ui.device.player.view.OSDView) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.RecordingView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView) bindings[2]
            , (com.melsatra.client.player.VideoView) bindings[6]
            );
        // The tags were needed only for mapBindings to locate the views; after this each of these
        // views has a null tag.
        this.container.setTag(null);
        this.osdView.setTag(null);
        this.recordingView.setTag(null);
        this.retryView.setTag(null);
        this.txtMessage.setTag(null);
        this.videoLoading.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback191 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Runs after the click callback is created, so the first pass, which carries flag 0x80,
        // can attach it to retryView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 is contained in every mask executeBindings
                // tests (0xbf, 0xa1, 0xa2, 0xa0, 0xb0, 0xa4, 0xa8, 0x80), so it alone forces a
                // full rebind. It also replaces the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 46 are the same ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false and sets nothing. A value of the wrong type throws ClassCastException at
        // the cast.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel Model) {
        // Bit 0x20 is part of every model mask (0xa1, 0xa2, 0xa0, 0xb0, 0xa4, 0xa8). A new model,
        // including null, therefore refreshes every model-driven view and re-registers all five
        // observables.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter) {
        // Bit 0x40 is in none of the masks executeBindings tests, so a new presenter changes no
        // view. The retry click reads mPresenter when it happens instead.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 message, 1 showMessage, 2
        // recordingView.visible, 3 showRetry, 4 videoLoading.visible. A true result makes the base
        // class request a rebind. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelRecordingViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelShowRetry((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelVideoLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessage(androidx.databinding.ObservableField<java.lang.String> ModelMessage, int fieldId) {
        // fieldId 0 is what ObservableField and ObservableBoolean report when their value is set;
        // any other property id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowMessage(androidx.databinding.ObservableBoolean ModelShowMessage, int fieldId) {
        // Same rule as the message handler, marking bit 0x2 so only txtMessage visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecordingViewVisible(androidx.databinding.ObservableBoolean ModelRecordingViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowRetry(androidx.databinding.ObservableBoolean ModelShowRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVideoLoadingVisible(androidx.databinding.ObservableBoolean ModelVideoLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets a
            // fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so every branch of this pass sees the same
        // model and presenter even if a setter runs meanwhile.
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel model = mModel;
        int modelVideoLoadingVisibleViewVISIBLEViewGONE = 0;
        java.lang.String modelMessageGet = null;
        int modelShowRetryViewVISIBLEViewGONE = 0;
        int modelRecordingViewVisibleViewVISIBLEViewGONE = 0;
        int modelShowMessageViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelMessage = null;
        boolean modelShowRetryGet = false;
        boolean modelShowMessageGet = false;
        boolean modelVideoLoadingVisibleGet = false;
        boolean modelRecordingViewVisibleGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel modelOsd = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel modelVideoLoading = null;
        androidx.databinding.ObservableBoolean modelRecordingViewVisible = null;
        androidx.databinding.ObservableBoolean modelVideoLoadingVisible = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel modelRecordingView = null;
        androidx.databinding.ObservableBoolean modelShowRetry = null;
        androidx.databinding.ObservableBoolean modelShowMessage = null;

        // 0xbf covers bits 0 to 5 and 7, which are every input the model-derived values depend on;
        // with only the presenter bit set, nothing is recomputed.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Runs on a message change (0x1), a new model (0x20) or a full invalidation (0x80).
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.message
                        modelMessage = model.message;
                    }
                    // Called even when modelMessage is null; registering null under id 0 drops the
                    // listener on the previous model's field, so an old model stops causing
                    // rebinds.
                    updateRegistration(0, modelMessage);


                    // With no model or no field, modelMessageGet stays null and null is what
                    // reaches setText for txtMessage.
                    if (modelMessage != null) {
                        // read model.message.get()
                        modelMessageGet = modelMessage.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (model != null) {
                        // read model.showMessage
                        modelShowMessage = model.getShowMessage();
                    }
                    updateRegistration(1, modelShowMessage);


                    if (modelShowMessage != null) {
                        // read model.showMessage.get()
                        modelShowMessageGet = modelShowMessage.get();
                    }
                    // Example: showMessage true yields VISIBLE; false, a null field or a null
                    // model yields GONE, because modelShowMessageGet keeps its false default.
                    if((dirtyFlags & 0xa2L) != 0) {
                        if(modelShowMessageGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read model.showMessage.get() ? View.VISIBLE : View.GONE
                    modelShowMessageViewVISIBLEViewGONE = ((modelShowMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // model.osd is read only when the model itself changes. It has no registration here,
            // so replacing model.osd alone triggers no rebind.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (model != null) {
                        // read model.osd
                        modelOsd = model.osd;
                    }
            }
            // 0xb0 means videoLoading.visible changed (0x10) or the model changed. The nested
            // visible field is re-read each time, so a new videoLoading object is picked up.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (model != null) {
                        // read model.videoLoading
                        modelVideoLoading = model.videoLoading;
                    }


                    if (modelVideoLoading != null) {
                        // read model.videoLoading.visible
                        modelVideoLoadingVisible = modelVideoLoading.visible;
                    }
                    // Registered under id 4; a null model or null videoLoading registers null,
                    // dropping any earlier listener, and leaves the view GONE.
                    updateRegistration(4, modelVideoLoadingVisible);


                    if (modelVideoLoadingVisible != null) {
                        // read model.videoLoading.visible.get()
                        modelVideoLoadingVisibleGet = modelVideoLoadingVisible.get();
                    }
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(modelVideoLoadingVisibleGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read model.videoLoading.visible.get() ? View.VISIBLE : View.GONE
                    modelVideoLoadingVisibleViewVISIBLEViewGONE = ((modelVideoLoadingVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the recording view, registered under id 2: visible true gives
            // VISIBLE, otherwise GONE.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (model != null) {
                        // read model.recordingView
                        modelRecordingView = model.recordingView;
                    }


                    if (modelRecordingView != null) {
                        // read model.recordingView.visible
                        modelRecordingViewVisible = modelRecordingView.visible;
                    }
                    updateRegistration(2, modelRecordingViewVisible);


                    if (modelRecordingViewVisible != null) {
                        // read model.recordingView.visible.get()
                        modelRecordingViewVisibleGet = modelRecordingViewVisible.get();
                    }
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(modelRecordingViewVisibleGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read model.recordingView.visible.get() ? View.VISIBLE : View.GONE
                    modelRecordingViewVisibleViewVISIBLEViewGONE = ((modelRecordingViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for showRetry, registered under id 3, which drives retryView
            // visibility.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (model != null) {
                        // read model.showRetry
                        modelShowRetry = model.showRetry;
                    }
                    updateRegistration(3, modelShowRetry);


                    if (modelShowRetry != null) {
                        // read model.showRetry.get()
                        modelShowRetryGet = modelShowRetry.get();
                    }
                    if((dirtyFlags & 0xa8L) != 0) {
                        if(modelShowRetryGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read model.showRetry.get() ? View.VISIBLE : View.GONE
                    modelShowRetryViewVISIBLEViewGONE = ((modelShowRetryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Sub-view models are handed over only when the model changes. The visibility of
        // recordingView and videoLoading is set separately below, so a visibility flip does not
        // reassign their models.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.osdView.setModel(modelOsd);
            this.recordingView.setModel(modelRecordingView);
            this.videoLoading.setModel(modelVideoLoading);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.recordingView.setVisibility(modelRecordingViewVisibleViewVISIBLEViewGONE);
        }
        // Only a full invalidation sets 0x80, so the click listener is attached after construction
        // or invalidateAll, not on each change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.retryView, mCallback191);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.retryView.setVisibility(modelShowRetryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, modelMessageGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.txtMessage.setVisibility(modelShowMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.videoLoading.setVisibility(modelVideoLoadingVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter notify 
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read at click time, so one set after binding works without a rebind;
        // with no presenter the click does nothing. Only one callback, id 1, exists, so sourceId
        // is not checked.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.message
        flag 1 (0x2L): model.showMessage
        flag 2 (0x4L): model.recordingView.visible
        flag 3 (0x8L): model.showRetry
        flag 4 (0x10L): model.videoLoading.visible
        flag 5 (0x20L): model
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): model.showRetry.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.showRetry.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.videoLoading.visible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.videoLoading.visible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.recordingView.visible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.recordingView.visible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model.showMessage.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.showMessage.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

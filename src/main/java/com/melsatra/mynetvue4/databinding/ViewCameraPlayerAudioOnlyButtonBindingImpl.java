/*
 * Drives the audio-only answer button. The image and text top margins switch between two
 * dimensions on the model's isFullScreen flag. The text is hidden in full screen or when
 * tipVisible is true. A tap on the image asks the presenter to answer with audio only. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits, derives extra branch bits on its local copy, and updates only the
 * affected views. The bits are 0x1 isFullScreen, 0x2 tipVisible, 0x4 model, 0x8 presenter and 0x10
 * full refresh.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.android.view.R;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel;
import com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Implementing the listener lets the click wrapper mCallback76 route taps back to
 * _internalCallbackOnClick with its source id.
 */
public class ViewCameraPlayerAudioOnlyButtonBindingImpl extends ViewCameraPlayerAudioOnlyButtonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created once with source id 1. Because the presenter is read at tap time, a later
     * setPresenter takes effect without re-attaching the listener.
     */
    @NonNull
    private final View.OnClickListener mCallback76;

    public ViewCameraPlayerAudioOnlyButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are 0 for the root RelativeLayout, 1 for the image view and 2 for the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerAudioOnlyButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watchable fields: local id 0 is isFullScreen and 1 is tipVisible.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first executeBindings attaches
        // it under bit 0x10.
        mCallback76 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask executeBindings tests (0x17, 0x15 and 0x10), so all
                // views are refreshed.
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
        // 34: model, 46: presenter
        if (34 == variableId) {
            setModel((AudioOnlyButtonModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((AudioOnlyButtonPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AudioOnlyButtonModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable AudioOnlyButtonPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // 0x8 is in none of the view masks (0x17, 0x15, 0x10), so a presenter change triggers
            // a pass that updates no views; clicks read mPresenter directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isFullScreen and slot 1 is tipVisible, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsFullScreen((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTipVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(ObservableBoolean ModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTipVisible(ObservableBoolean ModelTipVisible, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioOnlyButtonModel Model = mModel;
        ObservableBoolean ModelTipVisible = null;
        boolean modelTipVisibleGet = false;
        AudioOnlyButtonPresenter presenter = mPresenter;
        boolean modelIsFullScreenGet = false;
        float imageViewAndroidDimenNvued40pxImageViewAndroidDimenNvued36px = 0f;
        float textViewMarginTop = 0f;
        boolean textViewGone = false;
        int textViewVisibility = 0;
        ObservableBoolean ModelIsFullScreen = null;

        // 0x17 includes the tipVisible bit because text visibility depends on isFullScreen too, so
        // isFullScreen is reread even when only the tip changed.
        if ((dirtyFlags & 0x17L) != 0) {
                if (Model != null) {
                    // read Model.isFullScreen
                    ModelIsFullScreen = Model.isFullScreen;
                }
            updateRegistration(0, ModelIsFullScreen);

                if (ModelIsFullScreen != null) {
                    // read Model.isFullScreen.get()
                    modelIsFullScreenGet = ModelIsFullScreen.get();
                }
            // Bits 0x20 through 0x1000 exist only on the local copy and record which side of each
            // condition was taken. Of these, only 0x80 is tested later.
            if ((dirtyFlags & 0x15L) != 0) {
                if(modelIsFullScreenGet) {
                        dirtyFlags |= 0x1040L;
                }
                else {
                        dirtyFlags |= 0x820L;
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if(modelIsFullScreenGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        // 0x80 marks the not-full-screen branch, the only case where tipVisible
                        // can change the result.
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    // read Model.isFullScreen.get() ? @dimen/nvued_40px : @dimen/nvued_36px
                    imageViewAndroidDimenNvued40pxImageViewAndroidDimenNvued36px = imageView.getResources().getDimension(modelIsFullScreenGet ? R.dimen.nvued_40px : R.dimen.nvued_36px);
                    // Both views use the same dimension. Example: isFullScreen true gives
                    // nvued_40px to both margins, false gives nvued_36px. getDimension returns
                    // pixels as a float.
                    textViewMarginTop = textView.getResources().getDimension(modelIsFullScreenGet ? R.dimen.nvued_40px : R.dimen.nvued_36px);
            }
        }
        // tipVisible is only read when not in full screen
        if ((dirtyFlags & 0x80L) != 0) {
                if (Model != null) {
                    // read Model.tipVisible
                    ModelTipVisible = Model.tipVisible;
                }
            updateRegistration(1, ModelTipVisible);

                if (ModelTipVisible != null) {
                    // read Model.tipVisible.get()
                    modelTipVisibleGet = ModelTipVisible.get();
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // read Model.isFullScreen.get() ? true : Model.tipVisible.get()
                textViewGone = modelIsFullScreenGet ? true : modelTipVisibleGet;
                // These branch bits are not tested again in this method.
                if(textViewGone) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Example: isFullScreen false and tipVisible false gives VISIBLE. isFullScreen
                // true gives GONE whatever tipVisible holds, and tipVisible true alone also gives
                // GONE.
                textViewVisibility = textViewGone ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Runs for isFullScreen, model or full-refresh changes only, since the margins do not
            // depend on tipVisible.
            NvCommonBindingUtils.setLayoutMarginTop(this.imageView, imageViewAndroidDimenNvued40pxImageViewAndroidDimenNvued36px);
            NvCommonBindingUtils.setLayoutMarginTop(this.textView, textViewMarginTop);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh, since the listener object never changes.
            NvBindingUtils.setOnClick(this.imageView, mCallback76);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.textView.setVisibility(textViewVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AudioOnlyButtonPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        // With no presenter set, a tap does nothing. sourceId is not checked because this binding
        // has only one click callback.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.answerTheDoorBellCalling(ENvConnectionMediaType.AUDIO_ONLY);
        }
    }
}

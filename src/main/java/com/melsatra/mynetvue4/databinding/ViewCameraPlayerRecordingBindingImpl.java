/*
 * Keeps the recording overlay in step with the model's full-screen flag. A 64-bit dirty mask
 * records what changed: 0x1 when the observed flag fires, 0x2 when a new model is set, and 0x4
 * after invalidateAll. setModel and onFieldChange set bits and request a rebind, and
 * executeBindings later reads and clears the mask under the same lock before it touches views.
 * Full screen moves the stop button to the right edge, centred vertically, and the indicator panel
 * to the top; otherwise both sit at the bottom with the button centred horizontally, and the label
 * switches between two string resources.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;

public class ViewCameraPlayerRecordingBindingImpl extends ViewCameraPlayerRecordingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recording_indicator, 4);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ViewCameraPlayerRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views into an array indexed the way the private constructor expects: root
        // at 0, stop button 1, indicator panel 2, label 3, and indicator image 4, which is found
        // by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the binding tags that were used to locate the views, then tags the root with this
        // binding and schedules the first full refresh.
        this.btnStop.setTag(null);
        this.cameraPlayerRecordingRoot.setTag(null);
        this.indicatorPanel.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 34 is accepted and cast to the recording model, so a value of another
        // type throws ClassCastException; false tells the caller any other id is unknown here.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the full-screen ObservableBoolean registered in executeBindings; any
                // other slot reports no change.
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        // Field id 0 is the whole-object change that ObservableBoolean.set reports; returning true
        // makes the base class schedule a rebind.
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
        // Snapshot and clear the mask atomically, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel model = mModel;
        boolean modelIsFullScreenBoolean = false;
        java.lang.String stringValueOfModelMFullScreenIsLandscapeRecordingStopTipResStringRecordingRecordingJavaLangObject = null;
        androidx.databinding.ObservableBoolean modelIsFullScreen = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isFullScreen
                    modelIsFullScreen = model.isFullScreen;
                }
                // Moves the slot-0 listener to the current flag object; with a null model this
                // passes null, dropping any earlier registration, and the flag then reads as
                // false.
                updateRegistration(0, modelIsFullScreen);


                if (modelIsFullScreen != null) {
                    // read model.isFullScreen.get()
                    modelIsFullScreenBoolean = modelIsFullScreen.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsFullScreenBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isFullScreen ? @string/LivePlay_Text_Record_LandscapeStopTip : @string/LivePlay_Text_Record_Recording
                stringValueOfModelMFullScreenIsLandscapeRecordingStopTipResStringRecordingRecordingJavaLangObject = ((mboundView3.getResources().getString(modelIsFullScreenBoolean ? R.string.LivePlay_Text_Record_LandscapeStopTip : R.string.LivePlay_Text_Record_Recording)));
            }
        // Example: after setModel with a model whose flag is true, the mask is 0x2 and 0x2 & 0x7
        // is non-zero. The button gets alignParentRight and centerVertical, the panel gets
        // alignParentTop, and the label shows the landscape stop tip. With the flag false, each of
        // these flips and the label reads the recording text.
        if ((dirtyFlags & 0x7L) != 0) {

            NvCommonBindingUtils.setAlignParentRight(this.btnStop, modelIsFullScreenBoolean);
            NvCommonBindingUtils.setAlignParentBottom(this.btnStop, ((!modelIsFullScreenBoolean)));
            NvCommonBindingUtils.setCenterHorizontal(this.btnStop, ((!modelIsFullScreenBoolean)));
            NvCommonBindingUtils.setCenterVertical(this.btnStop, modelIsFullScreenBoolean);
            NvCommonBindingUtils.setAlignParentTop(this.indicatorPanel, modelIsFullScreenBoolean);
            NvCommonBindingUtils.setAlignParentBottom(this.indicatorPanel, ((!modelIsFullScreenBoolean)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfModelMFullScreenIsLandscapeRecordingStopTipResStringRecordingRecordingJavaLangObject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

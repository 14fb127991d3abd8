/*
 * Keeps the camera player control bar's twelve views in step with a ControlBarModel and sends taps
 * on its nine buttons to a ControlBar presenter. Setters and observable-field callbacks only OR
 * bits into mDirtyFlags under a lock and ask for a rebind. executeBindings later takes a snapshot
 * of those bits, clears them, recomputes only the view properties whose bits are set and applies
 * them. The full-screen flag drives orientation, gravity, margins, padding, the screen-mode icon
 * and its caption, while the other model fields drive visibilities, the audio icon, the quality
 * text and the quality colours. Click listeners are built once with ids 1 to 9, attached on the
 * full pass that invalidateAll requests, and each tap is sent by id to whatever presenter is set
 * at that moment.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class ViewCameraPlayerControlBarBindingImpl extends ViewCameraPlayerControlBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no included layouts and no extra id lookups;
        // it collects just the bound views into its array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback124;
    /**
     * Each listener field holds one fixed OnClickListener whose id selects a branch in
     * _internalCallbackOnClick. The constructor builds them and the full pass in executeBindings
     * attaches them, so they are never replaced afterwards.
     */
    @Nullable
    private final View.OnClickListener mCallback125;
    @Nullable
    private final View.OnClickListener mCallback118;
    @Nullable
    private final View.OnClickListener mCallback122;
    @Nullable
    private final View.OnClickListener mCallback123;
    @Nullable
    private final View.OnClickListener mCallback119;
    @Nullable
    private final View.OnClickListener mCallback120;
    @Nullable
    private final View.OnClickListener mCallback117;
    @Nullable
    private final View.OnClickListener mCallback121;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Bit layout of mDirtyFlags: 0x1 to 0x80 are one bit per model observable, in registration
     * slots 0 to 7; 0x100 is the presenter, 0x200 is the model and 0x400 is a full rebind. This
     * second word starts all ones like the first, and invalidateAll and executeBindings set it to
     * zero. Nothing else sets it, and hasPendingBindings still checks it.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * Public entry point. It lets mapBindings collect the twelve bound views from root, then
     * passes the resulting array to the private constructor.
     */
    public ViewCameraPlayerControlBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the view array. Index 0 is the root MediaRelativeLayout, and the
        // other views sit at fixed indices 1 to 11, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerControlBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is how many observable slots this binding can register, matching localFieldId 0 to
        // 7 in onFieldChange. The casts fix each view's type: image views at 3 to 6, text views at
        // 2 and 8 to 11, linear layouts at 1 and 7.
        super(bindingComponent, root, 8
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (MediaRelativeLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            );
        // Clearing each bound view's tag removes the markers the layout used to locate the views,
        // so the views carry no stale binding tag.
        this.btnAudio.setTag(null);
        this.btnCapture.setTag(null);
        this.btnRecord.setTag(null);
        this.btnScreenMode.setTag(null);
        this.btnStreamMode.setTag(null);
        this.btnStreamModeAuto.setTag(null);
        this.btnStreamModeCancel.setTag(null);
        this.btnStreamModeHd.setTag(null);
        this.btnStreamModeSd.setTag(null);
        this.cameraPlayerControlBarView.setTag(null);
        this.originPanel.setTag(null);
        this.streamModePanel.setTag(null);
        // setRootTag ties the root view to this binding object, so the binding can be looked up
        // from the view later.
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 8);
        mCallback125 = new OnClickListener(this, 9);
        mCallback118 = new OnClickListener(this, 2);
        mCallback122 = new OnClickListener(this, 6);
        mCallback123 = new OnClickListener(this, 7);
        mCallback119 = new OnClickListener(this, 3);
        mCallback120 = new OnClickListener(this, 4);
        mCallback117 = new OnClickListener(this, 1);
        mCallback121 = new OnClickListener(this, 5);
        // This must run last. The first pass it requests attaches the listeners just created and
        // computes every view value from whatever model is set by then, or from the null defaults
        // if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned, not ORed, and only 0x400 is set. Every compute and apply
                // mask in executeBindings includes 0x400, so this single bit recomputes all
                // properties and is the only bit that attaches click listeners.
                mDirtyFlags = 0x400L;
                mDirtyFlags_1 = 0x0L;
        }
        // Asks the base class to schedule executeBindings instead of running it here, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // It returns true if either word has any bit set. A freshly built binding therefore
            // reports pending work until its first pass clears the 0x400 from the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 46 is routed to the presenter and 34 to the model. Any other id leaves both
        // untouched and returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (46 == variableId) {
            setPresenter((ControlBar) variable);
        }
        else if (34 == variableId) {
            setModel((ControlBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ControlBar Presenter) {
        // The reference is stored outside the lock. Bit 0x100 appears in no mask tested by
        // executeBindings, so a new presenter changes no view; it only takes effect because each
        // click branch reads mPresenter at tap time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // This notifies anyone observing this binding that variable 46 changed; it is separate
        // from rebinding the views, which the next line requests.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ControlBarModel Model) {
        // Bit 0x200 is in all eight compute masks. A new model therefore re-reads every field and
        // moves each of the eight registrations onto the new model's observables.
        this.mModel = Model;
        synchronized(this) {
            // Example with a null model: every field stays null, so record and capture are GONE,
            // stream mode is GONE, the audio-off icon and the non-full-screen layout are used, the
            // origin panel is VISIBLE and all three quality buttons take NV_14_White.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, which is
        // why each case casts to that slot's observable type. Returning true marks a change that
        // needs a rebind; an unknown slot returns false and nothing happens.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRecordingEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsAudioOpen((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelCaptureSnapshotEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsFullScreen((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelStreamModeVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelMediaQualityText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelSubMenuVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelMediaQuality((ObservableField<ENvMediaQuality>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRecordingEnabled(ObservableBoolean ModelRecordingEnabled, int fieldId) {
        // Only property id 0 counts, which is the id a plain ObservableBoolean or ObservableField
        // uses when its whole value is set. Any other id returns false, so no bit is set and no
        // rebind follows. The other seven handlers follow the same rule, each setting its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsAudioOpen(ObservableBoolean ModelIsAudioOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCaptureSnapshotEnabled(ObservableBoolean ModelCaptureSnapshotEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(ObservableBoolean ModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStreamModeVisible(ObservableBoolean ModelStreamModeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMediaQualityText(ObservableField<String> ModelMediaQualityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubMenuVisible(ObservableBoolean ModelSubMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMediaQuality(ObservableField<ENvMediaQuality> ModelMediaQuality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and both words are cleared inside one lock. A field change
            // arriving while this pass runs sets a bit in the cleared word, which triggers another
            // pass, so no change is lost or handled twice.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        ControlBar presenter = mPresenter;
        ControlBarModel model = mModel;
        // These defaults stand whenever the model or one of its fields is null, for example false
        // flags, zero dimensions and null drawable or text. Each value is applied only under the
        // same mask it was computed under, so a default never reaches a view from a block that did
        // not run.
        ObservableBoolean model_RecordingEnabled = null;
        boolean modelRecordingEnabled = false;
        int btnRecordVisibility = 0;
        ObservableBoolean model_IsAudioOpen = null;
        boolean modelIsAudioOpen = false;
        Drawable btnAudioDrawable = null;
        ObservableBoolean model_CaptureSnapshotEnabled = null;
        boolean modelCaptureSnapshotEnabled = false;
        int btnCaptureVisibility = 0;
        ObservableBoolean model_IsFullScreen = null;
        boolean modelIsFullScreen = false;
        int panelOrientation = 0;
        int panelGravity = 0;
        Drawable btnScreenModeDrawable = null;
        String btnScreenModeWordText = null;
        float btnAudioMarginHorizontal = 0;
        float btnAudioMarginVertical = 0;
        float btnCaptureMarginHorizontal = 0;
        float btnCaptureMarginVertical = 0;
        float btnRecordMarginHorizontal = 0;
        float btnRecordMarginVertical = 0;
        float btnScreenModeMarginStart = 0;
        float btnScreenModeMarginTop = 0;
        float btnStreamModeMarginEnd = 0;
        float btnStreamModeMarginBottom = 0;
        float btnStreamModeAutoMarginHorizontal = 0;
        float btnStreamModeAutoMarginVertical = 0;
        float btnStreamModeCancelMarginStart = 0;
        float btnStreamModeCancelMarginTop = 0;
        float btnStreamModeHdMarginEnd = 0;
        float btnStreamModeHdMarginBottom = 0;
        float btnStreamModeSdMarginHorizontal = 0;
        float btnStreamModeSdMarginVertical = 0;
        float originPanelPaddingHorizontal = 0;
        float originPanelPaddingVertical = 0;
        float streamModePanelPaddingHorizontal = 0;
        float streamModePanelPaddingVertical = 0;
        ObservableBoolean model_StreamModeVisible = null;
        int btnStreamModeVisibility = 0;
        ObservableField<String> model_MediaQualityText = null;
        String modelMediaQualityTextGet = null;
        ObservableBoolean model_SubMenuVisible = null;
        boolean modelSubMenuVisible = false;
        int originPanelVisibility = 0;
        int streamModePanelVisibility = 0;
        ObservableField<ENvMediaQuality> model_MediaQuality = null;
        ENvMediaQuality modelMediaQualityGet = null;
        boolean modelMediaQualityHD = false;
        boolean modelMediaQualityAUTO = false;
        boolean modelMediaQualitySD = false;
        int btnStreamModeHdTextColor = 0;
        int btnStreamModeAutoTextColor = 0;
        int btnStreamModeSdTextColor = 0;

        // 0x6ff covers the full-rebind bit, the model bit and all eight field bits but not 0x100,
        // so a presenter-only change skips all value work.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x601 is 0x400 plus 0x200 plus 0x1. For example, if only recordingEnabled changes,
            // its handler sets 0x1 and this block recomputes just the record button's visibility.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (model != null) {
                        // read model.recordingEnabled
                        model_RecordingEnabled = model.recordingEnabled;
                    }
                    // This attaches a listener to the current observable in slot 0 and moves it
                    // off the one registered before. After a model swap, the old model's field
                    // stops causing rebinds.
                    updateRegistration(0, model_RecordingEnabled);


                    // If the model or its field is null, the flag stays false and the record
                    // button and its holder are hidden.
                    if (model_RecordingEnabled != null) {
                        // read model.recordingEnabled.get()
                        modelRecordingEnabled = model_RecordingEnabled.get();
                    }
                    if((dirtyFlags & 0x601L) != 0) {
                        if(modelRecordingEnabled) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                    // read model.recordingEnabled ? View.VISIBLE : View.GONE
                    btnRecordVisibility = ((modelRecordingEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x602 is the full and model bits plus the audio bit. The icon is re-fetched from the
            // button's own context on every pass where this mask is set.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (model != null) {
                        // read model.isAudioOpen
                        model_IsAudioOpen = model.isAudioOpen;
                    }
                    updateRegistration(1, model_IsAudioOpen);


                    if (model_IsAudioOpen != null) {
                        // read model.isAudioOpen.get()
                        modelIsAudioOpen = model_IsAudioOpen.get();
                    }
                    if((dirtyFlags & 0x602L) != 0) {
                        if(modelIsAudioOpen) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }

                    // read model.isAudioOpen ? @drawable/nv_v5_player_control_bar_item_audio : @drawable/nv_v5_player_control_bar_item_audio_off
                    btnAudioDrawable = ((modelIsAudioOpen) ? (AppCompatResources.getDrawable(btnAudio.getContext(), R.drawable.nv_v5_player_control_bar_item_audio)) : (AppCompatResources.getDrawable(btnAudio.getContext(), R.drawable.nv_v5_player_control_bar_item_audio_off)));
            }
            // 0x604 is the full and model bits plus the capture bit. A null field leaves the
            // capture button and its holder GONE.
            if ((dirtyFlags & 0x604L) != 0) {
                    if (model != null) {
                        // read model.captureSnapshotEnabled
                        model_CaptureSnapshotEnabled = model.captureSnapshotEnabled;
                    }
                    updateRegistration(2, model_CaptureSnapshotEnabled);


                    if (model_CaptureSnapshotEnabled != null) {
                        // read model.captureSnapshotEnabled.get()
                        modelCaptureSnapshotEnabled = model_CaptureSnapshotEnabled.get();
                    }
                    if((dirtyFlags & 0x604L) != 0) {
                        if(modelCaptureSnapshotEnabled) {
                                dirtyFlags |= 0x4000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000L;
                        }
                    }

                    // read model.captureSnapshotEnabled ? View.VISIBLE : View.GONE
                    btnCaptureVisibility = ((modelCaptureSnapshotEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x608 is the full and model bits plus the full-screen bit. Every layout value below
            // depends on this single flag. For example, when it is true both panels become
            // VERTICAL and CENTER_HORIZONTAL, and btnAudio gets nvued_0px at start and end and
            // nvued_5px at top and bottom; when it is false, these swap to a horizontal row.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (model != null) {
                        // read model.isFullScreen
                        model_IsFullScreen = model.isFullScreen;
                    }
                    // Slot 3 matches case 3 in onFieldChange. Because the full-screen flag feeds
                    // the widest group of views, missing this registration would freeze the whole
                    // layout orientation.
                    updateRegistration(3, model_IsFullScreen);


                    if (model_IsFullScreen != null) {
                        // read model.isFullScreen.get()
                        modelIsFullScreen = model_IsFullScreen.get();
                    }
                    if((dirtyFlags & 0x608L) != 0) {
                        if(modelIsFullScreen) {
                                dirtyFlags |= 1535803688290160640L;
                        }
                        else {
                                dirtyFlags |= -8455470192709695488L;
                        }
                    }

                // read model.isFullScreen ? @dimen/nvued_5px : @dimen/nvued_0px
                btnRecordMarginVertical = ((modelIsFullScreen) ? (btnRecord.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)) : (btnRecord.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_2px : @dimen/nvued_0px
                originPanelPaddingVertical = ((modelIsFullScreen) ? (originPanel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_2px)) : (originPanel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @drawable/nv_v5_player_control_bar_item_smallscreen : @drawable/nv_v5_player_control_bar_item_fullscreen
                btnScreenModeDrawable = ((modelIsFullScreen) ? (AppCompatResources.getDrawable(btnScreenMode.getContext(), R.drawable.nv_v5_player_control_bar_item_smallscreen)) : (AppCompatResources.getDrawable(btnScreenMode.getContext(), R.drawable.nv_v5_player_control_bar_item_fullscreen)));
                // read model.isFullScreen ? @string/a4x_exit_full_screen : @string/a4x_full_screen
                btnScreenModeWordText = ((modelIsFullScreen) ? (btnScreenMode.getResources().getString(R.string.a4x_exit_full_screen)) : (btnScreenMode.getResources().getString(R.string.a4x_full_screen)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_2px
                originPanelPaddingHorizontal = ((modelIsFullScreen) ? (originPanel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (originPanel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_2px)));
                // read model.isFullScreen ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL
                panelGravity = ((modelIsFullScreen) ? (Gravity.CENTER_HORIZONTAL) : (Gravity.CENTER_VERTICAL));
                // read model.isFullScreen ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL
                panelOrientation = ((modelIsFullScreen) ? (LinearLayout.VERTICAL) : (LinearLayout.HORIZONTAL));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_5px
                btnStreamModeMarginEnd = ((modelIsFullScreen) ? (btnStreamMode.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (btnStreamMode.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)));
                // read model.isFullScreen ? @dimen/nvued_5px : @dimen/nvued_0px
                btnStreamModeAutoMarginVertical = ((modelIsFullScreen) ? (btnStreamModeAuto.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)) : (btnStreamModeAuto.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_5px
                btnScreenModeMarginStart = ((modelIsFullScreen) ? (btnScreenMode.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (btnScreenMode.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)));
                // read model.isFullScreen ? @dimen/nvued_5px : @dimen/nvued_0px
                btnCaptureMarginVertical = ((modelIsFullScreen) ? (btnCapture.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)) : (btnCapture.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_5px : @dimen/nvued_0px
                btnScreenModeMarginTop = ((modelIsFullScreen) ? (btnScreenMode.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)) : (btnScreenMode.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_5px : @dimen/nvued_0px
                btnStreamModeMarginBottom = ((modelIsFullScreen) ? (btnStreamMode.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)) : (btnStreamMode.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_2px : @dimen/nvued_0px
                streamModePanelPaddingVertical = ((modelIsFullScreen) ? (streamModePanel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_2px)) : (streamModePanel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_5px
                btnCaptureMarginHorizontal = ((modelIsFullScreen) ? (btnCapture.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (btnCapture.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)));
                // read model.isFullScreen ? @dimen/nvued_5px : @dimen/nvued_0px
                btnStreamModeSdMarginVertical = ((modelIsFullScreen) ? (btnStreamModeSd.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)) : (btnStreamModeSd.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_5px : @dimen/nvued_0px
                btnAudioMarginVertical = ((modelIsFullScreen) ? (btnAudio.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)) : (btnAudio.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_5px
                btnStreamModeHdMarginEnd = ((modelIsFullScreen) ? (btnStreamModeHd.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (btnStreamModeHd.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_5px
                btnRecordMarginHorizontal = ((modelIsFullScreen) ? (btnRecord.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (btnRecord.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)));
                // read model.isFullScreen ? @dimen/nvued_5px : @dimen/nvued_0px
                btnStreamModeHdMarginBottom = ((modelIsFullScreen) ? (btnStreamModeHd.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)) : (btnStreamModeHd.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_5px
                btnAudioMarginHorizontal = ((modelIsFullScreen) ? (btnAudio.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (btnAudio.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_5px
                btnStreamModeAutoMarginHorizontal = ((modelIsFullScreen) ? (btnStreamModeAuto.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (btnStreamModeAuto.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_2px
                streamModePanelPaddingHorizontal = ((modelIsFullScreen) ? (streamModePanel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (streamModePanel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_2px)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_5px
                btnStreamModeCancelMarginStart = ((modelIsFullScreen) ? (btnStreamModeCancel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (btnStreamModeCancel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)));
                // read model.isFullScreen ? @dimen/nvued_5px : @dimen/nvued_0px
                btnStreamModeCancelMarginTop = ((modelIsFullScreen) ? (btnStreamModeCancel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)) : (btnStreamModeCancel.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                // read model.isFullScreen ? @dimen/nvued_0px : @dimen/nvued_5px
                btnStreamModeSdMarginHorizontal = ((modelIsFullScreen) ? (btnStreamModeSd.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)) : (btnStreamModeSd.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_5px)));
            }
            // 0x610 is the full and model bits plus the stream-mode-visible bit. This block only
            // registers the field and does not store its value separately, because it reads the
            // value inline in the null-guarded test below.
            if ((dirtyFlags & 0x610L) != 0) {
                    if (model != null) {
                        // read model.streamModeVisible
                        model_StreamModeVisible = model.streamModeVisible;
                    }
                    // The registration is made even when the observable is null, which clears slot
                    // 4 after a model swap.
                    updateRegistration(4, model_StreamModeVisible);


                // read model.streamModeVisible ? View.VISIBLE : View.GONE, hidden when the field is missing
                btnStreamModeVisibility = ((model_StreamModeVisible == null || !model_StreamModeVisible.get()) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x620 is the full and model bits plus the quality-text bit. A null model or field
            // passes null text to btnStreamMode.
            if ((dirtyFlags & 0x620L) != 0) {
                    if (model != null) {
                        // read model.mediaQualityText
                        model_MediaQualityText = model.mediaQualityText;
                    }
                    updateRegistration(5, model_MediaQualityText);


                    if (model_MediaQualityText != null) {
                        // read model.mediaQualityText.get()
                        modelMediaQualityTextGet = model_MediaQualityText.get();
                    }
            }
            // 0x640 is the full and model bits plus the sub-menu bit. The two panels are computed
            // from one flag with opposite results, so exactly one of them is visible. For example,
            // true gives originPanel GONE and streamModePanel VISIBLE.
            if ((dirtyFlags & 0x640L) != 0) {
                    if (model != null) {
                        // read model.subMenuVisible
                        model_SubMenuVisible = model.subMenuVisible;
                    }
                    updateRegistration(6, model_SubMenuVisible);


                    if (model_SubMenuVisible != null) {
                        // read model.subMenuVisible.get()
                        modelSubMenuVisible = model_SubMenuVisible.get();
                    }
                    if((dirtyFlags & 0x640L) != 0) {
                        if(modelSubMenuVisible) {
                                dirtyFlags |= 0x1000400000000L;
                        }
                        else {
                                dirtyFlags |= 0x800200000000L;
                        }
                    }


                    // read model.subMenuVisible ? View.GONE : View.VISIBLE
                    originPanelVisibility = ((modelSubMenuVisible) ? (View.GONE) : (View.VISIBLE));
                    // read model.subMenuVisible ? View.VISIBLE : View.GONE
                    streamModePanelVisibility = ((modelSubMenuVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x680 is the full and model bits plus the quality bit. The three enum tests below
            // can be true for at most one value, so at most one quality button is coloured
            // differently from NV_14_White.
            if ((dirtyFlags & 0x680L) != 0) {
                    if (model != null) {
                        // read model.mediaQuality
                        model_MediaQuality = model.mediaQuality;
                    }
                    updateRegistration(7, model_MediaQuality);


                    // A null field or value makes all three comparisons false, so HD, SD and AUTO
                    // all show NV_14_White.
                    if (model_MediaQuality != null) {
                        // read model.mediaQuality.get()
                        modelMediaQualityGet = model_MediaQuality.get();
                    }


                    // read model.mediaQuality.get() == ENvMediaQuality.HD
                    modelMediaQualityHD = ((modelMediaQualityGet) == (ENvMediaQuality.HD));
                    // read model.mediaQuality.get() == ENvMediaQuality.AUTO
                    modelMediaQualityAUTO = ((modelMediaQualityGet) == (ENvMediaQuality.AUTO));
                    // read model.mediaQuality.get() == ENvMediaQuality.SD
                    modelMediaQualitySD = ((modelMediaQualityGet) == (ENvMediaQuality.SD));
                    if((dirtyFlags & 0x680L) != 0) {
                        if(modelMediaQualityHD) {
                                dirtyFlags |= 0x4000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000000L;
                        }
                    }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(modelMediaQualityAUTO) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(modelMediaQualitySD) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // read model.mediaQuality.get() == ENvMediaQuality.HD ? @color/NV_01_Company : @color/NV_14_White
                    btnStreamModeHdTextColor = ((modelMediaQualityHD) ? (getColorFromResource(btnStreamModeHd, R.color.NV_01_Company)) : (getColorFromResource(btnStreamModeHd, R.color.NV_14_White)));
                    // read model.mediaQuality.get() == ENvMediaQuality.AUTO ? @color/NV_01_Company : @color/NV_14_White
                    btnStreamModeAutoTextColor = ((modelMediaQualityAUTO) ? (getColorFromResource(btnStreamModeAuto, R.color.NV_01_Company)) : (getColorFromResource(btnStreamModeAuto, R.color.NV_14_White)));
                    // read model.mediaQuality.get() == ENvMediaQuality.SD ? @color/NV_01_Company : @color/NV_14_White
                    btnStreamModeSdTextColor = ((modelMediaQualitySD) ? (getColorFromResource(btnStreamModeSd, R.color.NV_01_Company)) : (getColorFromResource(btnStreamModeSd, R.color.NV_14_White)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {

            // Margins are applied under the same 0x608 mask they were computed under. Buttons with
            // paired values get the same horizontal value at start and end and the same vertical
            // value at top and bottom.
            NvCommonBindingUtils.setLayoutMarginStart(this.btnAudio, btnAudioMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginTop(this.btnAudio, btnAudioMarginVertical);
            NvCommonBindingUtils.setLayoutMarginEnd(this.btnAudio, btnAudioMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginBottom(this.btnAudio, btnAudioMarginVertical);
            NvCommonBindingUtils.setLayoutMarginStart(this.btnCapture, btnCaptureMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginTop(this.btnCapture, btnCaptureMarginVertical);
            NvCommonBindingUtils.setLayoutMarginEnd(this.btnCapture, btnCaptureMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginBottom(this.btnCapture, btnCaptureMarginVertical);
            NvCommonBindingUtils.setLayoutMarginStart(this.btnRecord, btnRecordMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginTop(this.btnRecord, btnRecordMarginVertical);
            NvCommonBindingUtils.setLayoutMarginEnd(this.btnRecord, btnRecordMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginBottom(this.btnRecord, btnRecordMarginVertical);
            // Screen mode and cancel get only a start and top margin, and stream mode and HD get
            // only an end and bottom margin. Their opposite sides keep whatever the layout gave
            // them.
            NvCommonBindingUtils.setLayoutMarginStart(this.btnScreenMode, btnScreenModeMarginStart);
            NvCommonBindingUtils.setLayoutMarginTop(this.btnScreenMode, btnScreenModeMarginTop);
            ImageViewBindingAdapter.setImageDrawable(this.btnScreenMode, btnScreenModeDrawable);
            // The word under the button, second in its holder, says what a tap does, like the picture.
            TextViewBindingAdapter.setText((AppCompatTextView) ((LinearLayout) this.btnScreenMode.getParent()).getChildAt(1), btnScreenModeWordText);
            NvCommonBindingUtils.setLayoutMarginEnd(this.btnStreamMode, btnStreamModeMarginEnd);
            NvCommonBindingUtils.setLayoutMarginBottom(this.btnStreamMode, btnStreamModeMarginBottom);
            NvCommonBindingUtils.setLayoutMarginStart(this.btnStreamModeAuto, btnStreamModeAutoMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginTop(this.btnStreamModeAuto, btnStreamModeAutoMarginVertical);
            NvCommonBindingUtils.setLayoutMarginEnd(this.btnStreamModeAuto, btnStreamModeAutoMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginBottom(this.btnStreamModeAuto, btnStreamModeAutoMarginVertical);
            NvCommonBindingUtils.setLayoutMarginStart(this.btnStreamModeCancel, btnStreamModeCancelMarginStart);
            NvCommonBindingUtils.setLayoutMarginTop(this.btnStreamModeCancel, btnStreamModeCancelMarginTop);
            NvCommonBindingUtils.setLayoutMarginEnd(this.btnStreamModeHd, btnStreamModeHdMarginEnd);
            NvCommonBindingUtils.setLayoutMarginBottom(this.btnStreamModeHd, btnStreamModeHdMarginBottom);
            NvCommonBindingUtils.setLayoutMarginStart(this.btnStreamModeSd, btnStreamModeSdMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginTop(this.btnStreamModeSd, btnStreamModeSdMarginVertical);
            NvCommonBindingUtils.setLayoutMarginEnd(this.btnStreamModeSd, btnStreamModeSdMarginHorizontal);
            NvCommonBindingUtils.setLayoutMarginBottom(this.btnStreamModeSd, btnStreamModeSdMarginVertical);
            // Both panels get the same gravity and orientation, so they always switch direction
            // together when full screen changes.
            this.originPanel.setGravity(panelGravity);
            this.originPanel.setOrientation(panelOrientation);
            ViewBindingAdapter.setPaddingStart(this.originPanel, originPanelPaddingHorizontal);
            ViewBindingAdapter.setPaddingTop(this.originPanel, originPanelPaddingVertical);
            ViewBindingAdapter.setPaddingEnd(this.originPanel, originPanelPaddingHorizontal);
            ViewBindingAdapter.setPaddingBottom(this.originPanel, originPanelPaddingVertical);
            this.streamModePanel.setGravity(panelGravity);
            this.streamModePanel.setOrientation(panelOrientation);
            ViewBindingAdapter.setPaddingStart(this.streamModePanel, streamModePanelPaddingHorizontal);
            ViewBindingAdapter.setPaddingTop(this.streamModePanel, streamModePanelPaddingVertical);
            ViewBindingAdapter.setPaddingEnd(this.streamModePanel, streamModePanelPaddingHorizontal);
            ViewBindingAdapter.setPaddingBottom(this.streamModePanel, streamModePanelPaddingVertical);
        }
        // Listeners are attached only on a full pass. They are final objects that read mPresenter
        // at tap time, so presenter or model changes never need to reattach them.
        if ((dirtyFlags & 0x400L) != 0) {

            NvBindingUtils.setOnClick(this.btnAudio, mCallback118);
            NvBindingUtils.setOnClick(this.btnCapture, mCallback119);
            NvBindingUtils.setOnClick(this.btnRecord, mCallback120);
            NvBindingUtils.setOnClick(this.btnScreenMode, mCallback121);
            NvBindingUtils.setOnClick(this.btnStreamMode, mCallback117);
            NvBindingUtils.setOnClick(this.btnStreamModeAuto, mCallback124);
            NvBindingUtils.setOnClick(this.btnStreamModeCancel, mCallback125);
            NvBindingUtils.setOnClick(this.btnStreamModeHd, mCallback122);
            NvBindingUtils.setOnClick(this.btnStreamModeSd, mCallback123);
        }
        // The apply blocks after this point each touch separate views and properties, so their
        // relative order does not affect the result.
        if ((dirtyFlags & 0x602L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnAudio, btnAudioDrawable);
        }
        // Capture is hidden or shown together with its holder, using the value computed under the
        // same 0x604 mask.
        if ((dirtyFlags & 0x604L) != 0) {

            this.btnCapture.setVisibility(btnCaptureVisibility);
            // The holder of the button and its word comes and goes with the button.
            ((View) this.btnCapture.getParent()).setVisibility(btnCaptureVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.btnRecord.setVisibility(btnRecordVisibility);
            // The holder of the button and its word comes and goes with the button.
            ((View) this.btnRecord.getParent()).setVisibility(btnRecordVisibility);
        }
        // The text goes on the stream-mode button itself, while the 0x610 block controls that
        // button's visibility separately.
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.btnStreamMode, modelMediaQualityTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.btnStreamMode.setVisibility(btnStreamModeVisibility);
        }
        // All three colours are set together, so the previously selected button returns to
        // NV_14_White in the same pass that colours the new one.
        if ((dirtyFlags & 0x680L) != 0) {

            this.btnStreamModeAuto.setTextColor(btnStreamModeAutoTextColor);
            this.btnStreamModeHd.setTextColor(btnStreamModeHdTextColor);
            this.btnStreamModeSd.setTextColor(btnStreamModeSdTextColor);
        }
        // Both panel visibilities come from the one sub-menu flag, which keeps them mutually
        // exclusive.
        if ((dirtyFlags & 0x640L) != 0) {

            this.originPanel.setVisibility(originPanelVisibility);
            this.streamModePanel.setVisibility(streamModePanelVisibility);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with in the constructor, and an id
        // outside 1 to 9 matches no case and does nothing. Each branch copies mPresenter into a
        // local once, so the null check and the call use the same object. A tap before a presenter
        // is set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Id 1, the stream-mode button, asks the presenter to show the quality menu.
                    // The panels change only if the presenter updates the model's sub-menu field,
                    // because views here change only through executeBindings.
                    presenter.setMediaQualityMenuVisible(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Id 2, the audio button, hands the toggle to the presenter. The icon flips
                    // only once the model's audio field changes and triggers a rebind.
                    presenter.toggleAudioSwitch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Id 3, the capture button, calls the presenter with no argument. The binding
                    // keeps no state of its own for this action.
                    presenter.captureSnapshot();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Id 4, the record button, also calls the presenter with no argument. This
                    // binding shows the record button's visibility but no recording state of its
                    // own.
                    presenter.captureRecording();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Id 5, the screen-mode button, asks for the full-screen toggle. The layout
                    // flips only when the model's full-screen field changes.
                    presenter.toggleFullScreenSwitch();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Ids 6, 7 and 8 pass HD, SD and AUTO to the same presenter method. The
                    // binding neither sets the model's quality nor closes the menu itself; the
                    // quality colours update only after the presenter changes the model.
                    presenter.changeStreamModeWithMediaQuality(ENvMediaQuality.HD);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.changeStreamModeWithMediaQuality(ENvMediaQuality.SD);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.changeStreamModeWithMediaQuality(ENvMediaQuality.AUTO);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Id 9, the cancel button, uses the same method as id 1 but passes false, so
                    // opening and closing the menu go through one presenter call.
                    presenter.setMediaQualityMenuVisible(false);
                }
                break;
            }
        }
    }
}

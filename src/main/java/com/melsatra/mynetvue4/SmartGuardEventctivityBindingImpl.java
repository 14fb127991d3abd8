/*
 * Binds a playback-event screen's model to its views. The model's seven observable fields are
 * titles, time, event status, access right, the full-view switch, the full-video switch and info
 * tips. Together they drive the visibility of the cover, play, progress, download and lock views,
 * the video area's background, the title bar texts and the tip text. Setting the model or changing
 * any field sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, reads only the fields behind them, re-registers listeners on those fields and
 * writes the derived values to the views. The constructor runs invalidateAll so that the first
 * pass sets every view.
 */
package com.melsatra.mynetvue4;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.ui.history.event.PlayBaseEventModel;
import com.melsatra.mynetvue4.ui.history.pojo.EventStatus;

public class SmartGuardEventctivityBindingImpl extends SmartGuardEventctivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are looked up by id and placed in slots 10 to 16 of the
        // bindings array. Slots 0 to 9 hold the bound views, which is why mapBindings is asked for
        // 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_style_info_ll, 10);
        sViewsWithIds.put(R.id.video_style_icon, 11);
        sViewsWithIds.put(R.id.media_player_container, 12);
        sViewsWithIds.put(R.id.center_play_btn, 13);
        sViewsWithIds.put(R.id.media_controller, 14);
        sViewsWithIds.put(R.id.bottom_ll, 15);
        sViewsWithIds.put(R.id.bottom_bar, 16);
    }
    /**
     * Bits 0x1 to 0x40 mark the seven observable fields, in the order of their registration ids 0
     * to 6. Bit 0x100 marks a new model and 0x200 a full invalidation. Higher bits are set only on
     * the local copy inside executeBindings, to record which branch a value took. The start value
     * -1 counts as pending until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This progress bar is shown only while the event status is DOWNLOADING.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;

    /**
     * Collects the inflated view tree into a 17-slot array and passes it to the private
     * constructor, which casts each slot.
     */
    public SmartGuardEventctivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SmartGuardEventctivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields this binding can listen to, matching
        // registration ids 0 to 6 in executeBindings.
        super(bindingComponent, root, 7
            , (com.melsatra.mynetvue4.view.player.BottomBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.melsatra.mynetvue4.view.universalvideoview.UniversalMediaController) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.melsatra.mynetvue4.view.universalvideoview.UniversalVideoView) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views' tags are cleared once the views have been collected into the bindings
        // array. setRootTag then marks the root with this binding.
        this.coverImage.setTag(null);
        this.defaultImage.setTag(null);
        this.downloadBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.playView.setTag(null);
        this.titleBar.setTag(null);
        this.videoLayout.setTag(null);
        this.videoLockBtn.setTag(null);
        this.videoStyleTips.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets every view even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so it replaces the initial -1. Bit 0x200 is in every mask
        // built from the field bits, so the next pass recomputes all views.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Defers the work to the binding framework, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout has no variable for, so the caller can tell the value
        // was ignored.
        boolean variableSet = true;
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.history.event.PlayBaseEventPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.history.event.PlayBaseEventModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the presenter. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.history.event.PlayBaseEventPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    /**
     * Stores the model, sets bit 0x100, notifies listeners of property 17 and then schedules a
     * rebind. Every field read in executeBindings sits behind a mask containing 0x100 or a bit
     * derived from one. A new model therefore refreshes every view and moves the listener
     * registrations to the new model's fields.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.event.PlayBaseEventModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration id given to updateRegistration, so case n maps to dirty bit
     * 1 << n (case 2 sets 0x4, for example). Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTypeTitles((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMEventStatus((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.history.pojo.EventStatus>) object, fieldId);
            case 3 :
                return onChangeModelMHasAccessRight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelShowFullVideoView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelMIsFullVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelVideoInfoTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the six below mark their bit only for a whole-object change (BR._all),
     * which is what ObservableField and ObservableBoolean report on set. Any other fieldId returns
     * false and triggers no rebind.
     */
    private boolean onChangeModelTypeTitles(androidx.databinding.ObservableField<java.lang.String> ModelTypeTitles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTime(androidx.databinding.ObservableField<java.lang.String> ModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4. The status feeds the cover, play, progress, download and background decisions.
     */
    private boolean onChangeModelMEventStatus(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.history.pojo.EventStatus> ModelMEventStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8. Access right gates the download button, the lock button and the video background.
     */
    private boolean onChangeModelMHasAccessRight(androidx.databinding.ObservableBoolean ModelMHasAccessRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10. The full-view switch chooses both the title text and the tip text.
     */
    private boolean onChangeModelShowFullVideoView(androidx.databinding.ObservableBoolean ModelShowFullVideoView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20. It drives only the title bar's right text.
     */
    private boolean onChangeModelMIsFullVideo(androidx.databinding.ObservableBoolean ModelMIsFullVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40. Tips are shown only while the full-view switch is false.
     */
    private boolean onChangeModelVideoInfoTips(androidx.databinding.ObservableField<java.lang.String> ModelVideoInfoTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once for the whole pass. A null model leaves every field reference
        // null. Example: the play view and progress are GONE, the cover is VISIBLE, the lock
        // button is VISIBLE, the download button is GONE, the background is half_alpha_white, the
        // title is null and the right text is full_video.
        PlayBaseEventModel model = this.mModel;
        ObservableField<EventStatus> modelMEventStatus = null;
        EventStatus modelMEventStatusGet = null;
        boolean modelMEventStatusDownloaded = false;
        boolean modelMEventStatusNeedDownload = false;
        int progressVisibility = 0;
        int playViewVisibility = 0;
        int coverImageVisibility = 0;
        boolean modelMHasAccessRightGet = false;
        int videoLockBtnVisibility = 0;
        boolean modelShowFullVideoViewGet = false;
        java.lang.String titleBarRightText = null;
        java.lang.String modelTypeTitlesGet = null;
        java.lang.String modelTimeGet = null;
        java.lang.String videoStyleTipsText = null;
        java.lang.String titleBarTitleText = null;
        int downloadBtnVisibility = 0;
        int videoLayoutColor = 0;

        // 0x37f covers the seven field bits plus 0x100 and 0x200. When none is set, no branch
        // below matches either, because their masks use these same bits or bits set only inside
        // this block.
        if ((dirtyFlags & 0x37fL) != 0) {

            // Runs on a status change, a new model or an invalidation. Example: DOWNLOADED gives
            // play VISIBLE, cover and default image GONE, and progress GONE. DOWNLOADING gives
            // cover VISIBLE, play GONE and progress VISIBLE.
            if ((dirtyFlags & 0x304L) != 0) {

                if (model != null) {
                    // read model.mEventStatus
                    modelMEventStatus = model.mEventStatus;
                }
                // Moves listener id 2 onto the current model's status field, so later status
                // changes reach onChangeModelMEventStatus.
                updateRegistration(2, modelMEventStatus);
                if (modelMEventStatus != null) {
                    modelMEventStatusGet = modelMEventStatus.get();
                }

                modelMEventStatusDownloaded = modelMEventStatusGet == EventStatus.DOWNLOADED;
                boolean modelMEventStatusDownloading = modelMEventStatusGet == EventStatus.DOWNLOADING;
                if((dirtyFlags & 0x304L) != 0) {
                    if(modelMEventStatusDownloaded) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(modelMEventStatusDownloading) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read model.mEventStatus == DOWNLOADED ? View.VISIBLE : View.GONE
                playViewVisibility = modelMEventStatusDownloaded ? View.VISIBLE : View.GONE;
                // read model.mEventStatus == DOWNLOADED ? View.GONE : View.VISIBLE
                coverImageVisibility = modelMEventStatusDownloaded ? View.GONE : View.VISIBLE;
                // read model.mEventStatus == DOWNLOADING ? View.VISIBLE : View.GONE
                progressVisibility = modelMEventStatusDownloading ? View.VISIBLE : View.GONE;
            }
            // With access right it sets 0x20000 and 0x80000, which trigger the second status read
            // further down. Without access right neither bit is set.
            if ((dirtyFlags & 0x30cL) != 0) {
                ObservableBoolean modelMHasAccessRight = null;

                if (model != null) {
                    // read model.mHasAccessRight
                    modelMHasAccessRight = model.mHasAccessRight;
                }
                // Registration id 3 listens to the access-right flag.
                updateRegistration(3, modelMHasAccessRight);
                if (modelMHasAccessRight != null) {
                    modelMHasAccessRightGet = modelMHasAccessRight.get();
                }
                if((dirtyFlags & 0x30cL) != 0) {
                    if(modelMHasAccessRightGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(modelMHasAccessRightGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read model.mHasAccessRight ? View.GONE : View.VISIBLE
                if ((dirtyFlags & 0x308L) != 0 && modelMHasAccessRightGet) {
                    // videoLockBtnVisibility starts at 0, which equals View.VISIBLE. The lock
                    // button is therefore shown whenever access right is false and hidden only
                    // when it is true.
                    videoLockBtnVisibility = View.GONE;
                }
            }
            // When true, this sets 0x800 and 0x800000, so typeTitles is read. When false, it sets
            // 0x400 and 0x400000, so videoInfoTips and time are read. Only the texts that will
            // actually be shown are read and listened to.
            if ((dirtyFlags & 0x353L) != 0) {
                ObservableBoolean modelShowFullVideoView = null;

                if (model != null) {
                    // read model.showFullVideoView
                    modelShowFullVideoView = model.showFullVideoView;
                }
                updateRegistration(4, modelShowFullVideoView);
                if (modelShowFullVideoView != null) {
                    modelShowFullVideoViewGet = modelShowFullVideoView.get();
                }
                if((dirtyFlags & 0x350L) != 0) {
                    if(modelShowFullVideoViewGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x313L) != 0) {
                    if(modelShowFullVideoViewGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Example: mIsFullVideo true puts the string_empty resource in the right text, and
            // false puts full_video.
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean modelMIsFullVideo = null;
                boolean modelMIsFullVideoGet = false;

                if (model != null) {
                    // read model.mIsFullVideo
                    modelMIsFullVideo = model.mIsFullVideo;
                }
                updateRegistration(5, modelMIsFullVideo);
                if (modelMIsFullVideo != null) {
                    modelMIsFullVideoGet = modelMIsFullVideo.get();
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(modelMIsFullVideoGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read model.mIsFullVideo ? @string/string_empty : @string/full_video
                titleBarRightText = ((modelMIsFullVideoGet) ? (titleBar.getResources().getString(R.string.string_empty)) : (titleBar.getResources().getString(R.string.full_video)));
            }
        }
        // 0x800000 is set only when showFullVideoView is true, so typeTitles is read and
        // registered under id 0 only then.
        if ((dirtyFlags & 0x800000L) != 0) {
            ObservableField<java.lang.String> modelTypeTitles = null;

                if (model != null) {
                    // read model.typeTitles
                    modelTypeTitles = model.typeTitles;
                }
                updateRegistration(0, modelTypeTitles);
                if (modelTypeTitles != null) {
                    modelTypeTitlesGet = modelTypeTitles.get();
                }
        }
        // 0x400000 is set only when showFullVideoView is false, so time is registered under id 1
        // only then.
        if ((dirtyFlags & 0x400000L) != 0) {
            ObservableField<java.lang.String> modelTime = null;

                if (model != null) {
                    // read model.time
                    modelTime = model.time;
                }
                updateRegistration(1, modelTime);
                if (modelTime != null) {
                    modelTimeGet = modelTime.get();
                }
        }
        // 0xa0000 is the pair of bits set only when access right is true. The status is therefore
        // read again here, which covers passes where only the access right changed and the status
        // block above was skipped. Without access right, needDownload stays false.
        if ((dirtyFlags & 0xa0000L) != 0) {

                if (model != null) {
                    // read model.mEventStatus
                    modelMEventStatus = model.mEventStatus;
                }
                updateRegistration(2, modelMEventStatus);
                if (modelMEventStatus != null) {
                    modelMEventStatusGet = modelMEventStatus.get();
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    modelMEventStatusDownloaded = modelMEventStatusGet == EventStatus.DOWNLOADED;
                    if((dirtyFlags & 0x304L) != 0) {
                        if(modelMEventStatusDownloaded) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    // NEED_DOWNLOAD alone makes the download button visible.
                    modelMEventStatusNeedDownload = modelMEventStatusGet == EventStatus.NEED_DOWNLOAD;
                }
        }
        // 0x400 is set only when showFullVideoView is false. The tip text then comes straight from
        // model.videoInfoTips under id 6.
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableField<java.lang.String> modelVideoInfoTips = null;

                if (model != null) {
                    // read model.videoInfoTips
                    modelVideoInfoTips = model.videoInfoTips;
                }
                updateRegistration(6, modelVideoInfoTips);
                if (modelVideoInfoTips != null) {
                    videoStyleTipsText = modelVideoInfoTips.get();
                }
        }
        // When showFullVideoView is true, the full_video string replaces the tip. When it is
        // false, the value read under 0x400 stands.
        if ((dirtyFlags & 0x350L) != 0) {
            // read model.showFullVideoView ? @string/full_video : model.videoInfoTips
            if (modelShowFullVideoViewGet) {
                videoStyleTipsText = videoStyleTips.getResources().getString(R.string.full_video);
            }
        }
        else {
            // With no tip-related bit set, the value is dropped. The setText on the tip view at
            // the end is skipped in the same case.
            videoStyleTipsText = null;
        }
        // Example: access false with status DOWNLOADED gives a GONE download button and a
        // half_alpha_white background. The play and cover visibilities still follow the status
        // alone, because they were computed before access is applied here.
        if ((dirtyFlags & 0x30cL) != 0) {
            // without access right neither the download button nor the downloaded state applies
            if (!modelMHasAccessRightGet) {
                modelMEventStatusNeedDownload = false;
            }
            if (!modelMHasAccessRightGet) {
                modelMEventStatusDownloaded = false;
            }
            if((dirtyFlags & 0x30cL) != 0) {
                if(modelMEventStatusNeedDownload) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x30cL) != 0) {
                if(modelMEventStatusDownloaded) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            downloadBtnVisibility = modelMEventStatusNeedDownload ? View.VISIBLE : View.GONE;
            // A downloaded video with access right gets a transparent background; every other case
            // gets half_alpha_white.
            videoLayoutColor = ((modelMEventStatusDownloaded) ? (getColorFromResource(videoLayout, R.color.transparent)) : (getColorFromResource(videoLayout, R.color.half_alpha_white)));
        }
        // Example: showFullVideoView true shows typeTitles, and false shows time. The unchosen
        // text was not read and stays null.
        if ((dirtyFlags & 0x313L) != 0) {
            // read model.showFullVideoView ? model.typeTitles : model.time
            titleBarTitleText = ((modelShowFullVideoViewGet) ? (modelTypeTitlesGet) : (modelTimeGet));
        }
        // Views are written only after all values are computed. Each group is guarded by the mask
        // of the fields it depends on, so an unrelated change leaves those views untouched.
        if ((dirtyFlags & 0x304L) != 0) {
            this.coverImage.setVisibility(coverImageVisibility);
            // The default image always follows the cover image's visibility.
            this.defaultImage.setVisibility(coverImageVisibility);
            this.mboundView9.setVisibility(progressVisibility);
            this.playView.setVisibility(playViewVisibility);
        }
        if ((dirtyFlags & 0x30cL) != 0) {
            this.downloadBtn.setVisibility(downloadBtnVisibility);
            // convertColorToDrawable wraps the color int in a ColorDrawable before it is set as
            // the background.
            ViewBindingAdapter.setBackground(this.videoLayout, Converters.convertColorToDrawable(videoLayoutColor));
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.titleBar.setRightText(titleBarRightText);
        }
        if ((dirtyFlags & 0x313L) != 0) {
            this.titleBar.setTitleText(titleBarTitleText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.videoLockBtn.setVisibility(videoLockBtnVisibility);
        }
        if ((dirtyFlags & 0x350L) != 0) {
            TextViewBindingAdapter.setText(this.videoStyleTips, videoStyleTipsText);
        }
    }
}

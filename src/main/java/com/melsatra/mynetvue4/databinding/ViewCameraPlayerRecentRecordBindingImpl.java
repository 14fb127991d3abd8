/*
 * Renders the recent record prompt from a RecentRecordModel and wires two clicks: one opens a FAQ
 * page and the other hands off to a RecentRecordStarter. The model's three ObservableFields,
 * style, reasons and player type, are watched as local fields 0 to 2. A change in any of them, or
 * a new model or starter, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * reads only the parts of the model whose bits are set, re-registers the observers, works out
 * texts and visibilities and writes them to the views. Click handling reads mModel and mStarter at
 * the moment of the click, not the values last bound.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.device.player.PlayerType;
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel;
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStarter;
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStyle;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.ui.web.WebViewUtils;

public class ViewCameraPlayerRecentRecordBindingImpl extends ViewCameraPlayerRecentRecordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Holds the layout root, which has no public field in the base class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows the no-data reason and is visible only for the LEARN_MORE style.
     */
    @NonNull
    private final AppCompatTextView mboundView1;
    /**
     * Shows the model's reasons and is visible only for LEARN_WHY, together with btnJump.
     */
    @NonNull
    private final AppCompatTextView mboundView3;
    /**
     * Bound to link; it calls back with source id 1.
     */
    private final View.OnClickListener mCallback40;
    /**
     * Bound to btnJump; it calls back with source id 2.
     */
    private final View.OnClickListener mCallback41;

    public ViewCameraPlayerRecentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views: 0 the root, 1 and 3 the two texts, 2 link and 4 btnJump.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerRecentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three local field slots for the style, reasons and playerType observers that
        // executeBindings registers.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.btnJump.setTag(null);
        this.link.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bit 0x20 is the full-refresh flag; the other bits are 0x1 style, 0x2 reasons, 0x4 player
     * type, 0x8 model and 0x10 starter. Setting only 0x20 still refreshes everything, because each
     * mask tested in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 34 sets the model and 55 the starter; any other id is ignored and reported as false. A
     * value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((RecentRecordModel) variable);
        }
        else if (55 == variableId) {
            setStarter((RecentRecordStarter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all three model masks, so a new model re-reads style, reasons and player type
     * and re-registers their observers.
     */
    public void setModel(@Nullable RecentRecordModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in none of the masks that executeBindings tests, so a new starter changes no
     * view and takes effect on the next click of btnJump.
     */
    public void setStarter(@Nullable RecentRecordStarter Starter) {
        this.mStarter = Starter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * The local field id is the slot given to updateRegistration: 0 for style, 1 for reasons and 2
     * for player type. Returning true tells the framework that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelStyle((ObservableField<RecentRecordStyle>) object, fieldId);
            case 1 :
                return onChangeModelReasons((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelPlayerType((ObservableField<PlayerType>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField signals a change with field id 0, so only that id sets the style bit and any
     * other id is left unhandled.
     */
    private boolean onChangeModelStyle(ObservableField<RecentRecordStyle> ModelStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to reasons only affects the text in mboundView3.
     */
    private boolean onChangeModelReasons(ObservableField<String> ModelReasons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the player type only affects the no-data reason text.
     */
    private boolean onChangeModelPlayerType(ObservableField<PlayerType> ModelPlayerType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<RecentRecordStyle> modelStyle = null;
        int learnMoreVisibility = 0;
        int learnWhyVisibility = 0;
        String linkText = null;
        String noDataReasonText = null;
        String reasonsText = null;
        RecentRecordModel model = mModel;
        ObservableField<PlayerType> modelPlayerType = null;
        PlayerType playerType = null;
        ObservableField<String> modelReasons = null;
        RecentRecordStyle Style = null;
        boolean isLearnMore = false;
        boolean isLearnWhy = false;
        boolean isCloudStoragePlayback = false;


        // Mask 0x29 covers a style change, a new model or a full refresh, which are the only cases
        // in which the visibilities and the link text can change.
        if ((dirtyFlags & 0x29L) != 0) {


                if (model != null) {
                    // read model.style
                    modelStyle = model.style;
                }
                // Re-registering slot 0 moves the observer to the current style field and drops
                // any earlier one; with a null model, null is passed and nothing stays observed in
                // that slot.
                updateRegistration(0, modelStyle);


                if (modelStyle != null) {
                    // read model.style.get()
                    Style = modelStyle.get();
                }


                // read (model.style.get()) == (RecentRecordStyle.LEARN_MORE)
                isLearnMore = (Style) == (RecentRecordStyle.LEARN_MORE);
                // read (model.style.get()) == (RecentRecordStyle.LEARN_WHY)
                isLearnWhy = (Style) == (RecentRecordStyle.LEARN_WHY);
                if((dirtyFlags & 0x29L) != 0) {
                    if(isLearnMore) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if(isLearnWhy) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // getLinkText receives the style even when it is null; with a null model, linkText
                // stays null.
                if (model != null) {
                    // read model.getLinkText(context, Style)
                    linkText = model.getLinkText(getRoot().getContext(),Style);
                }


                // read (isLearnMore) ? (View.VISIBLE) : (View.GONE)
                learnMoreVisibility = ((isLearnMore) ? (View.VISIBLE) : (View.GONE));
                // read (isLearnWhy) ? (View.VISIBLE) : (View.GONE)
                learnWhyVisibility = ((isLearnWhy) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x2a covers a reasons change, a new model or a full refresh; with no model or no
        // value, reasonsText stays null.
        if ((dirtyFlags & 0x2aL) != 0) {


                if (model != null) {
                    // read model.reasons
                    modelReasons = model.reasons;
                }
                updateRegistration(1, modelReasons);


                if (modelReasons != null) {
                    // read model.reasons.get()
                    reasonsText = modelReasons.get();
                }
        }
        // Mask 0x2c covers a player type change, a new model or a full refresh. A null model or
        // player type counts as not cloud storage, so the SD card reason string is chosen.
        if ((dirtyFlags & 0x2cL) != 0) {


                if (model != null) {
                    // read model.playerType
                    modelPlayerType = model.playerType;
                }
                updateRegistration(2, modelPlayerType);


                if (modelPlayerType != null) {
                    // read model.playerType.get()
                    playerType = modelPlayerType.get();
                }


                // read (model.playerType.get()) == (PlayerType.CLOUD_STORAGE_PLAYBACK)
                isCloudStoragePlayback = (playerType) == (PlayerType.CLOUD_STORAGE_PLAYBACK);
            if((dirtyFlags & 0x2cL) != 0) {
                if(isCloudStoragePlayback) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // cloud playback and SD card playback explain missing data differently
                noDataReasonText = mboundView1.getResources().getString((isCloudStoragePlayback) ? (R.string.Replay_Text_NoDataReason) : (R.string.Replay_Text_NoDataReasonSDCard));
        }
        // Listeners are attached only on a full refresh, because both are created once in the
        // constructor and never replaced.
        if ((dirtyFlags & 0x20L) != 0) {

            NvBindingUtils.setOnClick(this.btnJump, mCallback41);
            NvBindingUtils.setOnClick(this.link, mCallback40);
        }
        // Example: style LEARN_WHY makes btnJump and mboundView3 VISIBLE and mboundView1 GONE,
        // LEARN_MORE does the reverse, and a null style or model hides all three.
        if ((dirtyFlags & 0x29L) != 0) {

            this.btnJump.setVisibility(learnWhyVisibility);
            TextViewBindingAdapter.setText(this.link, linkText);
            this.mboundView1.setVisibility(learnMoreVisibility);
            this.mboundView3.setVisibility(learnWhyVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, noDataReasonText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, reasonsText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The source id comes from the OnClickListener that carried the click: 1 for link, 2 for
        // btnJump.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                RecentRecordModel model = mModel;

                // The FAQ opens only when the model, both fields and the style value are present;
                // the player type value may be null and is passed on as it is.
                if (model != null) {
                    ObservableField<PlayerType> modelPlayerType = model.playerType;
                    if (modelPlayerType != null) {
                        PlayerType playerType = modelPlayerType.get();
                        ObservableField<RecentRecordStyle> modelStyle = model.style;
                        if (modelStyle != null) {
                            RecentRecordStyle style = modelStyle.get();
                            if (style != null) {
                                WebViewUtils.showRecentRecordFaq(getRoot().getContext(), playerType, style.resId);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RecentRecordStarter starter = mStarter;

                // With no starter set, the click does nothing.
                if (starter != null) {
                    starter.startRecentRecord(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the common button binding by tracking pending work in a bit set of dirty flags and
 * applying it to the views in executeBindings. Each setter stores its value, sets one bit and
 * requests a rebind. Changes in the model's isFullScreen and isDoorBellAnsweredAudioOnly
 * observables set further bits through onFieldChange. executeBindings takes the bits and clears
 * them under the lock. It then updates only the view properties whose inputs changed: the icon,
 * the label text and content description, the label visibility, and a white or black text colour
 * derived from the two observables.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlayerCommonButtonBindingImpl extends NvUiCameraPlayerCommonButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NvUiCameraPlayerCommonButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the layout, in order root, image and text; both lookup
        // tables are null, so no included layouts or extra id lookups are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerCommonButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched observables, matching local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (NvUiCameraRelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Tags are cleared once the views are mapped, and setRootTag lets bind() find this binding
        // again from the root view.
        this.cameraPlayerCommonButton.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Forces a first full bind; invalidateAll replaces the all-ones starting value with the
        // single 0x40 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 means rebind everything: each mask tested in executeBindings (0x44, 0x63,
                // 0x48, 0x50) includes it.
                mDirtyFlags = 0x40L;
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
        // Ids match those the setters pass to notifyPropertyChanged; a null value for id 19 throws
        // NullPointerException when unboxed, and a value of the wrong type throws
        // ClassCastException.
        if (19 == variableId) {
            setLabelVisible((Boolean) variable);
        }
        else if (4 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (32 == variableId) {
            setLabel((String) variable);
        }
        else if (46 == variableId) {
            setPlayerModel((NvUiCameraPlayerModel) variable);
        }
        else {
            // Unknown ids are reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelVisible(boolean labelVisible) {
        this.mLabelVisible = labelVisible;
        synchronized(this) {
            // Bits per setter: 0x4 label visibility, 0x8 icon, 0x10 label, 0x20 player model; the
            // bit is set before the rebind request so the next executeBindings sees it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel) {
        this.mPlayerModel = playerModel;
        synchronized(this) {
            // 0x20 is part of mask 0x63, so a new model makes executeBindings re-read and
            // re-register both observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is registered to the model's isFullScreen and 1 to
        // isDoorBellAnsweredAudioOnly in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelIsFullScreen((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelIsDoorBellAnsweredAudioOnly((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(ObservableBoolean playerModelIsFullScreen, int fieldId) {
        // fieldId 0 is what an ObservableBoolean reports when its value changes; returning true
        // tells the binding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsDoorBellAnsweredAudioOnly(ObservableBoolean playerModelIsDoorBellAnsweredAudioOnly, int fieldId) {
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
        // Copying and clearing the flags in one locked step means a setter called during binding
        // marks fresh work rather than having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean labelVisible = false;
        Drawable icon = null;
        int labelVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean playerModelIsFullScreen = false;
        String label = null;
        NvUiCameraPlayerModel playerModel = null;
        boolean playerModelIsDoorBellAnsweredAudioOnly = false;
        boolean playerModelIsDoorBellAnsweredAudioOnlyBooleanFalse = false;
        boolean whiteText = false;
        int textColor = 0;
        ObservableBoolean playerModelIsFullScreen1 = null;
        ObservableBoolean playerModelIsDoorBellAnsweredAudioOnly1 = null;

        labelVisible = mLabelVisible;
        icon = mIcon;
        label = mLabel;
        playerModel = mPlayerModel;

        // Bits 0x80 and 0x100 are set on the local copy only, to record which branch was taken;
        // INVISIBLE keeps the label's space in the layout while hiding it.
        if ((dirtyFlags & 0x44L) != 0) {

                if (labelVisible) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            labelVisibleViewVISIBLEViewINVISIBLE = ((labelVisible) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Runs on a model change (0x20), a change in either observable (0x1, 0x2) or a full rebind
        // (0x40).
        if ((dirtyFlags & 0x63L) != 0) {


                if (playerModel != null) {
                    // read playerModel.isFullScreen
                    playerModelIsFullScreen1 = playerModel.isFullScreen;
                }
                // Registering a null observable also drops any earlier registration in slot 0, so
                // a replaced model's flag stops triggering rebinds.
                updateRegistration(0, playerModelIsFullScreen1);


                if (playerModelIsFullScreen1 != null) {
                    // read playerModel.isFullScreen.get()
                    playerModelIsFullScreen = playerModelIsFullScreen1.get();
                }
            if((dirtyFlags & 0x63L) != 0) {
                if(playerModelIsFullScreen) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x400 is set only when full screen is true, so the audio-only flag is read and observed
        // just in that case; otherwise its negation stays false.
        if ((dirtyFlags & 0x400L) != 0) {


                if (playerModel != null) {
                    // read playerModel.isDoorBellAnsweredAudioOnly
                    playerModelIsDoorBellAnsweredAudioOnly1 = playerModel.isDoorBellAnsweredAudioOnly;
                }
                updateRegistration(1, playerModelIsDoorBellAnsweredAudioOnly1);


                if (playerModelIsDoorBellAnsweredAudioOnly1 != null) {
                    // read playerModel.isDoorBellAnsweredAudioOnly.get()
                    playerModelIsDoorBellAnsweredAudioOnly = playerModelIsDoorBellAnsweredAudioOnly1.get();
                }


                // read (!playerModel.isDoorBellAnsweredAudioOnly.get())
                playerModelIsDoorBellAnsweredAudioOnlyBooleanFalse = !playerModelIsDoorBellAnsweredAudioOnly;
        }
        // Example: full screen true and audio-only false give whiteText true and white text; full
        // screen false gives black whatever the audio-only flag holds.
        if ((dirtyFlags & 0x63L) != 0) {

                // white text only in full screen without audio-only answering
                whiteText = ((playerModelIsFullScreen) ? (playerModelIsDoorBellAnsweredAudioOnlyBooleanFalse) : (false));
            if((dirtyFlags & 0x63L) != 0) {
                if(whiteText) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // Colours are resolved through textView each time this block runs.
                textColor = ((whiteText) ? (getColorFromResource(textView, R.color.nv_ued_white)) : (getColorFromResource(textView, R.color.nv_ued_black)));
        }
        // 0x48 covers an icon change or a full rebind.
        if ((dirtyFlags & 0x48L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The label also serves as the image's content description, so screen readers announce
            // the same text the button shows.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(label);
            }
            TextViewBindingAdapter.setText(this.textView, label);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.textView.setVisibility(labelVisibleViewVISIBLEViewINVISIBLE);
        }
        // The colour is reapplied whenever the model or either observable changes, even when the
        // result is unchanged.
        if ((dirtyFlags & 0x63L) != 0) {

            this.textView.setTextColor(textColor);
        }
    }
    /**
     * Starts all ones but the constructor's invalidateAll overwrites it; each read and write shown
     * happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

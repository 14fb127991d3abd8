/*
 * Binds the camera player's on-screen overlay to an NvUiCameraPlayerModel: a timestamp text and
 * its visibility, a bottom cover, a watermark image, and margins that change with full-screen
 * mode. Setting the model, or a change in any of its five observables, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits, re-registers
 * listeners on whichever observables the current model holds, and updates only the views whose
 * mask matches. Bit 5 (the model itself) and bit 6 (invalidate all) are in every mask, so either
 * one refreshes every view.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class NvUiCameraPlayerOSDViewBindingImpl extends NvUiCameraPlayerOSDViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // full_screen_cover has no binding tag, so it is found by id and put in slot 4 of the
        // bindings array. The root and the three tagged views fill slots 0 to 3.
        sViewsWithIds.put(R.id.full_screen_cover, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public NvUiCameraPlayerOSDViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 5 views indexed by slot, and the private
        // constructor below unpacks them. The count must be at least the highest slot used plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerOSDViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five observables registered in executeBindings
        // under ids 0 to 4.
        super(bindingComponent, root, 5
            , (View) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Tags are cleared once mapping is done, and setRootTag then ties this binding to root.
        this.imgBottomCover.setTag(null);
        this.imgWaterMark.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtTimestamp.setTag(null);
        setRootTag(root);
        // Queues the first full rebind; no view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every view mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so a binding stays pending until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46, the id this layout uses for playerModel, is accepted. Any other id
        // returns false and changes nothing, and a value of another type under id 46 fails the
        // cast.
        if (46 == variableId) {
            setPlayerModel((NvUiCameraPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel) {
        // The model is stored before the bit is set, so the pass that the bit schedules reads the
        // new model.
        this.mPlayerModel = playerModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so a new model, or null, refreshes all five view groups
            // and moves every listener registration onto the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so each case
        // casts to the observable type registered under that id. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelOsdTimestampVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelOsdCoverVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelOsdTimestamp((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePlayerModelOsdWatermarkVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelIsFullScreen((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelOsdTimestampVisible(ObservableBoolean playerModelOsdTimestampVisible, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableBoolean or ObservableField reports
        // on set. Any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelOsdCoverVisible(ObservableBoolean playerModelOsdCoverVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelOsdTimestamp(ObservableField<String> playerModelOsdTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelOsdWatermarkVisible(ObservableBoolean playerModelOsdWatermarkVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * isFullScreen uses bit 0x10, which only the margin mask 0x70 includes, so toggling full
     * screen updates the margins but not visibility or text.
     */
    private boolean onChangePlayerModelIsFullScreen(ObservableBoolean playerModelIsFullScreen, int fieldId) {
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
            // Snapshot and clear under the lock. A change that arrives while views are being
            // written sets fresh bits in mDirtyFlags and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in for a null model or a null observable. With no model, all three
        // visibilities come out GONE, the text is null and isFullScreen reads false, so the
        // windowed margins are applied.
        ObservableBoolean playerModelOsdTimestampVisible = null;
        boolean playerModelOsdTimestampVisibleGet = false;
        int playerModelOsdTimestampVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean playerModelOsdCoverVisible = null;
        boolean playerModelOsdCoverVisibleGet = false;
        int playerModelOsdCoverVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> playerModelOsdTimestamp = null;
        String playerModelOsdTimestampGet = null;
        ObservableBoolean playerModelOsdWatermarkVisible = null;
        boolean playerModelOsdWatermarkVisibleGet = false;
        int playerModelOsdWatermarkVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean playerModelIsFullScreen = null;
        boolean playerModelIsFullScreenGet = false;
        float txtTimestampMarginLeft = 0;
        float txtTimestampMarginTop = 0;
        float imgWaterMarkMarginRight = 0;
        float imgWaterMarkMarginTop = 0;
        NvUiCameraPlayerModel playerModel = mPlayerModel;

        // 0x7f covers bits 0 to 6. If none of them is set, nothing is read, and every apply step
        // below also skips because each of their masks lies inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is invalidate-all 0x40 plus model 0x20 plus osdTimestampVisible 0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.osdTimestampVisible
                        playerModelOsdTimestampVisible = playerModel.osdTimestampVisible;
                    }
                    // Registers the listener under local id 0 on the current observable and drops
                    // any registration on the previous model's observable. With a null model it
                    // only unregisters.
                    updateRegistration(0, playerModelOsdTimestampVisible);


                    if (playerModelOsdTimestampVisible != null) {
                        // read playerModel.osdTimestampVisible.get()
                        playerModelOsdTimestampVisibleGet = playerModelOsdTimestampVisible.get();
                    }

                    // Bits from 0x80 upward record which branch was taken, but only in the local
                    // dirtyFlags copy. mDirtyFlags is not touched, and the apply steps test only
                    // the low masks.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(playerModelOsdTimestampVisibleGet) {
                                dirtyFlags |= 0x400L;
                        } else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read !playerModel.osdTimestampVisible.get() ? View.GONE : View.VISIBLE
                    playerModelOsdTimestampVisibleViewVISIBLEViewGONE = ((!playerModelOsdTimestampVisibleGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Same pattern under local id 1. The cover is visible only when osdCoverVisible reads
            // true, and a missing model or observable hides it.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.osdCoverVisible
                        playerModelOsdCoverVisible = playerModel.osdCoverVisible;
                    }
                    updateRegistration(1, playerModelOsdCoverVisible);


                    if (playerModelOsdCoverVisible != null) {
                        // read playerModel.osdCoverVisible.get()
                        playerModelOsdCoverVisibleGet = playerModelOsdCoverVisible.get();
                    }

                    if((dirtyFlags & 0x62L) != 0) {
                        if(playerModelOsdCoverVisibleGet) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read !playerModel.osdCoverVisible.get() ? View.GONE : View.VISIBLE
                    playerModelOsdCoverVisibleViewVISIBLEViewGONE = ((!playerModelOsdCoverVisibleGet) ? (View.GONE) : (View.VISIBLE));
            }
            // The text mask 0x64 has no visibility mapping. A null observable or a null value
            // passes null on to setText.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.osdTimestamp
                        playerModelOsdTimestamp = playerModel.osdTimestamp;
                    }
                    updateRegistration(2, playerModelOsdTimestamp);


                    if (playerModelOsdTimestamp != null) {
                        // read playerModel.osdTimestamp.get()
                        playerModelOsdTimestampGet = playerModelOsdTimestamp.get();
                    }
            }
            // The watermark uses the positive form get() ? VISIBLE : GONE, which gives the same
            // mapping as the negated form used for the timestamp and the cover.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.osdWatermarkVisible
                        playerModelOsdWatermarkVisible = playerModel.osdWatermarkVisible;
                    }
                    updateRegistration(3, playerModelOsdWatermarkVisible);


                    if (playerModelOsdWatermarkVisible != null) {
                        // read playerModel.osdWatermarkVisible.get()
                        playerModelOsdWatermarkVisibleGet = playerModelOsdWatermarkVisible.get();
                    }

                    if((dirtyFlags & 0x68L) != 0) {
                        if(playerModelOsdWatermarkVisibleGet) {
                                dirtyFlags |= 0x1000L;
                        } else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read playerModel.osdWatermarkVisible.get() ? View.VISIBLE : View.GONE
                    playerModelOsdWatermarkVisibleViewVISIBLEViewGONE = ((playerModelOsdWatermarkVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Full-screen state swaps the two dimensions. When true, the left and right margins
            // use nvued_9px and the top uses nvued_14px; when false, left and right use nvued_14px
            // and top uses nvued_9px. Each value is read through the target view's own Resources.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isFullScreen
                        playerModelIsFullScreen = playerModel.isFullScreen;
                    }
                    updateRegistration(4, playerModelIsFullScreen);


                    if (playerModelIsFullScreen != null) {
                        // read playerModel.isFullScreen.get()
                        playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                    }

                    if((dirtyFlags & 0x70L) != 0) {
                        if(playerModelIsFullScreenGet) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // read playerModel.isFullScreen.get() ? @dimen/nvued_9px : @dimen/nvued_14px
                    txtTimestampMarginLeft = ((playerModelIsFullScreenGet) ? (txtTimestamp.getResources().getDimension(R.dimen.nvued_9px)) : (txtTimestamp.getResources().getDimension(R.dimen.nvued_14px)));
                    // read playerModel.isFullScreen.get() ? @dimen/nvued_9px : @dimen/nvued_14px
                    imgWaterMarkMarginRight = ((playerModelIsFullScreenGet) ? (imgWaterMark.getResources().getDimension(R.dimen.nvued_9px)) : (imgWaterMark.getResources().getDimension(R.dimen.nvued_14px)));
                    // read playerModel.isFullScreen.get() ? @dimen/nvued_14px : @dimen/nvued_9px
                    txtTimestampMarginTop = ((playerModelIsFullScreenGet) ? (txtTimestamp.getResources().getDimension(R.dimen.nvued_14px)) : (txtTimestamp.getResources().getDimension(R.dimen.nvued_9px)));
                    // read playerModel.isFullScreen.get() ? @dimen/nvued_14px : @dimen/nvued_9px
                    imgWaterMarkMarginTop = ((playerModelIsFullScreenGet) ? (imgWaterMark.getResources().getDimension(R.dimen.nvued_14px)) : (imgWaterMark.getResources().getDimension(R.dimen.nvued_9px)));
            }
        }
        // A view is written only when its mask matched. For example, a change to osdTimestamp
        // alone (0x4) runs just the setText step below.
        if ((dirtyFlags & 0x62L) != 0) {

            this.imgBottomCover.setVisibility(playerModelOsdCoverVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The watermark gets right and top margins and the timestamp gets left and top, all
            // taken from the same isFullScreen reading.
            NvBindingUtils.setLayoutMarginRight(this.imgWaterMark, imgWaterMarkMarginRight);
            NvBindingUtils.setMarginTop(this.imgWaterMark, imgWaterMarkMarginTop);
            NvBindingUtils.setLayoutMarginLeft(this.txtTimestamp, txtTimestampMarginLeft);
            NvBindingUtils.setMarginTop(this.txtTimestamp, txtTimestampMarginTop);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.imgWaterMark.setVisibility(playerModelOsdWatermarkVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated rebinds do not reset it.
            TextViewBindingAdapter.setText(this.txtTimestamp, playerModelOsdTimestampGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.txtTimestamp.setVisibility(playerModelOsdTimestampVisibleViewVISIBLEViewGONE);
        }
    }
    // flags 0-4: observable fields of playerModel, flag 5: playerModel, flag 6: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

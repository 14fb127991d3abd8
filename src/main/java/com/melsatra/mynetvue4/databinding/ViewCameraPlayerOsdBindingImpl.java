/*
 * Maps five observable fields of OSDViewModel onto the overlay views: showOsd drives the
 * timestamp's visibility, isFullScreen drives the full-screen cover and the margins of the
 * watermark and timestamp, timestamp supplies the text, and coverVisible and watermarkVisible
 * toggle the bottom cover and watermark images. Each observable owns a dirty bit and a listener
 * slot with the same index, setModel owns bit 0x20 and invalidateAll bit 0x40. executeBindings
 * snapshots the bits and recomputes only the groups whose mask overlaps them, so one observable
 * change touches only its own views.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public class ViewCameraPlayerOsdBindingImpl extends ViewCameraPlayerOsdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewCameraPlayerOsdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views mapBindings gathers, indices 0 to 4 with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerOsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is indexed by the layout's binding numbers, so the watermark (4) is passed
        // before the timestamp (3) to match the parent constructor's order; the 5 here is the
        // count of observable slots, ids 0 to 4.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.fullScreenCover.setTag(null);
        this.imgBottomCover.setTag(null);
        this.imgWaterMark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTimestamp.setTag(null);
        setRootTag(root);
        // Starts with a full pass: with no model every visibility falls to GONE, the text to null
        // and the margins to their non-full-screen dimensions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone suffices because every group mask in executeBindings (0x61, 0x62,
                // 0x64, 0x68, 0x70) contains it, so all five groups recompute.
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
        // 34: binding id of the "model" variable
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is also in all five group masks, so a new model re-reads and re-registers
            // every observable it holds.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration for that observable, and case n
        // sets bit 1 shifted left n; for example slot 2, model.timestamp, sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowOsd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelTimestamp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCoverVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelWatermarkVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0: the whole observable changed
    private boolean onChangeModelShowOsd(androidx.databinding.ObservableBoolean ModelShowOsd, int fieldId) {
        // Other field ids return false, so they request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimestamp(androidx.databinding.ObservableField<java.lang.String> ModelTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCoverVisible(androidx.databinding.ObservableBoolean ModelCoverVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWatermarkVisible(androidx.databinding.ObservableBoolean ModelWatermarkVisible, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change landing mid-pass sets new
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once into a local so every group in this pass sees the same model even if setModel
        // runs meanwhile.
        com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel model = mModel;
        int modelShowOsdViewVISIBLEViewGONE = 0;
        int modelIsFullScreenViewVISIBLEViewGONE = 0;
        int modelCoverVisibleViewVISIBLEViewGONE = 0;
        int modelWatermarkVisibleViewVISIBLEViewGONE = 0;
        float imgWaterMarkMarginEnd = 0f;
        float imgWaterMarkMarginTop = 0f;
        float txtTimestampMarginStart = 0f;
        float txtTimestampMarginTop = 0f;
        java.lang.String modelTimestampGet = null;

        // 0x7f covers all seven bits, and the group checks below narrow it. Example: only
        // watermarkVisible changed gives 0x10, which overlaps 0x70 but not 0x61, 0x62, 0x64 or
        // 0x68, so only the watermark's visibility is reapplied.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableBoolean modelShowOsd = null;
                boolean modelShowOsdGet = false;
                if (model != null) {
                    // read model.showOsd
                    modelShowOsd = model.showOsd;
                }
                // Done on each pass of this group, so a new model's observable replaces the old
                // listener in slot 0; a null argument just drops it.
                updateRegistration(0, modelShowOsd);

                if (modelShowOsd != null) {
                    // read model.showOsd.get()
                    modelShowOsdGet = modelShowOsd.get();
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(modelShowOsdGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // showOsd true shows the timestamp text; false or an absent model hides it with
                // GONE.
                modelShowOsdViewVISIBLEViewGONE = modelShowOsdGet ? View.VISIBLE : View.GONE;
            }

            // This group runs for 0x2, 0x20 or 0x40: isFullScreen changed, a new model, or a full
            // invalidate.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableBoolean modelIsFullScreen = null;
                boolean modelIsFullScreenGet = false;
                if (model != null) {
                    // read model.isFullScreen
                    modelIsFullScreen = model.isFullScreen;
                }
                updateRegistration(1, modelIsFullScreen);

                if (modelIsFullScreen != null) {
                    // read model.isFullScreen.get()
                    modelIsFullScreenGet = modelIsFullScreen.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(modelIsFullScreenGet) {
                            dirtyFlags |= 0x115100L;
                    }
                    else {
                            dirtyFlags |= 0x8a880L;
                    }
                }
                // In full screen the watermark's end margin and the timestamp's start margin use
                // nvued_9px and both top margins nvued_14px; outside full screen the two
                // dimensions trade places.
                imgWaterMarkMarginEnd = this.imgWaterMark.getResources().getDimension(modelIsFullScreenGet ? R.dimen.nvued_9px : R.dimen.nvued_14px);
                txtTimestampMarginTop = this.txtTimestamp.getResources().getDimension(modelIsFullScreenGet ? R.dimen.nvued_14px : R.dimen.nvued_9px);
                txtTimestampMarginStart = this.txtTimestamp.getResources().getDimension(modelIsFullScreenGet ? R.dimen.nvued_9px : R.dimen.nvued_14px);
                imgWaterMarkMarginTop = this.imgWaterMark.getResources().getDimension(modelIsFullScreenGet ? R.dimen.nvued_14px : R.dimen.nvued_9px);
                // The full-screen cover is visible only while isFullScreen is true.
                modelIsFullScreenViewVISIBLEViewGONE = modelIsFullScreenGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> timestamp = null;
                if (model != null) {
                    // read model.timestamp
                    timestamp = model.timestamp;
                }
                // Slot 2 watches the timestamp ObservableField; a null value, or a missing model,
                // reaches setText as null.
                updateRegistration(2, timestamp);

                if (timestamp != null) {
                    // read model.timestamp.get()
                    modelTimestampGet = timestamp.get();
                }
            }

            // coverVisible owns bit 0x8, which only this group and the bottom cover write check.
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableBoolean modelCoverVisible = null;
                boolean modelCoverVisibleGet = false;
                if (model != null) {
                    // read model.coverVisible
                    modelCoverVisible = model.coverVisible;
                }
                updateRegistration(3, modelCoverVisible);

                if (modelCoverVisible != null) {
                    // read model.coverVisible.get()
                    modelCoverVisibleGet = modelCoverVisible.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelCoverVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                modelCoverVisibleViewVISIBLEViewGONE = modelCoverVisibleGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableBoolean modelWatermarkVisible = null;
                boolean modelWatermarkVisibleGet = false;
                if (model != null) {
                    // read model.watermarkVisible
                    modelWatermarkVisible = model.watermarkVisible;
                }
                updateRegistration(4, modelWatermarkVisible);

                if (modelWatermarkVisible != null) {
                    // read model.watermarkVisible.get()
                    modelWatermarkVisibleGet = modelWatermarkVisible.get();
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(modelWatermarkVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                modelWatermarkVisibleViewVISIBLEViewGONE = modelWatermarkVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only for groups whose bits are set, using the values computed above;
        // under 0x62 the cover visibility and all four margins are applied together.
        if ((dirtyFlags & 0x62L) != 0) {
            this.fullScreenCover.setVisibility(modelIsFullScreenViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.imgWaterMark, imgWaterMarkMarginEnd);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginTop(this.imgWaterMark, imgWaterMarkMarginTop);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.txtTimestamp, txtTimestampMarginStart);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginTop(this.txtTimestamp, txtTimestampMarginTop);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.imgBottomCover.setVisibility(modelCoverVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.imgWaterMark.setVisibility(modelWatermarkVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The library's TextViewBindingAdapter.setText skips the call when the text has not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimestamp, modelTimestampGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The timestamp's visibility depends on showOsd alone, apart from the watermark and
            // cover bits.
            this.txtTimestamp.setVisibility(modelShowOsdViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showOsd
        flag 1 (0x2L): model.isFullScreen
        flag 2 (0x4L): model.timestamp
        flag 3 (0x8L): model.coverVisible
        flag 4 (0x10L): model.watermarkVisible
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}

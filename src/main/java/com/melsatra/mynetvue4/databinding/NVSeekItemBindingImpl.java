/*
 * Binds one seek-bar row to a single boolean, controllable. That value decides whether the
 * decrease and increase icons show, whether the row has a background, how wide the seek bar's side
 * margins are and whether it has a thumb. setControllable stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * pushes all five derived values to the views together.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public class NVSeekItemBindingImpl extends NVSeekItemBinding  {

    /**
     * Both tables are null: there are no included layouts and no view is looked up by id alone, so
     * all four views are found through their binding tags.
     */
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
    private final android.widget.LinearLayout mboundView0;

    public NVSeekItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NVSeekItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 1 the decrease icon, slot 2 the seek bar and slot
        // 3 the increase icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            );
        this.decrease.setTag(null);
        this.increase.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // The constructor ends with invalidateAll so that the first bind pass applies the current
        // controllable value to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than ORing it, and no setter uses that bit; because
                // executeBindings tests the mask 0x3, this bit alone reapplies every view.
                mDirtyFlags = 0x2L;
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
        // Only id 3 is accepted, the same id setControllable reports through
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was
        // applied.
        if (3 == variableId) {
            setControllable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControllable(boolean Controllable) {
        // The value is stored before the bit is set and the rebind requested, so the pass that
        // clears bit 0x1 reads the new value.
        this.mControllable = Controllable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean controllable = mControllable;
        float controllableSeekBarDimensionNVSeekBarProgressHMarginNvued0px = 0f;
        int controllableDecreaseVISIBLEDecreaseGONE = 0;
        android.graphics.drawable.Drawable controllableMboundView0AppCompatResourcesGetDrawableMboundView0ContextDeviceSettingItemBgMboundView0DrawableNull = null;
        int controllableIncreaseVISIBLEIncreaseGONE = 0;
        android.graphics.drawable.Drawable controllableSeekBarAppCompatResourcesGetDrawableSeekBarContextR0drawableSeekThumbSeekBarDrawableNull = null;

        // Example: controllable true gives VISIBLE icons, the device_setting_item_bg background,
        // NV_SeekBar_Progress_HMargin for both margins and the seek_thumb thumb; false gives GONE
        // icons, a null background and thumb, and nvued_0px margins.
        if ((dirtyFlags & 0x3L) != 0) {



                // read seekBar.getResources().getDimension(controllable ? R.dimen.NV_SeekBar_Progress_HMargin : R.dimen.nvued_0px)
                controllableSeekBarDimensionNVSeekBarProgressHMarginNvued0px = seekBar.getResources().getDimension((controllable) ? (R.dimen.NV_SeekBar_Progress_HMargin) : (R.dimen.nvued_0px));
                // read controllable ? View.VISIBLE : View.GONE
                controllableDecreaseVISIBLEDecreaseGONE = ((controllable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read controllable ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.device_setting_item_bg) : null
                controllableMboundView0AppCompatResourcesGetDrawableMboundView0ContextDeviceSettingItemBgMboundView0DrawableNull = ((controllable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), com.melsatra.client.ui.device.add.R.drawable.device_setting_item_bg)) : (null));
                // read controllable ? View.VISIBLE : View.GONE
                controllableIncreaseVISIBLEIncreaseGONE = ((controllable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read controllable ? AppCompatResources.getDrawable(seekBar.getContext(), R.drawable.seek_thumb) : null
                controllableSeekBarAppCompatResourcesGetDrawableSeekBarContextR0drawableSeekThumbSeekBarDrawableNull = ((controllable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(seekBar.getContext(), com.melsatra.mynetvue4.R.drawable.seek_thumb)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.decrease.setVisibility(controllableDecreaseVISIBLEDecreaseGONE);
            this.increase.setVisibility(controllableIncreaseVISIBLEIncreaseGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, controllableMboundView0AppCompatResourcesGetDrawableMboundView0ContextDeviceSettingItemBgMboundView0DrawableNull);
            // Start and end margins always receive the same dimension value.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.seekBar,controllableSeekBarDimensionNVSeekBarProgressHMarginNvued0px);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.seekBar,controllableSeekBarDimensionNVSeekBarProgressHMarginNvued0px);
            this.seekBar.setThumb(controllableSeekBarAppCompatResourcesGetDrawableSeekBarContextR0drawableSeekThumbSeekBarDrawableNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controllable
        flag 1 (0x2L): null
    flag mapping end*/
}

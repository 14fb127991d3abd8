/*
 * Implements the switch-item binding by recording which bindable values changed in a bit mask and
 * applying them to the views in one pass. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the lock, notifies listeners and asks for a rebind. executeBindings later
 * takes and clears the mask and updates only the views whose bits are set. invalidateAll sets a
 * separate full-refresh bit that every update block also tests, so the constructor's call pushes
 * all three values once. No observable fields are watched, so only the setters start updates.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

public class ViewSwitchItemBindingImpl extends ViewSwitchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_without_description, 4);
        sViewsWithIds.put(R.id.left_hint, 5);
    }

    public ViewSwitchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: 0 is the root LinearLayout, 1 leftText, 2 rightSwitch, 3 description, 4
     * rootWithoutDescription and 5 leftHint; a local field count of zero means nothing is
     * registered for observation.
     */
    private ViewSwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags mapBindings used to find these views; leftHint and
        // rootWithoutDescription were found by id and keep their tags.
        this.description.setTag(null);
        this.leftText.setTag(null);
        this.rightSwitch.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-refresh bit, and every mask in
                // executeBindings includes it, so every view update runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run, and again after any setter.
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
        // Each matching id casts the value to its declared type: a null for either boolean id
        // throws NullPointerException on unboxing, and a wrong type throws ClassCastException. An
        // unknown id changes nothing and returns false.
        if (BR.nvDescriptionEnabled == variableId) {
            setNvDescriptionEnabled((boolean) variable);
        }
        else if (BR.nvEnable == variableId) {
            setNvEnable((boolean) variable);
        }
        else if (BR.nvDescription == variableId) {
            setNvDescription((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNvDescriptionEnabled(boolean NvDescriptionEnabled) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.mNvDescriptionEnabled = NvDescriptionEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nvDescriptionEnabled);
        super.requestRebind();
    }
    @Override
    public void setNvEnable(boolean NvEnable) {
        this.mNvEnable = NvEnable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nvEnable);
        super.requestRebind();
    }
    @Override
    public void setNvDescription(@Nullable java.lang.CharSequence NvDescription) {
        this.mNvDescription = NvDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nvDescription);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observable is registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a setter running during this pass
        // sets its bit in the fresh mask and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean nvDescriptionEnabled = mNvDescriptionEnabled;
        boolean nvEnable = mNvEnable;
        java.lang.CharSequence nvDescription = mNvDescription;
        int nvDescriptionEnabledViewGONEViewVISIBLE = 0;
        int nvEnableTextColor = 0;
        android.graphics.drawable.Drawable nvEnableCheckBoxAndroidDrawableNvSwitchBgSelectorViewGetContextCheckBoxNvSwitchDisabledBgSelector = null;

        // 0x9 is the nvDescriptionEnabled bit 0x1 plus the refresh bit 0x8; true gives VISIBLE and
        // false gives GONE, so the description takes no space when off.
        if ((dirtyFlags & 0x9L) != 0) {
                if((dirtyFlags & 0x9L) != 0) {
                        if(nvDescriptionEnabled)
                        {
                                dirtyFlags |= 0x200L;
                        }
                        else
                        {
                                dirtyFlags |= 0x100L;
                        }
                }


                    // read nvDescriptionEnabled ? View.VISIBLE : View.GONE
                    nvDescriptionEnabledViewGONEViewVISIBLE = ((nvDescriptionEnabled) ? (View.VISIBLE) : (View.GONE));
            }
        // 0xa is the nvEnable bit 0x2 plus 0x8. For example, setNvEnable(false) alone leaves
        // dirtyFlags at 0x2, so only this block and its apply block run. leftText gets the
        // NV_10_Gray_Dark color and rightSwitch the nv_switch_disabled_bg_selector drawable, while
        // the description is untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                if((dirtyFlags & 0xaL) != 0) {
                        if(nvEnable)
                        {
                                dirtyFlags |= 0xa0L;
                        }
                        else
                        {
                                dirtyFlags |= 0x50L;
                        }
                }


                    // read nvEnable ? @color/NV_15_Black : @color/NV_10_Gray_Dark
                    nvEnableTextColor = ((nvEnable) ? (getColorFromResource(leftText, R.color.NV_15_Black)) : (getColorFromResource(leftText, R.color.NV_10_Gray_Dark)));
                    // read nvEnable ? @drawable/nv_switch_bg_selector : @drawable/nv_switch_disabled_bg_selector
                    nvEnableCheckBoxAndroidDrawableNvSwitchBgSelectorViewGetContextCheckBoxNvSwitchDisabledBgSelector = ((nvEnable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rightSwitch.getContext(), R.drawable.nv_switch_bg_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rightSwitch.getContext(), R.drawable.nv_switch_disabled_bg_selector)));
            }
        // 0xc is the nvDescription bit 0x4 plus 0x8; the current description, null included, is
        // handed straight to the adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, nvDescription);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.description.setVisibility(nvDescriptionEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.leftText.setTextColor(nvEnableTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightSwitch, nvEnableCheckBoxAndroidDrawableNvSwitchBgSelectorViewGetContextCheckBoxNvSwitchDisabledBgSelector);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Pushes the button's icon, label and label visibility onto its image and text views. Each setter
 * stores its value, sets its own dirty bit (label 0x1, labelVisible 0x2, icon 0x4) and requests a
 * rebind. executeBindings takes the bits under the lock and updates only the affected views; bit
 * 0x8 from invalidateAll forces every branch. No observables are registered, so updates come only
 * through the setters or setVariable.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewCameraPlayerCommonButtonBindingImpl extends ViewCameraPlayerCommonButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is looked up by id; all three slots come from tagged views in the layout.
        sViewsWithIds = null;
    }

    public ViewCameraPlayerCommonButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root layout, the image and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerCommonButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cameraPlayerCommonButton.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The first pass applies the defaults. With label null, icon null and labelVisible false,
        // the text and content description get null, the image gets null, and the text becomes
        // INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each mask tested (0x9, 0xa, 0xc), so it alone refreshes every
                // view.
                mDirtyFlags = 0x8L;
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
        // Ids 30, 31 and 21 match those passed to notifyPropertyChanged. For labelVisible the cast
        // unboxes a Boolean, so a null value throws NullPointerException. Unknown ids return
        // false.
        if (30 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setLabelVisible((boolean) variable);
        }
        else if (21 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLabelVisible(boolean LabelVisible) {
        this.mLabelVisible = LabelVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered for this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        boolean labelVisible = mLabelVisible;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String labelJavaLangObjectNull = null;
        int labelVisibleViewVISIBLEViewINVISIBLE = 0;

        // 0x9 means the label changed or a full invalidation; the text and the content description
        // both use this single read of label.
        if ((dirtyFlags & 0x9L) != 0) {



                // read label
                labelJavaLangObjectNull = label;
        }
        // 0xa means labelVisible changed or a full invalidation. Example: false gives INVISIBLE,
        // so the text keeps its layout space instead of collapsing as GONE would.
        if ((dirtyFlags & 0xaL) != 0) {

                if(labelVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read labelVisible ? View.VISIBLE : View.INVISIBLE
                labelVisibleViewVISIBLEViewINVISIBLE = ((labelVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The label is also used as the image's content description, so screen readers
            // announce the same text that textView shows.
            if(getBuildSdkInt() >= 4) {

                this.imageView.setContentDescription(labelJavaLangObjectNull);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc means the icon changed or a full invalidation; a null icon clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.textView.setVisibility(labelVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): labelVisible
        flag 2 (0x4L): icon
        flag 3 (0x8L): null
        flag 4 (0x10L): labelVisible ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): labelVisible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}

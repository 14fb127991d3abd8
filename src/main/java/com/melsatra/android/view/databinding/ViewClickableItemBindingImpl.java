/*
 * Drives a clickable row: a left label, an optional description line, a right-side text that shows
 * either a hint or a badge, and a right icon. Seven setters each own one dirty bit (txtHint 0x1,
 * nvEnable 0x2, txtBadge 0x4, nvDescription 0x8, iconVisible 0x10, nvDescriptionEnabled 0x20,
 * txtAsBadge 0x40), and 0x80 asks for everything. executeBindings takes and clears these bits
 * under the lock, computes values only for the groups whose mask is hit, then writes them to the
 * views. The txtAsBadge bit switches the whole styling of the right text, while a hint or badge
 * change only rewrites its text.
 */
package com.melsatra.android.view.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

public class ViewClickableItemBindingImpl extends ViewClickableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The layout that holds everything except the description is found by id into slot 5; the
        // others are slot 0 root, 1 left text, 2 right text, 3 right icon and 4 description.
        sViewsWithIds.put(R.id.root_without_description, 5);
    }
    @NonNull
    private final TextView descriptionText;

    public ViewClickableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewClickableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.leftText.setTag(null);
        // The description text is bound but is not among the base class's public fields, so this
        // class keeps it privately.
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.rightIcon.setTag(null);
        this.rightText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets 0x80, which every mask in executeBindings contains, so the first pass fills all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // An unknown id returns false; casting null to boolean for nvEnable, iconVisible,
        // nvDescriptionEnabled or txtAsBadge throws NullPointerException, while the String
        // variables accept null.
        if (BR.txtHint == variableId) {
            setTxtHint((String) variable);
        }
        else if (BR.nvEnable == variableId) {
            setNvEnable((boolean) variable);
        }
        else if (BR.txtBadge == variableId) {
            setTxtBadge((String) variable);
        }
        else if (BR.nvDescription == variableId) {
            setNvDescription((String) variable);
        }
        else if (BR.iconVisible == variableId) {
            setIconVisible((boolean) variable);
        }
        else if (BR.nvDescriptionEnabled == variableId) {
            setNvDescriptionEnabled((boolean) variable);
        }
        else if (BR.txtAsBadge == variableId) {
            setTxtAsBadge((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTxtHint(@Nullable String TxtHint) {
        // Null is accepted; the hint reaches rightText only while txtAsBadge is false.
        this.mTxtHint = TxtHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.txtHint);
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
    public void setTxtBadge(@Nullable String TxtBadge) {
        // Example: with txtAsBadge true, setTxtBadge sets only 0x4, which hits mask 0xc5 but not
        // 0xc0, so the badge styling stays and only the right text's string is rewritten.
        this.mTxtBadge = TxtBadge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.txtBadge);
        super.requestRebind();
    }
    @Override
    public void setNvDescription(@Nullable String NvDescription) {
        this.mNvDescription = NvDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.nvDescription);
        super.requestRebind();
    }
    @Override
    public void setIconVisible(boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.iconVisible);
        super.requestRebind();
    }
    @Override
    public void setNvDescriptionEnabled(boolean NvDescriptionEnabled) {
        this.mNvDescriptionEnabled = NvDescriptionEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.nvDescriptionEnabled);
        super.requestRebind();
    }
    @Override
    public void setTxtAsBadge(boolean TxtAsBadge) {
        this.mTxtAsBadge = TxtAsBadge;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.txtAsBadge);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so no field change marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter racing with this pass
            // sets a new bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String txtHint = mTxtHint;
        boolean nvEnable = mNvEnable;
        java.lang.String txtBadge = mTxtBadge;
        java.lang.String nvDescription = mNvDescription;
        boolean iconVisible = mIconVisible;
        boolean nvDescriptionEnabled = mNvDescriptionEnabled;
        boolean txtAsBadge = mTxtAsBadge;
        int leftTextColor = 0;
        float rightTextMarginEnd = 0f;
        int rightIconVisibility = 0;
        int descriptionVisibility = 0;
        int rightTextColor = 0;
        float rightTextSize = 0f;
        float rightTextFontSize = 0f;
        Drawable rightTextBackground = null;
        int rightTextGravity = 0;
        int rightTextToEndOf = 0;
        java.lang.String rightTextValue = null;

        if ((dirtyFlags & 0x82L) != 0) {
            if(nvEnable) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            // An enabled row uses NV_15_Black for the left text and a disabled one uses
            // NV_10_Gray_Dark; mask 0x82 limits the recomputation to an nvEnable change or a full
            // rebind.
            leftTextColor = getColorFromResource(leftText, (nvEnable) ? R.color.NV_15_Black : R.color.NV_10_Gray_Dark);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if(iconVisible) {
                    dirtyFlags |= 0x8000800L;
            }
            else {
                    dirtyFlags |= 0x4000400L;
            }
            // Example: setIconVisible(false) sets 0x10, so the icon becomes GONE and the right
            // text's end margin drops to nvued_7px; with the icon shown the margin is nvued_22px.
            rightIconVisibility = (iconVisible) ? View.VISIBLE : View.GONE;
            rightTextMarginEnd = (iconVisible) ? rightText.getResources().getDimension(R.dimen.nvued_22px) : rightText.getResources().getDimension(R.dimen.nvued_7px);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            if(nvDescriptionEnabled) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            // GONE rather than INVISIBLE, so a hidden description takes up no space.
            descriptionVisibility = (nvDescriptionEnabled) ? View.VISIBLE : View.GONE;
        }
        // Mask 0xc5 covers the three inputs that decide the right text's string; the nested 0xc0
        // checks keep the restyling (color, size, drawable, gravity) to a txtAsBadge change or a
        // full rebind.
        if ((dirtyFlags & 0xc5L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if(txtAsBadge) {
                        dirtyFlags |= 0x2222200L;
                }
                else {
                        dirtyFlags |= 0x1111100L;
                }
            }
            if ((dirtyFlags & 0xc5L) != 0) {
                if(txtAsBadge) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                // A badge gets NV_14_White text; a hint gets NV_09_Gray_Mid_02.
                rightTextColor = (txtAsBadge) ? getColorFromResource(rightText, R.color.NV_14_White) : getColorFromResource(rightText, R.color.NV_09_Gray_Mid_02);
                // a badge has a fixed square size, a hint uses wrap_content (-2)
                rightTextSize = (txtAsBadge) ? rightText.getResources().getDimension(R.dimen.nvued_24px) : -2.0F;
                // a badge's digit is small enough to fit its 12dp square; a hint keeps the rows' 14sp
                rightTextFontSize = rightText.getResources().getDimension((txtAsBadge) ? R.dimen.nvued_text_16px : R.dimen.nvued_text_18px);
                // A hint clears the background by passing null.
                rightTextBackground = (txtAsBadge) ? AppCompatResources.getDrawable(rightText.getContext(), R.drawable.nv_ued_badge_background) : null;
                // Gravity.CENTER for a badge, Gravity.RIGHT for a hint
                rightTextGravity = (txtAsBadge) ? 17 : 5;
                // A hint is placed after left_text; a badge passes 0 instead.
                rightTextToEndOf = (txtAsBadge) ? 0 : R.id.left_text;
            }
            // Example: with txtAsBadge false and txtHint "Off", the right text shows "Off"
            // whatever txtBadge holds.
            rightTextValue = (txtAsBadge) ? txtBadge : txtHint;
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.leftText.setTextColor(leftTextColor);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Mask 0x88 rewrites the description's text only when nvDescription changes or on a
            // full rebind, separate from its visibility bit 0x20.
            TextViewBindingAdapter.setText(this.descriptionText, nvDescription);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
            NvCommonBindingUtils.setLayoutMarginEnd(this.rightText, rightTextMarginEnd);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            NvCommonBindingUtils.setLayoutWidth(this.rightText, rightTextSize);
            NvCommonBindingUtils.setLayoutHeight(this.rightText, rightTextSize);
            NvCommonBindingUtils.setToEndOf(this.rightText, rightTextToEndOf);
            // Background, gravity, font size and color are all written in this one block, so a
            // mode switch restyles the right text in a single pass.
            ViewBindingAdapter.setBackground(this.rightText, rightTextBackground);
            this.rightText.setGravity(rightTextGravity);
            TextViewBindingAdapter.setTextSize(this.rightText, rightTextFontSize);
            this.rightText.setTextColor(rightTextColor);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            // This also runs on a txtAsBadge change, because the mode chooses between txtBadge and
            // txtHint.
            TextViewBindingAdapter.setText(this.rightText, rightTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

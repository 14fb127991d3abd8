/*
 * Turns the six bindable values into view properties on the clickable row. Each setter stores its
 * value, ORs one bit into mDirtyFlags under the instance lock, notifies observers of that property
 * id and requests a rebind. executeBindings later snapshots and clears the flags, then updates
 * only the views whose inputs carry a set bit. The bits are 0x1 hint, 0x2 badge, 0x4 description,
 * 0x8 icon visibility, 0x10 description enabled, 0x20 badge mode, and 0x40 for invalidateAll.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ViewClickableItemBindingImpl extends ViewClickableItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_without_description, 4);
    // Only the two views without binding tags are found by id, in slots 4 and 5. Slots 0 to 3 hold
    // the root, right text, right icon and description text, whose tags the constructor clears.
    sViewsWithIds.put(R.id.left_text, 5);
  }
  @NonNull
  private final android.widget.TextView mboundView3;

  public ViewClickableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewClickableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[4]
        );
    // Slot 3 is the description text view, kept private because it has no public field.
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.rightIcon.setTag(null);
    this.rightText.setTag(null);
    // this.root is needed here because the constructor parameter named root shadows the
    // LinearLayout field; the plain root on the next line is that parameter.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the one bit matched by every group mask (0x44, 0x48, 0x50, 0x60, 0x63), so the
        // next pass rewrites all bound properties.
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
    // Dispatches on the same property ids the setters pass to notifyPropertyChanged; an unknown id
    // sets nothing and returns false. The boolean cases unbox, so a null or non-Boolean value
    // throws.
    if (54 == variableId) {
        setTxtHint((String) variable);
    }
    else if (53 == variableId) {
        setTxtBadge((String) variable);
    }
    else if (31 == variableId) {
        setNvDescription((String) variable);
    }
    else if (19 == variableId) {
        setIconVisible((boolean) variable);
    }
    else if (32 == variableId) {
        setNvDescriptionEnabled((boolean) variable);
    }
    else if (52 == variableId) {
        setTxtAsBadge((boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTxtHint(@Nullable String TxtHint) {
    // The field is written before the bit is set under the lock, so a pass that sees bit 0x1 also
    // sees the new value.
    this.mTxtHint = TxtHint;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  @Override
  public void setTxtBadge(@Nullable String TxtBadge) {
    this.mTxtBadge = TxtBadge;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setNvDescription(@Nullable String NvDescription) {
    this.mNvDescription = NvDescription;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setIconVisible(boolean IconVisible) {
    this.mIconVisible = IconVisible;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setNvDescriptionEnabled(boolean NvDescriptionEnabled) {
    this.mNvDescriptionEnabled = NvDescriptionEnabled;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public void setTxtAsBadge(boolean TxtAsBadge) {
    this.mTxtAsBadge = TxtAsBadge;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock; setters that run during the pass add bits to
    // mDirtyFlags for the next pass, not to this copy.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String txtHint = mTxtHint;
    java.lang.String txtBadge = mTxtBadge;
    java.lang.String nvDescription = mNvDescription;
    boolean iconVisible = mIconVisible;
    boolean nvDescriptionEnabled = mNvDescriptionEnabled;
    boolean txtAsBadge = mTxtAsBadge;
    float rightTextMarginEnd = 0f;
    int iconVisibilityVal = 0;
    // used as both width and height of the right text
    float rightTextWidth = 0f;
    android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxTxtAsBadgeNvuedBadgeBackgroundRightTextAndroidDrawableNull = null;
    int TxtAbdginGravityFlagCenterRightEndGravity = 0;
    int reusedId = 0;
    int rightTextColor = 0;
    int nvDescriptionInningVisibilityVisibleGONE = 0;

    // 0x48 matches an iconVisible change or a full invalidate. For example, after
    // setIconVisible(true) only bit 0x8 is set, so this group picks VISIBLE and the nvued_22px
    // margin while the description and right-text groups are skipped.
    if ((dirtyFlags & 0x48L) != 0) {

        if ((dirtyFlags & 0x48L) != 0) {
            if (iconVisible) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800000L;
            }
        }
        iconVisibilityVal = iconVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        // The right text's end margin widens from nvued_7px to nvued_22px when the icon is shown.
        rightTextMarginEnd = iconVisible ? rightText.getResources().getDimension(R.dimen.nvued_22px) : rightText.getResources().getDimension(R.dimen.nvued_7px);
    }
    // 0x50 matches an nvDescriptionEnabled change or a full invalidate; the result drives only the
    // description view's visibility.
    if ((dirtyFlags & 0x50L) != 0) {

        if ((dirtyFlags & 0x50L) != 0) {
            if (nvDescriptionEnabled) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }

        if (nvDescriptionEnabled) {
            nvDescriptionInningVisibilityVisibleGONE = android.view.View.VISIBLE;
        }
        else {
            nvDescriptionInningVisibilityVisibleGONE = android.view.View.GONE;
        }
    }
    // 0x63 gathers everything that affects the right text: hint 0x1, badge 0x2, badge mode 0x20
    // and invalidate 0x40. The styling below runs only under 0x60, that is, when badge mode
    // changed.
    if ((dirtyFlags & 0x63L) != 0) {

        if ((dirtyFlags & 0x60L) != 0) {
            if (txtAsBadge) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {
            if (txtAsBadge) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if (txtAsBadge) {
                rightTextColor = getColorFromResource(rightText, R.color.NV_14_White);
            }
            else {
                rightTextColor = getColorFromResource(rightText, R.color.NV_09_Gray_Mid_02);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if (txtAsBadge) {
                rightTextWidth = rightText.getResources().getDimension(R.dimen.nvued_24px);
            }
            else {
                // Outside badge mode both width and height become -2.0f; in badge mode both take
                // the nvued_24px dimension.
                rightTextWidth = -2.0f;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if (txtAsBadge) {
                // The badge background is loaded through AppCompatResources with the right text's
                // context, and outside badge mode the background is set to null.
                androidxDatabindingViewDataBindingSafeUnboxTxtAsBadgeNvuedBadgeBackgroundRightTextAndroidDrawableNull = AppCompatResources.getDrawable(rightText.getContext(), R.drawable.nv_ued_badge_background);
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxTxtAsBadgeNvuedBadgeBackgroundRightTextAndroidDrawableNull = null;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if (txtAsBadge) {
                TxtAbdginGravityFlagCenterRightEndGravity = android.view.Gravity.CENTER;
            }
            else {
                TxtAbdginGravityFlagCenterRightEndGravity = android.view.Gravity.RIGHT;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if (txtAsBadge) {
                reusedId = 0;
            }
            else {
                reusedId = R.id.left_text;
            }
        }
        // With txtAsBadge true, a setTxtHint call alone sets 0x1, which passes 0x63 but not 0x60.
        // Only the text is rebound, and it still shows txtBadge.
        if ((dirtyFlags & 0x63L) != 0) {

            // as a badge the right text shows the badge text instead of the hint
            if (txtAsBadge) {
                txtHint = txtBadge;
            }
        }
    }
    // Runs under 0x44: a description change or a full invalidate.
    if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nvDescription);
    }
    if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView3.setVisibility(nvDescriptionInningVisibilityVisibleGONE);
    }
    if ((dirtyFlags & 0x48L) != 0) {

            this.rightIcon.setVisibility(iconVisibilityVal);
            // Icon visibility and the right text's end margin always change together, both keyed
            // on 0x48.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.rightText, rightTextMarginEnd);
    }
    if ((dirtyFlags & 0x60L) != 0) {

            // All six right-text properties are reapplied together whenever badge mode changes,
            // even if only one of them differs.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutWidth(this.rightText, rightTextWidth);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutHeight(this.rightText, rightTextWidth);
            com.melsatra.android.utils.NvCommonBindingUtils.setToEndOf(this.rightText, reusedId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightText, androidxDatabindingViewDataBindingSafeUnboxTxtAsBadgeNvuedBadgeBackgroundRightTextAndroidDrawableNull);
            this.rightText.setGravity(TxtAbdginGravityFlagCenterRightEndGravity);
            this.rightText.setTextColor(rightTextColor);
    }
    if ((dirtyFlags & 0x63L) != 0) {

            // The text is reset on any hint, badge or mode change; txtHint is the hint unless the
            // badge branch above replaced it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, txtHint);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Holds all ones until the constructor's invalidateAll lowers it to 0x40.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

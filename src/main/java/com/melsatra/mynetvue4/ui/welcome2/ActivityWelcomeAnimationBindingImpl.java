/*
 * Binds the welcome animation screen: the constructor maps the inflated views into typed fields,
 * and one boolean decides whether textView2 is shown. Setters and invalidateAll set bits in
 * mDirtyFlags under synchronized(this) and then request a rebind. executeBindings takes and clears
 * those bits and applies the flag. Bit 0x1 marks a change to the flag and bit 0x2 marks a full
 * invalidation, and executeBindings acts on either one. The visibility of textView2 is the only
 * view property this binding writes.
 */
package com.melsatra.mynetvue4.ui.welcome2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityWelcomeAnimationBindingImpl extends ActivityWelcomeAnimationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten views are found by id into slots 2 through 11. Slot 0 is the root, and textView2 in
        // slot 1 is not listed, so it is mapped without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_imageview, 2);
        sViewsWithIds.put(R.id.logoImageContainer, 3);
        sViewsWithIds.put(R.id.lottie, 4);
        sViewsWithIds.put(R.id.logoImageStatic, 5);
        sViewsWithIds.put(R.id.buttons_container, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.rigister, 8);
        sViewsWithIds.put(R.id.oauth_layout, 9);
        sViewsWithIds.put(R.id.wechat_im, 10);
        sViewsWithIds.put(R.id.wechat_center_view, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityWelcomeAnimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, numbered 0 through 11, hold the root, textView2 and the ten id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melsatra.android.view.NVStateButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.melsatra.android.view.NVStateButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            );
        // Slot 0 is the layout's root RelativeLayout, which the base class receives only as a
        // plain View.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag on textView2, the one bound view with no id entry, once mapping no longer
        // needs it.
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2. The 0x3 test in executeBindings still
                // matches, so the first pass applies the current shop flag.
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
        // The one variable id accepted here. Any other id returns false and changes nothing.
        if (27 == variableId) {
            setIsShopURLVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShopURLVisible(boolean IsShopURLVisible) {
        this.mIsShopURLVisible = IsShopURLVisible;
        synchronized(this) {
            // ORs the bit under the lock, so a pending invalidation is kept and the bit cannot be
            // lost to a concurrent executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags as one locked step. A setter that runs after this point
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShopURLVisible = mIsShopURLVisible;
        int androidxDatabindingViewDataBindingSafeUnboxIsShopURLVisibleViewVISIBLEViewGONE = 0;

        // Runs only when bit 0x1 or 0x2 was pending. A pass with neither bit set leaves textView2
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (isShopURLVisible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setIsShopURLVisible(false) leads to GONE, which takes textView2 out of the
            // layout entirely, and true restores it with VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxIsShopURLVisibleViewVISIBLEViewGONE = (((isShopURLVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.textView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShopURLVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the plugins panel in step with its two flags by recording each change as a bit in
 * mDirtyFlags and applying only the affected views in executeBindings. Bit 0x1 marks the swipe
 * flag, 0x2 the indicator flag and 0x4 a full refresh set by invalidateAll. Each setter stores its
 * value, sets its bit under the instance lock, notifies property listeners and requests a rebind.
 * executeBindings takes and clears the flags in one step, then updates the pager for mask 0x5 and
 * the tab strip visibility for mask 0x6, so a full refresh updates both.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NavigationTabStrip;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.view.PhotoViewPager;

public class ViewCameraPlayerPluginsPanelBindingImpl extends ViewCameraPlayerPluginsPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings returns three views, with index 0 the root layout, 1 the pager and 2 the tab
     * strip, matching the casts below.
     */
    public ViewCameraPlayerPluginsPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerPluginsPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MediaRelativeLayout) bindings[0]
            , (NavigationTabStrip) bindings[2]
            , (PhotoViewPager) bindings[1]
            );
        // mapBindings has already found these views, so their tags are cleared; setRootTag then
        // ties this binding to the root so later bind calls can find it.
        this.cameraPlayerBottomBarRoot.setTag(null);
        this.pageIndicatorView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings pushes both
        // default false values: swiping is not forbidden and the strip is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Routes a value by its variable id, 16 for the swipe flag and 26 for the indicator; any other
     * id is ignored and reported as false. The cast unboxes, so a null value throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setForbiddenSwipe((boolean) variable);
        }
        else if (26 == variableId) {
            setIsIndicatorVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForbiddenSwipe(boolean ForbiddenSwipe) {
        this.mForbiddenSwipe = ForbiddenSwipe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsIndicatorVisible(boolean IsIndicatorVisible) {
        this.mIsIndicatorVisible = IsIndicatorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass lands its
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean forbiddenSwipe = mForbiddenSwipe;
        boolean isIndicatorVisible = mIsIndicatorVisible;
        int isIndicatorVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (isIndicatorVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read isIndicatorVisible ? View.VISIBLE : View.GONE
                isIndicatorVisibleViewVISIBLEViewGONE = ((isIndicatorVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: after setIsIndicatorVisible(false) the flags are 0x2, and 0x2 & 0x6 is nonzero,
        // so the strip becomes GONE; 0x2 & 0x5 is zero, so the pager is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.pageIndicatorView.setVisibility(isIndicatorVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.viewPager.setForbiddenSwipe(forbiddenSwipe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

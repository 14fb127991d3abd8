/*
 * Implements the bottom-bar binding by tracking pending work in a dirty-flag bitmask. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings later copies and clears
 * the mask, then applies only the changed values to the views. Bit 0x1 stands for the indicator
 * flag, 0x2 for the swipe flag and 0x8 for a full refresh, while the player model is stored
 * without a bit and drives no view.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.android.view.NavigationTabStrip;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout;
import com.melsatra.mynetvue4.view.PhotoViewPager;

public class NvUiCameraBottomBarFragmentBindingImpl extends NvUiCameraBottomBarFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts, and mapBindings locates the three
        // views without an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts as all ones, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public NvUiCameraBottomBarFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three views: index 0 is the root, 1 the view pager and 2
        // the tab strip, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvUiCameraBottomBarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NvUiCameraRelativeLayout) bindings[0]
            , (NavigationTabStrip) bindings[2]
            , (PhotoViewPager) bindings[1]
        );
        // Clears each bound view's tag once mapping is done.
        this.cameraPlayerBottomBarRoot.setTag(null);
        this.pageIndicatorView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to apply both flags to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass, because each check in executeBindings also
                // masks with 0x8.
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
        // The ids match those the setters pass to notifyPropertyChanged. A null value for either
        // boolean id throws NullPointerException on unboxing, and an unknown id returns false
        // without side effects.
        if (36 == variableId) {
            setIsIndicatorVisible((boolean) variable);
        }
        else if (44 == variableId) {
            setForbiddenSwipe((boolean) variable);
        }
        else if (46 == variableId) {
            setPlayerModel((NvUiCameraPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsIndicatorVisible(boolean IsIndicatorVisible) {
        this.mIsIndicatorVisible = IsIndicatorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setForbiddenSwipe(boolean ForbiddenSwipe) {
        this.mForbiddenSwipe = ForbiddenSwipe;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel) {
        // Only stores the reference: no bit is set and no rebind is requested, since
        // executeBindings reads nothing from the model.
        this.mPlayerModel = PlayerModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isIndicatorVisible = mIsIndicatorVisible;
        boolean forbiddenSwipe = mForbiddenSwipe;
        int isIndicatorVisibleVisibility = 0;
        // 0x9 is the indicator bit 0x1 or the full-refresh bit 0x8. For example, after
        // setIsIndicatorVisible(false) the mask is 0x1, so the visibility value becomes 8.
        if ((dirtyFlags & 0x9L) != 0) {
                if((dirtyFlags & 0x9L) != 0) {
                    if(isIndicatorVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE: true shows the tab strip, and false
                // removes it from layout.
                isIndicatorVisibleVisibility = isIndicatorVisible ? 0 : 8;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.pageIndicatorView.setVisibility(isIndicatorVisibleVisibility);
        }
        // 0xa is the swipe bit 0x2 or 0x8, so the pager is updated only when that flag changed or
        // on a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            this.viewPager.setForbiddenSwipe(forbiddenSwipe);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since localFieldCount is 0, so this never reports a
        // handled change.
        return false;
    }
}

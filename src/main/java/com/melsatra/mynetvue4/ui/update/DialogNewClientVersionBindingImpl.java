/*
 * Binds the new-client-version dialog: the constructor maps the inflated views into typed fields,
 * and one boolean controls the "later" button. A single mDirtyFlags word, guarded by
 * synchronized(this), links the setters and executeBindings. Bit 0x1 means the flag changed and
 * bit 0x2 means the whole binding was invalidated. Setters and invalidateAll set bits and request
 * a rebind. executeBindings takes and clears the bits, then pushes the flag into the views. One
 * pass sets the "later" button's visibility and the bottom margin of the official-URL button.
 */
package com.melsatra.mynetvue4.ui.update;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;

public class DialogNewClientVersionBindingImpl extends DialogNewClientVersionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 1 and 2 are missing here, so
        // mapBindings has to find those two buttons another way, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.bottom_ll, 5);
        sViewsWithIds.put(R.id.btn_update_with_market, 6);
        sViewsWithIds.put(R.id.split_01, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DialogNewClientVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, numbered 0 through 7, cover the root, the two tagged buttons and the five
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNewClientVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[6]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.android.view.NVTextView) bindings[3]
            );
        // Clears the tags on the two buttons that were found without an id, once the mapping has
        // finished with them.
        this.btnUpdateWithOfficialUrl.setTag(null);
        this.btnUpgradeLater.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view, so that a later bind on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x2 only. executeBindings tests mask 0x3, so the
                // next pass still applies the current flag value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings copies and zeroes the flags. After that it
        // returns false until some setter or invalidateAll runs again.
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
        // The one variable id this binding accepts. Any other id leaves the binding untouched and
        // returns false, so the caller can tell the variable was not set.
        if (63 == variableId) {
            setUpgradeLaterBtnVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpgradeLaterBtnVisible(boolean UpgradeLaterBtnVisible) {
        this.mUpgradeLaterBtnVisible = UpgradeLaterBtnVisible;
        synchronized(this) {
            // ORs in the bit instead of assigning it, so an invalidate-all bit that is still
            // pending survives. The lock stops executeBindings from clearing the flags between the
            // read and the write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there are no
        // change events to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during the pass then
        // marks new work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean upgradeLaterBtnVisible = mUpgradeLaterBtnVisible;
        int androidxDatabindingViewDataBindingSafeUnboxUpgradeLaterBtnVisibleViewVISIBLEViewGONE = 0;
        float dimensionInt = 0;

        // Runs when the flag changed (0x1) or everything was invalidated (0x2). Example:
        // setUpgradeLaterBtnVisible(false) leaves dimensionInt at 0, so the margin becomes 0 and
        // the button becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (upgradeLaterBtnVisible) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }

                // bottom margin of the official-url button only while the "later" button is shown
                if (upgradeLaterBtnVisible) {
                    dimensionInt = this.btnUpdateWithOfficialUrl.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_1px);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            NvCommonBindingUtils.setLayoutMarginBottom(this.btnUpdateWithOfficialUrl, dimensionInt);

            // True shows the "later" button with VISIBLE, and false removes it from layout with
            // GONE rather than hiding it with INVISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxUpgradeLaterBtnVisibleViewVISIBLEViewGONE = (((upgradeLaterBtnVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.btnUpgradeLater.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUpgradeLaterBtnVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

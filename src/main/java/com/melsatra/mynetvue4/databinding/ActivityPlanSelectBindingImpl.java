/*
 * Concrete binding for activity_plan_select. A 7-bit dirty mask drives each pass. Bits 0x1 to 0x10
 * mark the five observables of the model, 0x20 marks a new model and 0x40 marks invalidateAll.
 * onFieldChange and setModel set bits and request a rebind. executeBindings takes the mask,
 * re-registers listeners on the current model and rewrites only the views whose mask bits are set.
 * With a null model, the texts become null and the tip and auto-renew views become GONE.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

/**
 * Its views are found by id. The model's service title and description, its discount tip (shown
 * while a discounted plan is picked) and whether auto-renewal is offered are bound to the label,
 * the two description texts and the auto-renew box.
 */
public class ActivityPlanSelectBindingImpl extends ActivityPlanSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All nine views are found by id at indexes 1 to 9; index 0 is the root, hence the 10
        // slots given to mapBindings.
        sViewsWithIds.put(R.id.auto_renew, 1);
        sViewsWithIds.put(R.id.bottom_btn, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.desc2, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.select_plan_label, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPlanSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPlanSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local field slots, one for each model observable registered in executeBindings.
        super(bindingComponent, root, 5
            , (com.melsatra.mynetvue4.view.AgreementLayoutV2) bindings[1]
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so a full invalidate rewrites every
                // bound view.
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
        // Only BR.model is accepted, and any other id returns false. A value of another type
        // throws ClassCastException in the cast.
        if (BR.model == variableId) {
            setModel((com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel model) {
        this.mModel = model;
        synchronized(this) {
            // 0x20 is in all four masks, so setting a new model, or null, refreshes every bound
            // view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4: title, desc, discountTips, discountTipsVisible, autoRenewVisible.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 4) {
            // Returning false tells the parent nothing changed, so no rebind is requested for such
            // notices.
            return false;
        }
        // Slot n sets bit 1 << n. For example, slot 3, discountTipsVisible, sets 0x8, which only
        // the 0x6c mask tests.
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel model = mModel;
        String title = null;
        String desc = null;
        String discountTips = null;
        // These are the values used when there is no model.
        int discountTipsVisibility = View.GONE;
        int autoRenewVisibility = View.GONE;
        if (model != null) {
            // Registration is renewed on every pass so the listeners follow the current model's
            // observables. The slot numbers must match the bit layout that onFieldChange assumes.
            updateRegistration(0, model.title);
            updateRegistration(1, model.desc);
            updateRegistration(2, model.discountTips);
            updateRegistration(3, model.discountTipsVisible);
            updateRegistration(4, model.autoRenewVisible);
            title = model.title.get();
            desc = model.desc.get();
            discountTips = model.discountTips.get();
            discountTipsVisibility = model.discountTipsVisible.get() ? View.VISIBLE : View.GONE;
            autoRenewVisibility = model.autoRenewVisible.get() ? View.VISIBLE : View.GONE;
        }
        // 0x61 is the title bit 0x1 plus the model and invalidate bits. A title change alone
        // leaves 0x1, which passes here but fails 0x62, 0x6c and 0x70, so only the label is
        // rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectPlanLabel, title);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, desc);
        }
        // 0x6c covers the discountTips (0x4) and discountTipsVisible (0x8) bits, since desc2's
        // text and the shared visibility of desc2 and line2 come from them.
        if ((dirtyFlags & 0x6cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc2, discountTips);
            this.desc2.setVisibility(discountTipsVisibility);
            this.line2.setVisibility(discountTipsVisibility);
        }
        // 0x70 adds only the autoRenewVisible bit 0x10 to the model and invalidate bits.
        if ((dirtyFlags & 0x70L) != 0) {
            this.autoRenew.setVisibility(autoRenewVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

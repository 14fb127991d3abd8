/*
 * Binds the showRingEvent flag of HistoryActivityBinding to the visibility of the history
 * RadioGroup and of the ringsPage button. The binding has no observable fields, so changes arrive
 * only through setShowRingEvent or setVariable, which set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits under the object's lock and applies VISIBLE or
 * GONE to both views. The constructor calls invalidateAll so the first pass already applies the
 * current value.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class HistoryActivityBindingImpl extends HistoryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids are located by id and stored in slots 3 to 6 of the bindings array;
        // slots 0 to 2 are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.all_page, 4);
        sViewsWithIds.put(R.id.motions_page, 5);
        sViewsWithIds.put(R.id.history_list_vp, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so no observable is ever registered; this is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[3]
            );
        // Only the tag-located views have their tags cleared; the views found through
        // sViewsWithIds are located by id and are not touched here.
        this.historyRg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ringsPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask of executeBindings, so the first pass sets visibility
                // from mShowRingEvent. That field is false until set, so both views start out
                // hidden.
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
        // Only id 52 is accepted. The value is cast to Boolean and unboxed, so null throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (52 == variableId) {
            setShowRingEvent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowRingEvent(boolean ShowRingEvent) {
        this.mShowRingEvent = ShowRingEvent;
        synchronized(this) {
            // Bit 0x1 falls in the 0x3 mask, so the next executeBindings reapplies visibility even
            // when the value did not change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released; a later setShowRingEvent still sets a new
        // bit, so its value is applied on the following pass.
        boolean showRingEvent = mShowRingEvent;
        int showRingEventHistoryRgAndroidVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                        if(showRingEvent) {
                            dirtyFlags |= 0x8L;
                        } else {
                            dirtyFlags |= 0x4L;
                        }
            }

                // read safeUnbox(showRingEvent) ? View.VISIBLE : View.GONE
                showRingEventHistoryRgAndroidVisibleGone = (showRingEvent) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both views take the same value: true makes them VISIBLE, and false makes them GONE so
        // they take no space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.historyRg.setVisibility(showRingEventHistoryRgAndroidVisibleGone);
            this.ringsPage.setVisibility(showRingEventHistoryRgAndroidVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): showRingEvent
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(showRingEvent) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): safeUnbox(showRingEvent) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

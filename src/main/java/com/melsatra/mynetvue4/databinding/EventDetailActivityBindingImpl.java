/*
 * Fills the event detail title bar from the model's title string. setModel sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the lock and, when
 * the model bit or the full-rebind bit is set, copies getTitleStr() into the title bar. The
 * presenter is kept for callers of getPresenter but plays no part in binding. No observable fields
 * are watched, so the title changes only when setModel or invalidateAll runs.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailModelInterface;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailPresenterInterface;

public class EventDetailActivityBindingImpl extends EventDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id land in fixed slots 2 to 4 of the mapped array. Slot 0 is the root,
        // and slot 1 is the title bar, which is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_pager, 2);
        sViewsWithIds.put(R.id.bottom_ll, 3);
        sViewsWithIds.put(R.id.bottom_bar, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public EventDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means nothing observable is registered, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.player.BottomBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.melsatra.mynetvue4.view.PhotoViewPager) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the full-rebind bit, so the first
        // executeBindings writes the title even before any model is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 routes to setModel and id 46 to setPresenter. Any other id returns false, so the
        // caller knows it was not consumed.
        if (34 == variableId) {
            setModel((EventDetailModelInterface) variable);
        }
        else if (46 == variableId) {
            setPresenter((EventDetailPresenterInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable EventDetailModelInterface Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable EventDetailPresenterInterface Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventDetailModelInterface Model = mModel;
        java.lang.String ModelTitleStr = null;
        boolean ModelJavaLangObjectNull = false;

        // The mask 0x5 combines the model bit 0x1 and the full-rebind bit 0x4. With a null model,
        // ModelTitleStr stays null and the title bar gets null.
        if ((dirtyFlags & 0x5L) != 0) {
                    ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {
                    ModelTitleStr = Model.getTitleStr();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setTitleText(ModelTitleStr);
        }
    }
    // 0x1: model, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

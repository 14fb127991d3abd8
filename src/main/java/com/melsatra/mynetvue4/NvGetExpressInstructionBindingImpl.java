/*
 * Connects the get-express-instruction screen's clicks to its presenter. Two click listeners, with
 * source ids 1 and 2, are attached to the title bar's left button and the clickable item on the
 * first full bind. Each click reads mPresenter at that moment and calls onBackPressed or
 * goSetExpressInstruction. No observable is watched, so onFieldChange always reports no change,
 * and a new presenter only has to be stored because the listeners pick it up on the next click.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionPresenter;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.NVTitleBar;

public class NvGetExpressInstructionBindingImpl extends NvGetExpressInstructionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views; mapBindings fills the three slots
        // the constructor uses.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;

    private long mDirtyFlags = -1L;

    public NvGetExpressInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvGetExpressInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 0, because nothing on the presenter is observed.
        super(bindingComponent, root, 0, (NVTitleBar) bindings[1]
            , (NvClickableItem) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.txtExpressInstruction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 1);
        mCallback73 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only this full refresh attaches
                // the click listeners.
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
        // Accepts only id 46, the one setPresenter notifies; any other id returns false.
        if (46 == variableId) {
            setPresenter((NvGetExpressInstructionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable NvGetExpressInstructionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The 0x1 bit keeps hasPendingBindings true until the requested rebind clears it, and
            // that rebind changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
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
        NvGetExpressInstructionPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x2L) != 0) {
            this.titleBar.setOnLeftBtnClick(mCallback72);

                NvBindingUtils.setOnClick(this.txtExpressInstruction, mCallback73);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a click with no presenter is ignored.
        NvGetExpressInstructionPresenter presenter = mPresenter;

                // Source id 1 comes from mCallback72 on the title bar's left button, and id 2
                // comes from mCallback73 on the express-instruction item.
                switch(sourceId) {
                    case 1: {
                            if (presenter != null) {
                                presenter.onBackPressed();
                            }
                        break;
                    }
                    case 2: {
                            if (presenter != null) {
                                presenter.goSetExpressInstruction();
                            }
                        break;
                    }
                }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Routes clicks on five NvClickableItem rows to a TestDialogActivity.Presenter. Each row gets an
 * OnClickListener carrying a source id from 1 to 5, and _internalCallbackOnClick turns that id
 * into a presenter call that receives the root view's Context. The listeners are attached on the
 * full pass (bit 0x2). The presenter is read at click time, so setting it changes no views. No
 * observable fields are tracked.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTestDialogBindingImpl extends ActivityTestDialogBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only views are added, so the 6-slot array holds just the root and the five rows.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Rows 1 to 5 line up with source ids 1 to 5 in _internalCallbackOnClick.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView1;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView2;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView3;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Each callback field holds one listener; the number in its name is not its source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ActivityTestDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root RelativeLayout plus the five rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTestDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.android.view.NvClickableItem) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.android.view.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // Source ids follow row order, not field names: mCallback56 carries 1, 57 carries 2, 58
        // carries 3, 59 carries 4 and 60 carries 5.
        mCallback59 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback56 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        // Comes after the final callback fields are assigned, so the scheduled pass has listeners
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full pass that attaches the row listeners.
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
        // 46 is the id that setPresenter also reports through notifyPropertyChanged; any other id
        // returns false.
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.tests.TestDialogActivity.Presenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.tests.TestDialogActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings, so the pass this triggers changes no
            // views, and the new presenter is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.tests.TestDialogActivity.Presenter presenter = mPresenter;

        // Listeners are attached once per full invalidation, not on presenter changes.
        if ((dirtyFlags & 0x2L) != 0) {

            // Row 1 gets source id 1, which leads to showCommonDialog; row 5 gets id 5, which
            // leads to showAnimationDialog.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, mCallback56);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback57);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, mCallback58);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback59);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, mCallback60);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.tests.TestDialogActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Each case reads mPresenter again and does nothing when it is null, so clicks before
        // setPresenter are ignored.
        switch(sourceId) {
            case 3: {
                // presenter
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Every case passes the Context of the root view.
                    presenter.showInputDialogs(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // presenter
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showInputReplaceDialogs(getRoot().getContext());
                }
                break;
            }
            case 1: {
                // presenter
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showCommonDialog(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // presenter
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showNoMinWidthDialog(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // presenter
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showAnimationDialog(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

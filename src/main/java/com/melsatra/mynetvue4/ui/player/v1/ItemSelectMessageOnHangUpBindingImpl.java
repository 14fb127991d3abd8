/*
 * Implements the hang-up message item binding. Each setter stores the presenter, index or adapter,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits under a lock, sets the button text from adapter.getItem(index) when the index or adapter
 * changed, and installs the click listener only on a full invalidation. Clicks return through the
 * shared OnClickListener callback into _internalCallbackOnClick, which asks the presenter to
 * select the message.
 */
package com.melsatra.mynetvue4.ui.player.v1;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSelectMessageOnHangUpBindingImpl extends ItemSelectMessageOnHangUpBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback;

    public ItemSelectMessageOnHangUpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's two views: index 0 is the root LinearLayout and index 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSelectMessageOnHangUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping; only the root receives the binding tag, through
        // setRootTag.
        this.rootLayout.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, which installs the click listener and, because 0x8 is inside
                // mask 0xe, also refreshes the text.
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
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter) variable);
        }
        else if (31 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setAdapter((com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during binding marks a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter presenter = mPresenter;
        int index = mIndex;
        java.lang.String javaLangStringAdapterGetItemIndex = null;
        com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackAdapter adapter = mAdapter;
        java.lang.String adapterGetItemIndex = null;

        // 0xe covers the index, adapter and flag 3 bits but not the presenter, because the text
        // does not depend on the presenter. For example, setIndex(2) sets 0x2; 0x2 & 0xe is
        // nonzero, so the text becomes adapter.getItem(2), or null if no adapter is set.
        if ((dirtyFlags & 0xeL) != 0) {


                if (adapter != null) {
                    // read adapter.getItem(index)
                    adapterGetItemIndex = adapter.getItem(index);
                }
                javaLangStringAdapterGetItemIndex = (adapterGetItemIndex);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, javaLangStringAdapterGetItemIndex);
        }
        // The listener is attached only on a full invalidation, not on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.txtName.setOnClickListener(mOnClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter presenter = mPresenter;
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackAdapter adapter = mAdapter;
        // index
        int index = mIndex;



        adapterJavaLangObjectNull = (presenter) != (null);
        if (adapterJavaLangObjectNull) {




                adapterJavaLangObjectNull = (adapter) != (null);
        }
        if (adapterJavaLangObjectNull) {

            presenter.selectMessage(adapter.getItem(index), index);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): index
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Wires a layout holding a title bar and a list to a NvSetExpressInstructionPresenter by
 * forwarding title-bar taps to it. The constructor maps the inflated views and creates two click
 * callbacks with source ids 1 and 2. It then calls invalidateAll, so the first executeBindings
 * pass attaches those callbacks to the title bar. Taps arrive in _internalCallbackOnClick, which
 * reads mPresenter at tap time, so setPresenter only marks a flag and never rewires listeners.
 * mDirtyFlags, guarded by synchronized(this), is the state shared between the setters and
 * executeBindings.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class NvSetExpressInstructionBindingImpl extends NvSetExpressInstructionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This view is found by id rather than by binding tag. The recyclerView fills slot 2 of
        // the three-slot view array, after the root in slot 0 and the tagged title bar in slot 1.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public NvSetExpressInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: slot 0 is the root, slot 1 the tagged title bar
        // and slot 2 the id-mapped recyclerView. The private constructor unpacks them in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvSetExpressInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new OnClickListener(this, 2);
        mCallback91 = new OnClickListener(this, 1);
        // The field initializer has already set mDirtyFlags to all ones. invalidateAll narrows it
        // to 0x2, so the first pass installs the title-bar listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 1 alone is enough for a full rebind, because
                // the presenter flag changes nothing that executeBindings writes.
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
        // 46 is the binding-variable id of presenter, the same id sent by notifyPropertyChanged in
        // setPresenter. Any other id returns false, telling the caller the variable was not taken.
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x1 changes no view in executeBindings. It only makes hasPendingBindings true
            // and schedules a rebind pass.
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
            // The flags are copied and cleared under the lock, so a setter racing with this pass
            // marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionPresenter presenter = mPresenter;
        // Example: dirtyFlags 0x1 from setPresenter fails this test and leaves the installed
        // listeners alone. Those listeners still reach the new presenter because they read
        // mPresenter on each tap.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleBar.setOnRightTextClick(mCallback91);
            this.titleBar.setOnLeftBtnClick(mCallback92);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // A tap before setPresenter, or after null was passed to it, does nothing.
                if (presenterJavaLangObjectNull) {


                    presenter.onBackPressed();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.saveExpressInstruction();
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

/*
 * Binds the notification settings screen to a NotifySetPresenter using two dirty bits: 0x1 for a
 * new presenter and 0x2 for a full refresh. A rebind reads the presenter's ring push visibility
 * once and applies it to the ring row container. A full refresh also wires the title bar's left
 * button to call presenter.back with the clicked view. No fields are observed, so presenter state
 * that changes later shows only after setPresenter or invalidateAll runs again.
 */
package com.melsatra.mynetvue4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class NotifySetBindingImpl extends NotifySetBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-based slots 3 to 7 hold the views passed to the base class; slots 0 to 2 are the
        // containers kept as private fields here.
        sViewsWithIds.put(R.id.motion_ll, 3);
        sViewsWithIds.put(R.id.motion_tv, 4);
        sViewsWithIds.put(R.id.motion_set_sb, 5);
        sViewsWithIds.put(R.id.ring_noty_tv, 6);
        sViewsWithIds.put(R.id.ring_noty_set_sb, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVTitleBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public NotifySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots match indices 0 to 7 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotifySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.melsatra.mynetvue4.view.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.mynetvue4.view.SwitchButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback119 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is in both masks used below (0x3 and 0x2), so it refreshes everything.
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
        // Only id 28, the presenter, is accepted; other ids return false.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.preference.pns.NotifySetPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.preference.pns.NotifySetPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 is in mask 0x3 but not in 0x2, so a new presenter refreshes the ring row
            // visibility without re-attaching the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change event returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so bits set during the pass trigger another pass.
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.camera.preference.pns.NotifySetPresenter presenter = mPresenter;
        int ringPushSetVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the visibility stays 0, View.VISIBLE, so the ring row
                // shows.
                if (presenter != null) {
                    // read presenter.getRingPushSetVisibility()
                    ringPushSetVisibility = presenter.getRingPushSetVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnLeftBtnClick(mCallback119);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The value goes straight from the presenter to the slot-2 container; for example 8
            // (View.GONE) removes the row from layout.
            this.mboundView2.setVisibility(ringPushSetVisibility);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.camera.preference.pns.NotifySetPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter makes the click a no-op.
        if (presenterJavaLangObjectNull) {




            // The clicked view, passed in by the listener, is handed on to back.
            presenter.back(callbackArg_0);
        }
    }
    // callback
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback119;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

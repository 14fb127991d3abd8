/*
 * Connects the quick-login layout to its presenter: the QR image is found by id, two buttons are
 * read from the same slot array, and each binding pass points the buttons' click listeners at the
 * current presenter. setPresenter stores the presenter, raises flag 0x1 and schedules a pass,
 * while invalidateAll raises 0x2. executeBindings takes and clears both flags under the lock and,
 * when either is set, reapplies the listeners. The two nested listener classes are kept across
 * passes; each holds the presenter and forwards its click to one presenter method.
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
 * The QR code view is found by id; the share and scan buttons call the presenter's shareAccount and
 * loginWithQRCode.
 */
public class ActivityQuickLoginBindingImpl extends ActivityQuickLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the QR image has an id entry; the two buttons have none, yet the constructor still
        // reads them from slots 2 and 3 of the same array.
        sViewsWithIds.put(R.id.qr_code, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Each listener holder is created on first use and kept, so later passes only swap the
     * presenter it calls.
     */
    private OnClickListenerImpl mPresenterShareAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterLoginWithQRCodeAndroidViewViewOnClickListener;

    public ActivityQuickLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the QR image at 1 and the two buttons at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQuickLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; together with the presenter bit 0x1 it makes up the
                // 0x3 mask that executeBindings tests.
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
        // A presenter arrives here when it is set through the generic variable API; any other id
        // returns false and changes nothing.
        if (BR.presenter == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter presenter) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads the new presenter.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's presenter property hear of the change; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.presenter);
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
            // Copying and clearing the flags under the lock means that a setPresenter arriving
            // during this pass raises a flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterShareAccountAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterLoginWithQRCodeAndroidViewViewOnClickListener = null;

        // With a null presenter both locals stay null, so the buttons below lose their click
        // listeners. For example, setPresenter(null) raises 0x1, 0x1 & 0x3 is nonzero, the null
        // check fails, and both buttons get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // read presenter::shareAccount
                    if (mPresenterShareAccountAndroidViewViewOnClickListener == null) {
                        mPresenterShareAccountAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the holder itself for a non-null presenter, so the same
                    // object goes to the button on every pass.
                    presenterShareAccountAndroidViewViewOnClickListener = mPresenterShareAccountAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::loginWithQRCode
                    if (mPresenterLoginWithQRCodeAndroidViewViewOnClickListener == null) {
                        mPresenterLoginWithQRCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterLoginWithQRCodeAndroidViewViewOnClickListener = mPresenterLoginWithQRCodeAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Listeners are applied whenever either bit is set, including when they are null.
            this.mboundView2.setOnClickListener(presenterShareAccountAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterLoginWithQRCodeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter value) {
            this.value = value;
            // For a null presenter it returns null, so no listener is installed that has no
            // presenter to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed straight to the presenter's shareAccount.
            this.value.shareAccount(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter value;
        public OnClickListenerImpl1 setValue(com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to loginWithQRCode.
            this.value.loginWithQRCode(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

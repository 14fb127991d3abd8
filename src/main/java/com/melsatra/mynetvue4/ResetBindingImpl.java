/*
 * Implements the reset binding: model.username stays in two-way sync with editText4, while button2
 * and textView4 forward clicks to ResetPresenter's onReset and jumpToLogin. Setters and the
 * username change callback only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose masks match. Bit 0x8, set by
 * invalidateAll, forces every update plus the one-time text watcher setup.
 */
package com.melsatra.mynetvue4;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ResetBindingImpl extends ResetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textView3 is located by id into slot 4 of a five-slot array, and the other four views
        // come from slots 0 to 3.
        sViewsWithIds.put(R.id.textView3, 4);
    }
    // listeners
    private OnClickListenerImpl mPresenterOnResetAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterJumpToLoginAndroidViewViewOnClickListener;

    public ResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched observable fields, and model.username uses local id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.activityRegister.setTag(null);
        this.button2.setTag(null);
        this.editText4.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so mDirtyFlags goes from all ones to 0x8 and the
        // first pass does the full setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The masks below are 0xa (presenter or full), 0xd (username, model or full) and
                // 0x8 (full only), and 0x8 is part of all of them.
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
        // Ids 28 and 17 are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.reset.ResetPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.reset.ResetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.reset.ResetPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 only reaches the click-listener block (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.reset.ResetModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 reaches the username block (mask 0xd), so a new model re-reads and
            // re-registers its username field. Example: setModel alone gives dirtyFlags 0x4; 0x4 &
            // 0xd is nonzero while 0x4 & 0xa is zero, so only editText4's text is reset.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUsername(android.databinding.ObservableField<java.lang.String> ModelUsername, int fieldId) {
        // Only a whole-object change marks bit 0x1; any other field id returns false without
        // scheduling a pass.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so a change landing during the pass sets
            // new bits for the next one instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.reset.ResetPresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.reset.ResetModel model = mModel;
        OnClickListenerImpl presenterOnResetAndroidViewViewOnClickListener1 = null;
        java.lang.String modelUsernameGet = null;
        OnClickListenerImpl1 presenterJumpToLoginAndroidViewViewOnClickListener1 = null;

        // With a null presenter both locals stay null, and the views below lose their click
        // listeners.
        if (((dirtyFlags & 0xaL) != 0) && (presenter != null)) {
            // read presenter::onReset
            presenterOnResetAndroidViewViewOnClickListener1 = ((mPresenterOnResetAndroidViewViewOnClickListener == null) ? (mPresenterOnResetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnResetAndroidViewViewOnClickListener).setValue(presenter);
            // read presenter::jumpToLogin
            presenterJumpToLoginAndroidViewViewOnClickListener1 = ((mPresenterJumpToLoginAndroidViewViewOnClickListener == null) ? (mPresenterJumpToLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterJumpToLoginAndroidViewViewOnClickListener).setValue(presenter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.ObservableField<java.lang.String> modelUsername = null;
            // read model.username
            if (model != null) {
                modelUsername = model.username;
            }
            // Re-registers slot 0 on the current model's username field, or on none when the model
            // or the field is null, so later edits come back through onFieldChange as local id 0.
            updateRegistration(0, modelUsername);
            if (modelUsername != null) {
                modelUsernameGet = modelUsername.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.button2.setOnClickListener(presenterOnResetAndroidViewViewOnClickListener1);
            this.textView4.setOnClickListener(presenterJumpToLoginAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, modelUsernameGet);
        }
        // The watcher is attached only on a full pass; its inverse listener reads mModel when it
        // fires, so a model change needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editText4androidTextAttrChanged);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.reset.ResetPresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.reset.ResetPresenter value) {
            this.value = value;
            // A null presenter yields null, so setOnClickListener clears the listener instead of
            // installing one that holds a null presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReset(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.reset.ResetPresenter value;
        public OnClickListenerImpl1 setValue(com.melsatra.mynetvue4.ui.reset.ResetPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpToLogin(arg0); 
        }
    }
    /**
     * Copies editText4's text into model.username unless the model or the field is null. The set
     * reports back through onChangeModelUsername as bit 0x1, so the next pass writes the value to
     * editText4 again.
     */
    private android.databinding.InverseBindingListener editText4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.username.get()
            //         is model.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText4);
            // model
            com.melsatra.mynetvue4.ui.reset.ResetModel model = mModel;

            if (model != null) {
                // model.username
                android.databinding.ObservableField<java.lang.String> modelUsername = model.username;
                if (modelUsername != null) {
                    modelUsername.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.username
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}

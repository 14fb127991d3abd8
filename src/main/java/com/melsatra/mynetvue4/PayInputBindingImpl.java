/*
 * Binds the add-card layout to a PayInputPresenter, which serves only as the click target of the
 * help checkbox. setPresenter sets flag 0x1 and requests a rebind. executeBindings then points a
 * cached OnClickListenerImpl at the presenter and hands it to NvBindingUtils.setOnClick. The
 * listener object is created once and reused, so a new presenter replaces the target inside it
 * instead of creating another listener.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.pay.PayInputPresenter;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class PayInputBindingImpl extends PayInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 7 of the eight-slot view array come from these ids. Slot 1 is the tagged help
        // checkbox and slot 0 is the root.
        sViewsWithIds.put(R.id.card_iv, 2);
        sViewsWithIds.put(R.id.number_et, 3);
        sViewsWithIds.put(R.id.date_et, 4);
        sViewsWithIds.put(R.id.cvc_et, 5);
        sViewsWithIds.put(R.id.add_card_pb, 6);
        sViewsWithIds.put(R.id.info_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterShowHelpAndroidViewViewOnClickListener;

    public PayInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            );
        this.helpInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is in the 0x3 mask, so the first pass sets the click handler even
                // before any presenter exists.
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
        // 46 is the presenter variable id, also sent by notifyPropertyChanged in setPresenter; any
        // other id returns false.
        if (46 == variableId) {
            setPresenter((PayInputPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable PayInputPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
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
        PayInputPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterShowHelpAndroidViewViewOnClickListener = null;
        // Example: on the first pass with no presenter, dirtyFlags 0x2 passes the mask but
        // presenter is null, so the listener stays null and null goes to setOnClick. After
        // setPresenter(p), flag 0x1 passes and the cached listener, now holding p, is handed over.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // reuse the cached listener, creating it on first use
            if (mPresenterShowHelpAndroidViewViewOnClickListener == null) {
                mPresenterShowHelpAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            presenterShowHelpAndroidViewViewOnClickListener
                = mPresenterShowHelpAndroidViewViewOnClickListener.setValue(presenter);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            NvBindingUtils.setOnClick(this.helpInfo, presenterShowHelpAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PayInputPresenter value;
        public OnClickListenerImpl setValue(PayInputPresenter value) {
            this.value = value;
            // Returning null for a null value lets the caller pass no listener at all rather than
            // one bound to null. onClick relies on value being non-null whenever this object was
            // handed out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // view is the clicked help checkbox, passed straight through to showHelp.
            this.value.showHelp(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

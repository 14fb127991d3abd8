/*
 * Declares the binding for one selectable message item in the hang-up feedback list. It exposes
 * the item's NVStateButton and three bindable values: the presenter, the item index and the
 * adapter, whose setters a concrete subclass implements. The static inflate and bind helpers
 * create or attach the binding for the item_select_message_on_hangup layout through
 * DataBindingUtil. Overloads without a DataBindingComponent use the default component, and the
 * two-argument inflate creates the view with no parent and unattached.
 */
package com.melsatra.mynetvue4.ui.player.v1;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackAdapter;
import com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter;
import com.melsatra.mynetvue4.view.NVStateButton;

public abstract class ItemSelectMessageOnHangUpBinding extends ViewDataBinding {
    /**
     * Button that shows the message text; the subclass passes it in already looked up from the
     * layout.
     */
    @NonNull
    public final NVStateButton txtName;
    @Bindable
    protected HangUpFeedbackPresenter mPresenter;
    /**
     * Position of this item; the concrete binding pairs it with mAdapter to choose which message
     * the button shows and which one a click selects.
     */
    @Bindable
    protected int mIndex;
    @Bindable
    protected HangUpFeedbackAdapter mAdapter;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the button reference is fixed here
     * and never replaced.
     */
    protected ItemSelectMessageOnHangUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                               NVStateButton txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtName = txtName;
    }
    public abstract void setPresenter(@Nullable HangUpFeedbackPresenter presenter);
    @Nullable
    public HangUpFeedbackPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setIndex(int Index);
    public int getIndex() {
        return mIndex;
    }
    public abstract void setAdapter(@Nullable HangUpFeedbackAdapter adapter);
    @Nullable
    public HangUpFeedbackAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ItemSelectMessageOnHangUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMessageOnHangUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSelectMessageOnHangUpBinding>inflate(inflater, R.layout.item_select_message_on_hangup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectMessageOnHangUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMessageOnHangUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSelectMessageOnHangUpBinding>inflate(inflater, R.layout.item_select_message_on_hangup, null, false, bindingComponent);
    }
    /**
     * Attaches to a view that is already inflated and casts the result, so the view must be the
     * root of the item_select_message_on_hangup layout.
     */
    public static ItemSelectMessageOnHangUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectMessageOnHangUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectMessageOnHangUpBinding)bind(bindingComponent, view, R.layout.item_select_message_on_hangup);
    }
}

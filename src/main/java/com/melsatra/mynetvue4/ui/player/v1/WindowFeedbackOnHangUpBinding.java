/*
 * Declares the binding for the hang-up feedback window layout. It holds the cancel, hang-up-now
 * and leave-a-message buttons, a RecyclerView, and a bindable presenter whose setter a concrete
 * subclass implements. The static helpers inflate or bind the window_feedback_on_hangup layout
 * through DataBindingUtil and fall back to the default DataBindingComponent when none is given.
 */
package com.melsatra.mynetvue4.ui.player.v1;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.v1.HangUpFeedbackPresenter;
import com.melsatra.mynetvue4.view.NVStateButton;

public abstract class WindowFeedbackOnHangUpBinding extends ViewDataBinding {
    @NonNull
    public final NVStateButton btnCancel;
    @NonNull
    public final NVStateButton btnHangUpNow;
    @NonNull
    public final NVStateButton btnLeaveAMessage;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Returned by getPresenter; it is written only through the abstract setPresenter, which the
     * concrete binding implements.
     */
    @Bindable
    protected HangUpFeedbackPresenter mPresenter;

    protected WindowFeedbackOnHangUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            NVStateButton btnCancel, NVStateButton btnHangUpNow, NVStateButton btnLeaveAMessage,
                                            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnHangUpNow = btnHangUpNow;
        this.btnLeaveAMessage = btnLeaveAMessage;
        this.recyclerView = recyclerView;
    }
    public abstract void setPresenter(@Nullable HangUpFeedbackPresenter presenter);
    @Nullable
    public HangUpFeedbackPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static WindowFeedbackOnHangUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component delegate to the full versions, passing
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowFeedbackOnHangUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WindowFeedbackOnHangUpBinding>inflate(inflater, R.layout.window_feedback_on_hangup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WindowFeedbackOnHangUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowFeedbackOnHangUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the returned root must be added to a
        // container by the caller.
        return DataBindingUtil.<WindowFeedbackOnHangUpBinding>inflate(inflater, R.layout.window_feedback_on_hangup, null, false, bindingComponent);
    }
    public static WindowFeedbackOnHangUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WindowFeedbackOnHangUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding found for the view, so the view must be the root of the
        // window_feedback_on_hangup layout.
        return (WindowFeedbackOnHangUpBinding)bind(bindingComponent, view, R.layout.window_feedback_on_hangup);
    }
}

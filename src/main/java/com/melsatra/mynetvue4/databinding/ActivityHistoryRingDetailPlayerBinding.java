/*
 * Holds the views of the ring-detail player layout as public final fields, along with the bindable
 * model and presenter. Subclasses implement the abstract setters that apply those two variables,
 * while the getters only return the stored references. The static inflate and bind factories all
 * target the layout resource activity_history_ring_detail_player. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerModel;
import com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerPresenter;

public abstract class ActivityHistoryRingDetailPlayerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout controlBar;
    @NonNull
    public final android.view.View middleAnchor;
    @NonNull
    public final android.widget.ImageView playBtn;
    @NonNull
    public final android.widget.ImageView speaker;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.SeekBar tracker;
    @NonNull
    public final android.widget.VideoView video;
    @Bindable
    protected RingDetailPlayerModel mModel;
    @Bindable
    protected RingDetailPlayerPresenter mPresenter;

    /**
     * Subclasses pass in the views they located along with their count of observable slots, which
     * goes on to ViewDataBinding. The views are stored once and never reassigned.
     */
    protected ActivityHistoryRingDetailPlayerBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.RelativeLayout controlBar, android.view.View middleAnchor, android.widget.ImageView playBtn, android.widget.ImageView speaker, android.widget.TextView timeText, android.widget.SeekBar tracker, android.widget.VideoView video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlBar = controlBar;
        this.middleAnchor = middleAnchor;
        this.playBtn = playBtn;
        this.speaker = speaker;
        this.timeText = timeText;
        this.tracker = tracker;
        this.video = video;
    }
    /**
     * Abstract so the subclass can mark its dirty state and request a rebind when the model
     * changes. The getter below only returns the field.
     */
    public abstract void setModel(@Nullable RingDetailPlayerModel Model);
    @Nullable
    public RingDetailPlayerModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable RingDetailPlayerPresenter Presenter);
    @Nullable
    public RingDetailPlayerPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityHistoryRingDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHistoryRingDetailPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root has not been added
        // to any view group.
        return androidx.databinding.DataBindingUtil.<ActivityHistoryRingDetailPlayerBinding>inflate(inflater, R.layout.activity_history_ring_detail_player, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityHistoryRingDetailPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHistoryRingDetailPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityHistoryRingDetailPlayerBinding>inflate(inflater, R.layout.activity_history_ring_detail_player, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityHistoryRingDetailPlayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHistoryRingDetailPlayerBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the binding created for this view and layout id is an
        // ActivityHistoryRingDetailPlayerBinding.
        return (ActivityHistoryRingDetailPlayerBinding)bind(bindingComponent, view, R.layout.activity_history_ring_detail_player);
    }
}

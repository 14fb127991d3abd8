/*
 * Declares the typed view fields and the factory methods for the data binding of layout
 * activity_history_ring_detail. Callers get an instance through inflate or bind and then pass a
 * VideoDetailModel to setModel. A subclass supplies setModel and the binding pass, while this
 * class only stores the views given to its constructor and exposes the current model.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.VideoDetailModel;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.SectorProgressView;

/**
 * Abstract because setModel has no body here; a subclass must supply it along with the binding
 * pass that ViewDataBinding requires. Every view field is final and is set once, in the
 * constructor.
 */
public abstract class ActivityHistoryRingDetailBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final AppCompatImageView btnPlayMerryChristmasVideo;
    @NonNull
    public final NVStateButton btnShowAiPictures;
    @NonNull
    public final RelativeLayout containerMerryChristmas;
    @NonNull
    public final RelativeLayout controlWrap;
    @NonNull
    public final AppCompatTextView debugText;
    @NonNull
    public final SectorProgressView downloadProgressBar;
    @NonNull
    public final AppCompatTextView hint;
    @NonNull
    public final ImageView leftButton;
    @NonNull
    public final FitRatioImageView mainImage;
    @NonNull
    public final ImageView middleButton;
    @NonNull
    public final AppCompatTextView osd;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final FrameLayout playerWrapper;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final NVTitleBar titleBar;
    @NonNull
    public final AppCompatTextView txtAiCategories;
    @NonNull
    public final AppCompatTextView txtAiConfidences;
    @NonNull
    public final AppCompatTextView txtAiLabelsDescriptions;
    @NonNull
    public final AppCompatTextView txtIssueFeedback;
    @NonNull
    public final ImageView watermark;
    @Bindable
    protected VideoDetailModel mModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The views are
     * stored by parameter position, so callers must pass them in exactly this order.
     */
    protected ActivityHistoryRingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bottomBar
        , AppCompatImageView btnPlayMerryChristmasVideo
        , NVStateButton btnShowAiPictures
        , RelativeLayout containerMerryChristmas
        , RelativeLayout controlWrap
        , AppCompatTextView debugText
        , SectorProgressView downloadProgressBar
        , AppCompatTextView hint
        , ImageView leftButton
        , FitRatioImageView mainImage
        , ImageView middleButton
        , AppCompatTextView osd
        , ImageView playBtn
        , FrameLayout playerWrapper
        , ImageView rightButton
        , NVTitleBar titleBar
        , AppCompatTextView txtAiCategories
        , AppCompatTextView txtAiConfidences
        , AppCompatTextView txtAiLabelsDescriptions
        , AppCompatTextView txtIssueFeedback
        , ImageView watermark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.btnPlayMerryChristmasVideo = btnPlayMerryChristmasVideo;
        this.btnShowAiPictures = btnShowAiPictures;
        this.containerMerryChristmas = containerMerryChristmas;
        this.controlWrap = controlWrap;
        this.debugText = debugText;
        this.downloadProgressBar = downloadProgressBar;
        this.hint = hint;
        this.leftButton = leftButton;
        this.mainImage = mainImage;
        this.middleButton = middleButton;
        this.osd = osd;
        this.playBtn = playBtn;
        this.playerWrapper = playerWrapper;
        this.rightButton = rightButton;
        this.titleBar = titleBar;
        this.txtAiCategories = txtAiCategories;
        this.txtAiConfidences = txtAiConfidences;
        this.txtAiLabelsDescriptions = txtAiLabelsDescriptions;
        this.txtIssueFeedback = txtIssueFeedback;
        this.watermark = watermark;
    }

    public abstract void setModel(@Nullable VideoDetailModel Model);

    /**
     * Returns the stored field as it is, with no copy and no default.
     */
    public VideoDetailModel getModel() {
        return mModel;
    }

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot true the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivityHistoryRingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryRingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_history_ring_detail and builds its binding in one step, passing
        // component through to it.
        return ViewDataBinding.<ActivityHistoryRingDetailBinding>inflateInternal(inflater, R.layout.activity_history_ring_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so nothing is attached and no parent layout params apply.
     */
    @NonNull
    public static ActivityHistoryRingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryRingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHistoryRingDetailBinding>inflateInternal(inflater, R.layout.activity_history_ring_detail, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ActivityHistoryRingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHistoryRingDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
        // this type.
        return (ActivityHistoryRingDetailBinding)bind(component, view, R.layout.activity_history_ring_detail);
    }
}

package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.common.SimplePlayerModel;
import com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter;

/**
 * Typed handles to the fragment_simple_player views plus the model and presenter variables.
 * setModel and setPresenter are left to the subclass so it can mark its own dirty bits.
 */
public abstract class FragmentSimplePlayerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout controlBar;

  @NonNull
  public final View middleAnchor;

  @NonNull
  public final ImageView modeSwitcher;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final SeekBar tracker;

  @NonNull
  public final VideoView video;

  @Bindable
  protected SimplePlayerModel mModel;

  @Bindable
  protected SimplePlayerPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views come from
   * the mapped bindings array and are stored as final handles.
   */
  protected FragmentSimplePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout controlBar, View middleAnchor, ImageView modeSwitcher, ImageView playBtn,
      ImageView speaker, TextView timeText, SeekBar tracker, VideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlBar = controlBar;
    this.middleAnchor = middleAnchor;
    this.modeSwitcher = modeSwitcher;
    this.playBtn = playBtn;
    this.speaker = speaker;
    this.timeText = timeText;
    this.tracker = tracker;
    this.video = video;
  }

  public abstract void setModel(@Nullable SimplePlayerModel model);

  @Nullable
  public SimplePlayerModel getModel() {
    // Null until setModel is called. Reading it never triggers a rebind.
    return mModel;
  }

  public abstract void setPresenter(@Nullable SimplePlayerPresenter presenter);

  @Nullable
  public SimplePlayerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent to which the created View should be attached to.
   * @param attachToRoot `true` if the created View should be attached to the parent `root`,
   *                     `false` otherwise.
   * @param bindingComponent The DataBindingComponent.
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @NonNull
  @Deprecated
  public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the view
    // itself.
    return ViewDataBinding.<FragmentSimplePlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param bindingComponent The DataBindingComponent.
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @NonNull
  @Deprecated
  public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<FragmentSimplePlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_player, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSimplePlayerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_simple_player layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param view The root View of the inflated layout.
   * @param bindingComponent The DataBindingComponent.
   * @return The ViewDataBinding bound to the given View.
   */
  @NonNull
  @Deprecated
  public static FragmentSimplePlayerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSimplePlayerBinding)bind(bindingComponent, view, R.layout.fragment_simple_player);
  }
}

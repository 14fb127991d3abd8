/*
 * Exposes the RecyclerView of activity_setting_character as the field list. Static factories
 * either inflate that layout or bind an already inflated view. Every inflate path reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_setting_character. Every bind path casts
 * the base bind result for the same layout, and paths without a component pass DataBindingUtil's
 * default one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the activity_setting_character layout: its views list.
 */
public abstract class CharacterSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * The concrete subclass supplies the RecyclerView it found by id; the base constructor stores
   * the root and field count first.
   */
  protected CharacterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static CharacterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharacterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only to build layout
    // params.
    return ViewDataBinding.<CharacterSettingBinding>inflateInternal(inflater, R.layout.activity_setting_character, root, attachToRoot, component);
  }

  @NonNull
  public static CharacterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharacterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null parent, false), leaving the caller to place getRoot() in a
    // container.
    return ViewDataBinding.<CharacterSettingBinding>inflateInternal(inflater, R.layout.activity_setting_character, null, false, component);
  }

  public static CharacterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharacterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's hierarchy came from activity_setting_character.
    return (CharacterSettingBinding)bind(component, view, R.layout.activity_setting_character);
  }
}

/*
 * Declares the typed binding for the animated welcome screen layout: eleven public final view
 * fields, plus a bindable flag that controls shop-URL visibility. The static inflate and bind
 * methods create or attach a binding for R.layout.activity_welcome_animation and return it under
 * this abstract type. A subclass implements the abstract setter, which writes mIsShopURLVisible
 * and schedules a rebind, and the getter reads that same field back.
 */
package com.melsatra.mynetvue4.ui.welcome2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;

public abstract class ActivityWelcomeAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageview;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final NVStateButton login;

  @NonNull
  public final RelativeLayout logoImageContainer;

  @NonNull
  public final ImageView logoImageStatic;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout oauthLayout;

  /**
   * The field name is spelled as it appears in the layout's view id, so code that refers to it
   * must use the same spelling.
   */
  @NonNull
  public final NVStateButton rigister;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View wechatCenterView;

  @NonNull
  public final ImageView wechatIm;

  /**
   * Written only by the subclass setter, so it reads false until the setter is first called.
   */
  @Bindable
  protected boolean mIsShopURLVisible;

  /**
   * Stores each view exactly as passed. The subclass decides which mapped slot of the bindings
   * array fills which field.
   */
  protected ActivityWelcomeAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImageview, LinearLayout buttonsContainer,
      NVStateButton login, RelativeLayout logoImageContainer, ImageView logoImageStatic,
      LottieAnimationView lottie, LinearLayout oauthLayout, NVStateButton rigister,
      TextView textView2, View wechatCenterView, ImageView wechatIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageview = backgroundImageview;
    this.buttonsContainer = buttonsContainer;
    this.login = login;
    this.logoImageContainer = logoImageContainer;
    this.logoImageStatic = logoImageStatic;
    this.lottie = lottie;
    this.oauthLayout = oauthLayout;
    this.rigister = rigister;
    this.textView2 = textView2;
    this.wechatCenterView = wechatCenterView;
    this.wechatIm = wechatIm;
  }

  /**
   * Implementations must update mIsShopURLVisible, because getIsShopURLVisible reads only that
   * field, and must request a rebind so that the views follow the new value.
   */
  public abstract void setIsShopURLVisible(boolean isShopURLVisible);

  public boolean getIsShopURLVisible() {
    return mIsShopURLVisible;
  }

  @NonNull
  public static ActivityWelcomeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeAnimationBinding>inflateInternal(inflater, R.layout.activity_welcome_animation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<ActivityWelcomeAnimationBinding>inflateInternal(inflater, R.layout.activity_welcome_animation, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_welcome_animation and casts the result to
   * this type.
   */
  public static ActivityWelcomeAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeAnimationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWelcomeAnimationBinding)bind(component, view, R.layout.activity_welcome_animation);
  }
}

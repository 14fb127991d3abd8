/*
 * Holds the connect screen's animation and tips views and the model they are bound to; the
 * subclass implements setModel and does the refresh, while getModel reads back the stored model.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.client.ui.device.add.EspConnectActivity;

/**
 * Views of activity_add_device_esp_connect: the progress animation and the tips text bound to the
 * connect screen's model.
 */
public abstract class ActivityAddDeviceEspConnectBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView tips;

  /**
   * Set by the subclass's setModel; it is null until then, and getModel passes that null through.
   */
  @Bindable
  protected EspConnectActivity.Model mModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the views arrive already
   * found and cast.
   */
  protected ActivityAddDeviceEspConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottie, AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.tips = tips;
  }

  public abstract void setModel(@Nullable EspConnectActivity.Model model);

  @Nullable
  public EspConnectActivity.Model getModel() {
    return mModel;
  }
}

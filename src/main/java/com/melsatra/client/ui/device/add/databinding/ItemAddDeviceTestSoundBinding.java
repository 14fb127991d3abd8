/*
 * Exposes the one text link of a test-sound row as a field; the row binds no data.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_add_device_test_sound: the link that plays one test sound.
 */
public abstract class ItemAddDeviceTestSoundBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLink;

  /**
   * Zero observables; the link comes from slot 1 of the subclass's lookup.
   */
  protected ItemAddDeviceTestSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView textLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLink = textLink;
  }
}

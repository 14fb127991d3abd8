/*
 * Gives one category or product row typed fields for its icon, its name and its root layout;
 * nothing is bound to data.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_add_device_category: one category or product row, an icon and a name.
 */
public abstract class ItemAddDeviceCategoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  /**
   * This is the row's root view itself, not a child of it.
   */
  @NonNull
  public final android.widget.LinearLayout itemRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  /**
   * The parameter order icon, root, name must match what the subclass passes.
   */
  protected ItemAddDeviceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, android.widget.LinearLayout itemRoot, androidx.appcompat.widget.AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemRoot = itemRoot;
    this.name = name;
  }
}

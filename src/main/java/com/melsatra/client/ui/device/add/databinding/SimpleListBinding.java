/*
 * Exposes the layout's only view, a ListView, as a field; no data is bound.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of simple_list: a plain list.
 */
public abstract class SimpleListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ListView listView;

  /**
   * Zero observables; the list is slot 1 of the lookup.
   */
  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
}

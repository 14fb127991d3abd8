/*
 * Gives the selection dialog typed fields for its title and the container of its choices; no data
 * is bound.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_dialog_common_select_list: a title over the list of choices.
 */
public abstract class ViewDialogCommonSelectListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentTitle;

  @NonNull
  public final android.widget.LinearLayout contentView;

  /**
   * Title then container, the order in which the subclass reads slots 1 and 2.
   */
  protected ViewDialogCommonSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contentTitle, android.widget.LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.contentView = contentView;
  }
}

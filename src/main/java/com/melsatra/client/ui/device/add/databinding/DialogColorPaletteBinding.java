/*
 * Gives the colour dialog typed fields for its title, message and palette; no variable is bound.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_color_palette: title, message and the palette to pick a colour from.
 */
public abstract class DialogColorPaletteBinding extends ViewDataBinding {
  @NonNull
  public final com.melsatra.android.view.ColorPalette colorPalette;

  @NonNull
  public final android.widget.TextView dlgContent;

  @NonNull
  public final android.widget.TextView dlgTitle;

  /**
   * Order is palette, content, title; the two TextViews share a type, so passing them swapped
   * would still compile.
   */
  protected DialogColorPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melsatra.android.view.ColorPalette colorPalette, android.widget.TextView dlgContent, android.widget.TextView dlgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPalette = colorPalette;
    this.dlgContent = dlgContent;
    this.dlgTitle = dlgTitle;
  }
}

/*
 * Exposes the help screen's web view as a field so callers skip a lookup; no data is bound.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_add_device_help_document: the help web view.
 */
public abstract class ActivityAddDeviceHelpDocumentBinding extends ViewDataBinding {
  @NonNull
  public final com.melsatra.client.ui.device.add.HelpDocumentWebView webView;

  /**
   * The subclass passes zero observables and the web view it found in slot 1.
   */
  protected ActivityAddDeviceHelpDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melsatra.client.ui.device.add.HelpDocumentWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}

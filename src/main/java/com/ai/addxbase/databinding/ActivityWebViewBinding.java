/*
 * Binds the activity_web_view layout, rooted in a LinearLayout, to five typed child views that
 * include a WebView. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up each child by id and builds the holder only if all five are found. Otherwise it throws,
 * naming the first missing id.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four fields below are found by ids matching their names.
   */
  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final RelativeLayout llErrorContainer;

  @NonNull
  public final LinearLayout llErrorRetry;

  @NonNull
  public final TextView tvErrorTips;

  /**
   * Resolved from the id webview_, not from an id named webview.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorIcon,
      @NonNull RelativeLayout llErrorContainer, @NonNull LinearLayout llErrorRetry,
      @NonNull TextView tvErrorTips, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivErrorIcon = ivErrorIcon;
    this.llErrorContainer = llErrorContainer;
    this.llErrorRetry = llErrorRetry;
    this.tvErrorTips = tvErrorTips;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; passing the parent only supplies layout params. A null parent
    // with attachToParent true throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block leaves id holding the missing
    // view's id.
    missingId: {
      id = R.id.iv_error_icon;
      ImageView ivErrorIcon = rootView.findViewById(id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.ll_error_container;
      RelativeLayout llErrorContainer = rootView.findViewById(id);
      if (llErrorContainer == null) {
        break missingId;
      }

      id = R.id.ll_error_retry;
      LinearLayout llErrorRetry = rootView.findViewById(id);
      if (llErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = rootView.findViewById(id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.webview_;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, ivErrorIcon, llErrorContainer,
          llErrorRetry, tvErrorTips, webview);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

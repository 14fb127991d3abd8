/*
 * Binds the pull_to_refresh_verical_head layout, a refresh header holding a FrameLayout with a
 * CircleProgressBar and a RippleView. inflate adds the layout's views into a required parent and
 * binds that parent, so getRoot returns the caller's ViewGroup. bind looks up the three views in
 * order and throws naming the first missing id.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;
import com.ai.addxbase.view.refreshview.CircleProgressBar;
import com.ai.addxbase.view.refreshview.RippleView;

public final class PullToRefreshVericalHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final CircleProgressBar pullToRefreshCpb;

  @NonNull
  public final RippleView pullToRefreshRipple;

  private PullToRefreshVericalHeadBinding(@NonNull View rootView, @NonNull FrameLayout flInner,
      @NonNull CircleProgressBar pullToRefreshCpb, @NonNull RippleView pullToRefreshRipple) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshCpb = pullToRefreshCpb;
    this.pullToRefreshRipple = pullToRefreshRipple;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshVericalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException("parent") here despite the @NonNull annotation,
    // which the runtime does not enforce.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent because the root argument is non-null. bind then searches
    // the whole parent, including any views it held before.
    inflater.inflate(R.layout.pull_to_refresh_verical_head, parent);
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshVericalHeadBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_inner;
      FrameLayout flInner = rootView.findViewById(id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_cpb;
      CircleProgressBar pullToRefreshCpb = rootView.findViewById(id);
      if (pullToRefreshCpb == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means fl_inner, pull_to_refresh_cpb and
      // pull_to_refresh_ripple were all found.
      id = R.id.pull_to_refresh_ripple;
      RippleView pullToRefreshRipple = rootView.findViewById(id);
      if (pullToRefreshRipple == null) {
        break missingId;
      }

      return new PullToRefreshVericalHeadBinding(rootView, flInner, pullToRefreshCpb,
          pullToRefreshRipple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

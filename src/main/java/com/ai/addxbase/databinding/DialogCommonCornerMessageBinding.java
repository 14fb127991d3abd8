/*
 * Wraps the dialog_common_corner_message layout so callers get typed references to its seven child
 * views instead of calling findViewById themselves. Both inflate overloads create the view tree
 * and hand its root to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first one that is absent; otherwise it builds the immutable holder. getRoot returns
 * the same RelativeLayout that bind received.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;

public final class DialogCommonCornerMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private DialogCommonCornerMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout container, @NonNull TextView left,
      @NonNull TextView right, @NonNull LinearLayout rootContainer, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.left = left;
    this.right = right;
    this.rootContainer = rootContainer;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCornerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCornerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params. Adding
    // the root to the parent happens below only when asked, so it is attached at most once.
    View root = inflater.inflate(R.layout.dialog_common_corner_message, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; a null parent with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCornerMessageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups run in this order and the first null breaks out, so only the earliest missing id is
    // reported. If both left and right are absent, the message names left.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.root_container;
      LinearLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even when all seven children exist.
      return new DialogCommonCornerMessageBinding((RelativeLayout) rootView, close, container,
          left, right, rootContainer, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

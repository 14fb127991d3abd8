/*
 * Holds typed references to the ten child views of the common_permission_dialog layout, whose root
 * is a ScrollView. The inflate overloads inflate that layout and pass the root to bind. bind finds
 * each child by id in a fixed order and constructs the holder only when all are present. A missing
 * child causes an exception that names its id. CommonPermissionDialogHorizontalBinding in the same
 * package searches the same ten ids in the same order, but against the
 * common_permission_dialog_horizontal layout.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;

public final class CommonPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivGuideIcon;

  @NonNull
  public final ImageView ivGuideSwitch;

  @NonNull
  public final ImageView ivPermissionGuideBg;

  @NonNull
  public final RelativeLayout rlGuideDesc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, whose checks guarantee that no argument is null.
   */
  private CommonPermissionDialogBinding(@NonNull ScrollView rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivGuideIcon, @NonNull ImageView ivGuideSwitch,
      @NonNull ImageView ivPermissionGuideBg, @NonNull RelativeLayout rlGuideDesc,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvGuideDesc,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivGuideIcon = ivGuideIcon;
    this.ivGuideSwitch = ivGuideSwitch;
    this.ivPermissionGuideBg = ivPermissionGuideBg;
    this.rlGuideDesc = rlGuideDesc;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGuideDesc = tvGuideDesc;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that attachToParent alone decides attaching. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.common_permission_dialog, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id it searched
    // for. Lookups after that point are skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_guide_icon;
      ImageView ivGuideIcon = rootView.findViewById(id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      id = R.id.iv_guide_switch;
      ImageView ivGuideSwitch = rootView.findViewById(id);
      if (ivGuideSwitch == null) {
        break missingId;
      }

      id = R.id.iv_permission_guide_bg;
      ImageView ivPermissionGuideBg = rootView.findViewById(id);
      if (ivPermissionGuideBg == null) {
        break missingId;
      }

      id = R.id.rl_guide_desc;
      RelativeLayout rlGuideDesc = rootView.findViewById(id);
      if (rlGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      TextView tvGuideDesc = rootView.findViewById(id);
      if (tvGuideDesc == null) {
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

      // Casting the root to ScrollView throws ClassCastException if the layout's top view is some
      // other class.
      return new CommonPermissionDialogBinding((ScrollView) rootView, ivCancel, ivGuideIcon,
          ivGuideSwitch, ivPermissionGuideBg, rlGuideDesc, tvCancel, tvConfirm, tvGuideDesc,
          tvMessage, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name so the exception shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

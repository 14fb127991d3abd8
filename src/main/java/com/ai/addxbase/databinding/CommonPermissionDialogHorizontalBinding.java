/*
 * Holds typed references to the ten child views of the common_permission_dialog_horizontal layout,
 * rooted in a ScrollView. Its fields, their types and the lookup order match
 * CommonPermissionDialogBinding; only the inflated layout differs. Code written against one can
 * therefore read the same fields from the other. Both inflate overloads end in bind, which builds
 * the holder only when every child id is found and otherwise throws with the first missing id.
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

public final class CommonPermissionDialogHorizontalBinding implements ViewBinding {
  /**
   * The ScrollView at the root of the layout, exposed through getRoot.
   */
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
   * Private so that every instance has passed bind's null checks for all ten children.
   */
  private CommonPermissionDialogHorizontalBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivGuideIcon,
      @NonNull ImageView ivGuideSwitch, @NonNull ImageView ivPermissionGuideBg,
      @NonNull RelativeLayout rlGuideDesc, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvGuideDesc, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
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
  public static CommonPermissionDialogHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPermissionDialogHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself. When attachToParent is true, attaching is done
    // by the next lines, which throw NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.common_permission_dialog_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPermissionDialogHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so any break from this block leaves id set to the view
    // that could not be found. Later lookups are not tried.
    missingId: {
      // The ids below are the same ones, in the same order, used by CommonPermissionDialogBinding.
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

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new CommonPermissionDialogHorizontalBinding((ScrollView) rootView, ivCancel,
          ivGuideIcon, ivGuideSwitch, ivPermissionGuideBg, rlGuideDesc, tvCancel, tvConfirm,
          tvGuideDesc, tvMessage, tvTitle);
    }
    // Turns the failed numeric id into its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

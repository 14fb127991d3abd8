/*
 * Binds the item_common_setting layout, a settings row whose nine children are added directly into
 * a caller-supplied parent. inflate requires that parent, attaches the layout to it and binds the
 * parent itself, so getRoot returns the parent and every lookup searches all of its children. bind
 * resolves the text, containers, arrow, progress bar, red pointer, description, switch and icon in
 * a fixed order. It throws a NullPointerException naming the first id that is not found.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;

public final class ItemCommonSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView redPointer;

  @NonNull
  public final TextView settingDesc;

  @NonNull
  public final FrameLayout switchContainer;

  @NonNull
  public final SwitchCompat switchItem;

  @NonNull
  public final ImageView titleIcon;

  /**
   * The constructor is private and only bind calls it, once all nine views are non-null, so every
   * public field is always set.
   */
  private ItemCommonSettingBinding(@NonNull View rootView, @NonNull TextView contentText,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivArrow, @NonNull ProgressBar pbLoading,
      @NonNull ImageView redPointer, @NonNull TextView settingDesc,
      @NonNull FrameLayout switchContainer, @NonNull SwitchCompat switchItem,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.flContainer = flContainer;
    this.ivArrow = ivArrow;
    this.pbLoading = pbLoading;
    this.redPointer = redPointer;
    this.settingDesc = settingDesc;
    this.switchContainer = switchContainer;
    this.switchItem = switchItem;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is the runtime check behind the @NonNull annotation: a null parent throws
    // NullPointerException with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so after this line the row's views
    // live inside parent. The returned view is ignored.
    inflater.inflate(R.layout.item_common_setting, parent);
    // Binding the parent rather than a new root means getRoot hands back the caller's own
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ItemCommonSettingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Views are checked in field order. If both switch_container and switch_item are missing, the
    // error names switch_container.
    missingId: {
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.red_pointer;
      ImageView redPointer = rootView.findViewById(id);
      if (redPointer == null) {
        break missingId;
      }

      id = R.id.setting_desc;
      TextView settingDesc = rootView.findViewById(id);
      if (settingDesc == null) {
        break missingId;
      }

      id = R.id.switch_container;
      FrameLayout switchContainer = rootView.findViewById(id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.switch_item;
      SwitchCompat switchItem = rootView.findViewById(id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any parent type is
      // accepted.
      return new ItemCommonSettingBinding(rootView, contentText, flContainer, ivArrow, pbLoading,
          redPointer, settingDesc, switchContainer, switchItem, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

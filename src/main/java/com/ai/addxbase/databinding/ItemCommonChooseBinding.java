/*
 * Binds the item_common_choose layout, whose children are added straight into a caller-supplied
 * parent rather than under a root of their own. inflate attaches the layout to the parent and then
 * binds the parent itself, so getRoot returns that parent and lookups search everything it holds.
 * bind resolves the check box, text, progress bar and icon in turn and throws naming the first
 * absent id.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemCommonChooseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox choose;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView titleIcon;

  private ItemCommonChooseBinding(@NonNull View rootView, @NonNull MaterialCheckBox choose,
      @NonNull TextView contentText, @NonNull ProgressBar pbLoading,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.choose = choose;
    this.contentText = contentText;
    this.pbLoading = pbLoading;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check makes a null parent fail with
    // the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent. Its return value
    // is unused because the parent is what gets bound.
    inflater.inflate(R.layout.item_common_choose, parent);
    // bind searches the whole parent, so views it held before this call are included in the
    // lookups.
    return bind(parent);
  }

  @NonNull
  public static ItemCommonChooseBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.choose;
      MaterialCheckBox choose = rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      return new ItemCommonChooseBinding(rootView, choose, contentText, pbLoading, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the child views of the a4x_standard_item_common_setting layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, and callers that already hold
 * an inflated root can call bind directly. bind looks up all ten children by id and builds the
 * holder only when every one is found. Otherwise it throws, naming the first id it could not find.
 */
package com.ai.addxbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ai.addxbase.R;

public final class A4xStandardItemCommonSettingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView subContentText;

  @NonNull
  public final SwitchCompat switchItem;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Typed as a plain View, so any view class carrying the v_clickview id satisfies bind.
   */
  @NonNull
  public final View vClickview;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   */
  private A4xStandardItemCommonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull FrameLayout flContainer, @NonNull ImageView ivArrow,
      @NonNull ProgressBar pbLoading, @NonNull ImageView redPointer, @NonNull TextView settingDesc,
      @NonNull TextView subContentText, @NonNull SwitchCompat switchItem,
      @NonNull ImageView titleIcon, @NonNull View vClickview) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.flContainer = flContainer;
    this.ivArrow = ivArrow;
    this.pbLoading = pbLoading;
    this.redPointer = redPointer;
    this.settingDesc = settingDesc;
    this.subContentText = subContentText;
    this.switchItem = switchItem;
    this.titleIcon = titleIcon;
    this.vClickview = vClickview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static A4xStandardItemCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A4xStandardItemCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is still passed so the
    // inflater can build the root's layout params from it, and attaching happens on the next line
    // instead.
    View root = inflater.inflate(R.layout.a4x_standard_item_common_setting, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A4xStandardItemCommonSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id holds the
    // view that was missing. Checking stops at the first miss.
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

      id = R.id.sub_content_text;
      TextView subContentText = rootView.findViewById(id);
      if (subContentText == null) {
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

      id = R.id.v_clickview;
      View vClickview = rootView.findViewById(id);
      if (vClickview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new A4xStandardItemCommonSettingBinding((LinearLayout) rootView, contentText,
          flContainer, ivArrow, pbLoading, redPointer, settingDesc, subContentText, switchItem,
          titleIcon, vClickview);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

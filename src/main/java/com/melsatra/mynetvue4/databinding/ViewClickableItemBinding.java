/*
 * Describes a clickable row built from the view_clickable_item layout: a left text, a right text
 * with a right icon, a description, and six bindable values that drive them. Getters return the
 * stored fields directly. Setters are abstract, so the subclass can store the value, mark it dirty
 * and schedule a rebind. The inflate overloads create the tree and bind wraps an existing one;
 * overloads without a component pass DataBindingUtil's default one to the deprecated Object-typed
 * forms.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewClickableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  /**
   * This LinearLayout shares its name with the constructor parameter, so the subclass writes
   * this.root when it means the field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout rootWithoutDescription;

  /**
   * Text for the right text view while mTxtAsBadge is false; it is protected so the subclass can
   * read it during binding.
   */
  @Bindable
  protected String mTxtHint;

  /**
   * Shown in the right text instead of mTxtHint while mTxtAsBadge is true.
   */
  @Bindable
  protected String mTxtBadge;

  @Bindable
  protected boolean mIconVisible;

  /**
   * Switches the right text between plain and badge styling.
   */
  @Bindable
  protected boolean mTxtAsBadge;

  @Bindable
  protected String mNvDescription;

  /**
   * Decides whether the description text is visible.
   */
  @Bindable
  protected boolean mNvDescriptionEnabled;

  protected ViewClickableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, ImageView rightIcon, TextView rightText, LinearLayout root,
      RelativeLayout rootWithoutDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.root = root;
    this.rootWithoutDescription = rootWithoutDescription;
  }

  /**
   * Implemented by the subclass, which stores the value, marks its dirty bit and requests a
   * rebind; the paired getter only reads the field.
   */
  public abstract void setTxtHint(@Nullable String txtHint);

  @Nullable
  public String getTxtHint() {
    return mTxtHint;
  }

  public abstract void setTxtBadge(@Nullable String txtBadge);

  @Nullable
  public String getTxtBadge() {
    return mTxtBadge;
  }

  public abstract void setIconVisible(boolean iconVisible);

  public boolean getIconVisible() {
    return mIconVisible;
  }

  public abstract void setTxtAsBadge(boolean txtAsBadge);

  public boolean getTxtAsBadge() {
    return mTxtAsBadge;
  }

  public abstract void setNvDescription(@Nullable String nvDescription);

  @Nullable
  public String getNvDescription() {
    return mNvDescription;
  }

  public abstract void setNvDescriptionEnabled(boolean nvDescriptionEnabled);

  public boolean getNvDescriptionEnabled() {
    return mNvDescriptionEnabled;
  }

  @NonNull
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the tree detached, and root then only supplies layout parameters.
    return ViewDataBinding.<ViewClickableItemBinding>inflateInternal(inflater, R.layout.view_clickable_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewClickableItemBinding>inflateInternal(inflater, R.layout.view_clickable_item, null, false, component);
  }

  public static ViewClickableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewClickableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_clickable_item tree.
    return (ViewClickableItemBinding)bind(component, view, R.layout.view_clickable_item);
  }
}

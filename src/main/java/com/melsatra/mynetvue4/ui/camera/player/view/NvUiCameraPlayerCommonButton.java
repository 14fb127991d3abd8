/*
 * Compound button that inflates an icon-and-label layout into this view and drives it through data
 * binding. Label text, icon and label visibility can come from XML attributes at init or from the
 * setters afterwards. Clicks are taken by the inner image view and reported to the listener as
 * coming from this button. The player model is passed straight through to the binding.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlayerCommonButton extends NvUiCameraRelativeLayout implements INvUiCameraPlayerModelBinder {
  private NvUiCameraPlayerCommonButtonBinding binding;

  public NvUiCameraPlayerCommonButton(Context context) {
    super(context);
  }

  public NvUiCameraPlayerCommonButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NvUiCameraPlayerCommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21)
  public NvUiCameraPlayerCommonButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void init(Context context, AttributeSet attrs) {
    super.init(context, attrs);
    this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_common_button,
        this, true, DataBindingUtil.getDefaultComponent());

    if (attrs == null) {
      return;
    }

    // Indices 0, 1 and 2 of the TypedArray follow the order of this array: text, srcCompat, then
    // nvTextVisible.
    final TypedArray a = context.obtainStyledAttributes(attrs,
        new int[]{android.R.attr.text, R.attr.srcCompat, R.attr.nvTextVisible}, 0, 0);
    String text = a.getString(0);
    Drawable icon = a.getDrawable(1);
    // The label is visible unless nvTextVisible is explicitly false.
    boolean labelVisible = a.getBoolean(2, true);
    a.recycle();

    binding.setLabel(text);

    // When no icon attribute is given, the icon from the layout's own default is left unchanged.
    if (icon != null) {
      binding.setIcon(icon);
    }
    binding.setLabelVisible(labelVisible);

    // Only reached when attrs were supplied, because the early return above skips it.
    setShouldAlwaysIgnoreTouchEvent(true);
  }

  @Override
  public void setPlayerModel(NvUiCameraPlayerModel playerModel) {
    this.binding.setPlayerModel(playerModel);
  }

  @Override
  public void setOnClickListener(@Nullable OnClickListener l) {
    // The outer layout is made non-clickable and the inner image view takes the click. The
    // listener then receives this button, not the image view. A null listener still installs a
    // wrapper that does nothing.
    setClickable(false);
    this.binding.imageView.setOnClickListener(v -> {
      if (l != null) {
        l.onClick(NvUiCameraPlayerCommonButton.this);
      }
    });
  }

  public void setText(@StringRes int resId) {
    binding.setLabel(getResources().getString(resId));
  }

  public void setText(String text) {
    binding.setLabel(text);
  }

  public void setSrc(@DrawableRes int id) {
    binding.setIcon(getResources().getDrawable(id));
  }

  public void setSrc(Drawable drawable) {
    binding.setIcon(drawable);
  }

  /**
   * Same as setSrc.
   */
  public void setSrcCompat(@DrawableRes int resId) {
    setSrc(resId);
  }

  public void setSrcCompat(Drawable drawable) {
    setSrc(drawable);
  }

  public void setNvTextVisible(boolean nvTextVisible) {
    this.binding.setLabelVisible(nvTextVisible);
  }

  /**
   * Returns the inner image view, which is the view that actually receives clicks.
   */
  public View getFloatingHostView() {
    return binding.imageView;
  }
}

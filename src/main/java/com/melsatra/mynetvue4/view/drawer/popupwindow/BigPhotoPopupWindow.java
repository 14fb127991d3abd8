/*
 * Shows one photo in a full-screen, focusable popup over a background color, and dismisses itself
 * when the photo is tapped. The image is loaded at a square size given by
 * ViewUtils.getDecorViewMinLengthOfSide for the activity.
 */
package com.melsatra.mynetvue4.view.drawer.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.view.picselect.CameraUtils;

class BigPhotoPopupWindow extends PopupWindow {
    BigPhotoPopupWindow(BaseActivity activity, final String photoUrl) {
        super(activity);
        LayoutInflater layoutInflater = (LayoutInflater) ContextUtils.getSystemService(activity, Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, the popup keeps no content view, size, focus setting or
        // background.
        if (layoutInflater != null) {
            View contentView = layoutInflater.inflate(R.layout.view_big_photo_popup_window, null);
            ImageView bigPhoto = (ImageView) contentView.findViewById(R.id.big_photo);
            bigPhoto.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    BigPhotoPopupWindow.this.dismiss();
                }
            });
            // The same value is passed as both width and height, so the requested image size is
            // square.
            int side = ViewUtils.getDecorViewMinLengthOfSide(activity);
            CameraUtils.setImageView(photoUrl, bigPhoto, side, side);
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable lets the popup take key input, so the back key dismisses it.
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.NV_15_Black)));
        }
    }
}

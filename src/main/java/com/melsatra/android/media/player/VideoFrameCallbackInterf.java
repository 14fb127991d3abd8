/*
 * Contract for a view that shows decoded camera frames with their source frame data, keeps and
 * returns the current image, saves thumbnails, and handles sizing, touch wiring, the PTZ switch
 * and drag reset based on side menu widths.
 */
package com.melsatra.android.media.player;

import android.graphics.Bitmap;
import android.view.View;

import com.melsatra.android.media.player.fragment.CamPlayerModel;
import com.melsatra.android.media.player.fragment.OnUICamUpdateListener;
import com.melsatra.clientj.camera.media.NVCameraMediaFrame;

public interface VideoFrameCallbackInterf {
	public void videoFrameUpdate(final Bitmap b, final NVCameraMediaFrame data);
	public void saveThumb(final Bitmap bp);
	public Bitmap getVideoImage();//返回当前图片
	public void initPlayerViewSize(int all_left_menu_width, int all_right_menu_width, int real_menu_width, int real_menu_height);
	/**
	 * Gets the menu widths together with the surface view, the UI listener and the player model,
	 * so touches on the surface can be passed on with both at hand.
	 */
	public void initOnTouchListener(int all_left_menu_width, int all_right_menu_width, View mVideoSurface, OnUICamUpdateListener mOnUICamUpdateListener,CamPlayerModel android);
	public void resizeView(int width, int height);
	public void setCanPTZ(boolean isCanPTZ);
	public int getViewWidth();
	public int getViewHeight();
	public void resetDragView();
}

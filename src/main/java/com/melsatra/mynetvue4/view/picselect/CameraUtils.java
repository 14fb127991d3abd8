/*
 * Turns bitmaps into full-quality JPEG bytes, writes them into a directory, and reads image files
 * back scaled down to a target size to show in an ImageView. The saveFile overloads all lead into
 * the byte-array version, which returns the written file's path, or an empty string if writing
 * fails.
 */
package com.melsatra.mynetvue4.view.picselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.melsatra.client.application.NVAppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CameraUtils {
	public static final Logger mLog = LoggerFactory.getLogger("CameraUtils");
	/**
	 * Quality 100 keeps as much detail as JPEG allows; JPEG has no alpha channel, so transparency
	 * is lost.
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}
	/**
	 * A null bitmap or filename returns the empty path at once; the empty directory argument then
	 * selects the default folder.
	 */
	public static String saveFile(Context context, String filename, Bitmap bitmap) {
	    if (bitmap == null || filename == null)
	    	return "";
		
		return saveFile(context, "", filename, bitmap);
	}
	
	public static String saveFile(Context context, String path, String filename, Bitmap bitmap) {
	    return saveFile(context,path, filename, bitmapToBytes(bitmap));
	}
	
	public static String saveFile(Context context, String path,String filename, byte[] bt) {
		String file = "";
		FileOutputStream out = null;
		try{
		    String imgPath = path;
		    // A null or blank directory falls back to NVAppConfig.HEAD; missing directories are
		    // created.
		    if (imgPath == null || imgPath.trim().length() == 0) {
		    	imgPath = NVAppConfig.HEAD;
		    }
			File f = new File(imgPath);
			if (!f.exists()) {
				f.mkdirs();
			}
			
			String imgFile = new File(imgPath, "" + filename).getPath();
			out = new FileOutputStream(new File(imgPath, "" + filename));
		    out.write(bt);
		    // The stream is closed here and set to null, so the finally block closes it only when
		    // the write or close threw.
		    out.close();
		    out = null;
		    file = imgFile;
		}catch(Exception e){
		    // failure is reported by the empty path
	    } finally {
	        try {
	            if (out != null) {
	                out.close();
	            }
	        } catch (IOException e) {
	        }
	    }
		return file;	
	}

	/**
	 * 将本地图片文件显示到imageView
	 */
	public static void setImageView(String path, ImageView iv, int w, int h) {
		if (path != null && new File(path).exists()) {
		    Bitmap bm = decodeBitmap(path, w, h);
		    if (bm != null)
		    	iv.setImageBitmap(bm);
		}
	}
	
	/**
	 * 根据控件的大小，首先缩放图片
	 */
	public static Bitmap decodeBitmap(String fileName, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, opts);

		float w = opts.outWidth;
		float h = opts.outHeight;
		
		// A taller image divides its height by the requested width; otherwise its width is divided
		// by the requested height. For example, 1000x2000 with width 500 gives 2000/500 = 4.
		int scale = (int)(h > w ? h / width : w / height);
		// The scale is zero or negative when the image is smaller than the target or its size
		// could not be read, so it is raised to 1 (no subsampling).
		if (scale <= 0)
			scale = 1;
		mLog.info("img:{}x{}, scale:{}, size:{}x{}, p:{}", w, h, scale, width, height, fileName);
		opts.inSampleSize = scale;// 设置缩放的比例
		// 设置颜色
		opts.inJustDecodeBounds = false;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		return BitmapFactory.decodeFile(fileName, opts);
	}

}

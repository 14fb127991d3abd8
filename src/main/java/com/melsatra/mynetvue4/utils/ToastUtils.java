/*
 * Thin wrappers over Toast.makeText(...).show() in long or short duration, taking either a string
 * resource ID or literal text. The toast is shown immediately, so callers need a thread with a
 * Looper, usually the main thread.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	
	public static void longToast(Context context, int textId){
        Toast.makeText(context, textId, Toast.LENGTH_LONG).show();
    }
	
    public static void longToast(Context context, String text){
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void shortToast(Context context, int textId){
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }
    
    public static void shortToast(Context context, String text){
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

}

/*
 * Blurs a bitmap on the RenderScript runtime. The bitmap is copied into an input allocation, the
 * blur intrinsic writes into a matching output allocation, and the result is copied back over that
 * same bitmap, which is then returned. The finally block destroys every RenderScript object, each
 * in its own try, so one failing destroy does not skip the rest.
 */
package com.melsatra.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RSBlur {
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        Allocation tmpIn = null;
        Allocation tmpOut = null;
        ScriptIntrinsicBlur theIntrinsic = null;
        try {
            renderScript = RenderScript.create(context);
            tmpIn = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // The output has the input's type, so copyTo can write it back into the source bitmap.
            tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
            // Create the ScriptIntrinsicBlur
            theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            theIntrinsic.setInput(tmpIn);
            // Set the radius of the blur: 0 < radius <= 25
            theIntrinsic.setRadius(radius);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(bitmap);
        }catch (Exception e) {
            // Errors are printed rather than thrown, so a failure before copyTo leaves the bitmap
            // unchanged, and it is still returned.
            e.printStackTrace();
        }finally {
            if (tmpIn != null) {
                try{
                    tmpIn.destroy();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (tmpOut != null) {
                try{
                    tmpOut.destroy();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (theIntrinsic != null) {
                try{
                    theIntrinsic.destroy();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (renderScript != null) {
                try{
                    renderScript.destroy();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}

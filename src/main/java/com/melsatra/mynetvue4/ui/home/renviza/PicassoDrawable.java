/*
 * Static helpers that put a preview into an ImageView. setPlaceholder shows a drawable before the
 * load. setBitmap wraps the loaded bitmap with the view's resources and either swaps it in at once
 * or cross-fades to it from the drawable already in the view.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Puts a loaded preview into its view: faded in over what the view showed, unless the image came
 * from memory or noFade is set.
 */
final class PicassoDrawable {
    private static final int FADE_MILLIS = 200;

    private PicassoDrawable() {}

    static void setBitmap(ImageView target, Context context, Bitmap bitmap, Picasso.LoadedFrom loadedFrom,
                          boolean noFade, boolean debugging) {
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        Drawable previous = target.getDrawable();
        // No fade when the caller turns it off, when the image came from the memory cache, or when
        // the view holds no drawable, since a transition needs a first layer to fade from.
        if (noFade || loadedFrom == Picasso.LoadedFrom.MEMORY || previous == null) {
            target.setImageDrawable(drawable);
            return;
        }
        TransitionDrawable fade = new TransitionDrawable(new Drawable[]{previous, drawable});
        // With cross-fade on, the old layer also fades out, so a partly transparent new bitmap
        // does not show the old image through it.
        fade.setCrossFadeEnabled(true);
        target.setImageDrawable(fade);
        // Started only after the fade is set on the view; it runs 200 ms from the previous
        // drawable to the new one.
        fade.startTransition(FADE_MILLIS);
    }

    static void setPlaceholder(ImageView target, Drawable placeholderDrawable) {
        target.setImageDrawable(placeholderDrawable);
    }
}

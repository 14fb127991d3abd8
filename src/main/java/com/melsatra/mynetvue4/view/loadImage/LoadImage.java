package com.melsatra.mynetvue4.view.loadImage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the device and event cells; the callers load its picture from the local file
 * or the cloud (see LoadHelper).
 */
public class LoadImage extends AppCompatImageView {

    public LoadImage(@NonNull Context context) {
        super(context);
    }

    public LoadImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

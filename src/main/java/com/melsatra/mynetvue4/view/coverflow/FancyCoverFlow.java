package com.melsatra.mynetvue4.view.coverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A horizontal gallery whose cells shrink and fade the farther they sit from its center, so the
 * selected cell stands out.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    private static final float UNSELECTED_ALPHA = 0.3f;
    private static final float UNSELECTED_SCALE = 0.8f;

    private final Camera camera = new Camera();

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int center = getWidth() / 2;
        int childCenter = child.getLeft() + child.getWidth() / 2;
        // 0 at the center, 1 a whole cell width or more away.
        float distance = child.getWidth() == 0 ? 0f
                : Math.min(1f, Math.abs(childCenter - center) / (float) child.getWidth());
        float scale = 1f - (1f - UNSELECTED_SCALE) * distance;

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1f - (1f - UNSELECTED_ALPHA) * distance);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
        return true;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}

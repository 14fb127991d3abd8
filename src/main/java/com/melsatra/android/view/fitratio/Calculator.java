/*
 * Keeps a view at a fixed 16:9 shape. update records which side is the base and writes the given
 * size into the view's layout params. calculate, called from the view's onMeasure, reads that side
 * from the measure spec, derives the other side and passes both to the handler.
 */
package com.melsatra.android.view.fitratio;

import android.view.View;
import android.view.ViewGroup;

class Calculator {
    private FitRatioBase base = FitRatioBase.WIDTH;

    void update(View view, FitRatioBase base, int baseSize) {
        // The base is stored before the early return, so a null view or a zero size still changes
        // which side calculate derives from.
        this.base = base;
        if (view == null || baseSize == 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        switch (base) {
            case HEIGHT:
                params.height = baseSize;
                break;
            case WIDTH:
            default:
                params.width = baseSize;
                break;
        }
        view.setLayoutParams(params);
    }

    void calculate(int widthMeasureSpec,
                   int heightMeasureSpec,
                   ResultHandler resultHandler) {
        int width, height;
        switch (base) {
            case HEIGHT:
                height = View.MeasureSpec.getSize(heightMeasureSpec);
                width =  height * 16 / 9;
                break;
            case WIDTH:
            default:
                width =  View.MeasureSpec.getSize(widthMeasureSpec);
                // Integer division truncates, e.g. a width of 1000 gives 9000 / 16 = 562; with a
                // height base, 900 gives a width of 1600.
                height = width * 9 / 16;
                break;
        }
        if (resultHandler != null) {
            resultHandler.handleRatioCalculateResult(width, height);
        }
    }
}

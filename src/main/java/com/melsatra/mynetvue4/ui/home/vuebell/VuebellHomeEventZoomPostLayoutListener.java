package com.melsatra.mynetvue4.ui.home.vuebell;

import android.view.View;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;

/**
 * Shrinks and fades the carousel's event cells with their distance to the middle one, which stays
 * full size on top.
 */
public class VuebellHomeEventZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float distance = Math.abs(itemPositionToCenterDiff);
        float scale = 1f / (1f + 0.3f * distance);
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(Math.max(0.4f, 1f - 0.3f * distance));
        child.setTranslationZ(-distance);
    }
}

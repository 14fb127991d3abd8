package com.belvovia.common.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Small changes to laid-out views.
 */
public final class UiHelper {

    private UiHelper() {
    }

    /**
     * Gives the child viewId of parent a width:height ratio such as "16:9".
     */
    public static void setConstraintDimensionRatio(ConstraintLayout parent, int viewId, String ratio) {
        ConstraintSet set = new ConstraintSet();
        set.clone(parent);
        set.setDimensionRatio(viewId, ratio);
        set.applyTo(parent);
    }
}

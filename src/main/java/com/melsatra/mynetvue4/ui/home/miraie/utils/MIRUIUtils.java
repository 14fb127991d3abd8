/*
 * Sets the outer margins of home list rows so that only the first row gets a top gap and only the
 * last row a bottom gap, by changing the binding root's margin layout params in place.
 */
package com.melsatra.mynetvue4.ui.home.miraie.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public class MIRUIUtils {

    /**
     * The root's layout params must be MarginLayoutParams or the cast throws; any position other
     * than 0 gets its top margin set to 0, so a reused root drops the gap from an earlier
     * position.
     */
    public static void setHomeListTopMargin(ViewDataBinding v, int position) {
        Context context = v.getRoot().getContext();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getRoot().getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.nvued_10px);
        } else {
            layoutParams.topMargin = 0;
        }
    }

    /**
     * For size 5 only position 4 gets the bottom margin and every other row gets 0; for size 0 no
     * position matches, so every row gets 0.
     */
    public static void setHomeListBottomMargin(ViewDataBinding v, int position, int size) {
        Context context = v.getRoot().getContext();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getRoot().getLayoutParams();
        if (position == size - 1) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.nvued_10px);
        } else {
            layoutParams.bottomMargin = 0;
        }
    }
}

/*
 * A unit's drawing origin as a point, plus its index, which also supplies its label, and one
 * marked flag per calibration.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.PointF;

class RulerUnitAttributes extends PointF {

    private int index;

    int getIndex() {
        return index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    static String formatCalibrationValue(RulerUnitAttributes unitAttrs, CalibrationValueFormatter formatter) {
        int curIndex = unitAttrs.getIndex();
        // Without a formatter the index is zero-padded to three digits: 7 gives 007.
        return formatter == null ? String.format("%03d", curIndex) : formatter.format(curIndex);
    }

    private boolean[] marked;

    public void resetMarks(RulerUnit rulerUnit) {
        if(rulerUnit == null) {
            return;
        }
        // The array is reallocated only when the calibration count changes; otherwise it is
        // cleared in place.
        if(marked == null || marked.length != rulerUnit.count) {
            marked = new boolean[rulerUnit.count];
        }
        for(int i = 0; i < marked.length; i++) {
            marked[i] = false;
        }
    }

    public void mark(int index) {
        // Out-of-range indexes, and calls before resetMarks, are ignored.
        if(marked != null && 0 <= index && index < marked.length) {
            marked[index] = true;
        }
    }

    public boolean isMarked(int index) {
        if(marked != null && 0 <= index && index < marked.length) {
            return marked[index];
        }
        return false;
    }

}

package com.melsatra.android.view.ruelr;

/**
 * A range of the ruler, from start to end, drawn in color.
 */
public class RulerMark<T extends Number> {
    public final T start;
    public final T end;
    public final int color;

    public RulerMark(T start, T end, int color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }
}

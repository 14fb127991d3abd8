/*
 * Text view whose height is measured with the same constraint as its width, making it square by
 * width.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareByWidthTextView extends AppCompatTextView {

    public SquareByWidthTextView(Context context) {
        super(context);
    }

    public SquareByWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareByWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is dropped, and the width spec is used for both dimensions.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

/*
 * Splits its height into equal bands, one per index item, and draws each label centred in its
 * band. A touch's y picks a band; the picked band is drawn blue and reported to the listener only
 * when it changes, and the highlight is cleared when the finger lifts.
 */
package com.ai.addxsettings.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of index letters beside a list; touching or sliding over a letter reports it.
 */
public class MyWaveBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexItems = new ArrayList<>();
    private OnSelectIndexItemListener listener;
    private int selected = -1;

    public MyWaveBar(Context context) {
        this(context, null);
    }

    public MyWaveBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setIndexItems(List<String> items) {
        // The list is copied, so later changes to the caller's list do not change what is drawn;
        // the old selection is dropped because its index may not fit the new items.
        indexItems = new ArrayList<>(items);
        selected = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexItems.isEmpty()) return;
        float itemHeight = (float) getHeight() / indexItems.size();
        for (int i = 0; i < indexItems.size(); i++) {
            paint.setColor(i == selected ? 0xFF2F80ED : 0xFF999999);
            // drawText takes a baseline, so subtracting the mean of ascent and descent puts the
            // text's middle on the band's middle.
            canvas.drawText(indexItems.get(i), getWidth() / 2f, itemHeight * i + itemHeight / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.isEmpty() || getHeight() == 0) return false;
        int action = event.getAction();
        // Lifting or cancelling clears the highlight and reports nothing.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        // With 26 items on a 520 px bar, y 105 gives 105 / 520 * 26 = 5.25, so band 5; touches
        // above or below the bar are clamped to the first or last item.
        int index = (int) (event.getY() / getHeight() * indexItems.size());
        index = Math.max(0, Math.min(indexItems.size() - 1, index));
        if (index != selected) {
            selected = index;
            invalidate();
            if (listener != null) listener.onSelectIndexItem(indexItems.get(index));
        }
        return true;
    }
}

package com.belvovia.common.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of space pixels after each item of a list (below it in a vertical list, right of it in
 * a horizontal one, and both in a grid) and fills the gap with color unless it is 0 (transparent).
 * inset keeps the filled line clear of the list's sides; firstSpace adds room before the first item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int inset;
    private final int space;
    private final int firstSpace;
    private final Paint paint;

    public SpacesItemDecoration(int inset, int color, int space, int firstSpace) {
        this.inset = inset;
        this.space = space;
        this.firstSpace = firstSpace;
        if (color != 0) {
            paint = new Paint();
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean first = parent.getChildAdapterPosition(view) == 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            outRect.set(0, 0, space, space);
        } else if (isVertical(parent)) {
            outRect.set(0, first ? firstSpace : 0, 0, space);
        } else {
            outRect.set(first ? firstSpace : 0, 0, space, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null || space <= 0) {
            return;
        }
        boolean vertical = isVertical(parent);
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (vertical || grid) {
                c.drawRect(parent.getPaddingLeft() + inset, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - inset, child.getBottom() + space, paint);
            }
            if (!vertical || grid) {
                c.drawRect(child.getRight(), parent.getPaddingTop() + inset,
                        child.getRight() + space, parent.getHeight() - parent.getPaddingBottom() - inset, paint);
            }
        }
    }
}

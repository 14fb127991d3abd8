/*
 * Adds a fixed spacing to every side of each RecyclerView item laid out in a grid of column
 * columns. Flags can zero the top of the first row, the bottom of the last row, the left of the
 * first column and the right of the last column. The two-argument constructor keeps spacing on all
 * four edges.
 */
package com.ai.addxbase.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int column;
    private boolean firstTop, lastBottom, left, right;

    public SpacesItemDecoration(int column, int space) {
        this(column, space, true, true, true, true);
    }

    public SpacesItemDecoration(int column, int space, boolean firstTop, boolean lastBottom, boolean left, boolean right) {
        this.column = column;
        this.space = space;
        this.firstTop = firstTop;
        this.lastBottom = lastBottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Row and column come from the adapter position, which assumes items fill each row left to
        // right, column items at a time.
        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() == null){
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        int top = 0;
        int left = 0;
        int right = 0;
        int bottom = 0;
        if (position < column && !firstTop) {// 第一行 top不设置空白
            outRect.top = top;
        } else {
            outRect.top = this.space;
        }
        // Start index of the last row. With 7 items and 3 columns, 7 % 3 = 1, so it is 2 * 3 = 6
        // and only position 6 is in the last row; with 6 items it is 6 - 3 = 3, covering positions
        // 3 to 5.
        if (position >= (itemCount % column == 0 ? itemCount - column : (itemCount / column) * column) && !lastBottom) {// 最后一行底部
            outRect.bottom = bottom;
        } else {
            outRect.bottom = this.space;
        }
        if (position % column == 0 && !this.left) {// 第一列
            outRect.left = left;
        } else {
            outRect.left = this.space;
        }
        // Last column when (position + 1) is a multiple of column; with 3 columns that is
        // positions 2, 5, 8 and so on.
        if ((position + 1) % column == 0 && !this.right) {// 最后一列
            outRect.right = right;
        } else {
            outRect.right = this.space;
        }
    }
}

/*
 * Adds a top gap of space to every item and splits the horizontal gaps between two columns, so the
 * gutter between the columns equals the outer margins.
 */
package com.lorvoza.app.payment.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 两列 item 间距装饰
 *
 */

public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private int space = 0; // 默认值
    private int pos;

    public RecyclerViewItemDecoration(int space) {
        this.space = space;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        // Example with space 20: position 4 gets left 20 and right 10, position 5 gets left 10 and
        // right 20, so the middle gutter is 20. A position of -1 matches neither branch, so its
        // left and right are not set.
        pos = parent.getChildAdapterPosition(view);
        if (pos % 2 == 0) {
            outRect.left = space;
            outRect.right = space / 2;
        }
        if (pos % 2 == 1) {
            outRect.left = space / 2;
            outRect.right = space;
        }
    }
}

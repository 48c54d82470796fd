/*
 * Reserves space pixels below each row through getItemOffsets, then fills that strip with the
 * paint's colour in onDraw.
 */
package com.torneza.ky.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔：a gap of space px under every row, painted in color.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels, used both for the reserved offset and for the painted strip.
     */
    private final int space;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is offset, so the first row gets no gap above it.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Paints from the row's bottom down by space, which is exactly the area getItemOffsets
            // reserved; only rows currently laid out are painted.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }
}

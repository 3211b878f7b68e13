/*
 * Reserves a strip to the right of each RecyclerView child and paints it with a fill paint across
 * the list's padded height, drawing vertical separators between columns. getItemOffsets makes the
 * room and onDraw paints into it, so both rely on the same dividerWidth.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ColumnDividerDecoration extends RecyclerView.ItemDecoration {
    public int dividerWidth = 0;
    public int dividerColor = Color.WHITE;
    public Paint dividerPaint;

    public ColumnDividerDecoration() {
        // Replaces the white initializer with fully transparent black, and the paint takes this
        // color a few lines below. Changing dividerColor later does not recolor dividerPaint.
        dividerColor = Color.parseColor("#00000000");
        if (dividerWidth == -1)
            dividerWidth = 1;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        // Only the right inset is reserved. For example, dividerWidth 4 widens each child's slot
        // by 4 pixels on its right; the default of 0 reserves nothing.
        outRect.set(0, 0, dividerWidth, 0);
    }

    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip starts after the child's right margin. For example, a right edge of 300, a
            // margin of 8 and a width of 4 paint x from 308 to 312, between the padded top and
            // bottom.
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerWidth;

            // A null paint skips drawing while the offsets still apply.
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}

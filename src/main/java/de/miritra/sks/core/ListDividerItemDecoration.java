/*
 * RecyclerView decoration that reserves a gap below each item and paints the list_divider drawable
 * into it, leaving out the final row of a grid or the last item of a plain list.
 */
package de.miritra.sks.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.R;

public class ListDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public ListDividerItemDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.list_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last row included, gets bottom space equal to the divider height, even
        // where onDraw paints nothing.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    // Draws the divider below each child, skipping the last row.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Starts as the item count and is lowered to the first adapter position that must not get
        // a divider.
        int lastElementPosition = parent.getAdapter().getItemCount();
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int lastRowCount = lastElementPosition % spanCount;
            // Example: 10 items in 3 spans leaves 10 % 3 = 1, so the cut is 9; 9 items leave 0, so
            // a full row is removed and the cut is 6.
            lastElementPosition -= lastRowCount == 0 ? spanCount : lastRowCount;
        } else {
            // Outside a grid, only the final item, at count minus one, goes without a divider.
            lastElementPosition = lastElementPosition - 1;
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Returning rather than skipping stops the loop, so no child after this one in child
            // order gets a divider either.
            if (params.getViewAdapterPosition() >= lastElementPosition) {
                return;
            }

            int dividerLeft = child.getLeft();
            // The divider spans the child's width and fills the gap from its bottom edge that
            // getItemOffsets reserved.
            int dividerTop = child.getBottom();
            int dividerBottom = dividerTop + divider.getIntrinsicHeight();
            int dividerRight = child.getRight();

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(c);
        }
    }
}

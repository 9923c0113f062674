/*
 * Adds left-swipe deletion to RecyclerView rows through ItemTouchHelper: subclasses decide per row
 * with isSwipeable and supply onSwiped, drags never move rows, and a swipe must pass 70% of the
 * row to count. While a row slides, onChildDraw paints the revealed strip and a delete icon
 * centred vertically near the right edge; when dX is back at 0 and the row is not being touched,
 * that strip is cleared instead.
 */
package de.miritra.sks.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.R;

import java.util.Objects;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback {
    private ColorDrawable background;
    private Drawable deleteIcon;
    private int iconWidth;
    private int iconHeight;
    private Paint clearPaint;

    SwipeToDeleteCallback(Context context) {
        // The icon is loaded once and its intrinsic size cached. requireNonNull makes construction
        // fail at once if the drawable cannot be loaded. The CLEAR transfer mode makes drawing
        // with clearPaint erase pixels.
        background = new ColorDrawable();
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_item);
        Objects.requireNonNull(deleteIcon);
        iconWidth = deleteIcon.getIntrinsicWidth();
        iconHeight = deleteIcon.getIntrinsicHeight();
    }

    /**
     * Indicates whether the item can be swiped to delete it.
     */
    protected abstract boolean isSwipeable(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    private void drawClearRect(final Canvas canvas, final Float left, final Float top, final Float right, final Float bottom) {
        canvas.drawRect(left, top, right, bottom, clearPaint);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 turns off both drag and swipe for that row; otherwise only a LEFT swipe is
        // allowed and no drag direction.
        if (!isSwipeable(recyclerView, viewHolder)) {
            return 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return 0.7f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();

        // dX of 0 with no active touch counts as cancelled; the strip from right+dX to the right
        // edge is erased, and the row is drawn as inactive.
        boolean isCanceled = dX == 0f && !isCurrentlyActive;

        if (isCanceled) {
            drawClearRect(c, itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, false);
            return;
        }

        // Draw the delete background
        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(c);

        // Calculate position of delete icon
        int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
        // The right margin equals the vertical gap, so the icon sits as far from the right edge as
        // from the top and bottom. For example, a 120px row with a 48px icon gives a 36px margin,
        // so the icon spans right-84 to right-36.
        int deleteIconMargin = (itemHeight - iconHeight) / 2;
        int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconWidth;
        int deleteIconRight = itemView.getRight() - deleteIconMargin;
        int deleteIconBottom = deleteIconTop + iconHeight;

        // Draw the delete icon
        deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
        deleteIcon.draw(c);

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

}

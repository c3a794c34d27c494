/*
 * Adapts RecyclerView ItemTouchHelper gestures to an ItemActionListener: drags up or down report
 * moves, and swipes report removals. Dragging starts on a long press. Swipe directions are
 * declared, but swiping by touching the item view is turned off. While a swipe is in progress, the
 * item fades in proportion to how far it has moved, and its opacity is restored when the gesture
 * ends or the item is swiped away.
 */
package settings;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeMoveCallback extends ItemTouchHelper.Callback {
    private final ItemActionListener listener;

    public SwipeMoveCallback(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      // Opacity is reset before the removal is reported, since the view may be reused for another
      // item.
      viewHolder.itemView.setAlpha(1F);
      listener.onItemRemoved(viewHolder.getAdapterPosition());
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemMoved(viewHolder.getAdapterPosition(),target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was accepted.
        return true;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Fade the item out while it is being swiped
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float distance = Math.abs(dX);
            if (distance > 1F) {
                // Alpha drops by twice the offset over the list width: with a width of 1000 and dX
                // of -250, alpha is 1 - 500/1000 = 0.5.
                float alpha = 1F - distance * 2F / recyclerView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
                return;
            }
        }
        // In any other state, or with an offset of at most one pixel, the item is drawn fully
        // opaque.
        viewHolder.itemView.setAlpha(1F);

        }

}

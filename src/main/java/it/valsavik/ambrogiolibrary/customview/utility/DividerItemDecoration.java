/*
 * Reserves room under or beside each item in getItemOffsets and paints the divider into that room
 * in onDraw. Both skip the items that isLast picks out, so the space and the drawing stay in step.
 * The constructor turns the insets from dp into pixels once and loads the drawable. When the
 * drawable cannot be loaded, no space is reserved and nothing is drawn.
 */
package it.valsavik.ambrogiolibrary.customview.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the items of a list: under each item (RecyclerView.VERTICAL)
 * or to its right (RecyclerView.HORIZONTAL), but not after the last one. insets (left, top, right,
 * bottom, in dp) keep the divider away from the list's edges across it, and add space before and
 * after it along the list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int[] mInsets = new int[4];
    private final Drawable mDivider;

    public DividerItemDecoration(Context context, int orientation, int[] insets, @DrawableRes int divider) {
        mOrientation = orientation;
        float density = context.getResources().getDisplayMetrics().density;
        // A null or short insets array leaves the remaining entries at 0, and entries past the
        // fourth are ignored; for example, {16, 4} at density 2 gives 32 px left, 8 px top, and 0
        // right and bottom.
        for (int i = 0; i < mInsets.length && insets != null && i < insets.length; i++) {
            mInsets[i] = Math.round(insets[i] * density);
        }
        mDivider = ContextCompat.getDrawable(context, divider);
    }

    private boolean isVertical() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    /**
     * True also when the list has no adapter or the view has no adapter position (as while it is
     * being removed), so such a view gets neither offset nor divider.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical()) {
            // For example, a top inset of 8 px, a 2 px divider and a bottom inset of 8 px leave 18
            // px under the item; a horizontal list adds the left and right insets to the width
            // instead.
            outRect.set(0, 0, 0, mInsets[1] + mDivider.getIntrinsicHeight() + mInsets[3]);
        } else {
            outRect.set(0, 0, mInsets[0] + mDivider.getIntrinsicWidth() + mInsets[2], 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isVertical()) {
                // Starts from the child's bottom, counting its margin and its current translation,
                // so the divider moves with an item while it animates; the top inset then opens
                // the gap above the divider.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY()) + mInsets[1];
                // Across the list, the divider runs from the parent's padding plus the left inset
                // to its width minus the padding and the right inset.
                mDivider.setBounds(parent.getPaddingLeft() + mInsets[0], top,
                        parent.getWidth() - parent.getPaddingRight() - mInsets[2], top + mDivider.getIntrinsicHeight());
            } else {
                // This mirrors the vertical case: right edge, margin and translation along the
                // list, then top and bottom padding and insets across it.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX()) + mInsets[0];
                mDivider.setBounds(left, parent.getPaddingTop() + mInsets[1],
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - mInsets[3]);
            }
            mDivider.draw(c);
        }
    }
}

/*
 * Stand-in for DiscreteScrollView (com.yarolegovich, not served): a horizontal RecyclerView that
 * starts with its first item centred and always settles with one item centred. While it scrolls
 * it tells its ScrollListeners how far the scroll has gone from the centred item towards the next
 * one, and its item transformer restyles each item by its distance from the centre. A fling moves
 * one item, unless slide-on-fling is on and the fling is faster than the threshold.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    private final List<ScrollListener<?>> scrollListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private boolean slideOnFling;
    private int slideOnFlingThreshold = 2100;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The stub lays items out with a LinearLayoutManager subclass snapped by a
        // LinearSnapHelper, and a later setLayoutManager call can replace it; DiscreteScrollView
        // uses its own layout manager and throws if any other is set.
        setLayoutManager(new CenteringLayoutManager(context));
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    currentPosition = centredPosition();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
                notifyScroll();
            }
        });
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyTransformer();
    }

    public DiscreteScrollItemTransformer getItemTransformer() {
        return itemTransformer;
    }

    public void addScrollListener(@NonNull ScrollListener<?> listener) {
        scrollListeners.add(listener);
    }

    public void setSlideOnFling(boolean enabled) {
        slideOnFling = enabled;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        slideOnFlingThreshold = threshold;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (slideOnFling && Math.abs(velocityX) >= slideOnFlingThreshold) {
            return super.fling(velocityX, velocityY);
        }
        int from = currentPosition != NO_POSITION ? currentPosition : centredPosition();
        if (from == NO_POSITION || velocityX == 0) {
            return false;
        }
        int to = Math.max(0, Math.min(itemCount() - 1, from + (velocityX > 0 ? 1 : -1)));
        smoothScrollToPosition(to);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (currentPosition == NO_POSITION || currentPosition >= itemCount()) {
            currentPosition = centredPosition();
        }
        applyTransformer();
    }

    private int itemCount() {
        return getAdapter() != null ? getAdapter().getItemCount() : 0;
    }

    private int centredPosition() {
        View child = centredChild();
        return child != null ? getChildAdapterPosition(child) : NO_POSITION;
    }

    private View centredChild() {
        float centre = getWidth() / 2f;
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(childCentre(child) - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private static float childCentre(View child) {
        return (child.getLeft() + child.getRight()) / 2f;
    }

    private void applyTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = Math.max(1, child.getWidth());
            float position = Math.max(-1f, Math.min(1f, (childCentre(child) - centre) / width));
            itemTransformer.transformItem(child, position);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyScroll() {
        if (scrollListeners.isEmpty() || currentPosition == NO_POSITION) {
            return;
        }
        ViewHolder currentHolder = findViewHolderForAdapterPosition(currentPosition);
        if (currentHolder == null) {
            return;
        }
        float offset = getWidth() / 2f - childCentre(currentHolder.itemView);
        float width = Math.max(1, currentHolder.itemView.getWidth());
        float scrollPosition = Math.max(-1f, Math.min(1f, offset / width));
        int newPosition = currentPosition + (scrollPosition > 0 ? 1 : scrollPosition < 0 ? -1 : 0);
        if (newPosition < 0 || newPosition >= itemCount()) {
            newPosition = currentPosition;
        }
        ViewHolder newHolder = findViewHolderForAdapterPosition(newPosition);
        for (ScrollListener listener : scrollListeners) {
            listener.onScroll(scrollPosition, currentPosition, newPosition, currentHolder, newHolder);
        }
    }

    /**
     * A horizontal list that starts with its first item centred and scrolls to a position with that
     * item centred: its start and end lie half an item from the middle. The item's width is taken
     * as the list lays it out without that padding, so a full-width item fills the list.
     */
    private static class CenteringLayoutManager extends LinearLayoutManager {
        private int itemWidth;
        private boolean measuring;

        CenteringLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            if (itemWidth == 0 && state.getItemCount() > 0) {
                View first = recycler.getViewForPosition(0);
                addView(first);
                measuring = true;
                measureChildWithMargins(first, 0, 0);
                measuring = false;
                itemWidth = getDecoratedMeasuredWidth(first);
                detachAndScrapView(first, recycler);
            }
            super.onLayoutChildren(recycler, state);
        }

        @Override
        public int getPaddingLeft() {
            return measuring ? super.getPaddingLeft()
                    : Math.max(super.getPaddingLeft(), (getWidth() - itemWidth) / 2);
        }

        @Override
        public int getPaddingRight() {
            return measuring ? super.getPaddingRight()
                    : Math.max(super.getPaddingRight(), (getWidth() - itemWidth) / 2);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 60f / displayMetrics.densityDpi;
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}

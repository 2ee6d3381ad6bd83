/*
 * Adds a scroll listener that gives the first and last visible rows a parallax offset from the
 * horizontal scroll position within one list width. It first removes the listener passed in, then
 * returns the new one, so callers pass it back on the next setup to avoid stacking listeners.
 */
package com.zaldetec.valdalor.commons.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupParallaxScrollListener(scrollListener: RecyclerView.OnScrollListener?)
: RecyclerView.OnScrollListener {

    scrollListener?.let {
        removeOnScrollListener(it)
    }

    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = layoutManager as? LinearLayoutManager ?: return
            val offset = recyclerView.computeHorizontalScrollOffset()
            // Example: width 1000 and scroll offset 2300 give 300, so offsetPercent is 0.3; the
            // left row gets -0.3 and the right row 0.7.
            val offsetWidth: Float = (offset % measuredWidth).toFloat()
            val offsetPercent = offsetWidth / measuredWidth
            val leftIndex = manager.findFirstVisibleItemPosition()
            // Every visible holder must be a ParallaxViewHolder, or the cast throws.
            findViewHolderForAdapterPosition(leftIndex)?.let {
                (it as ParallaxViewHolder).setOffset(-offsetPercent)
            }
            val rightIndex = manager.findLastVisibleItemPosition()
            if (leftIndex != rightIndex) {
                findViewHolderForAdapterPosition(rightIndex)?.let {
                    (it as ParallaxViewHolder).setOffset(1 - offsetPercent)
                }
            }
        }
    }
    addOnScrollListener(listener)
    return listener
}

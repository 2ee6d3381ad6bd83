package com.zaldetec.valdalor.commons.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A page of a horizontal list that moves its content while the list scrolls
 * (setupParallaxScrollListener).
 */
abstract class ParallaxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * percent is how far the page is from its place, in page widths: 0 in place, -1 a page to
     * the left, 1 a page to the right.
     */
    abstract fun setOffset(percent: Float)
}

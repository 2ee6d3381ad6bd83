/*
 * Base RecyclerView adapter where each subclass supplies the backing list and a layout id per view
 * type. Every row is inflated from that layout into a plain BindableViewHolder, and the count and
 * position lookups read the subclass's list. Filling each row is left to the subclass's
 * onBindViewHolder.
 */
package com.zaldetec.valdalor.commons.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses own the list storage through data. The item count and lookups always read data.
 */
abstract class BindableRecyclerAdapter<T> : RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * Only sets data.
     */
    open fun updateData(data: List<T>) {
        this.data = data
    }

    open fun getDataAtPosition(position: Int): T = data[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val layoutId = getLayoutId(viewType)
        // With attachToRoot false, the row takes the parent's layout params but is not attached,
        // because RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BindableViewHolder(view)
    }

    private fun <T: RecyclerView.ViewHolder> ViewGroup.create(createHolder: (View) -> T, @LayoutRes res: Int): T {
        val view = LayoutInflater.from(context).inflate(res, this, false)
        return createHolder(view)
    }

    override fun getItemCount(): Int = data.size
    @LayoutRes abstract fun getLayoutId(viewType: Int = 0): Int
    abstract protected var data: List<T>

}

package com.zaldetec.valdalor.commons.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses own the list storage through setData and getData. The item count and lookups always
 * read getData().
 */
abstract class BindableRecyclerAdapter<T> : RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * Only hands the list to setData.
     */
    open fun updateData(data: List<T>) {
        setData(data)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    open fun getDataAtPosition(position: Int): T = getData()[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val layoutId = getLayoutId(viewType)
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BindableViewHolder(view)
    }

    private fun <T: RecyclerView.ViewHolder> ViewGroup.create(createHolder: (View) -> T, @LayoutRes res: Int): T {
        val view = LayoutInflater.from(context).inflate(res, this, false)
        return createHolder(view)
    }

    override fun getItemCount(): Int = getData().size
    /**
     * Defaults to view type 0, for adapters with a single layout.
     */
    @LayoutRes abstract fun getLayoutId(viewType: Int = 0): Int
    abstract protected fun setData(data: List<T>)
    abstract protected fun getData(): List<T>

}

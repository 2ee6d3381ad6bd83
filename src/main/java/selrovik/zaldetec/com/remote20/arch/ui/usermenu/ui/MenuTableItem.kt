/*
 * Describes one menu row by optional string and image resource ids plus a click callback; bind
 * writes the ids into a row view.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import selrovik.zaldetec.com.remote20.R

data class MenuTableItem(
        val imageResId: Int? = null,
        val text: Int? = null,
        val clickAction: (() -> Unit)? = null
) {
    /**
     * Each non-null field needs the matching R.id child in the view, while a null field leaves
     * that child as it was.
     */
    fun bind(view: View){

        text?.let {
            view.findViewById<TextView>(R.id.title_v).text = view.context.getString(it)
        }
        imageResId?.let {
            view.findViewById<ImageView>(R.id.image_v).setImageResource(it)
        }
    }
}

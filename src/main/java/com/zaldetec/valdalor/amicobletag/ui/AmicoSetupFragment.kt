/*
 * Builds and shows an edit dialog for a Tag, with a snapping picker of animal images and a name
 * field. The picker starts on the tag's current image, and a scroll listener keeps a local imageId
 * in step with the item that scrolling moves to. Pressing next with a non-empty name writes the
 * name and image into the same Tag object, passes it to action and closes the dialog. An empty
 * name only shows an error, and closing the dialog any other way leaves the tag unchanged.
 */
package com.zaldetec.valdalor.amicobletag.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.adapters.AnimalAdapter
import com.zaldetec.valdalor.amicobletag.database.Tag
import kotlinx.android.synthetic.main.amico_setup_layout.view.*

fun buildSetupDialog(context: Context, tag: Tag, action: (Tag) -> Unit) {
    // The tag's own picture until the scroll listener reports another holder. Confirming writes
    // whatever it holds into tag.imageId.
    var imageId = tag.imageId
    val view = LayoutInflater.from(context)
     .inflate(R.layout.amico_setup_layout, null, false)
    // The centred item is drawn at 95% size and its neighbours shrink toward 80%, all scaled about
    // their own centre.
    view.list
        .setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(0.95f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )
    val adapter = AnimalAdapter()
    view.list.adapter = adapter
    view.list.setHasFixedSize(true)
    // Start on the image the tag already has
    view.list.scrollToPosition(adapter.items.indexOfFirst { it.first == tag.imageId })
    view.pet_name.setText(tag.name)

    // Created before the listeners are added so the next button can dismiss it.
    var dialog = AlertDialog.Builder(context)
        .setView(view)
        .create()

    view.list.addScrollListener(object : DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> {
        override fun onScroll(
            scrollPosition: Float,
            currentPosition: Int,
            newPosition: Int,
            currentHolder: RecyclerView.ViewHolder?,
            newHolder: RecyclerView.ViewHolder?
        ) {
            // newHolder can be null during a scroll; then the last chosen imageId is kept.
            if (newHolder != null)
                imageId = adapter.items[newHolder.adapterPosition].first
        }

    })
    view.next_btn.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val name = view.pet_name.text.toString()
            // The error leaves the dialog open for another try, and the tag is not touched.
            if (name.isEmpty()) {
                view.pet_name.error = "*required"
            }
            else {
                // The tag is changed in place before action runs, so the caller gets back the very
                // object it passed in.
                tag.name = name
                tag.imageId = imageId
                action(tag)
                dialog.dismiss()
            }
        }
    })
    dialog.show()

}

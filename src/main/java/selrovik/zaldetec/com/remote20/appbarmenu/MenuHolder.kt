/*
 * Adapter row holder that inflates the round menu item layout and fills its label and image. It
 * has two bind paths. One shows a plain title and drawable. The other reads an ActionMenuItem,
 * toggles the "new" badge and an optional end image, and wires a click that runs the item's action
 * and then dismisses the owning bottom sheet.
 */
package selrovik.zaldetec.com.remote20.appbarmenu

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show

class MenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  companion object {
    fun create(parent: ViewGroup): MenuHolder {
      val v = LayoutInflater.from(parent.context)
        .inflate(R.layout.round_menu_item, parent, false)
      return MenuHolder(v)
    }
  }


  fun bind(title: String, drawable: Drawable) {
    itemView.findViewById<TextView>(R.id.label)
      .text = title
    itemView.findViewById<ImageView>(R.id.image)
      .setImageDrawable(drawable)
    // Clipping to the view outline needs API 21, so older devices draw the image unclipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      itemView.findViewById<ImageView>(R.id.image).clipToOutline = true
    }

  }

  /**
   * Holders are recycled, so each optional view is explicitly shown or hidden on every bind.
   * Otherwise a reused row could keep the previous item's badge or end image.
   */
  fun bind(menuItem: ActionMenuItem, bottomSheetDialogFragment: BottomSheetDialogFragment) {
    val context = itemView.context
    itemView.findViewById<ImageView>(R.id.image)
      .setImageResource(menuItem.iconRes)
    itemView.findViewById<TextView>(R.id.label).text = context.resources.getString(menuItem.titleRes)
    if (menuItem.isBold) itemView.findViewById<TextView>(R.id.news).show()
    else itemView.findViewById<TextView>(R.id.news).hide()
    itemView.setOnClickListener {
      menuItem.action()
      // The action runs before the dismiss, so it executes while the sheet is still attached.
      bottomSheetDialogFragment.dismiss()
    }
    // An end image replaces the "new" badge
    menuItem.highlightedIconRes?.let {
      itemView.findViewById<ImageView>(R.id.end_image).setImageResource(it)
      itemView.findViewById<ImageView>(R.id.end_image).show()
      itemView.findViewById<TextView>(R.id.news).hide()
    } ?: itemView.findViewById<ImageView>(R.id.end_image).hide()
  }
}

/*
 * Adds a Glide RequestManager extension that loads an image by file name from the app's "firmware"
 * disk folder. It returns the request builder, so callers can chain options and choose a target.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

import it.valsavik.ambrogiolibrary.FileManager

import java.io.File

fun RequestManager.programIdImage(context: Context, image: String): RequestBuilder<Drawable> {
    // Load from the local "firmware" storage folder
    val savePathString = FileManager.getDiskDir(context, "firmware").path + File.separator + image
    return this.load(Uri.fromFile(File(savePathString)))
}

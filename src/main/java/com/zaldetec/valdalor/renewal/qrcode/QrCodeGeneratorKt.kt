/*
 * Compresses a bitmap in the given format and quality into this file, closing the stream
 * afterwards.
 */
package com.zaldetec.valdalor.renewal.qrcode

import android.graphics.Bitmap
import java.io.File

fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    outputStream().use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
}

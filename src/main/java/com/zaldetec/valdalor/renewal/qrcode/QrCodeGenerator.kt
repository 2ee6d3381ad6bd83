/*
 * Turns text into a 500 by 500 QR code with ZXing and saves it as a PNG at one fixed path under a
 * qrcodes folder of the given directory, so each call deletes and rewrites that same file.
 */
package com.zaldetec.valdalor.renewal.qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.File

class QrCodeGenerator(rootDir: File) {
    private val mRootFolder = File(rootDir.path + File.separator + ROOT_FOLDER)
    private var mQrImageFile: File? = null

    init {
        if(!mRootFolder.exists()) mRootFolder.mkdirs()
    }

    fun createQrCode(text: String): File?{
        // Cleared first so that a failed encode or write returns null instead of a file from an
        // earlier call.
        mQrImageFile = null
        val file = File(mRootFolder.path + File.separator + FILE_NAME)
        if (file.exists()) file.delete()

        try {
            val bitMatrix = MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE,500,500)
            val bitMap = BarcodeEncoder().createBitmap(bitMatrix)
            file.writeBitmap(bitMap, Bitmap.CompressFormat.PNG, 100)
            mQrImageFile = file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mQrImageFile
    }

    companion object{
        const val ROOT_FOLDER = "qrcodes"
        const val FILE_NAME = "qrCode.png"
    }
}

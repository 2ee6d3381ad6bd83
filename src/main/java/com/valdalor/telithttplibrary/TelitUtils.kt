/*
 * Builds a client identifier by MD5-hashing a device identifier plus the app name and rendering
 * the digest as lowercase hex. The telephony device ID is used when present, otherwise ANDROID_ID
 * with Build.SERIAL.
 */
package com.valdalor.telithttplibrary

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlin.experimental.and

object TelitUtils {
    private var MD5_HASH = "MD5"
    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    /**
     * Returns null only if the MD5 algorithm is unavailable; the input is encoded with the
     * platform default charset.
     */
    fun md5Digest(data: String): String? {
        try {
            val md = MessageDigest.getInstance(MD5_HASH)
            md.update(data.toByteArray())

            return convertDigestToString(md.digest())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return null
    }

    private fun convertDigestToString(hash: ByteArray): String {

        println("HASH " + hash)
        val hexChars = CharArray(hash.size * 2)
        for (j in hash.indices) {
            // Each byte becomes two hex characters, high nibble first; for byte 0xFF, v is -1 and
            // both masked nibbles are 15, giving "ff".
            val v = (hash[j] and 0xFF.toByte()).toInt()
            hexChars[j * 2] = HEX_DIGITS[v shr 4 and 0xf]
            hexChars[j * 2 + 1] = HEX_DIGITS[v and 0xf]
        }

        println(" HASH NEW -> " + String(hexChars))

        return String(hexChars)
    }

    fun createTelitCliendId(context: Context): String? {

        var clientid: String?
        try {
            val tManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val uid = tManager.deviceId
            val appName = context.resources.getString(R.string.app_name)

            clientid = if (uid != null) {
                md5Digest(uid + appName)
            } else {
                md5Digest(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) + Build.SERIAL + appName)
            }
            Log.d("CLIENTID", uid + " " + appName + " " + clientid)
        } catch (e: Exception) {
            e.printStackTrace()
            clientid = UUID.randomUUID().toString()
            println("ex CLIENTiD : " + clientid)
            clientid = clientid.replace("-", "")
        }

        return clientid
    }
}

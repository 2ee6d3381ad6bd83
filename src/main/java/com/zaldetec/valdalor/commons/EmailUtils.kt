/*
 * Starts email activities: a plain mailto message, a message with file attachments, or one with a
 * single image. Files are exposed as FileProvider content URIs under the given authority. When no
 * app can handle the intent, a toast is shown instead of the exception propagating.
 */
package com.zaldetec.valdalor.commons

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import java.io.File

object EmailUtils {
    /**
     * An extension on Intent declared inside the object, so callers need EmailUtils in scope.
     * ACTION_SENDTO with a mailto URI targets email handlers.
     */
    fun Intent.composeEmail(activity: Activity, emailAddress: String, subject: String, bodyText: String){
        action = Intent.ACTION_SENDTO
        data = Uri.parse("mailto:$emailAddress")
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, bodyText)
        // Verify that the intent will resolve to an activity
        try {
            activity.startActivity(this)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(activity, R.string.cannot_find_email_application, Toast.LENGTH_LONG).show()
        }
    }

    fun composeEmailWithAttachment(activity: Activity, autority: String, subject: String, files: Array<File>?, mimetype: String) {
        val builder = ShareCompat.IntentBuilder.from(activity)
        builder.setSubject(subject)
        // Adds an empty recipient address, so no real address is prefilled.
        builder.addEmailTo("")
        val uriArray = arrayListOf<Uri>()
        // With a null array nothing is started. An empty array still starts the send, just with no
        // attachment.
        if (files != null) {
            files.forEach { attachment ->
                val fileUri = FileProvider.getUriForFile(activity, autority , attachment)
                builder.addStream(fileUri)
                uriArray.add(fileUri)
            }
            val intent = builder.intent
            // Several URIs go in as a list so all attachments reach the receiver; a single one
            // stays as the builder's lone stream. The read flag lets it open them.
            if (uriArray.size > 1) intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArray)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = mimetype
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Toast.makeText(activity, R.string.cannot_find_email_application, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun composeEmailWithImage(activity: Activity, autority: String, subject: String, message: String, imgFile: File?, mimetype: String) {
        val builder = ShareCompat.IntentBuilder.from(activity)
        builder.setSubject(subject)
        builder.addEmailTo("")
        // A null image file means no email is composed at all.
        imgFile?.let {
            val fileUri = FileProvider.getUriForFile(activity, autority , it)
            builder.addStream(fileUri)
            val intent = builder.intent
            // The URI is set directly as the single stream, and the message goes in as body text.
            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.type = mimetype
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Toast.makeText(activity, R.string.cannot_find_email_application, Toast.LENGTH_SHORT).show()
            }
        }
    }

}

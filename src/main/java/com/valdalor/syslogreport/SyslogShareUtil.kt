/*
 * Writes a SyslogDoc as JSON into app-private storage and hands an attachment to an email app.
 * shareDoc empties the syslog_files directory, names the file from the current date, time and
 * robot serial, and returns the File. The caller turns that File into a Uri for shareFilesByEmail.
 * shareFilesByEmail builds a share intent with a subject, a body and the stream, and shows a toast
 * if starting it fails.
 */
package com.valdalor.syslogreport

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import com.valdalor.syslogreport.model.SyslogDoc
import com.squareup.moshi.Moshi
import com.zaldetec.valdalor.commons.toast
import java.io.File
import java.io.FileNotFoundException
import java.text.DateFormat
import java.util.Date

object SyslogShareUtil {

    @Throws(FileNotFoundException::class)
    fun shareDoc(context: Context, doc: SyslogDoc): File {
        val moshi = Moshi.Builder().build()

        val d = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        val t = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date())

        // The date and time are formatted for the device locale, and spaces become underscores so
        // the name holds none.
        val fileName = "${d.replace(" ", "_")}_${t.replace(" ", "_")}_${doc.factory.robot_serial}.json"
        val syslogFileDir = File(context.filesDir, "syslog_files")
        if (!syslogFileDir.exists()) syslogFileDir.mkdirs()
        // Only the latest report is kept in the directory
        syslogFileDir.listFiles()?.forEach {
            it.delete()
        }

        val syslogFile = File(syslogFileDir, fileName)
        val json =  moshi.adapter(SyslogDoc::class.java).toJson(doc)

        // The directory was just emptied, so appending always writes into a fresh file.
        syslogFile.appendText(json)
        return syslogFile
    }

    fun shareFilesByEmail(activity: AppCompatActivity, uri: Uri?, subject: String, body: String) {
        // A null uri makes the call a no-op: no intent is sent and no toast is shown.
        if (uri == null) return

        val sendIntent = ShareCompat.IntentBuilder.from(activity).run {
            setSubject(subject)
            addEmailTo("")
            setType("*/*")
            intent.putExtra(Intent.EXTRA_TEXT, body)

            // Lets the receiving app read the attached stream URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addStream(uri)

            intent
        }
        try {
            activity.startActivity(sendIntent)
        } catch (e: Exception){
            e.printStackTrace()
            activity.toast("cannot share")
        }
    }
}

/*
 * WorkManager job that uploads one saved syslog JSON file. The path arrives in input data under
 * FILE_URI. doWork reads the file, parses a SyslogDoc with Moshi and passes it to the
 * SyslogDocRepository that Koin provides.
 */
package com.valdalor.syslogreport

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valdalor.syslogreport.model.SyslogDoc
import com.valdalor.syslogreport.repository.SyslogDocRepository
import com.squareup.moshi.Moshi
import java.io.File
import java.io.FileInputStream
import org.koin.core.context.KoinContextHandler

class UploaderJobScheduler (context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // With no path there is nothing to upload, so the job fails without a retry.
        val syslog = this.fileUri ?: return  Result.failure()
        return try {
            val koin = KoinContextHandler.get()
            val repository: SyslogDocRepository = koin.get()
            val moshi = Moshi.Builder().build()
            FileInputStream(syslog).bufferedReader().use { reader ->
                val json = reader.readText()
                reader.close()
                moshi.adapter(SyslogDoc::class.java)
                    .fromJson(json)?.let { syslogDoc ->
                        // Store the doc through the repository
                        val res = repository.add(syslogDoc)
                        println(res)
                        // A false result asks WorkManager to rerun the job later, while JSON that
                        // parses to null fails the job for good.
                        if (res) Result.success() else Result.retry()
                    } ?: Result.failure()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, such as a missing file or malformed JSON, leads to a retry.
            Result.retry()
        }
    }

    private val fileUri: File?
        get() {
            val filePath = inputData.getString(FILE_URI)
            // An empty string is treated the same as a missing path.
            return if (filePath.isNullOrEmpty()) null else
                File(filePath)
        }

    companion object {
        const val FILE_URI = "FILE_URI"
    }
}

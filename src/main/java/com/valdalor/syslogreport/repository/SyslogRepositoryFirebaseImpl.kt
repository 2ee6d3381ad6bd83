/*
 * Stores and reads syslog documents through Firebase. The single-argument add serializes a
 * SyslogDoc to JSON with Moshi and sends it to the "SetDiagnostics" callable function, while the
 * two-argument add writes straight to Firestore under
 * collectionName/<robot_serial>/report/<docUUID>. getDoc reads the same path, one document when a
 * UUID is given or the whole report subcollection otherwise. Every method catches exceptions,
 * prints them and returns false or an empty result instead of throwing.
 */
package com.valdalor.syslogreport.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.valdalor.syslogreport.model.Service
import com.valdalor.syslogreport.model.SyslogDoc
import com.valdalor.syslogreport.model.SyslogReport
import com.squareup.moshi.Moshi
import kotlinx.coroutines.tasks.await

class SyslogRepositoryFirebaseImpl(
    private val collectionName: String,
    private val db: FirebaseFirestore
) : SyslogDocRepository {


    override suspend fun add(doc: SyslogDoc): Boolean {
        val functions = Firebase.functions

        return try {
            val docJson = Moshi.Builder().build().adapter(SyslogDoc::class.java).toJson(doc)
            val result = functions
                .getHttpsCallable("SetDiagnostics")
                .call(docJson)
                .await()

            // Success only means the call completed with a result; the response data is not
            // inspected.
            result != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override suspend fun add(docUUID: String?, doc: SyslogDoc): Boolean {
        // A null UUID falls back to the callable-function path instead of a direct write.
        return if (docUUID == null) {
            add(doc)
        } else {
            try {
                db.collection(collectionName)
                    .document(doc.factory.robot_serial)
                    .collection("report")
                    .document(docUUID)
                    .set(doc)
                    .await()

                // Runs only after the report write succeeds; set replaces the parent document with
                // one holding just the serial.
                db.collection(collectionName)
                    .document(doc.factory.robot_serial)
                    .set(SyslogReport(robot_serial = doc.factory.robot_serial))
                    .await()

                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * filter is used as the parent document ID, matching the robot serial that add writes under.
     */
    override suspend fun getDoc(filter: String, docUUID: String?): Service.SyslogFindResult {
        try {
            if (docUUID != null) {
                val docRef = db.collection(collectionName)
                    .document(filter)
                    .collection("report")
                    .document(docUUID)
                    .get()
                    .await()
                val doc: SyslogDoc? = docRef.toObject(SyslogDoc::class.java)
                // toObject yields null for a missing document, which becomes an empty result.
                return if (doc != null) Service.SyslogFindResult(listOf(doc)) else Service.SyslogFindResult()
            } else {
                val docRefs = db.collection(collectionName)
                    .document(filter)
                    .collection("report")
                    .get()
                    .await()
                val docs = docRefs.toObjects(SyslogDoc::class.java)
                return Service.SyslogFindResult(docs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception.
        return Service.SyslogFindResult()
    }

}

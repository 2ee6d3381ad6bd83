/*
 * Adapts Firebase Realtime Database callbacks to coroutine Deferred values, and JvmName fixes the
 * Java-facing class name. The three read helpers register a single-value listener and complete the
 * Deferred from the snapshot. A node that does not exist becomes a NoSuchElementException failure,
 * and cancellation or an exception thrown while decoding also completes it exceptionally. The
 * write helpers complete from the setValue task. Callers await the returned Deferred.
 */
@file:JvmName("FirebaseKtxKt")

package com.zaldetec.valdalor.commons.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import java.util.NoSuchElementException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

@Suppress("ProtectedInFinal")
inline fun <reified T> DataSnapshot.toObject() = this.getValue(T::class.java)

inline fun <reified T> DatabaseReference.getAsync(
    crossinline bind: (DatabaseReference, DataSnapshot) -> T = { _, snap ->
        snap.toObject()
    }
): Deferred<T> {
    val deferred = CompletableDeferred<T>()
    this.addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            deferred.completeExceptionally(error.toException())
        }

        override fun onDataChange(snap: DataSnapshot) {
            try {
                // A missing node counts as a failure rather than as a null value, so awaiting
                // callers get an exception.
                if (snap.exists()) {
                    deferred.complete(bind(this@getAsync, snap))
                } else {
                    deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
                    //否则认为异常
                }
            } catch (e: Exception) {
                deferred.completeExceptionally(e)
            } finally {
                // Runs on every path (success, missing node or a throwing bind), so the listener
                // is removed on each of them.
                this@getAsync.removeEventListener(this)
            }
        }
    })

    return deferred
}
@Suppress("ProtectedInFinal")
inline fun <reified T> DatabaseReference.toObject(): Deferred<T> {
    val deferred = CompletableDeferred<T>()
    this.addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            deferred.completeExceptionally(error.toException())
        }

        override fun onDataChange(snap: DataSnapshot) {
            try {
                if (snap.exists()) {
                    // Decodes the snapshot directly with T's class. This matches getAsync with its
                    // default bind, but a custom bind cannot be supplied.
                    deferred.complete(snap.getValue(T::class.java))
                } else {
                    deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
                    //否则认为异常
                }
            } catch (e: Exception) {
                deferred.completeExceptionally(e)
            } finally {
                this@toObject.removeEventListener(this)
            }
        }
    })

    return deferred
}

@Suppress("ProtectedInFinal")
inline fun <R> DatabaseReference.toObjects(crossinline bind: (DatabaseReference, DataSnapshot) -> R): Deferred<R> {
    val deferred = CompletableDeferred<R>()
    this.addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            deferred.completeExceptionally(error.toException())
        }

        override fun onDataChange(snap: DataSnapshot) {
            try {
                if (snap.exists()) {
                    deferred.complete(bind(this@toObjects, snap))
                } else {
                    deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
                    //否则认为异常
                }
            } catch (e: Exception) {
                deferred.completeExceptionally(e)
            } finally {
                this@toObjects.removeEventListener(this)
            }
        }
    })

    return deferred
}

fun <T> DatabaseReference.setAsync(data: T): Deferred<T> {
    val deferred = CompletableDeferred<T>()
    this.ref.setValue(data)
        .addOnCompleteListener {
            // On success the Deferred holds the same object that was passed in, not a value read
            // back from the database.
            if (it.isSuccessful) deferred.complete(data)
            else deferred.completeExceptionally(it.exception!!)
        }

    return deferred
}


fun DatabaseReference.deleteAsync(): Deferred<Boolean> {
    val deferred = CompletableDeferred<Boolean>()
    // Writing null removes the node. Success is reported as true, and failure carries the task's
    // exception.
    this.ref.setValue(null)
        .addOnCompleteListener {
            if (it.isSuccessful) deferred.complete(true)
            else deferred.completeExceptionally(it.exception!!)
        }

    return deferred
}

/*
 * Wraps a Realtime Database reference as LiveData of Result, listening only while it has active
 * observers. Each snapshot becomes a Success holding the decoded value, or an Error when the read
 * is cancelled, the node is missing or decoding fails.
 */
package com.zaldetec.valdalor.commons.firebase

import androidx.lifecycle.LiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

open class FirebaseLiveData<T>(
    protected val ref: DatabaseReference?,
    private val type: Class<T>? = null,
    private val bind: ((FirebaseLiveData<T>, DataSnapshot) -> T)? = null
) : LiveData<Result<T>>() {

    init {
        value = Result.Loading
    }

    var data: T? = null
    /**
     * Decoding prefers the class, then the bind function, and otherwise casts the raw value; a
     * null decode throws a NullPointerException that is caught and posted as an Error.
     */
    private val valueListener = object : ValueEventListener {

        override fun onCancelled(error: DatabaseError) {
            postValue(Result.Error(error.toException()))
        }

        override fun onDataChange(snap: DataSnapshot) {
            postValue(Result.Loading)
            if (snap.exists()) {
                try {
                    data = when {
                        type != null -> snap.getValue(type) ?: throw NullPointerException()
                        bind != null -> bind.invoke(this@FirebaseLiveData, snap)
                        else -> snap.value as T
                    }
                    postValue(Result.Success(data ?: throw NullPointerException()))
                } catch (e: Exception) {
                    postValue(Result.Error(e))
                }
            } else postValue(Result.Error(SnapNotExists(ref ?: throw NullPointerException())))
        }
    }

    /**
     * The listener is attached on activation and removed on deactivation, so the database is only
     * listened to while something observes.
     */
    override fun onActive() {
        super.onActive()
        ref?.addValueEventListener(valueListener)
    }

    override fun onInactive() {
        ref?.removeEventListener(valueListener)
        super.onInactive()
    }
}

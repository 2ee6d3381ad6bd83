/*
 * Wraps AmicoDao and sends writes to an ExecutorService. After each write it queues a reload of
 * every tag into the in-memory mFriends list. Whether that reload sees the write depends on the
 * executor running tasks in submission order. getAllFriends hands back Room's LiveData for
 * observers instead.
 */
package com.zaldetec.valdalor.amicobletag.database

import androidx.lifecycle.LiveData

import java.util.ArrayList
import java.util.concurrent.ExecutorService

class AmicoRepository (
    val amicoDao: AmicoDao,
    val ioExecutor: ExecutorService
) {
    /**
     * Filled only on ioExecutor, by refreshAmicoDevices.
     */
    val mFriends: MutableList<Tag> = ArrayList()

    init {
        refreshAmicoDevices()
    }

    /**
     * Runs asynchronously, so mFriends is cleared and then refilled some time after this returns.
     */
    fun refreshAmicoDevices() {
        ioExecutor.execute {
            mFriends.clear()
            mFriends.addAll(loadFriend())
        }
    }

    /**
     * Counts what the last finished refresh loaded, and gives 0 until the first refresh after
     * construction completes.
     */
    fun getFriendCount(): Int {
        return mFriends.size
    }

    /**
     * Runs the query on the calling thread.
     */
    fun loadFriend(): List<Tag> {
        return amicoDao.getFriends()
    }

    fun getAllFriends(): LiveData<List<Tag>> {
        return amicoDao.loadFriends()
    }

    fun addNewFriend(friend: Tag) {
        ioExecutor.submit {
            amicoDao.insertFriend(friend)
        }
        refreshAmicoDevices()
    }

    fun deleteFriend(btAddress: String) {
        ioExecutor.submit {
            amicoDao.deleteTag(btAddress)
        }
        refreshAmicoDevices()
    }

    fun deleteFriends(friends: List<String>) {
        // An empty list skips the database work but still queues a refresh.
        if (friends.size > 0) {
            ioExecutor.submit {
                friends.forEach {
                    amicoDao.deleteTag(it)
                }
            }
        }
        refreshAmicoDevices()
    }

    fun updateFriend(friend: Tag) {
        ioExecutor.submit {
            amicoDao.updateFriend(friend)
        }
        refreshAmicoDevices()
    }

    fun updateFriends(friends: List<Tag>) {
        ioExecutor.submit {
            amicoDao.updateFriends(friends)
        }
        refreshAmicoDevices()
    }
}

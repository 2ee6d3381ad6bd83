/*
 * Lists the Room queries on the tags table, keyed by bt_addr. The LiveData methods emit again when
 * the table changes. The plain methods run at once on the calling thread. Inserts and updates
 * replace on conflict, and deletes go either by entity or by address.
 */
package com.zaldetec.valdalor.amicobletag.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Defines abstract database access functions.
 */
@Dao
interface AmicoDao {
    @Query("SELECT * FROM tags WHERE bt_addr = :btAddress")
    fun loadTag(btAddress: String): LiveData<Tag>

    @Query("SELECT * FROM tags WHERE bt_addr = :btAddress")
    fun getTeam(btAddress: String): Tag

    @Query("SELECT * FROM tags")
    fun loadFriends(): LiveData<List<Tag>>

    @Query("SELECT * FROM tags")
    fun getFriends(): List<Tag>

    /**
     * A tag whose bt_addr already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFriend(friend: Tag)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFriends(friends: List<Tag>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFriend(friend: Tag)

    @Delete
    fun deleteFriend(friend: Tag)

    @Delete
    fun deleteFriends(friend: List<Tag>)

    /**
     * Deletes by address alone, so the caller needs no full Tag object.
     */
    @Query("DELETE FROM tags WHERE bt_addr = :btAddress")
    fun deleteTag(btAddress: String)

    @Query("DELETE FROM tags")
    fun deleteAll()
}

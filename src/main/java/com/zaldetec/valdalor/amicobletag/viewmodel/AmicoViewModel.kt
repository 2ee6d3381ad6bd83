/*
 * Exposes the friend tag list from the repository to the UI and derives its count. BLE searches go
 * through the scanner, and starting one stamps the last-update preference. Deletions reach the
 * repository by Bluetooth address, with toDelete holding the tags queued for deleteAll.
 */
package com.zaldetec.valdalor.amicobletag.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import com.zaldetec.valdalor.amicobletag.database.Tag
import com.zaldetec.valdalor.amicobletag.ui.AmicoBleScanner

import java.util.Date

class AmicoViewModel(val repository: AmicoRepository,
                     val amicoScanner: AmicoBleScanner,
                     val amicoPreferences: AmicoPreferences): ViewModel() {
    val allFriends: LiveData<List<Tag>> = repository.getAllFriends()
    val toDelete = arrayListOf<Tag>()

    /**
     * Each new list emission yields a fresh LiveData that posts its size, so an empty list gives
     * 0.
     */
    val friendsCount: LiveData<Int> = Transformations.switchMap(allFriends) { tags ->
        val data = MutableLiveData<Int>()
        data.postValue(tags.size)
        data
    }
    val findStatus: LiveData<AmicoBleScanner.FriendScanStatus> = amicoScanner.scanStatus

    fun addFriend(friend: Tag) = repository.addNewFriend(friend)
    fun deleteAll() {
        repository.deleteFriends(toDelete.map { it.btAddress })
        toDelete.clear()
    }
    fun delete(friend: Tag) {
        repository.deleteFriends(listOf(friend.btAddress))
        toDelete.remove(friend)
    }
    fun updateFriends(tags: List<Tag>) = repository.updateFriends(tags)
    fun updateFriend(tag: Tag) = repository.updateFriend(tag)
    /**
     * Results are reset first. If the friend list has not loaded yet (null value), no scan starts
     * and lastUpdate stays unchanged.
     */
    fun find() {
        amicoScanner.resetResults()
        allFriends.value?.let { list ->
            amicoScanner.scanFor(list)
            amicoPreferences.lastUpdate = Date()
        }
    }

    /**
     * Matches by exact address content against the currently loaded list, and returns null when
     * none match or the list has not loaded.
     */
    fun findAmico(btAddr: String): Tag? {
        return allFriends.value?.firstOrNull { (it.btAddress as java.lang.String).contentEquals(btAddr) }
    }

    fun friendToFind() = amicoScanner.toFind
    fun stopSearch() = amicoScanner.stopScan()
}

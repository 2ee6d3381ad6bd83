/*
 * Runs a data-plan renewal screen. On creation it fetches a terms URL from a Firebase callable
 * function. It redeems a voucher for an IMEI through the repository, and it picks the catalog item
 * that matches the country reported in the device's SIM info. The renewal and zone lookups share
 * one status LiveData, so whichever job posts last decides what observers see.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import com.zaldetec.valdalor.renewal.model.CatalogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import selrovik.zaldetec.com.remote20.api.Status
import java.util.Locale

class RenewalViewModel(
    val repo: RenewalSafeRepository,
    val mowerHttClient: MowerHttpClient
) : ViewModel() {

    val status: LiveData<Status>
        get() = _status

    private var _imei:String? = null
    /**
     * Status starts as TERMS_TO_BE_ACCEPTED until a renewal or zone lookup changes it.
     */
    private val _status = MutableLiveData(Status.TERMS_TO_BE_ACCEPTED)
    private val _voucher = MutableLiveData<String>()
    private var _zone : CatalogItem? = null
    private var mTerms : String? = null
    /**
     * Only set inside findPrizeZone after a non-empty catalog arrives, so reading country before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var _mCountry: String

    init {
        reloadTerms()
    }

    val termsLink get() = mTerms
    val prizeZone get() = _zone
    val country get() = _mCountry

    fun renewalDataPlan(imei: String, voucher: String) {

        _imei = imei
        _voucher.value = voucher
        // Set synchronously with value, so renewalInProgress is true as soon as this returns; the
        // IO coroutine must use postValue instead.
        _status.value = Status.LOADING

        viewModelScope.launch(Dispatchers.IO) {
            //start the renewal procedure
            val reply = repo.renew(imei, voucher)
            // Any reply type other than "error" counts as success.
            if ((reply == null) || (reply.type == "error")) {
                _status.postValue(Status.ERROR)
            } else {
                //just put a success
                _status.postValue(Status.SUCCESS)
            }
        }
    }

    fun clearReply() {

        _status.value = Status.NONE
        _voucher.value = null
    }

    /**
     * Also true while findPrizeZone runs, since it uses the same LOADING state.
     */
    fun renewalInProgress() = status.value == Status.LOADING

    /**
     * Looks up the mower's country from its SIM info and picks the first catalog item available there.
     */
    fun findPrizeZone(imei: String) {

        // Cleared first so that a failed lookup leaves prizeZone null.
        _zone = null

        // Posted asynchronously, so status may not read LOADING yet when this call returns.
        _status.postValue(Status.LOADING)
        viewModelScope.launch(Dispatchers.IO) {

            val lastInfo = mowerHttClient.simInfo(imei)
            if (null == lastInfo) {
                _status.postValue(Status.ERROR)
                return@launch
            }

            val locAddress = lastInfo.locAddress

            if (null == locAddress) {
                _status.postValue(Status.ERROR)
                return@launch
            }

            val prizes = repo.getAvailableItems()

            if (null != prizes && prizes.isNotEmpty()) {

                _mCountry = locAddress.country
                val list = prizes.filter {
                    // Countries are matched exactly after splitting on commas: "IT, FR" yields
                    // "IT" and " FR", so "FR" would not match.
                    val s = it.countries.split(",")
                    s.contains(_mCountry)
                }

                // found it
                if (list.isNotEmpty()) {
                    // When several items match, the first one in catalog order is used.
                    _zone = list[0]
                    _status.postValue(Status.SUCCESS)
                } else {
                    _status.postValue(Status.ERROR)
                }
                return@launch
            }

            _status.postValue(Status.ERROR)
        }
    }

    suspend fun _loadTerms(): String? {
        var terms: String? = null
        // The region code, for example "IT", is sent as "lan".
        val lan = Locale.getDefault().country

        val functions = Firebase.functions

        val data = mapOf(
            "lan" to lan,
            "doc_type" to 1
        )

        val reply = functions.getHttpsCallable("GetPrivacyUrl").call(data).await()
        // If the result has no "p_url" entry, the method returns null.
        val value = reply.data as HashMap<*, *>?

        value?.get("p_url")?.let {
            terms = it as String
        }

        return terms
    }

    fun reloadTerms() {
        // Runs on the main dispatcher. A failed call, await or cast is caught and printed, leaving
        // mTerms unchanged.
        viewModelScope.launch {
            try {
                mTerms = _loadTerms()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Reads the installed app's version and package name, seeds Firebase Remote Config defaults with
 * them, then fetches remote values to compare versions. The init block does all the work, so
 * results arrive asynchronously through the storeUrl and updateAvailable LiveData. Those start
 * with the local store URL and false, and change again only after a successful fetch and
 * activation. Instances come from the companion's getInstance, which keeps one per process.
 */
package selrovik.zaldetec.com.remote20.firebase

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import selrovik.zaldetec.com.remote20.Utils.PresfManager

class FirebaseConfigManager private constructor(
    val application: Application
) {

    val remoteConfig = FirebaseRemoteConfig.getInstance()
    val prefs = PresfManager.getInstance()
    lateinit var info: PackageInfo
    lateinit var version: String
    var build: Int = 0
    val storeUrl = MutableLiveData<String>().apply { value = "" }
    val updateAvailable = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Cache lifetime in seconds for fetch: 24*60*60 = 86400, so stored values younger than a day
     * are reused instead of fetched again.
     */
    val fetchTime = 24 * 60 * 60L

    init {
        val manager = application.packageName
        val packager = application.packageManager
        try {
            info = packager.getPackageInfo(manager, 0)
            version = info.versionName ?: ""
            build = info.versionCode
            storeUrl.postValue(BASE_STORE_URL + info.packageName)
            remoteConfig.setDefaults(
                mapOf(
                    CURRENT_APP_VERSION to version,
                    CURRENT_APP_STORE_URL to BASE_STORE_URL + info.packageName,
                    REDEEM_VOUCHER_URL to "https://203.0.113.10/api/v0.1/renewal"
                )
            )
            remoteConfig.fetch(fetchTime)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Activation must come first so that check reads the fetched values rather
                        // than the defaults.
                        remoteConfig.activateFetched()
                        check()
                    }
                }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }

    private fun check() {
        storeUrl.postValue(remoteConfig.getString(CURRENT_APP_STORE_URL))
        // Letters and dashes are stripped so only the numeric parts of both versions are compared
        val nonDigits = "[a-zA-Z]|-".toRegex()
        val remoteVersion = nonDigits.replace(remoteConfig.getString(CURRENT_APP_VERSION), "")
        // Only the text after the last dash is kept, so "release-1.2.3" becomes "1.2.3". A remote
        // "v1.2.3" also becomes "1.2.3" and gives false. Any difference, older or newer, posts
        // true.
        val localVersion = nonDigits.replace(version.split("-").last(), "")
        updateAvailable.postValue(!localVersion.contentEquals(remoteVersion))
    }

    fun getRenewalUrl() {
        remoteConfig.getString(REDEEM_VOUCHER_URL)
    }


    companion object {
        private var instance: FirebaseConfigManager? = null

        /**
         * Later calls ignore their argument and return the instance built from the first
         * Application.
         */
        fun getInstance(application: Application): FirebaseConfigManager {
            if (instance == null) {
                instance = FirebaseConfigManager(application)
            }
            return instance!!
        }

        const val REDEEM_VOUCHER_URL = "redeem_voucher_url"
        const val CURRENT_APP_STORE_URL = "current_app_store_url"
        const val CURRENT_APP_VERSION = "current_app_version"
        const val BASE_STORE_URL = "https://play.google.com/store/apps/details?id="
    }
}

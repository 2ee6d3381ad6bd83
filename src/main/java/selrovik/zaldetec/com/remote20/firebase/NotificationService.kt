/*
 * Receives Firebase Cloud Messaging messages and keeps this device's topic subscriptions in step
 * with the user's robots. onMessageReceived reads the sender topic of each message, picks a kind
 * from the topic name and passes the payload's title and body to a builder function together with
 * the Application. The companion builds topic names from a prefix, a language from LANGUAGES, an
 * optional client id and an IMEI or thing id. setupErrorTopic and manageClientSubscription
 * unsubscribe a topic in every language before subscribing in the current one, so at most one
 * language stays active. initChannel registers CHANNEL_ID on Android O and later.
 */
package selrovik.zaldetec.com.remote20.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Locale

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

class NotificationService: FirebaseMessagingService() {

    /**
     * Only topics containing android_stolen, android_robot_data_traffic or android_traffic_remain,
     * or a sender containing PROMO, reach a builder. Messages on error_, attribute_ or NEWS_
     * topics match no branch and nothing is done with them here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.body

        val data = remoteMessage.data
        data?.let {
            // Topic messages come from "/topics/<topic name>", the robot id is the last "_" part
            val from = remoteMessage.from
            val topic = from?.split("/")
            val topicName = topic?.getOrNull(2)
            val topicParts = topicName?.split("_")

            if (topicName?.contains("android_stolen") == true) {
                // For the sender "/topics/android_stolen_it_358240" the thing id is "358240".
                // topicParts cannot be null here because topicName just matched.
                val thingId = topicParts!!.last()
                // A missing title or body makes the !! throw, and the cast fails if application is
                // not an Application. Both are caught and printed, so the message is dropped
                // without stopping the service.
                try {
                    val app = application as Application
                    buildGeoNotification(app, applicationContext, thingId, data["title"]!!, data["body"]!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (topicName?.contains("android_robot_data_traffic") == true) {
                val thingId = topicParts!!.last()
                try {
                    val app = application as Application
                    // soglia is required as well, and the same catch handles it being missing.
                    buildDataPlanNotification(app, applicationContext, thingId, data["title"]!!, data["body"]!!, data["soglia"]!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (topicName?.contains("android_traffic_remain") == true) {
                try {
                    val app = application as Application
                    // The thing id comes from the data payload rather than the topic name, so
                    // thing_id must be present in data.
                    buildDataPlanExpireNotification(app, applicationContext, data["thing_id"]!!, data["title"]!!, data["body"]!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (from?.contains("PROMO") == true) {
                val app = application as Application
                val title = data["title"]
                val body = data["body"]
                build_promo_notification(app, data["link"] ?: "https://www.lawn-promo.example", title ?: "No title", body ?: "No Message")
            }
        }
    }

    /**
     * Only defers to the base class. Nothing here reacts when pending messages are dropped.
     */
    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    companion object {

        /**
         * manageNotifications compares the parsed bundle code against this value.
         */
        const val CLIENT_REMOVING_NOTIFICATION = 2
        const val ERROR_NOTIFICATION = 1

        /**
         * initChannel creates the channel under this id.
         */
        const val CHANNEL_ID = "default"

        const val EN_LANG: String = "en"
        const val IT_LANG: String = "it"
        const val FR_LANG: String = "fr"
        const val ES_LANG: String = "es"
        const val DE_LANG: String = "de"


        /**
         * Every loop that clears topics walks this array. A language added here is therefore also
         * cleared, and checkIfLangIsAvailable accepts it.
         */
        val LANGUAGES = arrayOf(EN_LANG, IT_LANG, FR_LANG, ES_LANG,DE_LANG)


        fun initChannel(application: Application) {
            val notificationManager: NotificationManager
            // Below Android O there are no channels, so the call does nothing there.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = application.getString(R.string.channel_name)
                val description = application.getString(R.string.channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
                mChannel.description = description

                notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }
        }


        /**
         * @param data: Bundle with the "thing_id" and "code" of the notification
         * @param mower: Mower selected
         */
        fun manageNotifications(context: Context, mower: MowerBindingModel?, data : Bundle) {

            // A bundle without thing_id is ignored.
            var thing_id = data.getString("thing_id")
            thing_id?.let {

                // code must be present and numeric. A missing code throws on !!, a value like "x"
                // throws NumberFormatException, and neither is caught. It is parsed even when
                // mower is null.
                val code = data.getString("code")!!.toInt()

                mower?.let {
                    val loginResponse = PresfManager.getInstance()
                    // The selected robot is stored for every code, before the when.
                    loginResponse.setSelectedRobot(it.robotId)
                    when (code) {
                        NotificationService.CLIENT_REMOVING_NOTIFICATION -> {
                            // For code 2 the mower loses its IMEI and connection flag and is saved
                            // through garageRepository. Every topic for the bundle's thing_id is
                            // then unsubscribed.
                            it.imeiAddress = null
                            it.setConnectedEnabled(false)

                            val app = context.applicationContext as Application
                            app.garageRepository.updateMower(it.mower)

                            removeSubscriptions(thing_id)

                        }
                    }
                }
            }
        }



        fun manageImeiSubcription(connectInfo: java.util.HashMap<String, Boolean>?) {

            val language = Locale.getDefault().language
            val mLang = language.toLowerCase()


            connectInfo?.let {
                it.keys.forEach {
                    // A missing or null value counts as disconnected, which unsubscribes the IMEI
                    // without subscribing again.
                    var isConnected = it.let { imei ->  connectInfo[imei] ?: false }
                    NotificationService.Companion.setupErrorTopic(it, mLang, isConnected)
                }
            }
        }

        /**
         * This single-IMEI form always subscribes, as if the robot were connected.
         */
        fun manageImeiSubcription(imei: String) {

            val language = Locale.getDefault().language
            val mLang = language.toLowerCase()

            NotificationService.Companion.setupErrorTopic(imei, mLang, true)
        }



        fun setupErrorTopic(imei: String, lang: String, enabled: Boolean) {
            //Falls back to english when the language is not one of LANGUAGES
            val langCorrect = checkIfLangIsAvailable(lang)
            // Makes 30 calls: six prefixes in five languages. This includes stolen_ and
            // robot_data_traffic_, which this function never subscribes. The current-language
            // topics are subscribed again after the loop.
            for (language in LANGUAGES) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("error_${language}_$imei")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("stolen_${language}_$imei")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("android_stolen_${language}_$imei")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("robot_data_traffic_${language}_$imei")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("android_robot_data_traffic_${language}_$imei")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("android_traffic_remain_${language}_$imei")
            }

            // With enabled false, the IMEI ends up with no topic from these families.
            if (enabled) {
                //Add new subscription based on current language
                FirebaseMessaging.getInstance().subscribeToTopic("error_${langCorrect}_$imei")
                FirebaseMessaging.getInstance().subscribeToTopic("android_stolen_${langCorrect}_$imei")
                FirebaseMessaging.getInstance().subscribeToTopic("android_robot_data_traffic_${langCorrect}_$imei")
                FirebaseMessaging.getInstance().subscribeToTopic("android_traffic_remain_${langCorrect}_$imei")
            }
        }


        fun checkIfLangIsAvailable(lang: String):String {
            var langCorrect = EN_LANG
            for (language in LANGUAGES) {
                // Matches by substring and returns lang itself, not the listed code. "it" gives
                // "it", while "pt" matches nothing and gives "en".
                if (lang.contains(language)) {
                    langCorrect = lang
                    break
                }
            }
            return langCorrect
        }




        /**
         * Notifications for clients removing/adding from/to server
         * Topic naming: attribute_<lang>_robot_client<clientIndex>_<imei>
         */
        fun manageClientSubscription(imei: String, clientIndex: Int, remove: Boolean) {
            val language = Locale.getDefault().language
            val mLang = language.toLowerCase()
            // An index of 0 or less is ignored. Index 3 under an Italian locale gives client id
            // robot_client3 and topic attribute_it_robot_client3_<imei>.
            if (clientIndex <= 0) return
            manageClientSubscription(imei, mLang, "robot_client$clientIndex", remove)

        }

        /**
         * Notifications for clients removing/adding from/to server
         * Topic naming: attribute_<lang>_<client_id>_<imei>
        */
        
        fun manageClientSubscription(imei: String, lang: String, client_id: String, remove: Boolean) {
            //Falls back to english when the language is not one of LANGUAGES
            val langCorrect = checkIfLangIsAvailable(lang)
            //Removing from possible other languages
            for (i in LANGUAGES.indices) {
                // Because every language is cleared first, a locale change moves the subscription
                // instead of adding a second one.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("attribute_${LANGUAGES[i]}_${client_id}_$imei")
            }

            // With remove true the function stops after the loop, leaving no language subscribed.
            if (!remove)
              //Add new subscription based on current language
              FirebaseMessaging.getInstance().subscribeToTopic("attribute_${langCorrect}_${client_id}_$imei")
         }

        fun removeSubscriptions(imeiAddress: String?) {
            // A mower without an IMEI has no topics to clear.
            if (imeiAddress == null) return

            LANGUAGES.forEach {
                // Covers client indexes 1 to 5 in each language, under the names that
                // manageClientSubscription subscribes; with the error and alarm topics that
                // setupErrorTopic subscribes, 9 topics per language, 45 unsubscribes in all.
                for (i in 1..5) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("attribute_${it}_robot_client${i}_$imeiAddress")
                }
                FirebaseMessaging.getInstance().unsubscribeFromTopic("error_${it}_$imeiAddress")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("android_stolen_${it}_$imeiAddress")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("android_robot_data_traffic_${it}_$imeiAddress")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("android_traffic_remain_${it}_$imeiAddress")
            }

        }

        fun managePromototionsAndNews(mowers: List<Mower>?) {
            // These two topics are subscribed on every call, even when mowers is null or empty.
            FirebaseMessaging.getInstance().subscribeToTopic("PROMO_AMBROGIO_IT_IT")
            FirebaseMessaging.getInstance().subscribeToTopic("NEWS_AMBROGIO_IT_IT")

            mowers?.let {
                // Grouping by modelType subscribes each distinct type once. Three mowers of types
                // A, A and B give two groups and four topics. A null or blank type subscribes
                // nothing.
                it.map { MowerBindingModel(it) }.groupBy { it.modelType }.forEach{(key, v) ->
                if (!key.isNullOrBlank()) {
                    // The suffix is always IT_IT, whatever the device locale.
                    val newsTopic = "NEWS_AMBROGIO_${key}_IT_IT"
                    val promoTopic = "PROMO_AMBROGIO_${key}_IT_IT"

                    println("subscribe to -> $newsTopic")
                    FirebaseMessaging.getInstance().subscribeToTopic(newsTopic)

                    println("subscribe to -> $promoTopic")
                    FirebaseMessaging.getInstance().subscribeToTopic(promoTopic)
                }

            }}
        }

    }
}

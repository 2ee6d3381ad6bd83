/*
 * Sets up the app process: it starts Firebase analytics, offline database persistence, crash
 * reporting, Koin dependency injection with shared string properties, the notification channel,
 * preferences and the two log parsers, then creates the firmware manager. Other code reaches
 * Koin-managed repositories, preferences and remote config through getters that resolve from the
 * Koin context, so they work only after startKoin has run in onCreate. The firmware manager is
 * held in one nullable field that the getter, the setter and onCreate all write to. AppExecutors
 * provides two single-thread executors.
 */
package selrovik.zaldetec.com.remote20

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase
import com.valdalor.syslogreport.SyslogHttpModuleConfig
import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import com.zaldetec.valdalor.commons.trac.BatteryLogXmlParser
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser

import io.fabric.sdk.android.Fabric

import it.valsavik.ambrogiolibrary.Config
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module

import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.firebase.NotificationService

class Application : Config() {

    /**
     * Stays null until the getter, the setter or onCreate fills it.
     */
    private var firmwareManagerField: FirmwareManager? = null

    /**
     * Builds a manager with the Application as context only when nothing is stored yet, then
     * returns the stored one on every later call.
     */
    val firmwareManager: FirmwareManager
        get() {
            if (firmwareManagerField == null) {
                firmwareManagerField = FirmwareManager(this)
            }
            return firmwareManagerField!!
        }

    /**
     * Passing null makes the next getter call build a new manager. Any value set before onCreate
     * runs is replaced there.
     */
    fun setFirmwareManager(mFirmwareManager: FirmwareManager?) {
        firmwareManagerField = mFirmwareManager
    }

    /**
     * Uses two separate single-thread executors, so Bluetooth tasks and IO tasks each run one at a
     * time in submission order and a slow task in one queue never holds up the other.
     */
    class AppExecutors private constructor(val btExecutor: ExecutorService, val ioExecutor: ExecutorService) {

        // The IO executor exposed as a plain Executor
        val ioTaskExecutor: Executor
            get() = ioExecutor

        /**
         * Public no-argument constructor that creates both executors.
         */
        constructor() : this(
            Executors.newSingleThreadExecutor(),
            Executors.newSingleThreadExecutor()
        ) {
        }
    }
    override fun onCreate() {
        super.onCreate()

        FirebaseAnalytics.getInstance(this)
        // Firebase only accepts the persistence setting before the database instance is used for
        // anything else, so it is set here at startup.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)

        val core = CrashlyticsCore.Builder().build()

        val crashlyticsKit = Crashlytics.Builder()
            .core(core)
            .build()

        // Registers the Crashlytics kit built above so crash reports are collected from this point
        // on.
        Fabric.with(
            Fabric.Builder(this)
                .kits(crashlyticsKit)
                .debuggable(true)
                .build()
        )

        startKoin {
            // Reference Android context
            androidContext(this@Application)
            // Log Koin into Android logger
            androidLogger()
            // Load modules; syslog reports go to the warranty server over HTTP
            modules(mainKoinModule, module(moduleDeclaration = SyslogHttpModuleConfig))

            // Definitions in the loaded modules can read these values by key. Most of them come
            // from string resources, so they can change per build without changing code.
            properties(
                mapOf(
                    "renewal_user" to "appuser",
                    "renewal_pwd" to "<RENEWAL_PASSWORD>",
                    "renewal_appId" to getString(R.string.renewal_appId),
                    "renewal_url" to getString(R.string.renewal_url),
                    "telit_url" to getString(R.string.telit_url),
                    "mqttToken" to getString(R.string.mqtt_library_token),
                    "mqttBroker" to getString(R.string.mqtt_library_broker),
                    "warranty_url" to getString(R.string.warranty_url),
                    "syslog_collection_name" to getString(R.string.syslog_collection_name)
                )
            )
        }

        // The notification channel is created before any notification can be posted.
        NotificationService.initChannel(this)

        // Initialize preferences manager
        PresfManager.initialize(applicationContext)

        // Initialize ErrorLogXmlParser
        val errorLogXmlParser = ErrorLogXmlParser.getInstance()
        // Each parser is a shared instance that needs the application context before it is used.
        errorLogXmlParser.setup(applicationContext)

        // Initialize BatteryLogXmlParser
        val batteryLogXmlParser = BatteryLogXmlParser.getInstance()
        batteryLogXmlParser.setup(applicationContext)

        // Initialize Firmware Manager
        firmwareManagerField = FirmwareManager(applicationContext)
    }

    /**
     * Created when the Application object is constructed, so it is ready before onCreate runs.
     */
    var appExecutors: AppExecutors = AppExecutors()

    /**
     * This getter and the four below it resolve a fresh lookup from Koin on each call.
     */
    val profileRepository: ProfileRepository
        get() {
            return get()
        }

    val amicoRepository: AmicoRepository
        get() {
            return get()
        }

    val amicoPreferences: AmicoPreferences
        get() {
            return get()
        }

    val remoteConfigManager: FirebaseConfigManager
        get() {
            return get()
        }

    val garageRepository: GarageRepository
        get() {
            return get()
        }
}

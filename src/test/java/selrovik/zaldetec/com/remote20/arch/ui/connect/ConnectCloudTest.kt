/*
 * Runs the app's Connect screens under Robolectric against a local portal server and a renewal
 * server, plus the Firebase database. setUp starts both servers and puts their URLs into the Koin
 * properties telit_url and renewal_url. It registers this phone's id with the portal as an
 * application and as robot_client1 of the thing for IMEI. It then adds a Connect-enabled Mower to
 * the garage repository and selects it. Each test seeds the portal, renewal server, database or
 * notifications, opens MainActivity through openMain, reaches a screen through openFromRobotMenu
 * or a direct tap, and waits for the view it checks. tearDown stops both servers and Koin.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import com.valdalor.telithttplibrary.TelitUtils
import com.zaldetec.valdalor.commons.ConvertDateFromISO

import it.valsavik.ambrogiolibrary.programmers.ProgramID

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.connect.module.ConnectInfoActivity
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivity
import selrovik.zaldetec.com.remote20.customviews.CountBadge
import selrovik.zaldetec.com.remote20.firebase.NotificationService
import selrovik.zaldetec.com.remote20.maps.TrackerActivity2
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceActivity
import standin.phone.Phone
import standin.phone.Screens
import standin.phone.ShadowPlayServices
import standin.portal.PortalStandIn
import standin.renewal.RenewalStandIn

/**
 * The Connect cloud as a user reaches it: a Connect robot in the garage (this phone registered as
 * its first client), selected, so the main screen opens on its network page; its live state in
 * the database stand-in, the IoT portal and renewal stand-ins on loopback at the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class ConnectCloudTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val portal = PortalStandIn()
    private val renewal = RenewalStandIn()
    private lateinit var robot: PortalStandIn.Thing
    private lateinit var mower: Mower

    @Before
    fun setUp() {
        Phone.prepare(app)
        // Each start() returns the address its server listens on, which the app's clients pick up
        // through these Koin properties.
        KoinContextHandler.get().setProperty("telit_url", portal.start())
        KoinContextHandler.get().setProperty("renewal_url", renewal.start())
        PresfManager.getInstance().telitPhoneId = PHONE_ID
        PresfManager.getInstance().registerRobotNews = false
        // The application is registered under the MD5 digest of the phone id set just above,
        // together with the app's MQTT token.
        portal.addApplication(TelitUtils.md5Digest(PHONE_ID)!!, app.getString(R.string.mqtt_library_token), PHONE_ID)
        // Naming this phone as robot_client1 is what the topic test later expects as the
        // attribute_en_robot_client1 subscription.
        robot = portal.addThing(IMEI).apply { attributes["robot_client1"] = PHONE_ID }
        mower = Mower().apply {
            name = "Back lawn"
            btAddress = "00:11:22:33:44:55"
            programId = ProgramID.AMBROGIO_7250EL0.toInt()
            timestamp = Date()
            // The same IMEI as the portal thing, with connect enabled, ties this Mower to the
            // cloud data seeded in each test.
            connectInfo = ConnectInfo().apply { imeiAddress = IMEI; enabled = true }
        }
        app.garageRepository.addRobot(mower)
        // robot_id is read only after addRobot has stored the mower.
        PresfManager.getInstance().setSelectedRobot(mower.robot_id)
    }

    @After
    fun tearDown() {
        portal.stop()
        renewal.stop()
        stopKoin()
    }

    /** The robot's live state, as the cloud writes it to things/<imei>: working at a position. */
    private fun robotWorks() {
        // setValue replaces the whole node at things/IMEI with one alarms map holding a
        // robot_state with state 2, a timestamp and a position.
        FirebaseDatabase.getInstance().reference.child("things/$IMEI").setValue(mapOf("alarms" to mapOf(
            "robot_state" to mapOf("state" to 2, "ts" to "2020-06-01T10:00:00Z", "msg" to "0", "lat" to 45.46, "lng" to 9.19))))
    }

    /**
     * Builds MainActivity through its whole lifecycle, then brings the network up and lets queued
     * work settle before any test waits on the screen.
     */
    private fun openMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
            .also { Phone.networkUp(app); Phone.settle(1_000) }

    /** Taps the robot menu's entry and opens the screen it starts. */
    private fun <T : Activity> openFromRobotMenu(main: MainActivity, entry: Int, type: Class<T>): T {
        Phone.waitFor("Connect on", 30_000) { main.connectViewModel.enabled.value == true }
        shadowOf(main).clickMenuItem(R.id.action_settings)
        Phone.settle(500)
        // The robot menu appears as a dialog listing its entries. The row whose label equals the
        // entry string is clicked, and first() throws if no row matches.
        val list = ShadowDialog.getLatestDialog().requireViewById<RecyclerView>(R.id.list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.label).text == app.getString(entry) }.performClick()
        // Robolectric only records the started intent. It is taken from the shadow, checked
        // against the expected class, and built by hand through setup so the screen is resumed.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get().also { Phone.settle(500) }
    }

    @Test
    fun planDetailsShowTheUsageAndExpiryThePortalHolds() {
        val now = Instant.now()
        robot.createdOn = "2020-06-30T12:00:00Z"
        // The two sessions add up to 1024 + 512 = 1536, which is three quarters of 2048: the ≈ 75%
        // the screen must show.
        robot.sessions.add(now.minus(2, ChronoUnit.HOURS).toString() to 1024f)
        robot.sessions.add(now.minus(1, ChronoUnit.HOURS).toString() to 512f)
        robot.attributes["expiration_date"] = "2022-06-30T12:00:00Z"

        val info = openFromRobotMenu(openMain(), R.string.plan_details, ConnectInfoActivity::class.java)

        // 1.5 GB of the plan's 2 GB
        Phone.waitFor("usage", 30_000) { info.requireViewById<TextView>(R.id.data_consumption).text == "≈ 75%" }
        // created_on must show the expiration_date attribute, formatted by ConvertDateFromISO,
        // rather than createdOn.
        assertEquals(ConvertDateFromISO("2022-06-30T12:00:00Z"), info.requireViewById<TextView>(R.id.created_on).text.toString())
    }

    @Test
    fun planDetailsStayOnTheRobotWhenTheScreenTurns() {
        robot.createdOn = "2020-06-30T12:00:00Z"
        robot.attributes["expiration_date"] = "2022-06-30T12:00:00Z"
        // recreate destroys and rebuilds the screen as a rotation would. The returned instance is
        // stale afterwards, so the rebuilt one is looked up among the resumed activities.
        openFromRobotMenu(openMain(), R.string.plan_details, ConnectInfoActivity::class.java).recreate()
        Phone.settle(500)

        // The screen built again is still open on the robot's plan
        val info = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ConnectInfoActivity>().single()
        // The rebuilt screen must not close itself; it has to keep the robot it was opened for.
        assertFalse(info.isFinishing)
        Phone.waitFor("expiry", 30_000) {
            info.requireViewById<TextView>(R.id.created_on).text.toString() == ConvertDateFromISO("2022-06-30T12:00:00Z")
        }
    }

    /** Plan details, then the renewal menu item and the payment the user picks. */
    private fun openRenewal(payment: Int): ConnectInfoActivity {
        val info = openFromRobotMenu(openMain(), R.string.plan_details, ConnectInfoActivity::class.java)
        shadowOf(info).clickMenuItem(R.id.paymentSelectionDialog)
        Phone.settle(500)
        // The payment argument is the id of the button to tap in the payment dialog.
        ShadowDialog.getLatestDialog().requireViewById<TextView>(payment).performClick()
        Phone.settle(500)
        return info
    }

    @Test
    fun aVoucherRenewsThePlanAndAnUnknownOneIsRefused() {
        val order = RenewalStandIn.Order("stigaremote-renewal", "dealer-1", "zone-eu", 1, "dealer", "IT", "2020-06-01T10:00:00")
        // Only V-1 is paid for, so V-0 is unknown to the renewal server and must be refused.
        renewal.pay(order, "V-1")
        val info = openRenewal(R.id.voucher_btn)

        val code = info.requireViewById<EditText>(R.id.voucher_text)
        val reply = info.requireViewById<TextView>(R.id.reply_text)

        code.setText("V-0")
        info.requireViewById<TextView>(R.id.renew_btn).performClick()
        Phone.waitFor("refusal", 30_000) { reply.text == app.getString(R.string.voucher_refused) }

        code.setText("V-1")
        info.requireViewById<TextView>(R.id.renew_btn).performClick()
        Phone.waitFor("renewal", 30_000) { reply.text == app.getString(R.string.plan_renewed) }
        // The accepted voucher must be recorded on the order exactly once, against this robot's
        // IMEI.
        assertEquals(IMEI, order.vouchers.single().imei)
    }

    @Test
    fun theCardPaymentOffersThePlanOnSaleInTheRobotsCountry() {
        renewal.addCatalogItem("zone-us", "America", "One year of data", "US,CA")
        // Country lists are comma separated. FR appears only in zone-eu, so Europe is the plan
        // that must be offered.
        renewal.addCatalogItem("zone-eu", "Europe", "Two years of data", "IT,FR,DE")
        robot.country = "FR"
        val info = openRenewal(R.id.creditcard_btn)

        val zone = info.requireViewById<TextView>(R.id.zone_text)
        Phone.waitFor("plan", 30_000) { zone.text.isNotEmpty() }
        // The zone text joins the catalogue item's name and description with a newline.
        assertEquals("Europe\nTwo years of data", zone.text.toString())
        assertEquals("FR", info.requireViewById<TextView>(R.id.country_text).text.toString())
    }

    @Test
    fun theHistoryDrawsThePortalsStates() {
        // Midnight UTC of the current day, so day boundaries do not shift with the time the test
        // runs.
        val today = Instant.now().truncatedTo(ChronoUnit.DAYS)
        // Charging for 9 days, then working up to the end of the period (yesterday)
        robot.states.add(PortalStandIn.State(today.minus(20, ChronoUnit.DAYS).toString(), 1))
        robot.states.add(PortalStandIn.State(today.minus(11, ChronoUnit.DAYS).toString(), 2))

        val history = openFromRobotMenu(openMain(), R.string.robot_history, ConnectHistoryActivity::class.java)

        val chart = history.requireViewById<PieChart>(R.id.piechart)
        Phone.waitFor("chart", 30_000) { chart.data != null }
        // Labels follow the order in which the states occur.
        assertEquals(listOf("Charging", "Working"), chart.data.entries().map { it.label })
        // Charging spans day -20 to -11, which is 9 days. Working spans day -11 to yesterday,
        // which is 10 days. Of the 19 days, that gives 9/19 ≈ 47.4% and 10/19 ≈ 52.6%.
        assertEquals(100f * 9 / 19, chart.data.entries()[0].value, 0.01f)
        assertEquals(100f * 10 / 19, chart.data.entries()[1].value, 0.01f)
    }

    @Test
    fun theMapShortcutOpensTheKeepOutEditor() {
        robotWorks()
        val main = openMain()
        val shortcuts = main.requireViewById<RecyclerView>(R.id.shortcut)
        Phone.waitFor("shortcuts", 30_000) { shortcuts.childCount == 4 }

        // The work set: profile, charge now, charge until, position
        shortcuts.getChildAt(3).performClick()

        // The position shortcut must start TrackerActivity2 with EDIT_MODE in the _Mode_ extra.
        // The default of -1 makes a missing extra fail.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TrackerActivity2::class.java.name, next.component!!.className)
        assertEquals(TrackerActivity2.EDIT_MODE, next.getIntExtra("_Mode_", -1))
    }

    @Test
    fun aStolenRobotGetsTheBadge() {
        // A location reported an hour ago with the geofence reason is what marks the robot as out
        // of its fence.
        robot.locations.add(PortalStandIn.Location(Instant.now().minus(1, ChronoUnit.HOURS).toString(), 45.5, 9.2, "geofence"))
        val main = openMain()

        // The badge is the ic_badge layer of the settings icon's LayerDrawable. The as? cast lets
        // the wait keep polling instead of throwing while the icon is still plain.
        Phone.waitFor("badge", 30_000) {
            (main.requireViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_settings)?.icon as? LayerDrawable)?.findDrawableByLayerId(R.id.ic_badge) is CountBadge
        }
    }

    @Test
    fun eachStolenNotificationOpensItsOwnRobot() {
        app.garageRepository.addRobot(Mower().apply {
            name = "Front lawn"
            btAddress = "00:11:22:33:44:66"
            programId = ProgramID.AMBROGIO_7250EL0.toInt()
            timestamp = Date()
            connectInfo = ConnectInfo().apply { imeiAddress = IMEI2; enabled = true }
        })
        Screens.stored(app, "00:11:22:33:44:66")
        // The cloud tells this phone that the back lawn's robot, then the front lawn's, left its fence
        // (firebase-messaging hands the service each message on its worker thread)
        val service = Robolectric.setupService(NotificationService::class.java)
        Thread {
            for (imei in listOf(IMEI, IMEI2)) {
                // The IMEI is the topic's last part, so each message concerns a different robot.
                service.onMessageReceived(RemoteMessage(bundleOf("from" to "/topics/android_stolen_en_$imei", "title" to "Stolen", "body" to "Via Roma")))
            }
        }.apply { start(); join() }

        // A tap on each notification opens the geofence of its own robot
        val opened = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
            it.contentIntent.send()
            shadowOf(app).nextStartedActivity.getStringExtra(GeoFenceActivity.ImeiAddressKey)
        }
        assertEquals(setOf(IMEI, IMEI2), opened.toSet())
    }

    @Test
    fun topicsFollowARobotAddedAndDeleted() {
        val main = openMain()
        val imeiTopics = listOf("error_en_$IMEI", "android_stolen_en_$IMEI", "android_robot_data_traffic_en_$IMEI",
            "android_traffic_remain_en_$IMEI", "attribute_en_robot_client1_$IMEI")
        Phone.waitFor("subscriptions", 30_000) { subscribedTopics().containsAll(imeiTopics) }

        // The drawer's garage entry lists the garage, whose only robot is the one from setUp. That
        // robot is deleted and the dialog confirmed.
        main.requireViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.garage, 0)
        Phone.settle(500)
        main.requireViewById<RecyclerView>(R.id.garage).getChildAt(0).requireViewById<TextView>(R.id.delete_btn).performClick()
        Phone.settle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Phone.settle(1_000)

        val left = subscribedTopics()
        // None of the deleted robot's topics may remain, while the promo topic, which is not tied
        // to a robot, must stay. left.toString() shows the whole set on failure.
        assertTrue(left.toString(), imeiTopics.none { it in left })
        assertTrue(left.toString(), "PROMO_AMBROGIO_IT_IT" in left)
    }

    /**
     * The topics this phone is subscribed to, as firebase-messaging keeps them: its queue of topic
     * operations not yet sent ("S!topic" subscribe, "U!topic" unsubscribe, in order), which stays
     * whole here, since the phone has no Play services to send them through.
     */
    private fun subscribedTopics(): Set<String> {
        val queue = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
            .getString("topic_operation_queue", "")!!
        val topics = linkedSetOf<String>()
        queue.split(",").filter { it.contains("!") }.forEach {
            // Replaying in order: "S!a,S!b,U!a" leaves {b}. A later "S!a" would add a back at the
            // end of the linked set.
            if (it.startsWith("S!")) topics.add(it.substring(2)) else topics.remove(it.substring(2))
        }
        return topics
    }

    companion object {
        const val IMEI = "359785020648708"
        /**
         * A second IMEI, so the notification test can tell two robots apart.
         */
        const val IMEI2 = "359785020648716"
        const val PHONE_ID = "5f0c2a7e9b3d41c68e2f7a1b0c9d8e6f"
    }
}

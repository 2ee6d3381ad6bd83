/*
 * Drives MowerHttpClient through TelitHttpService against a PortalStandIn server that each test
 * starts afresh with one application's credentials and one mower. Each test builds a client and
 * runs its suspend calls to completion with call. It then reads what the server recorded: the
 * login count, and the methods and wake-ups the mower received. Together the tests cover session
 * reuse and renewal, a refused login and a refused wake-up.
 */
package com.valdalor.telithttplibrary.mowers

import android.app.Application

import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.zaldetec.valdalor.commons.definitions.TelitAuthException
import com.zaldetec.valdalor.commons.definitions.TelitCommandException

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import standin.portal.PortalStandIn

/**
 * The cloud client as ConnectViewModel drives it, against the portal stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MowerHttpClientTest {
    private val portal = PortalStandIn()
    private lateinit var service: TelitHttpService
    private lateinit var mower: PortalStandIn.Thing

    @Before
    fun startPortal() {
        // portal.start() gives the address the HTTP adapter is built on. The application and mower
        // are registered after that, before any test sends a request.
        service = TelitHttpApiFactory.telitHttpAdapter(portal.start()).create(TelitHttpService::class.java)
        portal.addApplication(APP_ID, APP_TOKEN, CLIENT_KEY)
        mower = portal.addThing(IMEI)
    }

    @After
    fun stopPortal() = portal.stop()

    /**
     * The token is the only credential a test can change. The app id and client key always match
     * what startPortal registered, so a wrong token alone decides a refused login.
     */
    private fun client(appToken: String = APP_TOKEN) = MowerHttpClient(service, appToken, APP_ID, CLIENT_KEY)

    /**
     * Every suspend call runs blocking with a 30 second cap, so a hung request ends the test with
     * a timeout instead of stalling the run.
     */
    private fun <T> call(block: suspend () -> T): T = runBlocking { withTimeout(30_000) { block() } }

    @Test
    fun logsInOnceAndSendsCommandsWithTheSession() {
        val client = client()
        assertTrue(call { client.workNow(IMEI) })
        assertTrue(call { client.setProfile(IMEI, 2) })
        assertEquals(listOf("work_now", "set_profile"), mower.methods.map { it.first })
        // The profile index 2 is recorded inside params as the Double 2.0, so the comparison uses
        // 2.0.
        assertEquals(2.0, (mower.methods[1].second["params"] as Map<*, *>)["index"])
        // One login for two commands shows that the session from the first call was kept and
        // reused.
        assertEquals(1, portal.logins)

        // Once the portal has ended the session, the next command logs in again
        portal.endSessions()
        assertTrue(call { client.chargeNow(IMEI) })
        assertEquals("charge_now", mower.methods.last().first)
        // Two logins in all: the ended session forced exactly one new login before charge_now.
        assertEquals(2, portal.logins)
    }

    @Test
    fun refusedLoginEndsInAuthError() {
        val client = client(appToken = "not-the-token")
        try {
            call { client.workNow(IMEI) }
            // fail throws an AssertionError, which the catch below doesn't take, so a call that
            // returns normally fails the test.
            fail("login was refused")
        } catch (e: TelitAuthException) {
            assertTrue(e.message, e.message!!.contains("-90008"))
        }
        // A refused login is not counted, and no method reaches the mower.
        assertEquals(0, portal.logins)
        assertTrue(mower.methods.isEmpty())
    }

    @Test
    fun expiredPlanEndsInCommandError() {
        // The robot sleeps and its SIM is off: the wake-up SMS is refused
        mower.connected = false
        mower.planExpired = true
        val client = client()
        // The list is typed as suspend lambdas so that call can run each one, and both commands
        // must fail the same way.
        for (command in listOf<suspend () -> Boolean>({ client.workNow(IMEI) }, { client.refreshStatus(IMEI) })) {
            try {
                call(command)
                fail("the wake-up was refused")
            } catch (e: TelitCommandException) {
                assertTrue(e.message, e.message!!.contains("-90011"))
            }
        }
        // Neither command woke the mower or reached it with a method.
        assertEquals(0, mower.wakeUps)
        assertTrue(mower.methods.isEmpty())
    }

    companion object {
        const val APP_ID = "app-1"
        const val APP_TOKEN = "app-token-1"
        const val CLIENT_KEY = "client-1"
        const val IMEI = "359785020648708"
    }
}

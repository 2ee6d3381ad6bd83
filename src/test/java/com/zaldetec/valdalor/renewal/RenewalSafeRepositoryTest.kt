/*
 * Runs RenewalSafeRepository against a RenewalStandIn server that each test starts with one
 * catalog item, zone-eu, covering IT, FR and DE. The single test walks an order from placement
 * through payment to a voucher spent on a renewal. server.pay settles the order on the server
 * side, and getOrders reads back each step.
 */
package com.zaldetec.valdalor.renewal

import android.app.Application

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import standin.renewal.RenewalStandIn

/**
 * The renewal client against the renewal stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenewalSafeRepositoryTest {
    private val server = RenewalStandIn()
    private lateinit var repo: RenewalSafeRepository

    @Before
    fun startServer() {
        val service = RenewalApiFactory.renewalAdapter("user", "pwd", server.start()).create(RenewalService::class.java)
        repo = RenewalSafeRepository(APP_ID, USER, service)
        server.addCatalogItem("zone-eu", "Europe", "Two years of data", "IT,FR,DE")
    }

    @After
    fun stopServer() = server.stop()

    private fun <T> call(block: suspend () -> T): T = runBlocking { withTimeout(30_000) { block() } }

    @Test
    fun ordersAndRenewalParseTheirReplies() {
        // zone-eu is the only catalog item and its country list includes FR, so the filter keeps
        // exactly that id.
        assertEquals(listOf("zone-eu"), call { repo.getAvailableItems() }!!.filter { it.isCountryInZone("FR") }.map { it.id })

        // A new order stays unpaid: no vouchers until it is paid
        assertEquals(0, call { repo.newOrder("zone-eu", 2, "dealer", "IT") }!!.size)
        // The voucher codes are chosen here, on the server, and getOrders must report them in this
        // order with both unused.
        server.pay(server.orders().single(), "V-1", "V-2")
        val order = call { repo.getOrders() }!!.single()
        assertEquals("Europe", order.item.name)
        assertEquals(listOf("V-1", "V-2"), order.vouchers.map { it.code })
        assertEquals(2, order.getUnusedVouchers())

        val renewed = call { repo.renew(IMEI, "V-1") }!!
        assertEquals("renewed", renewed.type)
        // Renewing a second time with the same voucher returns type error with code -2 rather than
        // a second renewal.
        val again = call { repo.renew(IMEI, "V-1") }!!
        assertEquals("error" to -2, again.type to again.code)
        // The spent voucher is marked used and tied to the IMEI it renewed.
        val used = call { repo.getOrders() }!!.single().vouchers.first()
        assertTrue(used.isUsed)
        assertEquals(IMEI, used.imei)
    }

    companion object {
        const val APP_ID = "stigaremote-renewal"
        const val USER = "customer-1"
        const val IMEI = "359785020648708"
    }
}

package com.valdalor.syslogreport

import android.app.Application
import android.content.Context

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

import com.valdalor.syslogreport.model.JSonPdb
import com.valdalor.syslogreport.model.SyslogDoc
import com.valdalor.syslogreport.repository.SyslogDocRepository

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.Syslog
import it.valsavik.ambrogiolibrary.database.model.syslog.SyslogNotificationParser

import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import standin.warranty.WarrantyStandIn

/**
 * The syslog upload as the app sets it up (the HTTP module config, the warranty_url property): a
 * report file written by SyslogShareUtil, read back and sent by UploaderJobScheduler to the
 * warranty server stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploaderJobSchedulerTest {
    private val warranty = WarrantyStandIn()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val executor = Executors.newSingleThreadExecutor()

    @Before
    fun startKoinAndServer() {
        val url = warranty.start()
        startKoin {
            properties(mapOf("warranty_url" to url))
            modules(module(moduleDeclaration = SyslogHttpModuleConfig))
        }
    }

    @After
    fun stop() {
        stopKoin()
        warranty.stop()
        executor.shutdown()
    }

    private fun upload(path: String?): ListenableWorker.Result {
        val input = Data.Builder().apply { if (path != null) putString(UploaderJobScheduler.FILE_URI, path) }.build()
        // Progress and foreground updates are not used by the worker: they answer at once
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(),
            0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() })
        return UploaderJobScheduler(context, params).startWork().get(30, TimeUnit.SECONDS)
    }

    private fun <T> call(block: suspend () -> T): T = runBlocking { withTimeout(30_000) { block() } }

    /** A report of a robot whose log holds a work state with a wheel stop, a failure and rain. */
    private fun report(): SyslogDoc {
        val log = SyslogNotificationParser().parseAsEvent(listOf(
            Syslog.Datetime(0L, 700_000_000),
            Syslog.Measures(1_000L, 25_000.toShort(), 30.toByte(), 31.toByte(), 32.toByte(), 33.toByte(), 34.toByte(), 35.toByte()),
            Syslog.State(2_000L, 3.toByte()),
            Syslog.Start(3_000L, 1.toByte()),
            Syslog.WheelError(4_000L, 1.toByte(), 2.toByte(), 1.toShort()),
            Syslog.Failure(5_000L, 5),
            Syslog.Rain(6_000L, 1.toByte())
        ))
        return SyslogDoc(report_gdt = 1_600_000_000_000L, program_id = 0x40, firmware_release = 310,
            factory = JSonPdb.Factory(robot_serial = SERIAL, connect_imei = "359785020648708"), syslog = log)
    }

    @Test
    fun reportFileIsUploadedAsWritten() {
        val file = SyslogShareUtil.shareDoc(context, report())

        assertEquals(ListenableWorker.Result.success(), upload(file.absolutePath))

        // The server got the report under the robot serial, events in log order
        val stored = warranty.reports(SERIAL)
        assertEquals(1, stored.size)
        val events = (stored[0]["syslog"] as Map<*, *>)["events"] as List<*>
        assertEquals(listOf(3.0, 5.0, 9999.0), events.map { (it as Map<*, *>)["value"] })

        // and gives back what the file held
        val repository: SyslogDocRepository = KoinContextHandler.get().get()
        val doc = call { repository.getDoc(SERIAL, null) }.list.single()
        assertEquals(1_600_000_000_000L, doc.report_gdt)
        assertEquals(310, doc.firmware_release)
        assertEquals("359785020648708", doc.factory.connect_imei)
        val log = doc.syslog!!
        assertEquals(1, log.stats.generic_errors.total_error_count)
        val work = log.events[0]
        assertEquals(700_000_002, work.datetime)
        assertEquals(1, work.areaIndex)
        assertEquals(25_000.toShort(), work.measure!!.battery)
        assertEquals(35, work.measure!!.max_blade_driver_temperature)
        val wheelStop = work.subEvents!!.single()
        assertTrue(wheelStop.isEvent)
        assertEquals(2.toByte(), wheelStop.flags!!.right_wheel)
        assertTrue(log.events[1].isEvent)
        assertFalse(log.events[2].isEvent)
    }

    @Test
    fun failedUploadsAreRetriedAndBadInputFails() {
        // No input file: nothing to retry
        assertEquals(ListenableWorker.Result.failure(), upload(null))
        // A file that is gone or not a report is tried again later
        assertEquals(ListenableWorker.Result.retry(), upload(File(context.filesDir, "missing.json").absolutePath))
        val broken = File(context.filesDir, "broken.json").apply { writeText("{\"syslog\": [") }
        assertEquals(ListenableWorker.Result.retry(), upload(broken.absolutePath))

        // The server refuses a report without a robot serial
        val repository: SyslogDocRepository = KoinContextHandler.get().get()
        assertFalse(call { repository.add(SyslogDoc()) })
        // so its upload is tried again later
        assertEquals(ListenableWorker.Result.retry(), upload(SyslogShareUtil.shareDoc(context, SyslogDoc()).absolutePath))

        // Server down: the upload is tried again later, and nothing was stored
        val file = SyslogShareUtil.shareDoc(context, report())
        warranty.stop()
        assertEquals(ListenableWorker.Result.retry(), upload(file.absolutePath))
        assertTrue(warranty.reports(SERIAL).isEmpty())
    }

    private companion object {
        const val SERIAL = "R4K-19-000123"
    }
}

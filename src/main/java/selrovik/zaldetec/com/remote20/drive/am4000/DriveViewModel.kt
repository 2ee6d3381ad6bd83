/*
 * Turns a joystick deflection into a repeating pattern of robot turn commands. stickPercentage
 * fills ten slots with turn or straight markers. A single-thread scheduler started by enable runs
 * task every 100 ms and sends one slot per tick, so the share of turning ticks follows the stick.
 * A pending mCommand preempts the next slot.
 */
package selrovik.zaldetec.com.remote20.drive.am4000

import android.app.Application

import com.zaldetec.valdalor.amicobletag.database.AmicoRepository

import it.valsavik.ambrogiolibrary.Utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Controller
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import selrovik.zaldetec.com.remote20.drive.StickLayout

class DriveViewModel(application: Application,
                              btExecutor: ExecutorService,
                              garageRepository: GarageRepository,
                              amicoRepository: AmicoRepository?) : Robot4000StatusViewModel(application, btExecutor, garageRepository, amicoRepository), DriveClient, StickLayout.StickDelegate {

    companion object {
        const val DIRECTIONS_COUNT = 10
        const val PERIOD = 100L
    }

    /**
     * These are slot markers: task maps REVERSE to turn(-1), FORWARD to turn(1) and anything else
     * to turn(0).
     */
    private val REVERSE = 'L'.toByte()
    private val STRAIGHT = '-'.toByte()
    private val FORWARD = 'R'.toByte()
    var mCommand: Byte? = null
    var mDirectionsIndex = 0
    var mDirections = ByteArray(DIRECTIONS_COUNT)

    override fun stickDirection(direction: Char) {}

    /**
     * Locks the same monitor as task, so a tick never reads a half-rebuilt pattern.
     */
    @Synchronized override fun stickPercentage(power: Float) {
        for (i in 0 until DIRECTIONS_COUNT) {
            mDirections[i] = STRAIGHT
        }
        // A stronger power gives a smaller step, so more slots carry a turn
        val count = try {
            // Example: power 0.5 gives absPower 5 and 10 / 5 = 2. A count of 2 gives step 2, which
            // marks slots 0, 2, 4, 6 and 8, so half the ticks turn.
            val absPower = Math.abs(power / 0.1f)
            if (absPower == 0f) 0f else Utils.range(DIRECTIONS_COUNT / absPower , 0f, 5f)
        } catch (e: ArithmeticException) {
            e.printStackTrace()
            0f
        }
        // Zero power leaves all slots STRAIGHT, so each tick sends turn(0).
        if (count == 0f) return
        val step = count.toInt()

        when {
            power > 0 -> run {
                for (i in 0 until DIRECTIONS_COUNT step step) {
                    mDirections[i] = FORWARD
                }
            }
            power < 0 -> run {
                for (i in 0 until DIRECTIONS_COUNT step step) {
                    mDirections[i] = REVERSE
                }
            }
        }
    }

    var scheduler: ScheduledExecutorService? = null
    override fun enable() {
        // The null check stops repeated enable calls from starting a second timer.
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor()
            scheduler?.scheduleAtFixedRate(task, PERIOD, PERIOD, TimeUnit.MILLISECONDS)
        }
    }

    override fun disable() {
        // Nulling lets a later enable build a fresh executor, since a shut-down one accepts no new
        // tasks.
        scheduler?.shutdown()
        scheduler = null
    }

    override fun onCleared() {
        disable()
        super.onCleared()
    }

    override fun connectWith(btAddress: String) {
        // The call is ignored while a link is up or being made; a null client still reaches
        // super.connectWith.
        if (mClient?.isConnectedOrConnecting != true) {
            super.connectWith(btAddress)
        }
    }

    override fun onDeviceDisconnected() {
        super.onDeviceDisconnected()
        disable()
    }

    // Sends a pending command first, otherwise cycles through the direction slots
    internal val task = Runnable {
        synchronized(this@DriveViewModel) {
            if (mCommand != null) {
                mController?.command(mCommand!!.toChar()); mCommand = null
            }
            else {
                // Reads the slot, then advances the index modulo 10, so each slot is sent once per
                // ten ticks.
                mDirections[mDirectionsIndex].let {
                    mDirectionsIndex = (mDirectionsIndex + 1) % DIRECTIONS_COUNT
                    when(it) {
                        REVERSE -> mController?.turn(-1)
                        FORWARD -> mController?.turn(1)
                        else -> mController?.turn(0)
                    }
                }
            }
        }
    }
}

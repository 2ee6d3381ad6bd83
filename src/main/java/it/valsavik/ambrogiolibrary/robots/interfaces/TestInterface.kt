/*
 * Defines the contracts for robot hardware tests. A Presenter switches which test is shown, and a
 * Master holds shared settings and controls blade, border, channel, air marker and polling. A
 * Slave declares start and poll methods for each test kind (receiver, motor, tilt, misc, grass)
 * along with stop, reset and calibration. Nested annotation classes group integer constants for
 * test modes, array positions and command IDs. The companion pairs string resources with those IDs
 * in tables ordered by the index constants.
 */
package it.valsavik.ambrogiolibrary.robots.interfaces

import android.os.Parcelable

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.robots.helper.TestModelDefinitions
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig

import kotlin.jvm.JvmStatic

/**
 * Test Interface, implement for testing routines
 *
 */
interface TestInterface {
    /**
     * Presenter interface for passing tests between MVP
     */
    interface Presenter {
        /**
         * test takes one of the TestMode values, 0 (WAIT) through 6 (GRASS).
         */
        fun showTest(@TestMode test: Int)
    }

    /**
     * Master represents a controller for a slave to call tests, store configurations and
     * control the recordings
     */
    interface Master {
        val signalSettings: TestModelDefinitions.SignalSetting
        val robotCfg: RobotConfig
        val receiverCount: Int
        val motorCount: Int
        var pwm: Int
        val isBladeEnabled:Boolean
        fun stopPolling()
        fun setAirMarker(enabled: Boolean)
        fun enableBlade(enable: Boolean)
        fun setNoBorder(noBorder: Boolean)
        fun setChannel(channel: Int)
    }

    /**
     * Slave implements test communication and file management, this is the main type test controllers
     * must implement for testing
     */
    interface Slave {
        val testStatus: TestModelDefinitions.TestStatus
        var channel: Int
        var desirePwm: Int
        val pollInterval: Int
        val isReady: Boolean
        val isInError: Boolean
        val isTestSupported: Boolean
        val isBladeEnabled: Boolean
        val robotCfg: RobotConfig
        val signalSettings: TestModelDefinitions.SignalSetting
        /**
         * Unlike Master.setNoBorder, this one returns a Boolean result.
         */
        fun setNoBorder(on: Boolean):Boolean
        fun enableDisableAirMarker(enabled: Boolean)
        fun enableDisableBlade(enabled: Boolean)
        fun startReceiverTest(): Boolean
        fun pollSignalStatus(): Array<Parcelable>?
        fun pollMotorStatus(): Array<TestModelDefinitions.MotorInfo>?
        fun startMotorTest(): Boolean
        fun startTiltTest(): Boolean
        fun startGrassSensorsTest(): Boolean
        fun resetReceiver(): Boolean
        fun startMiscTest(): Boolean
        fun pollTiltStatus(): Parcelable?
        fun pollMiscStatus(): Parcelable?
        fun pollGrassSensors(): Parcelable?
        fun stopTest(): Boolean
        /**
         * Declared to throw Exception, so Java callers must catch or declare it.
         */
        @Throws(Exception::class)
        fun runApplication(): Boolean
        fun testRunning(): Boolean
        fun setTestRunning(running: Boolean)
        /**
         * The same value can also be changed through the desirePwm property.
         */
        fun setDesiredPwm(pwm: Int)

        fun calibrate()
    }
    /**
     * These positions match the order of motorLabels and motorsCfg; for example, BLADE = 2 selects
     * the blade_motor entry.
     */
    annotation class MotorIndices {
        companion object {
            const val LEFT = 0
            const val RIGHT = 1
            const val BLADE = 2
            const val LBLADE = 3
            const val RBLADE = 4
        }
    }
    /**
     * Annotation for the indices of grass sensors when polling
     */
    annotation class GrassSensorsIndices {
        /**
         * The six positions run right to left across the top row (0 to 2), then across the bottom
         * row (3 to 5).
         */
        companion object {
            const val TOP_RIGHT = 0
            const val TOP_CENTER = 1
            const val TOP_LEFT = 2
            const val BOTTOM_RIGHT = 3
            const val BOTTOM_CENTER = 4
            const val BOTTOM_LEFT = 5
        }
    }

    /**
     * Indices of receivers fields in status
     */
    annotation class Robot4000ReceiverFields {
        /**
         * Each side has two coils, so the index is 2 × side (front 0, left 1, right 2, back 3),
         * plus 1 for the right coil; for example, RIGHT_RCOIL = 2 × 2 + 1 = 5.
         */
        companion object {
            const val FRONT_LCOIL = 0
            const val FRONT_RCOIL = 1
            const val LEFT_LCOIL = 2
            const val LEFT_RCOIL = 3
            const val RIGHT_LCOIL = 4
            const val RIGHT_RCOIL = 5
            const val BACK_LCOIL = 6
            const val BACK_RCOIL = 7 //MAX VIABLE INDEX
        }
    }

    /**
     * List of all the motor IDs accepted in test commands
     */
    annotation class MotorIds {
        /**
         * Each ID equals 200 plus the matching MotorIndices value; for example, BLADE_MOTOR = 200
         * + 2 = 202.
         */
        companion object {
            const val LEFT_MOTOR = 200
            const val RIGHT_MOTOR = 201
            const val BLADE_MOTOR = 202
            const val LEFT_BLADE_MOTOR = 203
            const val RIGHT_BLADE_MOTOR = 204
        }
    }

    /**
     * List of all the receiver IDs accepted in test commands
     */
    annotation class ReceiverIds {
        /**
         * The IDs are not contiguous and 202 is absent, so the back receivers' IDs (203, 204)
         * cannot be obtained by adding a ReceiverIndices value to 200.
         */
        companion object {
            const val LEFT_RECEIVER = 200
            const val RIGHT_RECEIVER = 201
            const val LEFT_BACK_RECEIVER = 203
            const val RIGHT_BACK_RECEIVER = 204
        }
    }

    /**
     * Indices of the receivers, used where ID's are the indices of receivers
     */
    annotation class ReceiverIndices {
        /**
         * These positions match the order of receiverLabels and receiversCfg; for example, BRIGHT
         * = 3 selects the right_back_receiver entry.
         */
        companion object {
            const val LEFT = 0
            const val RIGHT = 1
            const val BLEFT = 2
            const val BRIGHT = 3
        }
    }

    /**
     * Mode to update local tests
     */
    annotation class TestMode {
        /**
         * These are the values passed to Presenter.showTest.
         */
        companion object {
            const val WAIT = 0
            const val HOME = 1
            const val MOTOR = 2
            const val RECEIVER = 3
            const val TILT = 4
            const val MISC = 5
            const val GRASS = 6
        }
    }

    companion object {
        @JvmStatic val motorLabels = intArrayOf(R.string.left_motor, R.string.right_motor, R.string.blade_motor, R.string.left_blade_motor, R.string.right_blade_motor)
        /**
         * Each row is a label resource followed by a motor ID; for example,
         * motorsCfg[MotorIndices.BLADE] holds blade_motor and 202.
         */
        @JvmStatic val motorsCfg = arrayOf(intArrayOf(R.string.left_motor, MotorIds.LEFT_MOTOR),
                intArrayOf(R.string.right_motor, MotorIds.RIGHT_MOTOR),
                intArrayOf(R.string.blade_motor, MotorIds.BLADE_MOTOR),
                intArrayOf(R.string.left_blade_motor, MotorIds.LEFT_BLADE_MOTOR),
                intArrayOf(R.string.right_blade_motor, MotorIds.RIGHT_BLADE_MOTOR))
        /**
         * Lists the label resources in ReceiverIndices order.
         */
        @JvmStatic val receiverLabels = intArrayOf(R.string.left_receiver, R.string.right_receiver, R.string.left_back_receiver, R.string.right_back_receiver)
        /**
         * Each row is a label resource followed by a receiver ID; for example,
         * receiversCfg[ReceiverIndices.BRIGHT] holds right_back_receiver and 204.
         */
        @JvmStatic val receiversCfg = arrayOf(intArrayOf(R.string.left_receiver, ReceiverIds.LEFT_RECEIVER),
                intArrayOf(R.string.right_receiver, ReceiverIds.RIGHT_RECEIVER),
                intArrayOf(R.string.left_back_receiver, ReceiverIds.LEFT_BACK_RECEIVER),
                intArrayOf(R.string.right_back_receiver, ReceiverIds.RIGHT_BACK_RECEIVER))
    }
}

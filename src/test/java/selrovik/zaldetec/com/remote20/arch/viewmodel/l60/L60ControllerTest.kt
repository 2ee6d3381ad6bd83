/*
 * Tests L60Controller directly, with no view model, over a BtClient that RobotLink connects to a
 * RobotStandIn carrying a RemoteL60Service. One test checks that a start command goes through only
 * after a login with the PIN the service was built with. The other checks that a polled status
 * reaches RemoteController.Master as bytes that L60Status decodes. The client is kept in a field
 * so close() can destroy it after each test.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.l60

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController
import selrovik.zaldetec.com.remote20.bindingmodels.L60Status
import standin.robot.RemoteL60Service
import standin.robot.RobotLink
import standin.robot.RobotStandIn
import standin.robot.ShadowRobotDevice

/**
 * The L60 controller over the link to the robot stand-in: login, the start of a work cycle, and
 * the status poll that the L60 status page shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowRobotDevice::class])
class L60ControllerTest {
    /**
     * Nullable so close() works when connect() was never reached.
     */
    private var client: BtClient? = null

    @After
    fun close() {
        client?.destroy()
    }

    private fun connect(robot: RobotStandIn, listener: RemoteController.Master?): L60Controller {
        client = RobotLink.connect("00:11:22:33:44:60", robot)
        // The controller talks over the client's communication channel; listener may be null where
        // a test reads no callbacks.
        return L60Controller(client!!.communicationChannel, 1, 1, listener, 0)
    }

    @Test
    fun startsAWorkCycleOnlyWithTheRobotsPin() {
        val robot = RobotStandIn(byteArrayOf(1, 2, 3, 4, 5, 6))
        // 1234 is the PIN the service accepts, as the login assertions below show.
        val remote = RemoteL60Service(robot, 1, 1234)
        val controller = connect(robot, null)

        assertFalse(controller.login("4321"))
        // the wrong PIN stays the controller's, so the robot refuses the start
        assertFalse(controller.onStart(1, 0, 60))
        assertTrue(controller.login("1234"))
        assertTrue(controller.onStart(1, 0, 60))
        // One entry only: the start refused after the wrong PIN left nothing, and onStart(1, 0,
        // 60) reads back as mode 1, after 0, for 60.
        assertEquals(listOf("mode 1 after 0 for 60"), remote.getStarts())
    }

    @Test
    fun polledStatusReachesTheListenerAsTheStatusPageReadsIt() {
        val robot = RobotStandIn(byteArrayOf(1, 2, 3, 4, 5, 6))
        val remote = RemoteL60Service(robot, 1, 1234)
        remote.code = 2
        // The assertions below expect this 2550 to read back as a battery voltage of 25.5.
        remote.batteryVoltage = 2550
        var received: ByteArray? = null
        val controller = connect(robot, object : RemoteController.Master {
            override fun onDateInvalid() {}
            override fun onCommandError() {}
            override fun onRobotStatus(status: ByteArray?) { received = status }
            override fun onLoginFailed() {}
            override fun onCommandSuccess() {}
            override fun stopPolling() {}
        })
        assertTrue(controller.login("1234"))

        // The listener has already stored the bytes when pollStatus returns, since they are read
        // right away with !!.
        controller.pollStatus()

        // decoded as L60ViewModel.onRobotStatus does: protocol code 2 is the shared WORK state
        val status = L60Status(RemoteL60.Status().apply { decode(received!!) })
        assertEquals(L60Status.WORK, status.status)
        assertEquals(25.5f, status.batteryVoltage, 0.001f)
    }
}

// Pending: goes to src/test/java/selrovik/zaldetec/com/remote20/arch/viewmodel/am4000/ once
// Robot4000StatusViewModel builds: its Controller needs the library's Robot4000 model, Config4 and
// Robot4000Ktx (issue lib2). It passes in a build where those are present.
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import java.util.Date
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.InlineExecutorService
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Status
import standin.robot.BackendService
import standin.robot.BootService
import standin.robot.Pdb4Service
import standin.robot.RobotStandIn
import standin.robot.ShadowRobotDevice

/**
 * The Bluetooth status page of an AM4000 robot: the view model connects to the robot stand-in,
 * checks the program id and backend version, logs in with the stored PIN and then shows the state
 * the robot notifies; the page's quick commands and the switch-off request go to the robot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowRobotDevice::class])
class Robot4000StatusViewModelTest {
    private val address = "00:11:22:33:44:40"
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(app, MowerDatabase::class.java).allowMainThreadQueries().build()
    private var viewModel: Robot4000StatusViewModel? = null
    private val robot = RobotStandIn(byteArrayOf(1, 2, 3, 4, 5, 6))
    private lateinit var backend: BackendService

    @After
    fun close() {
        viewModel?.disconnectClient()
        db.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        for (i in 0 until 3000) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    /** The status page's view model, connected to the robot and logged in with the stored PIN. */
    private fun connected(): Robot4000StatusViewModel {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        BootService(robot, ProgramID.AMBROGIO_L400I_8400BA0.toInt() and 0xFF, 0x0102)
        val pdb = Pdb4Service(robot)
        pdb.pdb.settingsArg.miscArg.pinArg = 1234
        backend = BackendService(robot, 4, pdb::getPin)
        ShadowRobotDevice.place(address, robot)

        PresfManager.initialize(app)
        val garage = GarageRepository(db.garageDao(), db.teamDao(), db.teamWithMowersDao(), InlineExecutorService())
        val mower = Mower().apply {
            name = "L400"
            btAddress = address
            programId = ProgramID.AMBROGIO_L400I_8400BA0.toInt() and 0xFF
            password = "1234"
            timestamp = Date()
        }
        garage.addRobot(mower)

        val vm = Robot4000StatusViewModel(app, Executors.newSingleThreadExecutor(), garage, null)
        viewModel = vm
        vm.setRobotId(mower.robot_id)
        vm.liveMower.observeForever { }
        vm.robotStatus.observeForever { }
        vm.commandStatus.observeForever { }
        waitFor("mower") { vm.liveMower.value != null }

        vm.connectWith(address)
        waitFor("ready status") { vm.status.value == BaseMenuViewmodel.Status.READY }
        return vm
    }

    @Test
    fun connectsLogsInAndShowsTheStateTheRobotNotifies() {
        val vm = connected()
        assertTrue(backend.isLoggedIn)

        robot.notify(ClientService.BACKEND_SERVICE, Backend.State(Robot4000Status.WORKAUTO.toByte()))
        waitFor("work state") { vm.robotStatus.value?.status == Robot4000Status.WORKAUTO }
    }

    @Test
    fun quickCommandsReachTheRobot() {
        val vm = connected()

        // work until 14:30 in area 2, then back to the station at once (negative values)
        vm.gotoWork(2, 14, 30)
        vm.gotoCharge(-1, -1, -1)

        waitFor("orders") { backend.orders.size == 2 }
        assertEquals(listOf("workuntil 2 14:30", "home"), backend.orders)
    }

    @Test
    fun switchOffWithThePinShutsTheRobotDown() {
        val vm = connected()

        vm.turnOff("1234")

        waitFor("command result") { vm.commandStatus.value == Robot4000StatusViewModel.CommandResult.SUCCESS }
        assertEquals(listOf("shutdown"), backend.orders)
    }
}

/*
 * Starts Koin with a test module built from the app's top-level definition objects and checks that
 * each one resolves. Singles must return the same instance twice, while factories only need to be
 * non-null. PresfManager and ProfileDbHelper are created before startKoin, and the asserts require
 * Koin to hand back those very objects, so their definitions must return existing instances rather
 * than build new ones. Finally a Mower is written through the resolved GarageRepository and read
 * back on the io executor.
 */
package selrovik.zaldetec.com.remote20

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoDatabase
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase
import selrovik.zaldetec.com.remote20.arch.room.dao.GarageDao
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamDao
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamWithMowersDao
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager

/**
 * The definitions of mainKoinModule whose classes build, registered as mainKoinModule registers
 * them. The module itself, the Application, the view models and the IoT cloud, renewal and dealer
 * definitions wait on classes that do not build yet (see the README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainKoinModuleTest {
    /**
     * Scope matters here: single definitions are built once per Koin start, factory ones on every
     * get. The executor is registered under named("io"), so it resolves only with that qualifier.
     */
    private val buildable = module {
        single(definition = MowerDatabaseDefinition)
        single(definition = FirebaseConfigManagerDefinition)
        factory(definition = GarageDaoDefinition)
        factory(definition = TeamDaoDefinition)
        factory(definition = TeamWithMowersDaoDefinition)
        single(named("io"), definition = ExecutorServiceDefinition)
        factory(definition = AmicoDatabaseProvider)
        single(definition = AmicoRepositoryProvider)
        single(definition = GarageRepositoryDefinition)
        single(definition = PresfManagerDefinition)
        single(definition = AmicoPreferencesDefinition)
        single(definition = ProfileDbHelperDefinition)
        single(definition = ProfileRepositoryDefinition)
    }

    /**
     * Koin keeps one global context, and without stopKoin the next test's startKoin would fail
     * because one is already running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun everyBuildableDefinitionResolvesAndTheGarageWorksThroughIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Must run before startKoin, because the PresfManager that Koin returns has to be the same
        // object as PresfManager.getInstance().
        PresfManager.initialize(app)
        val profile = ProfileDbHelper(app)
        val koin = startKoin {
            androidContext(app)
            modules(buildable)
        }.koin

        // Two gets return the same object only because MowerDatabase is registered as a single.
        assertSame(koin.get<MowerDatabase>(), koin.get<MowerDatabase>())
        assertNotNull(koin.get<GarageDao>())
        assertNotNull(koin.get<TeamDao>())
        assertNotNull(koin.get<TeamWithMowersDao>())
        assertNotNull(koin.get<FirebaseConfigManager>())
        assertNotNull(koin.get<AmicoDatabase>())
        assertNotNull(koin.get<AmicoRepository>())
        assertNotNull(koin.get<AmicoPreferences>())
        assertSame(PresfManager.getInstance(), koin.get<PresfManager>())
        assertSame(profile, koin.get<ProfileDbHelper>())
        assertNotNull(koin.get<ProfileRepository>())
        val io = koin.get<ExecutorService>(named("io"))
        assertSame(io, koin.get<ExecutorService>(named("io")))

        // the repository Koin builds writes on the io executor into the garage database
        val garage = koin.get<GarageRepository>()
        assertSame(garage, koin.get<GarageRepository>())
        val mower = Mower()
        mower.name = "L250"
        garage.addRobot(mower)
        // Waiting on an empty task for up to 10 s is used as a barrier behind the write that
        // addRobot queued. A timeout throws and fails the test.
        io.submit {}.get(10, TimeUnit.SECONDS)
        // The lookup also runs on io rather than on the test's main thread, where Room by default
        // refuses queries.
        assertEquals("L250", io.submit<Mower> { garage.getRobot(mower.robot_id) }.get(10, TimeUnit.SECONDS).name)
        // Closes the single database so its connection does not outlive this test's Koin context.
        koin.get<MowerDatabase>().close()
    }
}

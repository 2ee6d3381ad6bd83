package selrovik.zaldetec.com.remote20

import com.valdalor.telithttplibrary.api.TelitHttpService
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoDatabase
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import com.zaldetec.valdalor.renewal.RenewalService
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase
import selrovik.zaldetec.com.remote20.arch.room.dao.GarageDao
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamDao
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamWithMowersDao
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.arch.ui.connect.module.RenewalViewModel
import selrovik.zaldetec.com.remote20.arch.ui.connect.registration.viewmodel.ConnectConfigurationViewModel
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.ConnectManagerViewModel
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import selrovik.zaldetec.com.remote20.controller.RobotController
import selrovik.zaldetec.com.remote20.dealears.DealearsRepository
import selrovik.zaldetec.com.remote20.dealears.DealersViewModel
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager

/**
 * Koin resolves definitions lazily on the first get, so declaration order here does not matter. A
 * missing definition only fails when it is first requested.
 */
val mainKoinModule = module{
    // Registers the application under the Application type so the get<Application>() calls below
    // resolve to this one instance.
    single { androidApplication() as Application }
    single { MowerDatabase.getInstance(get<Application>()) }
    single { FirebaseConfigManager(get()) }
    // Factory: each request calls garageDao() again, while MowerDatabase stays one shared single.
    factory<GarageDao> { get<MowerDatabase>().garageDao() }
    factory<TeamDao> { get<MowerDatabase>().teamDao() }
    factory<TeamWithMowersDao> { get<MowerDatabase>().teamWithMowersDao() }
    // Background executor for I/O work, resolved by the "io" qualifier
    single<ExecutorService>(named("io")) { Executors.newSingleThreadExecutor() }
    // Factory: getInstance runs on every request, so whether callers share one database depends on
    // getInstance.
    factory { AmicoDatabase.getInstance(get<Application>()) }
    single { AmicoRepository(get()) }
    single { GarageRepository(get()) }
    single { PresfManager(get<Application>())}
    single { AmicoPreferences(get<Application>()) }
    single { ProfileDbHelper(get<Application>()) }
    single { ProfileRepository(get()) }
    // viewModel definitions are tied to the requesting ViewModelStoreOwner and survive
    // configuration changes, unlike single, which lives app-wide.
    viewModel { Robot4000StatusViewModel(get()) }
    viewModel { MainActivityViewmodel(get()) }
    viewModel { ConnectManagerViewModel(get()) }
    viewModel { RobotController(get()) }
    single { TelitHttpService(get<Application>()) }
    single { MowerHttpClient(get()) }
    single { RenewalService(get<Application>()) }
    single { RenewalSafeRepository(get()) }
    viewModel { ConnectViewModel(get()) }
    viewModel { ConnectConfigurationViewModel(get()) }
    // Factory: a new repository is built each time DealearsRepository is resolved.
    factory { DealearsRepository(get()) }
    viewModel { DealersViewModel(get()) }
    viewModel { RenewalViewModel(get()) }
}

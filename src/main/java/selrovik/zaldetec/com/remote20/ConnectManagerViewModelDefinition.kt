/*
 * Builds a ConnectManagerViewModel from the app, the io executor and two repositories, each looked
 * up in Koin when the lambda runs.
 */
package selrovik.zaldetec.com.remote20

import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import java.util.concurrent.ExecutorService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.ConnectManagerViewModel

/**
 * The named("io") qualifier must match the executor's registered qualifier exactly, or resolution
 * fails.
 */
internal val ConnectManagerViewModelDefinition: Scope.(DefinitionParameters) -> ConnectManagerViewModel = { _: DefinitionParameters ->
    ConnectManagerViewModel(get<android.app.Application>(), get<ExecutorService>(named("io")), get<GarageRepository>(), get<AmicoRepository>())
}

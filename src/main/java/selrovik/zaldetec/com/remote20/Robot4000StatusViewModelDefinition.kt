package selrovik.zaldetec.com.remote20

import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import java.util.concurrent.ExecutorService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel

/**
 * Dependencies are resolved again for each new view model.
 */
internal val Robot4000StatusViewModelDefinition: Scope.(DefinitionParameters) -> Robot4000StatusViewModel = {
    _: DefinitionParameters ->
    Robot4000StatusViewModel(get<android.app.Application>(), get<ExecutorService>(named("io")), get<GarageRepository>(), get<AmicoRepository>())
}

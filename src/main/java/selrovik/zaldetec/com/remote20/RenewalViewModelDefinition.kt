package selrovik.zaldetec.com.remote20

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.ui.connect.module.RenewalViewModel

val RenewalViewModelDefinition: Function2<Scope, DefinitionParameters, RenewalViewModel> = fun Scope.(_: DefinitionParameters): RenewalViewModel {
        // Explicit types pick the Koin definitions; the client is requested here without an app id
        // or thing key.
        val renewal: RenewalSafeRepository = get()
        val client: MowerHttpClient = get()
        return RenewalViewModel(
            renewal = renewal,
            http = client
        )
    }

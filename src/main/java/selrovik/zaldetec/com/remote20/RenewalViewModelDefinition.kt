package selrovik.zaldetec.com.remote20

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.ui.connect.module.RenewalViewModel

val RenewalViewModelDefinition: Scope.(DefinitionParameters) -> RenewalViewModel = fun Scope.(params: DefinitionParameters): RenewalViewModel {
        // Explicit types pick the Koin definitions; the app id and thing key parameters are passed
        // on to the client.
        val renewal: RenewalSafeRepository = get()
        val client: MowerHttpClient = get { params }
        return RenewalViewModel(
            repo = renewal,
            mowerHttClient = client
        )
    }

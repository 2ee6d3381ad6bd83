package selrovik.zaldetec.com.remote20

import com.zaldetec.valdalor.renewal.RenewalApiFactory
import com.zaldetec.valdalor.renewal.RenewalService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Credentials come from the Koin properties renewal_user and renewal_pwd, the API's base URL from
 * renewal_url; definition parameters are ignored.
 */
val RenewalServiceDefinition: Scope.(DefinitionParameters) -> RenewalService = fun Scope.(_: DefinitionParameters) =
        RenewalApiFactory.renewalAdapter(
            user = getProperty("renewal_user"),
            pwd = getProperty("renewal_pwd"),
            baseUrl = getProperty("renewal_url")
        ).create(RenewalService::class.java)

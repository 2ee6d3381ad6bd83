package selrovik.zaldetec.com.remote20

import com.zaldetec.valdalor.renewal.RenewalApiFactory
import com.zaldetec.valdalor.renewal.RenewalService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Credentials come from the Koin properties renewal_user and renewal_pwd; definition parameters
 * are ignored.
 */
val RenewalServiceDefinition: Function2<Scope, DefinitionParameters, RenewalService> = fun Scope.(_: DefinitionParameters) =
        RenewalApiFactory.renewalAdapter(
            renewalUser = getProperty("renewal_user"),
            renewalPwd = getProperty("renewal_pwd")
        ).create(RenewalService::class.java)

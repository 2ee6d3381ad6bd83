/*
 * Builds an AmicoRepository for Koin from the database's DAO and an extra dependency qualified as
 * "io".
 */
package selrovik.zaldetec.com.remote20

import com.zaldetec.valdalor.amicobletag.database.AmicoDatabase
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Provider of the AmicoRepository.
 *
 * @return instance of AmicoRepository.
 */
internal object AmicoRepositoryProvider : (Scope, DefinitionParameters) -> AmicoRepository {
    /**
     * The AmicoDatabase must be resolvable first, for example through AmicoDatabaseProvider; the
     * "io" lookup's type is inferred from the constructor's second parameter.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AmicoRepository =
        AmicoRepository(scope.get<AmicoDatabase>().amicoDao(), scope.get(named("io")))
}

/*
 * Supplies Koin with an AmicoDatabase by looking up the Application in the scope and handing its
 * application context to AmicoDatabase.getInstance.
 */
package selrovik.zaldetec.com.remote20

import android.app.Application
import com.zaldetec.valdalor.amicobletag.database.AmicoDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Provider of the AmicoDatabase.
 *
 * @return instance of AmicoDatabase.
 */
internal object AmicoDatabaseProvider : (Scope, DefinitionParameters) -> AmicoDatabase {
    /**
     * The definition parameters are ignored, and the Application must already be registered in the
     * scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AmicoDatabase =
        AmicoDatabase.getInstance(scope.get<Application>().applicationContext)
}

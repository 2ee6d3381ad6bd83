/*
 * Supplies AmicoPreferences to Koin through its shared getInstance lookup.
 */
package selrovik.zaldetec.com.remote20

import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the platform android.app.Application type, not this package's Application class.
 */
internal val AmicoPreferencesDefinition: Scope.(DefinitionParameters) -> AmicoPreferences = { _: DefinitionParameters -> AmicoPreferences.getInstance(get<android.app.Application>()) }

package selrovik.zaldetec.com.remote20

import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager

// The first definition parameter is the observer handed to the view model
internal val MainActivityViewmodelDefinition: Scope.(DefinitionParameters) -> MainActivityViewmodel = { parameters: DefinitionParameters ->
    MainActivityViewmodel(get<Application>(), get<GarageRepository>(), get<PresfManager>(), get<FirebaseConfigManager>(), get<AmicoPreferences>(), get<AmicoRepository>(), parameters.component1())
}

/*
 * Builds MainActivityViewmodel with the repositories, preferences and remote config it was given.
 * Other ViewModel classes are left to NewInstanceFactory. No connectivityObserver is passed, so
 * view models built here attach no forever observer.
 */
package selrovik.zaldetec.com.remote20.arch.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager

class MainViewModelFactory (val application: Application,
                            val garageRepository: GarageRepository,
                            val presf: PresfManager,
                            val remoteConfig: FirebaseConfigManager,
                            val amicoPreferences: AmicoPreferences?,
                            val amicoRepository: AmicoRepository? = null
) : ViewModelProvider.NewInstanceFactory(){


    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of MainActivityViewmodel. The
        // cast to T is unchecked.
        if(modelClass.isAssignableFrom(MainActivityViewmodel::class.java)) {
            return MainActivityViewmodel(application, garageRepository, presf, remoteConfig, amicoPreferences, amicoRepository) as T
        }
        // The parent factory creates other classes through their no-argument constructor.
        return super.create(modelClass)
    }


}

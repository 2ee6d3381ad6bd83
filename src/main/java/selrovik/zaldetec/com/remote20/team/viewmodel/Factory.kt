/*
 * Builds the team screen's view model by passing its four dependencies into the TeamViewModel
 * constructor. Any other requested class makes create throw IllegalArgumentException.
 */
package selrovik.zaldetec.com.remote20.team.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaldetec.valdalor.amicobletag.database.AmicoRepository

import java.util.concurrent.ExecutorService

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository

class Factory(val application: Application,
              val garageRepository: GarageRepository,
              val btExecutor: ExecutorService,
              val amicoRepository: AmicoRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Matches on canonical name rather than class identity, so a class whose canonical name is
        // null fails the check and reaches the throw.
        if (modelClass.canonicalName == TeamViewModel::class.java.canonicalName) {
            @Suppress("UNCHECKED_CAST")
            return TeamViewModel(application, btExecutor, garageRepository, amicoRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel " + modelClass.canonicalName)
    }

}

/*
 * Builds the view models for this part of the app and gives each the shared application, executor
 * and garage repository, plus the optional amico repository for some of them. create compares the
 * requested class's canonical name with five known view model classes and builds the one that
 * matches. Any other class falls through to NewInstanceFactory, which creates it by reflection
 * through a public no-argument constructor.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaldetec.valdalor.amicobletag.database.AmicoRepository

import java.util.concurrent.ExecutorService

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.ui.changepassword.Robot4000ChangePasswordViewModel
import selrovik.zaldetec.com.remote20.arch.ui.datetime.Robot4000DatetimeViewModel
import selrovik.zaldetec.com.remote20.drive.am4000.DriveViewModel

/**
 * amicoRepository may be null, and it is passed as is to the view models that take it.
 */
class Factory(
    val garageRepository: GarageRepository,
    val executor: ExecutorService,
    val application: Application,
    val amicoRepository: AmicoRepository?
) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Logs every request to standard output, together with whether it is the status view
        // model.
        println("FACTORY: ${modelClass.canonicalName} ${modelClass.canonicalName == Robot4000StatusViewModel::class.java.canonicalName}")
        // Classes are compared by their canonical name strings, not by identity, and each result
        // is cast to T without a check.
        if (modelClass.canonicalName == DriveViewModel::class.java.canonicalName) {
            return DriveViewModel(application, executor, garageRepository, amicoRepository) as T
        } else if (modelClass.canonicalName == Robot4000ChangePasswordViewModel::class.java.canonicalName) {
            return Robot4000ChangePasswordViewModel(application, executor, garageRepository) as T
        } else if (modelClass.canonicalName == Robot4000DatetimeViewModel::class.java.canonicalName){
            return Robot4000DatetimeViewModel(application, executor, garageRepository) as T
        } else if (modelClass.canonicalName == ConnectManagerViewModel::class.java.canonicalName){
            return ConnectManagerViewModel(application, executor, garageRepository, amicoRepository) as T
        } else if (modelClass.canonicalName == Robot4000StatusViewModel::class.java.canonicalName){
            return Robot4000StatusViewModel(application, executor, garageRepository, amicoRepository) as T
        }
        return super.create(modelClass)
    }
}

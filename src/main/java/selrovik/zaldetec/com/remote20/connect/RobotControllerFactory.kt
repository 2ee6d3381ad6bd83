/*
 * Lets a ViewModelProvider build a RobotController from the application, garage repository and
 * preferences given to this factory.
 */
package selrovik.zaldetec.com.remote20.connect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.controller.RobotController

class RobotControllerFactory(
    private val application: Application,
    private val garageRepository: GarageRepository,
    private val preferences: PresfManager
    ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts RobotController's supertypes, such as ViewModel itself.
        // Any other requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(RobotController::class.java))
            return RobotController(application, garageRepository, preferences) as T
        throw IllegalArgumentException("Unknown ViewModel Class")
    }

}

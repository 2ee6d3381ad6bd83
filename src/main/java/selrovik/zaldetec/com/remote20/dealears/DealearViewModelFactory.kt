/*
 * Supplies ViewModelProvider with a DealersViewModel built from the held application and
 * repository.
 */
package selrovik.zaldetec.com.remote20.dealears

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import selrovik.zaldetec.com.remote20.Application

class DealearViewModelFactory(val application: Application,
                              val repository: DealearsRepository): ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Classes are compared by canonical name. Any other request throws, so the unchecked cast
        // below only ever receives DealersViewModel.
        if(modelClass.canonicalName != DealersViewModel::class.java.canonicalName){
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
        return DealersViewModel(application, repository) as T
    }
}

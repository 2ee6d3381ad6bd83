/*
 * Exposes the garage's list of mowers as LiveData and passes deletions by id to GarageRepository.
 * The nested Factory lets ViewModelProvider build the view model with the repository handed in.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

public class GarageViewModel extends ViewModel {

    GarageRepository garageRepository;

    public GarageViewModel(GarageRepository repo) {
        garageRepository = repo;
    }

    public LiveData<List<Mower>> getRobots() {
        return garageRepository.getRobotList();
    }

    /**
     * Takes any number of ids and passes them on in a single repository call.
     */
    public void deleteRobots(String... ids) {
        garageRepository.deleteRobots(ids);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        GarageRepository repository;
        public Factory(GarageRepository repo) {
            repository = repo;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Classes are compared by canonical name, so any class other than GarageViewModel gets
            // an IllegalArgumentException.
            if(!modelClass.getCanonicalName().equals(GarageViewModel.class.getCanonicalName()))
                throw new IllegalArgumentException("unknown Viemodel Class -> " + modelClass.getCanonicalName());
            // The unchecked cast matches because the name check above has passed.
            return (T)new GarageViewModel(repository);
        }
    }
}

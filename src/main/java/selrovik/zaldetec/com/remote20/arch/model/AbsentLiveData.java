package selrovik.zaldetec.com.remote20.arch.model;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null: what a switchMap gives while there is nothing to look up.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}

/*
 * Base for view models that keep strings in ObservableFields and also notify a property id of
 * their own when a value changes.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public abstract class ViewModel extends BaseObservable {

    protected void setStringField(ObservableField<String> field, String value, int propertyId){
        // The field must already hold a non-null string; equal content skips both the set and the
        // notification.
        if(!field.get().contentEquals(value)){
            field.set(value);
            notifyPropertyChanged(propertyId);
        }
    }
}

/*
 * Bindable wrapper around one string that notifies its string property only when the content
 * changes.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;

public class ObservableString extends BaseObservable {
    private String text;

    public ObservableString(String txt) {
        setString(txt);
    }
    @Bindable
    public String getString() {
        return text;
    }
    public void setString(String text) {
        // A null current value always accepts the new one, which is how the constructor's first
        // call gets stored.
        if(this.text == null || !this.text.contentEquals(text)) {
            this.text = text;
            notifyPropertyChanged(BR.string);
        }
    }
}

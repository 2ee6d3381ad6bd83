/*
 * Observable model for an edit-text dialog: image, title and hint resource ids fixed at
 * construction, plus one editable text value.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;

public class EditTextDialogViewModel extends BaseObservable {
    int imageRes;
    int titleRes;
    int hintRes;
    String value;

    public EditTextDialogViewModel(int imageRes, int titleRes, int hintRes, String value) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.hintRes = hintRes;
        this.value = value;
    }

    @Bindable
    public int getImageRes() {
        return imageRes;
    }

    @Bindable
    public int getTitleRes() {
        return titleRes;
    }

    @Bindable
    public int getHint() {
        return hintRes;
    }

    @Bindable
    public String getValue() {
        return value;
    }

    /**
     * A null current value always accepts the new one; otherwise it notifies only on a content
     * change, and a null argument then throws in contentEquals.
     */
    public void setValue(String value) {
        if (this.value == null || !this.value.contentEquals(value)) {
            this.value = value;
            notifyPropertyChanged(BR.value);
        }
    }
}

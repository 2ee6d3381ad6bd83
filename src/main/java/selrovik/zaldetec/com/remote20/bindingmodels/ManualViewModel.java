/*
 * Groups the manuals of one program (name, image, program id) into a selectable card for data
 * binding. Items are added with addManual or addManuals and read back through getManuals.
 * toggleSelection flips the selected flag unless setSelectionLocked has frozen it.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.BR;

public class ManualViewModel extends BaseObservable {
    String name;
    String image;
    int programId;
    List<ManualItemViewModel> manuals;
    boolean selected;
    boolean selectionLocked;

    public ManualViewModel(){
        // The no-argument form leaves name and image null and the program id 0, with an empty
        // list.
        this(null, null, 0);
    }

    public ManualViewModel(String name, String image, int programId) {
        this.name = name;
        this.image = image;
        this.programId = programId;
        this.manuals = new ArrayList<>();
    }

    @Bindable
    public String getImage() {
        return image;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public int getProgramId() {
        return programId;
    }

    @Bindable
    public boolean getSelected(){
        return selected;
    }

    public void setSelected(boolean v){
        // Sets the flag without notifying, so bound views refresh only on the next notification.
        selected = v;
    }

    public void setSelectionLocked(boolean lock){
        selectionLocked = lock;
    }

    public void toggleSelection(){
        if (!selectionLocked) {
            selected = !selected;
            notifyPropertyChanged(BR.selected);
        }
    }



    public void addManuals(List<ManualItemViewModel> manualItems){
        manuals.addAll(manualItems);
    }

    public void addManual(ManualItemViewModel manualItem){
        manuals.add(manualItem);
    }

    /**
     * Returns the backing list itself, so a caller's changes to it show up here.
     */
    public List<ManualItemViewModel> getManuals() {
        return manuals;
    }


}

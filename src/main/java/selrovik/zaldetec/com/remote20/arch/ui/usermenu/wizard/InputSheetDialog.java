/*
 * A bottom sheet that lets the user step an integer between a minimum and a maximum and hands the
 * chosen value to a listener on Save. newInstance puts the title and description ids, the listener
 * and an InputValueModel into plain fields rather than the arguments. The layout is bound to the
 * model, so each change it announces redraws the value.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.databinding.WizardInputLayoutBinding;

public class InputSheetDialog extends BottomSheetDialogFragment {

    interface OnInputSheet{
        void onNewInputValue(int value);
    }
    /**
     * The value is clamped only by inc and dec, not by the constructor. For example, with value
     * 25, step 10 and max 30, inc gives min(35, 30) = 30. A second inc hits value >= max and stays
     * at 30.
     */
    public static class InputValueModel extends BaseObservable{
        private int value;
        private int max;
        private int min;
        private int step;

        public InputValueModel(int value, int max, int min, int step) {
            this.value = value;
            this.max = max;
            this.min = min;
            this.step = step;
        }

        @Bindable
        public int getValue() {
            return value;
        }


        /**
         * Notifies only on a real change, so clamped steps at a bound redraw nothing.
         */
        void setValue(int value) {
            if(this.value!=value) {
                this.value = value;
                // generated binding id of the "value" property
                notifyPropertyChanged(BR.value);
            }
        }

        public void inc(){
            if(value>=max){
                setValue(max);
            }else{
                setValue(Math.min(value+step, max));
            }
        }

        /**
         * With value 3, step 5 and min 0, dec gives max(-2, 0) = 0, and later calls stay at 0.
         */
        public void dec(){
            if(value<=min){
                setValue(min);
            }else{
                setValue(Math.max(value-step, min));
            }
        }

    }

    WizardInputLayoutBinding binding;
    OnInputSheet listener;
    InputValueModel model;
    int title;
    int description;

    /**
     * The parameters come in the order step, min, max but the model constructor takes max, min,
     * step, so they are reordered here. The arguments Bundle stays empty.
     */
    public static InputSheetDialog newInstance(int title,int description, int value, int step, int min, int max, OnInputSheet listener){
        Bundle bundle = new Bundle();
        InputSheetDialog dialog = new InputSheetDialog();
        dialog.setArguments(bundle);
        dialog.title = title;
        dialog.description = description;
        dialog.listener = listener;
        dialog.model = new InputValueModel(value, max,min, step);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet that Android made again (the phone turned) has lost its listener and values,
        // which live in fields, so it closes; a tap on the field opens a new one.
        if (listener == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.wizard_input_layout, container,false);
        binding.setTitle(title);
        binding.setDescription(description);
        binding.setModel(model);
        // Save does not close the sheet. The listener gets the current value, a toast confirms it,
        // and the user can keep adjusting and save again.
        binding.saveBtn.setOnClickListener(v->{
            listener.onNewInputValue(model.getValue());
            Toast.makeText(getContext(), R.string.saved, Toast.LENGTH_SHORT).show();
        });
        return binding.getRoot();
    }
}

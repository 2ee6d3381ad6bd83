/*
 * Presents area help as a bottom sheet whose content comes entirely from a data-bound layout, with
 * no listeners or logic attached.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.databinding.WizardAreaHelpLayoutBinding;

public class WizardHelpFragment extends BottomSheetDialogFragment {

    WizardAreaHelpLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root itself; the
        // binding stays in the field so the views remain reachable.
        binding = DataBindingUtil.inflate(inflater, R.layout.wizard_area_help_layout, container, false);

        return binding.getRoot();
    }
}

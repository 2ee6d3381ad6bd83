/*
 * Shows a single-line text input dialog whose image, title, hint and starting value come from the
 * arguments bundle built by the two factories. onCreateView builds an EditTextDialogViewModel from
 * those arguments, binds it to the layout and calls init. init wires the confirm button to pass
 * the model's value to the listener and dismiss the dialog. The listener lives only in a field set
 * by the factories, not in the bundle.
 */
package selrovik.zaldetec.com.remote20.arch.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel;
import selrovik.zaldetec.com.remote20.databinding.EditTextDialogBinding;

public class EditTextDialogFragment extends DialogFragment {

  private static final String ImageKey = "_ImageKey_";
  private static final String TitleKey = "_TitleKey_";
  private static final String HintKey = "_HintKey_";
  private static final String CurrentValueKey = "_CurrentValueKey_";

  EditTextDialogInterface mListener;
  EditTextDialogViewModel mEditModel;

  EditTextDialogBinding binding;

  public static EditTextDialogFragment newSetNameIstance(@DrawableRes int image,
                                                         @StringRes int title,
                                                         @StringRes int hint,
                                                         String currentValue,
                                                         EditTextDialogInterface listener){

    Bundle bundle = new Bundle();
    bundle.putInt(ImageKey, image);
    bundle.putInt(TitleKey, title);
    bundle.putInt(HintKey, hint);
    bundle.putString(CurrentValueKey, currentValue);

    EditTextDialogFragment fragment = new EditTextDialogFragment();
    fragment.setArguments(bundle);
    fragment.setListener(listener);
    return fragment;
  }

  /**
   * Leaves out the image key, so onCreateView reads the default 0 for it.
   */
  public static EditTextDialogFragment newIstance(@StringRes int title,
                                                           @StringRes int hint,
                                                           String currentValue,
                                                           EditTextDialogInterface listener){

    Bundle bundle = new Bundle();
    bundle.putInt(TitleKey, title);
    bundle.putInt(HintKey, hint);
    bundle.putString(CurrentValueKey, currentValue);

    EditTextDialogFragment fragment = new EditTextDialogFragment();
    fragment.setArguments(bundle);
    fragment.setListener(listener);
    return fragment;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The model is rebuilt from the arguments on every onCreateView, so a recreated view starts
    // again from the stored current value rather than from text typed earlier. Title and hint read
    // 0 if absent.
    mEditModel = new EditTextDialogViewModel(getArguments().getInt(ImageKey, 0),
        getArguments().getInt(TitleKey), getArguments().getInt(HintKey),
        getArguments().getString(CurrentValueKey));
    binding = DataBindingUtil.inflate(inflater, R.layout.edit_text_dialog, container, false);
    binding.setModel(mEditModel);
    init();
    return binding.getRoot();
  }

  @Override
  public void onAttach( Context context ) {
    super.onAttach( context );
  }

  private void setListener(EditTextDialogInterface listener){
    mListener = listener;
  }

  private void init(){
    binding.valueText.setMaxLines(1);
    // The listener runs before dismiss(), so it sees the dialog still shown. With no listener the
    // button only closes the dialog.
    binding.confirmButton.setOnClickListener(v -> {
      if(mListener != null)
        mListener.onPositiveClicked(EditTextDialogFragment.this, mEditModel.getValue());
      dismiss();
    });

  }

  /**
   * onPositiveClicked receives the value read from the model at the moment of the tap.
   */
  public interface EditTextDialogInterface{
    void onPositiveClicked(DialogFragment fragment, String value);
    void onNegativeClicked(DialogFragment fragment);
  }
}

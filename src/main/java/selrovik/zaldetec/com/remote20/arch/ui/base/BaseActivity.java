/*
 * Base activity that keeps at most one dialog open, stored in mDialog. Every showProgress and
 * showAlert call first dismisses the current dialog, then builds a new AlertDialog with the
 * BaseDialog style, stores it and hands it to show(). show() skips display once the activity is
 * finishing. The int overloads turn resource ids into strings and delegate to the String versions.
 * onDestroy dismisses any visible dialog, and showMessage posts short toasts.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.content.DialogInterface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.databinding.ProgressLayoutDialogBinding;

public class BaseActivity extends AppCompatActivity {

    static {
        // Runs once, when the class is loaded, and enables AppCompat's loading of vector drawables
        // from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Holds the dialog most recently built by showProgress or showAlert, or null after
     * dismissDialog has removed a visible one.
     */
    protected AlertDialog mDialog;

    /**
     * Only a dialog that is showing is dismissed and cleared. A dialog that was created but not
     * shown stays in mDialog until the next build replaces it.
     */
    protected void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Shows mDialog only if it exists, is not already visible, and the activity is not finishing.
     */
    public void show() {
        if (mDialog!= null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();

    }

    protected void showProgress(int stringCode, boolean cancelable) {
        showProgress(getString(stringCode), cancelable);
    }

    protected void showProgress(int stringCode) {
        showProgress(getString(stringCode), false);
    }

    /**
     * When cancelable is true, the Cancel button both closes the dialog and finishes the activity.
     * Otherwise the button is hidden, and setCancelable(false) also blocks back-press dismissal.
     */
    protected void showProgress(String message, boolean cancelable) {
        dismissDialog();
        ProgressLayoutDialogBinding binding = ProgressLayoutDialogBinding.inflate(LayoutInflater.from(this));
        binding.setMessage(message);
        binding.setButtonText(getString(android.R.string.cancel));
        if (cancelable) {
            binding.button.setOnClickListener(view -> {
                // Reads mDialog when the button is clicked, so it acts on whatever dialog the
                // field holds at that moment.
                mDialog.dismiss();
                finish();
            });
        } else
            binding.button.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialog);
        builder.setCancelable(cancelable);
        builder.setView(binding.getRoot());
        mDialog = builder.create();
        show();
    }

    protected void showMessage(int stringCode) {
        showMessage(getString(stringCode));
    }

    void showMessage(String s) {
        // Uses the application context, so the toast does not keep a reference to this activity.
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Removes a visible dialog before the superclass tears down the activity.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * The second label is resolved only when r2 is non-null, so string2 may be any value when
     * there is no second button. This overload is always cancelable.
     */
    protected void showAlert(int title, int message, int string1, DialogInterface.OnClickListener r1, int string2, DialogInterface.OnClickListener r2) {
        showAlert(getString(title), getString(message), getString(string1), r1, r2 != null ? getString(string2) : null, r2, true);
    }

    protected void showAlert(int title, int message, int string1, DialogInterface.OnClickListener r1, int string2, DialogInterface.OnClickListener r2, boolean cancelable) {
        showAlert(getString(title), getString(message), getString(string1), r1, r2 != null ? getString(string2) : null, r2, cancelable);
    }

    protected void showAlert(String title, String message, String string1, DialogInterface.OnClickListener r1, String string2, DialogInterface.OnClickListener r2, boolean cancelable) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialog)
                                                     .setTitle(title)
                                                     .setMessage(message);
        // A button is added only when its listener is non-null. Otherwise its label is ignored,
        // and with both listeners null the dialog has no buttons.
        if (r1 != null)
            builder.setPositiveButton(string1, r1);

        if (r2 != null)
            builder.setNegativeButton(string2, r2);
        builder.setCancelable(cancelable);
        mDialog = builder.create();
        show();
    }

    /**
     * Same as the String version, but takes a Spanned message so styled text keeps its formatting.
     */
    protected void showAlert(String title, Spanned message, String string1, DialogInterface.OnClickListener r1, String string2, DialogInterface.OnClickListener r2, boolean cancelable) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialog)
                                                     .setTitle(title)
                                                     .setMessage(message);
        if (r1 != null)
            builder.setPositiveButton(string1, r1);

        if (r2 != null)
            builder.setNegativeButton(string2, r2);
        builder.setCancelable(cancelable);
        mDialog = builder.create();
        show();
    }
}

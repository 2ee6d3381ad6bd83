/*
 * Fragment counterpart of the activity base. It keeps one AlertDialog in mDialog, built on the
 * host activity. Each showAlert dismisses the previous dialog before building and showing the new
 * one. show() displays only while the fragment has an activity that is not finishing. Messages
 * appear as long Snackbars on the fragment's view.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.content.DialogInterface;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import selrovik.zaldetec.com.remote20.R;

public class BaseFragment extends Fragment {
    protected AlertDialog mDialog;

    protected void showMessage(String s) {
        // Needs the fragment's view, so it should only be called while that view exists.
        Snackbar.make(getView(), s, Snackbar.LENGTH_LONG).show();
    }

    protected void showMessage(int sId) {
        showMessage(getString(sId));
    }

    /**
     * Unlike the other overloads this one is public, and it always builds a cancelable dialog.
     */
    public void showAlert(int title, int message, int string1, DialogInterface.OnClickListener r1, int string2, DialogInterface.OnClickListener r2) {
        showAlert(getString(title), getString(message), getString(string1), r1, r2 != null ? getString(string2) : null, r2, true);
    }

    protected void showAlert(int title, int message, int string1, DialogInterface.OnClickListener r1, int string2, DialogInterface.OnClickListener r2, boolean cancelable) {
        showAlert(getString(title), getString(message), getString(string1), r1, r2 != null ? getString(string2) : null, r2, cancelable);
    }

    protected void showAlert(String title, String message, String string1, DialogInterface.OnClickListener r1, String string2, DialogInterface.OnClickListener r2, boolean cancelable) {
        // The dialog is built on the host activity, which is fetched before the previous dialog is
        // dismissed.
        FragmentActivity parent = getActivity();
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(parent, R.style.BaseDialog)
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

    protected void showAlert(String title, Spanned message, String string1, DialogInterface.OnClickListener r1, String string2, DialogInterface.OnClickListener r2, boolean cancelable) {
        FragmentActivity parent = getActivity();
        dismissDialog();
        // Unlike the String version, this builder uses the default dialog theme rather than
        // BaseDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(parent)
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

    /**
     * Clears mDialog only when it was showing. A dialog that was built but never shown stays
     * referenced.
     */
    protected void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void show() {
        // getActivity() is null when the fragment is detached, so no dialog is shown then.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mDialog != null && !mDialog.isShowing())
                mDialog.show();
        }
    }
}

/*
 * Shared screen logic for changing a robot's password, bound to the robot_password_setup layout
 * and typed by the menu view model it drives. Callbacks from the base fragment show progress text
 * while connecting. When the connection is lost or fails, a retry/cancel alert appears: retry asks
 * the view model to reconnect, and cancel finishes the hosting activity. Subclasses call the three
 * dialog methods to report validation and change results, and each one closes the current dialog
 * before showing its own.
 */
package selrovik.zaldetec.com.remote20.arch.ui.changepassword;

import androidx.appcompat.app.AlertDialog;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.BaseDIYFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel;
import selrovik.zaldetec.com.remote20.databinding.RobotPasswordSetupBinding;

public abstract class BaseChangePasswordFragment<T extends BaseMenuViewmodel> extends BaseDIYFragment<T, RobotPasswordSetupBinding> {
	
	public static final String Model = "_Model_";
	
	/**
	 * Holds the entered passwords and the lock switch. It is null here; the subclasses create it
	 * in onCreateView, before onViewCreated reads it.
	 */
	protected ChangePasswordModel model;
	
	@Override
	public void onConnected() {
		showProgress(getString(R.string.please_wait), false);
	}
	
	@Override
	public void onRobotConnecting() {
		showProgress(getString(R.string.connection_in_progress), false);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.robot_password_setup;
	}
	
	/**
	 * Overridden with an empty body and no super call, so a detect error shows nothing on this
	 * screen.
	 */
	@Override
	protected void onRobotDetectError() { }
	
	@Override
	public void onRobotConnectionLost() {
		showAlert(R.string.connection_lost,
				R.string.cannot_comunicate_with_device,
				R.string.retry,
				(dialog, which) -> {
					dialog.dismiss();
					viewModel.retryConnection();
				},
				android.R.string.cancel,
				(dialog, which) -> {
					dialog.dismiss();
					getActivity().finish();
				});
	}
	
	@Override
	public void onRobotConnectionFailed() {
		// Runs the base handling first, then shows the same retry/cancel pair as a lost
		// connection, but under an error title.
		super.onRobotConnectionFailed();
		showAlert(R.string.error,
				R.string.cannot_comunicate_with_device,
				R.string.retry,
				(dialog, which) -> {
					dialog.dismiss();
					viewModel.retryConnection();
				},
				android.R.string.cancel,
				(dialog, which) -> {
					dialog.dismiss();
					getActivity().finish();
				});
	}
	
	/**
	 * Closes whatever dialog is open, then builds a non-cancelable error alert and keeps it in
	 * mDialog. The OK button only dismisses it and leaves the form as it was.
	 */
	public void wrongPassword() {
		dismissDialog();
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setIcon(R.drawable.cancel2)
		       .setTitle(R.string.error)
		       .setMessage(R.string.wrong_password)
		       .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
		       .setCancelable(false);
		mDialog = builder.create();
		mDialog.show();
	}
	
	public void passwordMismatch() {
		dismissDialog();
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setIcon(R.drawable.cancel2)
		       .setTitle(R.string.password_mismatch)
		       .setMessage(R.string.password_mismatch_message)
		       .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
		       .setCancelable(false);
		mDialog = builder.create();
		mDialog.show();
	}
	
	public void repeatPassword() {
		dismissDialog();
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setIcon(R.drawable.hand)
				.setTitle(R.string.attention)
				.setMessage(R.string.repeat_password_message)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
				.setCancelable(false);
		mDialog = builder.create();
		mDialog.show();
	}
}

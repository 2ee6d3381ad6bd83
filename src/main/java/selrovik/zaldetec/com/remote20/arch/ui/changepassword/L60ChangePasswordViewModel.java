/*
 * View model for the L60 password change. changePassword sends the change on the Bluetooth
 * executor and publishes SUCCESS or ERROR through a LiveData that the fragment observes. On
 * success it pauses, sends the lock setting with the new password, writes the password into the
 * current mower record and saves that record through the repository. The nested Factory gives the
 * provider the three constructor arguments.
 */
package selrovik.zaldetec.com.remote20.arch.ui.changepassword;

import android.os.SystemClock;

import androidx.annotation.IntDef;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.l60.L60ViewModel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.L60Controller;

public class L60ChangePasswordViewModel extends L60ViewModel {
	
	public MutableLiveData<Integer> mChangePasswordStatus;
	
	public L60ChangePasswordViewModel(Application application,
	                                  ExecutorService btExecutor,
	                                  GarageRepository garageRepository) {
		super(application, btExecutor, garageRepository);
		mChangePasswordStatus = new MutableLiveData<>();
		// Starts at IDLE, which the fragment's status handler ignores.
		mChangePasswordStatus.setValue(PasswordStatus.IDLE);
	}
	
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({PasswordStatus.IDLE, PasswordStatus.SUCCESS, PasswordStatus.ERROR})
	public @interface PasswordStatus {
		int IDLE    = 1;
		int SUCCESS = 2;
		int ERROR   = -1;
	}
	
	public LiveData<Integer> getChangePasswordStatus() {
		return mChangePasswordStatus;
	}
	
	public void changePassword(String oldPassword, String newPassword, boolean enable) {
		btExecutor.execute(() -> {
			// Read before the change. The success path writes into it, so it must be non-null by
			// then.
			Mower mower = liveMower.getValue();
			if (mController.changePassword(oldPassword, newPassword)) {
				// Blocks the executor thread, not the main thread, for 500 ms between the accepted
				// change and the lock command.
				SystemClock.sleep(500);
				mController.enableLockSecurity(newPassword, enable);
				mower.password = newPassword;
				garageRepository.updateMower(mower);
				mChangePasswordStatus.postValue(PasswordStatus.SUCCESS);
			} else
				mChangePasswordStatus.postValue(PasswordStatus.ERROR);
		});
	}
	
	public static class Factory extends ViewModelProvider.NewInstanceFactory {
		
		final GarageRepository         garageRepository;
		final ExecutorService          btExecutor;
		final Application              application;
		
		public Factory(GarageRepository garageRepository,
		               ExecutorService btExecutor,
		               Application application) {
			this.garageRepository = garageRepository;
			this.btExecutor = btExecutor;
			this.application = application;
		}
		
		@Override
		public <T extends ViewModel> T create(Class<T> modelClass) {
			// Matches by canonical name. Any other class falls back to NewInstanceFactory, which
			// needs a no-argument constructor.
			if (modelClass.getCanonicalName().equals(L60ChangePasswordViewModel.class.getCanonicalName()))
				return (T) new L60ChangePasswordViewModel(application, btExecutor, garageRepository);
			return super.create(modelClass);
		}
	}
}

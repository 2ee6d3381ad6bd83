/*
 * View model for the DIY password change. changePassword runs the change on the Bluetooth executor
 * and reports the outcome through a LiveData status that the fragment observes. On success it also
 * sends the lock setting, stores the new password on the current mower record and saves that
 * record through the repository. The nested Factory supplies the constructor arguments that the
 * default provider cannot.
 */
package selrovik.zaldetec.com.remote20.arch.ui.changepassword;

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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.DIYController2;

public class ChangePasswordViewModel extends DiyViewModel {
	
	public MutableLiveData<Integer> mChangePasswordStatus;
	
	public ChangePasswordViewModel(Application application,
	                               ExecutorService btExecutor,
	                               GarageRepository garageRepository) {
		super(application, btExecutor, garageRepository);
		mChangePasswordStatus = new MutableLiveData<>();
		// Starts at IDLE, so a new observer first receives a value that triggers neither the
		// success branch nor the error branch in the fragment.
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
		// The controller calls run on btExecutor, off the main thread, which is why results are
		// published with postValue rather than setValue.
		btExecutor.execute(() -> {
			// Read before the change. The success path writes the new password into this object,
			// so it must be non-null by then.
			Mower mower = liveMower.getValue();
			if (mController.changePassword(oldPassword, newPassword)) {
				// The lock setting is sent, with the new password, only after the change is
				// accepted. A false return skips it and posts ERROR.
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
			// Matches by canonical name. Any other class goes to NewInstanceFactory, which needs a
			// no-argument constructor.
			if (modelClass.getCanonicalName().equals(ChangePasswordViewModel.class.getCanonicalName()))
				return (T) new ChangePasswordViewModel(application, btExecutor, garageRepository);
			return super.create(modelClass);
		}
	}
}

/*
 * Drives a mower's Bluetooth session as a state machine held in mStatus. The robot id picks a
 * Mower from GarageRepository, and connectWith uses that mower's stored address rather than its
 * argument. After connecting, the controller gets the channel and runs the application (RUN).
 * Command results then move the state through LOGIN to POLLING, and every status report in POLLING
 * queues another poll, with all controller calls on btExecutor. Subclasses build mController in
 * initController and decode the raw status bytes in notifyStatus.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import android.app.Application;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.valsavik.ambrogiolibrary.communication.BtClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel;

public abstract class BaseRobotService<T extends RemoteController.Slave> extends BaseServiceClientViewModel implements RemoteController.Master {
  protected String TAG;
  MutableLiveData<Integer> mStatus = new MutableLiveData<>();
  MutableLiveData<String> robotId;
  public LiveData<Mower> mowerLive;
  protected T mController;
  GarageRepository garageRepository;

  public BaseRobotService(@NonNull Application application, ExecutorService executorService, GarageRepository garageRepository) {
    super(application, executorService);
    // switchMap yields a MediatorLiveData that only loads while it has an active observer, so
    // without one mowerLive.getValue() stays null and connectWith does nothing.
    mowerLive = Transformations.switchMap((robotId = new MutableLiveData<>()), id -> garageRepository.getRobotById(id));
    this.garageRepository = garageRepository;
    // init runs first so mStatus already holds IDLE, but initController runs inside this
    // constructor before subclass field initializers.
    init();
    initController();
  }

  protected void init(){
    mStatus.setValue(Status.IDLE);
  }

  protected abstract void initController();

  protected abstract void notifyStatus(byte[] status);

  protected abstract void resetStatus();

  @IntDef({Status.IDLE,
      Status.CONNECTING,
      Status.CONNECTED,
      Status.RUN,
      Status.LOGIN,
      Status.POLLING,
      Status.MENU_READ,
      Status.MENU_WRITE,
      Status.CHANGE_PASSWD,
      Status.SET_DATE,
      Status.ERROR,
      Status.ROBOT_NEED_UPDATE,
      Status.APPLICATION_NEEED_UPDATE,
      Status.LOGIN_FAILED})
  @Retention(RetentionPolicy.SOURCE)
  protected @interface Status {
    int IDLE = 0;
    int CONNECTING = 1;
    int CONNECTED = 2;
    /*application running, login follows*/
    int RUN = 3;
    /*run login*/
    int LOGIN = 4;
    /*status polling*/
    int POLLING = 5;
    /*menu read*/
    int MENU_READ = 6;
    /*menu write*/
    int MENU_WRITE = 7;
    /*change password*/
    int CHANGE_PASSWD = 8;
    /*set date*/
    int SET_DATE = 9;
    /*error*/
    int ERROR = 10;
    /*robot firmware needs to update*/
    int ROBOT_NEED_UPDATE = 11;
    /*application needs to update*/
    int APPLICATION_NEEED_UPDATE = 12;
    /*Constant for login failed*/
    int LOGIN_FAILED = 13;
  }

  public LiveData<Integer> getStatus() {
    return mStatus;
  }

  public void setRobotId(String robotId) {
    // setValue must run on the main thread. Each new id switches mowerLive to that robot's
    // repository query.
    this.robotId.setValue(robotId);
  }

  @Override
  public void disconnectClient() {
    disconnect();
    // 0 is ConnectionStatus.DISCONNECTED.
    mConnectionStatus.postValue(0);
  }

  @Override
  public void connectWith(String address) {
    disconnectClient();
    // The address argument is ignored. Nothing connects until the mower has loaded with a non-null
    // btAddress.
    Mower mower = mowerLive.getValue();
    if (mower != null && mower.btAddress != null) {
      if (mClient == null) {
        mClient = new BtClient(getApplication(), mower.btAddress, null);
      }
      mClient.addConnectionListener(this);
      mClient.connect();
    }
  }

  @Override
  public void onDeviceConnected(String address, String name) {
    super.onDeviceConnected(address, name);
    // The controller must have the channel before runApplication is queued.
    mController.setClient(mClient.getCommunicationChannel());
    mStatus.postValue(Status.RUN);
    btExecutor.execute(() -> mController.runApplication());
  }

  @Override
  public void onLoginFailed() {
    mStatus.postValue(Status.LOGIN_FAILED);
  }

  @Override
  public void onCommandError() {
    Mower mower = mowerLive.getValue();
    // getValue returns the last value applied on the main thread, so a state posted just before
    // may not be visible yet.
    int status = mStatus.getValue();
    if (mController != null) {
      // An error in RUN or LOGIN retries login with the mower's password, and an error in POLLING
      // retries the poll. Errors in every other state are ignored.
      if (status == Status.RUN) {
        mStatus.postValue(Status.LOGIN);
        btExecutor.execute(() -> mController.loginWith(mower.password));
      }
      if (status == Status.LOGIN) {
        mStatus.postValue(Status.LOGIN);
        btExecutor.execute(() -> mController.loginWith(mower.password));
      }
      if (status == Status.POLLING) {
        mStatus.postValue(Status.POLLING);
        btExecutor.execute(() -> mController.pollStatus());
      }
    }
  }

  @Override
  public void onCommandSuccess() {
    if (mController != null) {
      int status = mStatus.getValue();
      Mower mower = mowerLive.getValue();
      // Success in RUN starts login, and success in any other state starts polling. For example:
      // RUN, success, LOGIN, success, POLLING, success, POLLING.
      if (status == Status.RUN) {
        mStatus.postValue(Status.LOGIN);
        btExecutor.execute(() -> mController.loginWith(mower.password));
      } else {
        mStatus.postValue(Status.POLLING);
        btExecutor.execute(() -> mController.pollStatus());
      }
    }
  }

  @Override
  public void onDateInvalid() {
    SetDatetimeModel datetimeModel = new SetDatetimeModel(null);
    btExecutor.execute(() -> mController.setDate(datetimeModel.getDate()));
  }

  @Override
  public void onRobotStatus(byte[] status) {
    int robotStatus = mStatus.getValue();
    if (status != null) {
      notifyStatus(status);
    } else {
      notifyStatus(ByteBuffer.allocate(13).array());//no status received: notify an all-zero one
    }
    // The poll loop keeps itself going only while the state is POLLING. Each report queues the
    // next poll, and leaving POLLING ends the loop.
    if (robotStatus == Status.POLLING) {
      if (mController != null) {
        btExecutor.execute(() -> mController.pollStatus());
      }
    }
  }

  public synchronized boolean connected() {
    // synchronized only locks this object and does not order the LiveData's own posts.
    return mStatus.getValue() == Status.CONNECTED;
  }

  public static class Constants {
    public final static String BtAddressKey = "_BtAddressKey_";
    final static String BT_STATUS_KEY = "com.zcsgrourp.baserobotservice.BT_STATUS";
    final static String PasswordKey = "_PasswordKey_";
    public final static String BT_BROADCAST_STATUS = "com.zcsgrourp.baserobotservice.BT_BROADCAST";
    static final String BT_LOGIN_FAIL = "com.zcsgrourp.baserobotservice.LOGIN_FAIL";
    static final int RECONNECTION_TIMEOUT = 5000;
    public static final int STATUS_POLL_TIMEOUT = 1000;
  }

  @Override
  public void stopPolling() {
    // Polling ends by dropping the link through disconnect(), which changes neither mStatus nor
    // the connection status.
    disconnect();
  }
}

/*
 * Wraps one BtClient in an AndroidViewModel and turns its connection callbacks into
 * ConnectionStatus codes on a LiveData that the UI can observe. connectWith first tears down any
 * current link. On the first call only, it stores the address and builds the client, then
 * registers this object as listener and starts connecting. retryConnection replays the stored
 * address. Callbacks post from any thread, and onCleared disconnects and drops the client.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;

public class BaseClientViewModel extends AndroidViewModel implements ConnectionListener, IConnection {

  public final MutableLiveData<String> mBtAddress = new MutableLiveData<>();
  protected final MutableLiveData<Integer> mConnectionStatus = new MutableLiveData<>();
  protected BtClient mClient;
  protected ExecutorService btExecutor;

  public BaseClientViewModel(@NonNull Application application, ExecutorService btExecutor) {
    super(application);
    this.btExecutor = btExecutor;
  }

  @Override
  protected void onCleared() {
    disconnectClient();
    mClient = null;
    super.onCleared();
  }

  protected void disconnect() {
    try {
      // The link is only touched while it is connected or connecting, and this object is
      // unregistered before the link is dropped.
      if (mClient != null && mClient.isConnectedOrConnecting()) {
        mClient.removeConnectionListener(this);
        mClient.disconnect();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void disconnectClient() {
    disconnect();
    // DISCONNECTED is posted even when nothing was connected, and postValue lets any thread call
    // this.
    mConnectionStatus.postValue(ConnectionStatus.DISCONNECTED);
  }

  @Override
  public void connectWith(String address) {
    disconnectClient();
    //the client is only set to null when the ViewModel is cleared, so an existing one is reused here
    if (mClient == null && mBtAddress.getValue() == null) {
      mBtAddress.setValue(address);
      mClient = new BtClient(getApplication(), address, null);
    }

    if (mClient != null) {
      mClient.addConnectionListener(this);
      mClient.connect();
    }
  }

  @Override
  public void retryConnection() {
    // Before any successful connectWith the stored address is null, so this passes null.
    connectWith(mBtAddress.getValue());
  }

  public String getBtAddress() {
    return mBtAddress.getValue();
  }

  public LiveData<Integer> getConnectionStatus() {
    return mConnectionStatus;
  }

  @IntDef({
      ConnectionStatus.INVALID_BT_ADDRESS,
      ConnectionStatus.CONNECTION_ERROR,
      ConnectionStatus.DISCONNECTED,
      ConnectionStatus.CONNECTING,
      ConnectionStatus.CONNECTED,
      ConnectionStatus.DISCONNECTED_ERROR})
  @Retention(RetentionPolicy.RUNTIME)
  public @interface ConnectionStatus {
    int INVALID_BT_ADDRESS = -2;
    int CONNECTION_ERROR = -1;
    int DISCONNECTED = 0;
    int CONNECTING = 1;
    int CONNECTED = 2;
    int DISCONNECTED_ERROR = 3;
  }

  @Override
  public void onDeviceConnected(String address, String name) {
    mConnectionStatus.postValue(ConnectionStatus.CONNECTED);
  }

  @Override
  public void onDeviceConnecting() {
    mConnectionStatus.postValue(ConnectionStatus.CONNECTING);
  }

  @Override
  public void onDeviceDisconnected() {
    // A drop this object did not ask for is reported as DISCONNECTED_ERROR, unlike the
    // DISCONNECTED that disconnectClient posts.
    mConnectionStatus.postValue(ConnectionStatus.DISCONNECTED_ERROR);
  }

  @Override
  public void onDeviceConnectionFailed() {
    mConnectionStatus.postValue(ConnectionStatus.CONNECTION_ERROR);
  }

}

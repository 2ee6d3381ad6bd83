/*
 * Wraps a BtClient for a view model: it receives the client's connection events and republishes
 * them as ConnectionStatus codes in mConnectionStatus. The codes are posted, so callbacks from any
 * thread can update them. retryConnection reconnects to the stored mBtAddress through connectWith,
 * and clearing the view model disconnects the client and drops it.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

public abstract class BaseServiceClientViewModel extends AndroidViewModel implements ConnectionListener,IConnection {

    protected String mBtAddress;
    protected BtClient mClient;
    protected final MutableLiveData<Integer> mConnectionStatus = new MutableLiveData<>();
    protected ExecutorService btExecutor;

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ConnectionStatus {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int INVALID_BT_ADDRESS=-2;
        int CONNECTION_ERROR = -1;
        int DISCONNECTED_ERROR = 3;
    }

    public BaseServiceClientViewModel(Application application,ExecutorService btExecutor) {
        super(application);
        this.btExecutor=btExecutor;
    }

    @Override
    protected void onCleared() {
        disconnectClient();
        mClient=null;
        super.onCleared();
    }

    protected void disconnect() {
        // Acts only on a live or pending link; the listener is removed before disconnecting, so
        // this view model stops receiving the client's callbacks.
        if (mClient != null && mClient.isConnectedOrConnecting()) {
            mClient.removeConnectionListener(this);
            mClient.disconnect();
        }
    }

    @Override
    public void disconnectClient() {
        // Posts plain DISCONNECTED even when there was no link to close.
        disconnect();
        mConnectionStatus.postValue(ConnectionStatus.DISCONNECTED);
    }

    @Override
    public void retryConnection() {
        connectWith(mBtAddress);
    }

    public LiveData<Integer> getConnectionStatus() {
        return mConnectionStatus;
    }

    @Override
    public void onDeviceConnected(String s, String name) {
        mConnectionStatus.postValue(ConnectionStatus.CONNECTED);
    }

    @Override
    public void onDeviceConnecting() {
        mConnectionStatus.postValue(ConnectionStatus.CONNECTING);
    }

    @Override
    public void onDeviceDisconnected() {
        mConnectionStatus.postValue(ConnectionStatus.DISCONNECTED_ERROR);
    }

    @Override
    public void onDeviceConnectionFailed() {
        mConnectionStatus.postValue(ConnectionStatus.CONNECTION_ERROR);
    }


    public boolean isConnected(){
        Integer mCurrentValue=mConnectionStatus.getValue();
        // Reads the last value applied on the main thread, so a status still being posted is not
        // seen; with no value yet the result is false.
        return mCurrentValue != null && mCurrentValue==ConnectionStatus.CONNECTED;
    }

    public boolean isConnecting(){
        Integer mCurrentValue=mConnectionStatus.getValue();
        return mCurrentValue != null && mCurrentValue==ConnectionStatus.CONNECTING;
    }
}

package selrovik.zaldetec.com.remote20.drive;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;

/**
 * DIY drive: every key goes out as a Status command together with the numeric password.
 */
public class DIYDriveImpl implements DriveProtocolImpl.DIY {

    Client mClient;

    String mPassword;

    OnDIYStatusListener mStatusListener;

    DIYDriveImpl(Client client, String password){
        mClient = client;
        mPassword = password;
    }

    @Override
    public void turn(int direction) {
        int key = 0;

        if(direction < 0)
            key = 'L';
        else if(direction > 0)
            key = 'R';

        // A zero direction sends key 0.
        command((char)(key & 0xff));

    }

    @Override
    public void command(char key) {

        try {

            RemoteDIY.Status red =
                    mClient.command(new RemoteDIY.Status(Short.valueOf(mPassword), (byte) (key & 0xff)));

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void workAuto() {
        // Automatic work is just the 'A' key.
        command('A');
    }

    public void setDIYStatusListener(OnDIYStatusListener statusListener){
        mStatusListener = statusListener;
    }

    public void removeDIYStatusListener(){
        mStatusListener = null;
    }

    public interface OnDIYStatusListener{
        void onDIYStatusChanged(RemoteDIY.Status status);
    }
}

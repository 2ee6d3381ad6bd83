/*
 * Drives a mower over a Client by sending one-char remote commands wrapped in RemoteDIY.Status,
 * with the stored password attached. turn maps a signed value onto those commands. A status
 * listener can be set and cleared, and it is held in a field.
 */
package selrovik.zaldetec.com.remote20.drive;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;

public class L60DriveImpl implements DriveProtocolImpl {
    String mPassword;
    Client mClient;
    OnStatusListener mStatusListener;

    L60DriveImpl(Client client, String password) {
        mClient = client;
        mPassword = password;
    }

    @Override
    public void turn(int value) {
        // A negative value gives 'L', a positive one 'R', and zero sends char 0.
        command(value < 0 ? 'L' : (value > 0 ? 'R' : 0));
    }

    @Override
    public void command(char c) {
        // The client's current service is saved and then switched to the remote service. The
        // finally block restores it even when the command throws, including a
        // NumberFormatException from Short.valueOf on a non-numeric password. Only the low byte of
        // the char is sent.
        byte oldService = mClient.getService();
        // switch to the remote service for this command
        mClient.setService(ClientService.REMOTE_SERVICE);
        try {
            RemoteDIY.Status status = mClient.command(new RemoteDIY.Status(Short.valueOf(mPassword), Byte.valueOf((byte) (c & 0xFF))));
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        } finally {
            mClient.setService(oldService);
        }
    }

    public void setStatusListener(OnStatusListener l) {
        mStatusListener = l;
    }

    public void removeStatusListener() {
        mStatusListener = null;
    }

    public interface OnStatusListener {
        void onStatusChanged(RemoteDIY.Status status);
    }
}

package it.valsavik.ambrogiolibrary.communication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A connection-oriented transport under ClientService: it keeps the connection state and the
 * listeners; its subclasses call opened() and closed() as the link opens and closes (which run
 * initialize() and quit()), push the bytes they receive into processData, and tell the listeners.
 */
public abstract class Client extends ClientService {
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private volatile String connectedAddress;

    /** Opens the link to address; the outcome reaches the listeners. */
    public abstract void connect(String address);

    public abstract void disconnect();

    /** The 6 bytes that identify this phone to a robot it pairs with. */
    public abstract byte[] getUUID();

    public boolean isConnected() {
        return connected;
    }

    /** The address of the device the link is open to; null when there is none. */
    public String getConnectedDeviceAddress() {
        return connectedAddress;
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public void removeAllListener() {
        listeners.clear();
    }

    /** The link is open: the service layer starts over. Call on the transport's thread. */
    protected void opened() {
        initialize();
        connected = true;
    }

    /** The link is closed: subscriptions end. Returns whether it was open. */
    protected boolean closed() {
        boolean was = connected;
        connected = false;
        connectedAddress = null;
        quit();
        return was;
    }

    protected void notifyConnecting() {
        for (ConnectionListener l : listeners) {
            l.onDeviceConnecting();
        }
    }

    protected void notifyConnected(String name, String address) {
        connectedAddress = address;
        for (ConnectionListener l : listeners) {
            l.onDeviceConnected(name, address);
        }
    }

    protected void notifyDisconnected() {
        for (ConnectionListener l : listeners) {
            l.onDeviceDisconnected();
        }
    }

    protected void notifyConnectionFailed() {
        for (ConnectionListener l : listeners) {
            l.onDeviceConnectionFailed();
        }
    }
}

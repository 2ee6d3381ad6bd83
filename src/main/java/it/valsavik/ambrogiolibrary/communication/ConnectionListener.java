package it.valsavik.ambrogiolibrary.communication;

/**
 * What a transport tells about its connection. Java, so that implementers may declare the name
 * and address nullable or not.
 */
public interface ConnectionListener {
    void onDeviceConnected(String name, String address);

    void onDeviceConnecting();

    void onDeviceDisconnected();

    void onDeviceConnectionFailed();
}

/*
 * socketLock guards worker, socket and output, which the caller's thread, the connection thread
 * and send all share. Each connect first disconnects, then records its new thread in worker; a
 * connection thread installs its socket only if it is still the worker, so a later connect or
 * disconnect supersedes a slower attempt. Once it has installed its socket, the same thread reads
 * until the stream ends, then tears down only if the socket is still its own. disconnect and the
 * reader notify only when closed() reports the link was open.
 */
package it.valsavik.ambrogiolibrary.communication.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.Client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Bluetooth Classic serial-port (RFCOMM) client. connect opens the socket on a worker thread; a
 * reader thread feeds every received byte to processData; send writes to the socket. Connection
 * events reach the listeners on the main thread.
 */
public class BluetoothSPP extends Client {
    private static final String TAG = "BluetoothSPP";
    /** The serial port profile, which the robots' Bluetooth modules offer. */
    private static final UUID UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** The service this app would offer when the far end is another Android device. */
    private static final UUID UUID_ANDROID = UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66");
    private static final String PREFS = "ambrogio_bluetooth";
    private static final String KEY_UUID = "client_uuid";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothAdapter adapter;
    private UUID serviceUuid = UUID_SPP;
    /**
     * Held while a connection thread installs its socket, so disconnect runs either before that,
     * and the thread discards its socket, or after, and closes it.
     */
    private final Object socketLock = new Object();
    private BluetoothSocket socket;
    private OutputStream output;
    /**
     * The connection thread of the latest connect; null after disconnect or after that attempt
     * fails.
     */
    private Thread worker;

    public BluetoothSPP(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /** Takes the phone's Bluetooth adapter; call before the first connect. */
    public void setupService() {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /** true: the far end is an Android device; false: a serial-port module, as the robots have. */
    public void setDeviceTarget(boolean isAndroid) {
        serviceUuid = isAndroid ? UUID_ANDROID : UUID_SPP;
    }

    public boolean isBluetoothAvailable() {
        return adapter != null;
    }

    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public void enable() {
        if (adapter != null) {
            adapter.enable();
        }
    }

    @Override
    public void connect(final String address) {
        // Closes any current link first, so one instance holds at most one socket. A bad address
        // or a missing adapter reports failure on the main thread without starting a thread.
        disconnect();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            main.post(this::notifyConnectionFailed);
            return;
        }
        Thread t = new Thread(() -> run(address), "BluetoothSPP-" + address);
        synchronized (socketLock) {
            worker = t;
        }
        t.start();
    }

    private void run(String address) {
        BluetoothSocket s = null;
        InputStream input;
        String name;
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            name = device.getName();
            s = device.createRfcommSocketToServiceRecord(serviceUuid);
            // A running discovery scan slows RFCOMM connections, so it is stopped before
            // connecting.
            adapter.cancelDiscovery();
            s.connect();
            input = s.getInputStream();
            synchronized (socketLock) {
                // A connect or disconnect made while s.connect() was blocking has replaced or
                // cleared worker; this attempt's socket is then closed without notifying anyone.
                if (worker != Thread.currentThread()) {
                    s.close();
                    return;
                }
                socket = s;
                output = s.getOutputStream();
                final String deviceName = name != null ? name : address;
                // the service layer is ready before the first byte can arrive
                opened();
                main.post(() -> notifyConnected(deviceName, address));
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "Connection to " + address + " failed", e);
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ce) {
                    Log.d(TAG, "close: " + ce.getMessage());
                }
            }
            synchronized (socketLock) {
                // Only the current attempt clears worker, so a failing older attempt cannot wipe
                // out the thread of a newer connect.
                if (worker == Thread.currentThread()) {
                    worker = null;
                }
            }
            main.post(this::notifyConnectionFailed);
            return;
        }
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                // Blocks until bytes arrive. A result of -1 (end of stream) or an IOException, as
                // when disconnect closes the socket, ends the loop. Each chunk of at most 1024
                // bytes is copied into a list for processData.
                int n = input.read(buffer);
                if (n < 0) {
                    break;
                }
                List<Byte> data = new ArrayList<>(n);
                for (int i = 0; i < n; i++) {
                    data.add(buffer[i]);
                }
                processData(data);
            }
        } catch (IOException e) {
            Log.d(TAG, "Link to " + address + " closed: " + e.getMessage());
        }
        boolean mine;
        synchronized (socketLock) {
            // disconnect may already have closed and cleared the socket; then socket is no longer
            // s, and teardown and notification stay with disconnect.
            mine = socket == s;
            if (mine) {
                closeSocket();
            }
        }
        if (mine && closed()) {
            main.post(this::notifyDisconnected);
        }
    }

    @Override
    public void disconnect() {
        boolean open;
        synchronized (socketLock) {
            // worker is cleared even when no socket is open, so an attempt that is still
            // connecting discards its socket once it returns.
            open = socket != null;
            worker = null;
            closeSocket();
        }
        if (open && closed()) {
            main.post(this::notifyDisconnected);
        }
    }

    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.d(TAG, "close: " + e.getMessage());
            }
        }
        socket = null;
        output = null;
    }

    @Override
    public void send(byte[] data) {
        // Writing under the lock keeps closeSocket from closing the stream mid-write. With no open
        // link, the data is not sent.
        synchronized (socketLock) {
            if (output == null) {
                return;
            }
            try {
                output.write(data);
                output.flush();
            } catch (IOException e) {
                Log.w(TAG, "send failed", e);
            }
        }
    }

    @Override
    public void send(String data) {
        // String.getBytes encodes with the platform's default charset.
        send(data.getBytes());
    }

    /** A random id made once per installation and kept in the app's preferences. */
    @Override
    public byte[] getUUID() {
        // The id is stored as 12 hex characters, two per byte; a missing value, or one of another
        // length, is replaced by a new random one. Bytes 0x0A, 0xFF become "0AFF", and parsing
        // "FF" back gives 255, which the cast turns into the byte -1.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String hex = prefs.getString(KEY_UUID, null);
        if (hex == null || hex.length() != 12) {
            byte[] id = new byte[6];
            new SecureRandom().nextBytes(id);
            StringBuilder sb = new StringBuilder();
            for (byte b : id) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            hex = sb.toString();
            prefs.edit().putString(KEY_UUID, hex).apply();
        }
        byte[] id = new byte[6];
        for (int i = 0; i < 6; i++) {
            id[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return id;
    }
}

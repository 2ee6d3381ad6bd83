package it.valsavik.ambrogiolibrary.programmers;

import android.content.Context;
import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;

import java.nio.ByteBuffer;

/**
 * A programmer of a robot's memory, one level below the board programmers: it polls the board,
 * reads its version word (program id in bits 24-31), resets it, loads a kernel into its RAM and
 * starts it, on the boot service the client has selected. A subclass says how the application
 * is started.
 */
public abstract class Programmer {
    private static final String TAG = "MemoryProgrammer";
    private static final int RETRIES = 5;
    private static final byte OK = (byte) Protocol.PROTOCOL_OK;
    private static final int CHUNK = 128;

    private final Client mClient;
    /** Opens the kernels; null without a context. */
    protected final FirmwareManager mFirmwareManager;

    public Programmer(Client client, Context context) {
        mClient = client;
        mFirmwareManager = context != null ? new FirmwareManager(context) : null;
    }

    public Client getClient() {
        return mClient;
    }

    /** Starts the application the board holds. */
    public abstract boolean runApplication();

    /** True when the board answers. */
    public boolean poll(int retries) {
        try {
            Protocol.Poll poll = mClient.command(new Protocol.Poll(), retries);
            return poll != null && poll.okRep != null && poll.okRep == OK;
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "poll", e);
            return false;
        }
    }

    /** The board's version word; 0 when it does not answer. */
    public int getVersion() {
        return getVersion(RETRIES);
    }

    public int getVersion(int retries) {
        try {
            Boot.Version version = mClient.command(new Boot.Version(), retries);
            return version != null && version.idRep != null ? version.idRep : 0;
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "version", e);
            return 0;
        }
    }

    /** Resets the board into its boot loader. */
    public boolean reset(int retries) {
        try {
            Boot.Reset reset = mClient.command(new Boot.Reset(), retries);
            return reset != null && reset.okRep != null && reset.okRep == OK;
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "reset", e);
            return false;
        }
    }

    /** Loads kernel into the board's RAM, starts it and waits for it to answer. */
    public boolean loadKernel(RomImage kernel) {
        if (kernel == null || !kernel.isValid() || kernel.isEmpty()) {
            return false;
        }
        try {
            int end = kernel.getEndAddress();
            for (int address = kernel.getStartAddress(); address < end; address += CHUNK) {
                byte[] data = kernel.read(address, Math.min(CHUNK, end - address), (byte) 0xFF);
                Boot.Load load = mClient.command(new Boot.Load(address, (short) data.length, ByteBuffer.wrap(data)));
                if (load == null || load.okRep == null || load.okRep != OK) {
                    return false;
                }
            }
            Boot.Exec exec = mClient.command(new Boot.Exec(kernel.getEntryPoint()));
            return exec != null && exec.okRep != null && exec.okRep == OK && poll(RETRIES);
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "kernel", e);
            return false;
        }
    }

    /** True when the board answers and runs program id. */
    public boolean pollAndCheckId(byte id) {
        return poll(RETRIES) && (byte) (getVersion(RETRIES) >>> 24) == id;
    }
}

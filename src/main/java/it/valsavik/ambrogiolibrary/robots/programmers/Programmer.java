package it.valsavik.ambrogiolibrary.robots.programmers;

import android.os.SystemClock;
import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage;
import it.valsavik.ambrogiolibrary.programmers.RomImage;
import it.valsavik.ambrogiolibrary.programmers.SRecordImage;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The base of the programmers that detect and update the boards of a robot, through the boot
 * protocol the boards speak on the channel the client has selected (service 0x80 for the main
 * board, 0x82 for the board the main board's bridge selected).
 * <p>
 * A board answers Version with a word: the program id it runs in bits 24-31, an id in bits
 * 16-23 (what a board uses it for: boot loader or application on the AM50FM4, the hardware
 * revision on the boards of the CAN bus) and the revision in the low 16 bits. To be written, a
 * board is reset into its boot loader, which takes a programming kernel into RAM and starts it;
 * the kernel erases the flash blocks of mFlashBlocks and writes the new image, a chunk a command,
 * and the board is then started again.
 * <p>
 * F is what the programmer writes: a firmware package (Firmware_DAO) for a main board, the images
 * of a device (Dependencies, or one Dependencies[] per hardware revision) for the others. The
 * constructor stores client, manager, listener and firmware, then calls setup(), where a
 * subclass makes its board and sets its flash blocks.
 */
public abstract class Programmer<F> {
    private static final String TAG = "Programmer";

    /** Times a command is sent before the board counts as silent. */
    protected static final int RETRIES = 5;
    /** The reply of a command the board carried out. */
    private static final byte OK = (byte) Protocol.PROTOCOL_OK;
    /** Bytes of a kernel a Load command carries. */
    private static final int KERNEL_CHUNK = 128;
    /** Erasing a block takes the board longer than a reply. */
    private static final double ERASE_TIMEOUT = 3;
    /** What the flash holds where nothing was written. */
    private static final byte ERASED = (byte) 0xFF;

    protected Client mClient;
    protected FirmwareManager mFirmwareManager;
    protected ProgrammerListener mListener;
    protected F mFirmware;
    /** The flash blocks eraseFlash erases. */
    protected int[] mFlashBlocks;

    public Programmer(Client client, FirmwareManager firmwareManager) {
        this(client, firmwareManager, null);
    }

    public Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener) {
        this(client, firmwareManager, listener, null);
    }

    public Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, F firmware) {
        mClient = client;
        mFirmwareManager = firmwareManager;
        mListener = listener;
        mFirmware = firmware;
        setup();
    }

    /** Makes the board (unless one was given) and sets the flash blocks. */
    protected abstract void setup();

    /** Finds out what the board runs; false when it does not answer. */
    public abstract boolean autodetect();

    /** Writes the firmware (mFirmware) to the board, the kernel running. */
    public abstract boolean program();

    /** The board this programmer detects and updates. */
    public abstract BaseBoard getBoardData();

    public abstract void setBoard(BaseBoard board);

    /**
     * Updates the board with firmware; with none (the package has nothing for this device) there
     * is nothing to do, which the listener is told.
     */
    public boolean updateWith(F firmware) {
        if (firmware == null) {
            if (mListener != null) {
                mListener.onProgrammerUpdateNotNeeded();
            }
            return true;
        }
        mFirmware = firmware;
        boolean updated = update();
        if (updated && mListener != null) {
            mListener.onProgrammerUpdateCompleted(getTargerDevice());
        }
        return updated;
    }

    /**
     * Writes the firmware on the boot service: the board into its boot loader, the erase kernel,
     * the flash erased, the write kernel, the image, then the board reset and started; the board
     * then shows what it runs.
     */
    public boolean update() {
        byte service = mClient.getService();
        mClient.setService(ClientService.BOOT_SERVICE);
        updateStarted();
        boolean result = false;
        try {
            result = bootMode()
                    && loadEraseKernel()
                    && eraseFlash()
                    && loadWriteKernel()
                    && program()
                    && reset(RETRIES)
                    && poll(10)
                    && run(RETRIES);
        } finally {
            int version = version();
            if (version != 0) {
                getBoardData().setProgramId(getProgramId(version));
                getBoardData().setRevision(getRevision(version));
            }
            updateCompleted(result);
            mClient.setService(service);
        }
        return result;
    }

    /**
     * Puts the board in its boot loader: a board running another program is reset. True when the
     * boot loader (the board's boot id) answers.
     */
    public boolean bootMode() {
        if (!poll(10)) {
            return false;
        }
        int bootId = getBoardData().getBootId();
        if (getProgramId(version()) != bootId) {
            reset(RETRIES);
            SystemClock.sleep(500);
            poll(15);
        }
        return getProgramId(version()) == bootId;
    }

    public void updateStarted() {
        BaseBoard board = getBoardData();
        sendAutodetectStart(board);
        board.setUpdating(true);
    }

    public void updateCompleted(boolean success) {
        BaseBoard board = getBoardData();
        if (success) {
            board.setUpdated();
        } else {
            board.setError();
        }
        board.setUpdating(false);
    }

    /** percent of the image written. */
    public void progress(int percent) {
        BaseBoard board = getBoardData();
        if (board != null) {
            board.setProgress(percent);
        }
    }

    /** The asset of the kernel that writes the flash; null when there is none. */
    public String getWriteKernel() {
        return null;
    }

    /** The asset of the kernel that erases the flash; null when there is none. */
    public String getEraseKernel() {
        return null;
    }

    public boolean loadWriteKernel() {
        return writeKernel(getWriteKernel());
    }

    public boolean loadEraseKernel() {
        return writeKernel(getEraseKernel());
    }

    /** The board's serial; empty when it has none to give. */
    public byte[] readSerial(int index) {
        return new byte[0];
    }

    public void writeSerial(byte[] serial) {
    }

    /**
     * The device the board is, as a firmware package names the images for it ("connect",
     * "display"...); null for a main board, whose image is the package's own.
     */
    public String getTargerDevice() {
        return null;
    }

    /** The board's id on the CAN bus; 0 for a main board. */
    public byte getDeviceCanId() {
        return 0;
    }

    // boot protocol ---------------------------------------------------------------------------

    /** From now on the client talks to the main board's boot service. */
    public void setBootService() {
        mClient.setService(ClientService.BOOT_SERVICE);
    }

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
    public int version(int retries) {
        try {
            Boot.Version version = mClient.command(new Boot.Version(), retries);
            return version != null && version.idRep != null ? version.idRep : 0;
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "version", e);
            return 0;
        }
    }

    public int version() {
        return version(RETRIES);
    }

    public int getVersion() {
        return version(RETRIES);
    }

    /** Resets the board, which then runs its boot loader. */
    public boolean reset(int retries) {
        try {
            Boot.Reset reset = mClient.command(new Boot.Reset(), retries);
            return reset != null && reset.okRep != null && reset.okRep == OK;
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "reset", e);
            return false;
        }
    }

    /** Starts the application the board holds. */
    public boolean run(int retries) {
        try {
            Boot.Run run = mClient.command(new Boot.Run(), retries);
            return run != null && run.okRep != null && run.okRep == OK;
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "run", e);
            return false;
        }
    }

    public boolean run() {
        return run(RETRIES);
    }

    /** The program id of a version word. */
    public byte getProgramId(int version) {
        return (byte) (version >>> 24);
    }

    /** The program id the board was last seen running. */
    public byte getProgramId() {
        BaseBoard board = getBoardData();
        return board != null ? (byte) board.getProgramId() : 0;
    }

    /** The revision of a version word. */
    public int getRevision(int version) {
        return version & 0xFFFF;
    }

    /** The id of a version word (bits 16-23). */
    public int getId(int version) {
        return (version >>> 16) & 0xFF;
    }

    /** True when the board answers and runs programId. */
    public boolean pollAndcheckProgramId(byte programId) {
        return poll(RETRIES) && getProgramId(version(RETRIES)) == programId;
    }

    /** Erases the flash blocks of mFlashBlocks; the kernel must run. */
    public boolean eraseFlash() {
        if (mFlashBlocks == null) {
            return false;
        }
        double timeout = mClient.timeout;
        mClient.timeout = ERASE_TIMEOUT;
        try {
            for (int block : mFlashBlocks) {
                Boot.Erase erase = mClient.command(new Boot.Erase((byte) block), 3);
                if (erase == null || erase.okRep == null || erase.okRep != OK) {
                    Log.w(TAG, "block " + block + " not erased");
                    return false;
                }
            }
            return true;
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "erase", e);
            return false;
        } finally {
            mClient.timeout = timeout;
        }
    }

    /** Loads a kernel into the board's RAM and starts it (the board in its boot loader). */
    public boolean writeKernel(RomImage kernel) {
        if (kernel == null || !kernel.isValid() || kernel.isEmpty()) {
            return false;
        }
        try {
            int end = kernel.getEndAddress();
            for (int address = kernel.getStartAddress(); address < end; address += KERNEL_CHUNK) {
                byte[] data = kernel.read(address, Math.min(KERNEL_CHUNK, end - address), ERASED);
                Boot.Load load = mClient.command(new Boot.Load(address, (short) data.length, ByteBuffer.wrap(data)));
                if (load == null || load.okRep == null || load.okRep != OK) {
                    return false;
                }
            }
            Boot.Exec exec = mClient.command(new Boot.Exec(kernel.getEntryPoint()));
            return exec != null && exec.okRep != null && exec.okRep == OK;
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "kernel", e);
            return false;
        }
    }

    /**
     * Loads a kernel as writeKernel does and waits for it to answer, up to retries times; the
     * listener hears of it.
     */
    public boolean loadKernel(int retries, RomImage kernel) {
        int programmerId = getProgramId() & 0xFF;
        if (mListener != null) {
            mListener.onProgrammerKernelLoading(programmerId);
        }
        for (int i = 0; i < retries; i++) {
            if (writeKernel(kernel) && poll(RETRIES)) {
                if (mListener != null) {
                    mListener.onProgrammerKernelLoaded(programmerId);
                }
                return true;
            }
        }
        if (mListener != null) {
            mListener.onProgrammerKernelError(programmerId);
        }
        return false;
    }

    /**
     * Writes image to the flash from address offset on (the image's bytes go to their own
     * addresses; those below offset are not written), blockSize bytes at a time, each sent in
     * chunks of chunk bytes; a chunk made only of pattern (what erased flash holds) is not sent.
     * The progress goes to progress(). The kernel must run and the blocks be erased. False when
     * the image holds nothing from offset on.
     */
    public boolean transferProgram(RomImage image, int blockSize, int chunk, byte[] pattern, int offset) {
        return transfer(image, blockSize, chunk, pattern, offset, false);
    }

    /** As transferProgram, each block then checked against the CRC the kernel reads back. */
    public boolean transferProgramEx(RomImage image, int blockSize, int chunk, byte[] pattern, int offset) {
        return transfer(image, blockSize, chunk, pattern, offset, true);
    }

    /** The bytes that erased flash holds, repeated over a chunk. */
    public byte[] makePattern(byte[] pattern) {
        return pattern.clone();
    }

    private boolean transfer(RomImage image, int blockSize, int chunk, byte[] pattern, int offset, boolean verify) {
        if (image == null || !image.isValid() || image.isEmpty()) {
            Log.w(TAG, "no image to write" + (image != null && image.getError() != null ? ": " + image.getError() : ""));
            return false;
        }
        long start = image.getStartAddress() & 0xFFFFFFFFL;
        long from = Math.max(offset & 0xFFFFFFFFL, start - start % blockSize);
        long end = image.getEndAddress() & 0xFFFFFFFFL;
        int blocks = (int) ((end - from + blockSize - 1) / blockSize);
        if (blocks <= 0) {
            Log.w(TAG, String.format("the image holds nothing from %08X on", offset));
            return false;
        }
        progress(0);
        try {
            for (int i = 0; i < blocks; i++) {
                int address = (int) (from + (long) i * blockSize);
                byte[] block = image.read(address, blockSize, ERASED);
                boolean written = false;
                for (int c = 0; c < blockSize; c += chunk) {
                    int n = Math.min(chunk, blockSize - c);
                    if (matches(block, c, n, pattern)) {
                        continue;
                    }
                    Boot.Write write = mClient.command(new Boot.Write(address + c, (short) n,
                            ByteBuffer.wrap(Arrays.copyOfRange(block, c, c + n))));
                    if (write == null || write.okRep == null || write.okRep != OK) {
                        Log.w(TAG, String.format("write at %08X failed", address + c));
                        return false;
                    }
                    written = true;
                }
                if (verify && written) {
                    Boot.Checksum check = mClient.command(new Boot.Checksum(address, (short) blockSize));
                    if (check == null || check.crcRep == null
                            || check.crcRep != Boot.Checksum.crc16(block, 0, blockSize)) {
                        Log.w(TAG, String.format("block at %08X does not verify", address));
                        return false;
                    }
                }
                progress((i + 1) * 100 / blocks);
            }
            return true;
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "transfer", e);
            return false;
        }
    }

    private static boolean matches(byte[] data, int from, int length, byte[] pattern) {
        if (pattern == null || pattern.length == 0) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (data[from + i] != pattern[i % pattern.length]) {
                return false;
            }
        }
        return true;
    }

    /** Loads the kernel asset name (Intel HEX, or S-record) and starts it. */
    private boolean writeKernel(String name) {
        InputStream in = name != null ? mFirmwareManager.loadKernel(name) : null;
        if (in == null) {
            return false;
        }
        return writeKernel(name.endsWith(".hex") ? new IntelHexImage(in) : new SRecordImage(in));
    }

    /** The listener hears that the detection or update of board starts. */
    protected void sendAutodetectStart(BaseBoard board) {
        if (mListener != null) {
            mListener.onProgrammerAutodetectStart(board);
        }
    }

    protected void sendError(int errorType) {
        if (mListener != null) {
            mListener.onProgrammerError(errorType);
        }
    }
}

package it.valsavik.ambrogiolibrary.robots.programmers;

import android.util.Log;

import it.valsavik.ambrogiolibrary.Utils;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.programmers.SRecordImage;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Board;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Programmer of the AM2000 motherboards, on the boot service (0x80): the boot loader answers with
 * the board's boot id (0x80); an erase kernel and a write kernel (S-record images) erase the flash
 * blocks of the application (2 to 9, as the config updater's) and write the firmware, 128 bytes at
 * a time. It also writes the configuration area.
 */
public class Am2000 extends Programmer<Firmware_DAO> {
    private static final String TAG = "Am2000";
    private static final String ERASE_KERNEL = "kernels/am2000/eraseam2000.a37";
    private static final String WRITE_KERNEL = "kernels/am2000/writeam2000.a37";
    private static final byte OK = (byte) Protocol.PROTOCOL_OK;

    protected BaseBoard mBoard;

    public Am2000(Client client, FirmwareManager firmwareManager) {
        this(client, firmwareManager, null);
    }

    public Am2000(Client client, FirmwareManager firmwareManager, ProgrammerListener listener) {
        this(client, firmwareManager, listener, null);
    }

    public Am2000(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Firmware_DAO firmware) {
        this(client, firmwareManager, listener, firmware, null);
    }

    public Am2000(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Firmware_DAO firmware, BaseBoard board) {
        super(client, firmwareManager, listener, firmware);
        // a board given replaces the one setup() made
        if (board != null) {
            mBoard = board;
        }
    }

    @Override
    protected void setup() {
        if (mBoard == null) {
            mBoard = new Am2000Board();
        }
        if (mFirmware != null) {
            mBoard.setUpdated(mBoard.getRevision() == mFirmware.getRevision());
        }
        mFlashBlocks = Utils.RangeInt(2, 10);
    }

    /** Reads what the board runs into the board data; throws when it does not answer. */
    protected void _detect() throws Exception {
        setBootService();
        if (!poll(15)) {
            throw new Exception("no answer");
        }
        int v = version(15);
        mBoard.setProgramId(getProgramId(v));
        if (getProgramId(v) == mBoard.getBootId()) {
            mBoard.setBootVersion(getRevision(v));
            mBoard.setRevision(0);
        } else {
            mBoard.setRevision(getRevision(v));
        }
    }

    @Override
    public boolean autodetect() {
        sendAutodetectStart(mBoard);
        mBoard.setDetecting(true);
        double timeout = mClient.timeout;
        mClient.timeout = 2;
        boolean found = true;
        try {
            _detect();
        } catch (Exception e) {
            e.printStackTrace();
            found = false;
        } finally {
            mClient.timeout = timeout;
            mBoard.setNotFound(!found);
            mBoard.setDetecting(false);
        }
        return found;
    }

    @Override
    public boolean program() {
        if (mFirmware == null) {
            return false;
        }
        InputStream firmware = mFirmwareManager.loadFirmware(mFirmware.getPath());
        return firmware != null
                && transferProgram(new SRecordImage(firmware), 128, 128, makePattern(new byte[]{(byte) 0xff}), 0);
    }

    /**
     * Writes length bytes of data into flash from address, blockSize bytes a command (the program
     * that writes must run).
     */
    public boolean writeConfiguration(byte[] data, int blockSize, int address, int length) {
        try {
            for (int done = 0; done < length; done += blockSize) {
                int n = Math.min(blockSize, length - done);
                Boot.Write write = mClient.command(new Boot.Write(address + done, (short) n,
                        ByteBuffer.wrap(Arrays.copyOfRange(data, done, done + n))));
                if (write == null || write.okRep == null || write.okRep != OK) {
                    Log.w(TAG, String.format("configuration not written at %08X", address + done));
                    return false;
                }
                progress((done + n) * 100 / length);
            }
            return true;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The configuration block as written from offset 3 of the raw configuration: config, then its
     * check over program id, configuration version and config. The boards of CRC16_IDS and
     * CRC16_200_IDS check it with a CRC-16 (the boot protocol's, high byte first), the others with
     * one byte that makes the sum of the bytes 0 modulo 256.
     */
    public static byte[] checksum(byte programId, byte[] config, byte configVersion) {
        byte[] covered = new byte[config.length + 2];
        covered[0] = programId;
        covered[1] = configVersion;
        System.arraycopy(config, 0, covered, 2, config.length);
        byte[] check;
        if (ProgramID.contain(ProgramID.CRC16_IDS, programId) || ProgramID.contain(ProgramID.CRC16_200_IDS, programId)) {
            short crc = Boot.Checksum.crc16(covered, 0, covered.length);
            check = new byte[]{(byte) (crc >> 8), (byte) crc};
        } else {
            int sum = 0;
            for (byte b : covered) {
                sum += b & 0xFF;
            }
            check = new byte[]{(byte) -sum};
        }
        byte[] out = Arrays.copyOf(config, config.length + check.length);
        System.arraycopy(check, 0, out, config.length, check.length);
        return out;
    }

    @Override
    public String getEraseKernel() {
        return ERASE_KERNEL;
    }

    @Override
    public String getWriteKernel() {
        return WRITE_KERNEL;
    }

    @Override
    public BaseBoard getBoardData() {
        return mBoard;
    }

    @Override
    public void setBoard(BaseBoard board) {
        mBoard = board;
    }
}

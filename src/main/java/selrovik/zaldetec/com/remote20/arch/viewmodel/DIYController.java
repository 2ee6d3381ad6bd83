/*
 * Implements the DIY remote controller on top of a Client, which sends RemoteDIY requests and
 * returns typed replies, or null when none arrives. A successful login keeps the numeric password
 * in mRobotPassword. The config open/close, block write, lock and status commands all send that
 * stored value, so login has to come first. Listener callbacks go to the RemoteController.Master
 * given to setOnRemoteControllerListener and are skipped while it is null, as after destroy.
 * Configuration is written as 32 blocks of 8 bytes, and pollStatus packs each status reply into a
 * 13-byte array for the listener.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager;

import java.nio.ByteBuffer;

import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import it.valsavik.ambrogiolibrary.communication.ClientService;

@Deprecated
public class DIYController implements RemoteController.DIY<byte[]> {

    private static final int REMOTE_CONFIG_SIZE = 256;
    private static final int REMOTE_MAX_BLOCK_COUNT = 32;
    /**
     * pollStatus reports an invalid date instead of a status array when a reply has this code and
     * flag bit 0x40 set.
     */
    private static final int DATETIME_INVALID_CODE = 82;

    private Mower mMower;
    private RemoteController.Master mListener;

    /**
     * Numeric robot password, set only by a successful login. It starts at 0 and is sent with
     * every later command that takes a password.
     */
    private short mRobotPassword;
    private Client mClient;

    private int mConfigVersion;

    public DIYController(Client client) {
        mClient = client;
    }

    @Override
    public void destroy() {
        // After destroy, any call that sends a command fails on the null client until setClient
        // supplies a new one.
        mClient = null;
        mListener = null;
    }

    @Override
    public void setClient(Client client) {
        mClient = client;
    }

    @Override
    public void setOnRemoteControllerListener(RemoteController.Master listener) {
        mListener = listener;
    }

    /**
     * Parses the password as a short and sends it. A non-numeric or out-of-range value such as
     * "40000" throws NumberFormatException inside the try, so the response stays null and the
     * result is false.
     */
    @Override
    public boolean login(String password) {
        RemoteDIY.Login response = null;
        try {
            response = mClient.command(new RemoteDIY.Login(Short.valueOf(password)));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only result byte 0x01 counts as accepted. The password is stored only then, so a failed
        // attempt keeps the previous one.
        if (response != null && response.resultRep.equals((byte) 0x01)) {
            mRobotPassword = Short.valueOf(password);

            return true;
        }

        return false;
    }

    @Override
    public boolean loginWith(String password) {
        return true;
    }

    @Override
    public boolean isProtocolSupported() {
        try {
            RemoteDIY.GetVersion response = mClient.command(new RemoteDIY.GetVersion());
            // A null response throws NullPointerException here, which the catch turns into false.
            // Versions 0 and 1 pass; 2 and above fail.
            return response.versionRep <= 0x01;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public int getConfigVersion() {
        return 0;
    }

    @Override
    public int getProgramId() {
        return 0;
    }

    @Override
    public int getRevision() {
        return 0;
    }

    @Override
    public boolean setDate(int seconds) {
        return true;
    }

    @Override
    public boolean setDatetime(String password, long datetime) {

        return true;
    }

    @Override
    public boolean readConfiguration() {
        return true;
    }

    /**
     * Sends OpenConfig with the stored password. On result 1 it records the configuration version
     * from the reply, which isSupportedConfig compares later.
     */
    public boolean openConfig() throws IllegalAccessException, InstantiationException {
        RemoteDIY.OpenConfig conf = mClient.command(new RemoteDIY.OpenConfig(mRobotPassword));

        if (conf != null) {
            if (conf.resultRep.equals((byte) 1)) {
                mConfigVersion = conf.versionRep.intValue();
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isSupportedConfig() {
        int programId = getProgramId();
        // getProgramId returns 0 here, so the limit comes from lastSupportedConfig for program id
        // 0. mConfigVersion stays 0 unless openConfig has succeeded earlier.
        return mConfigVersion <= ConfigManager.lastSupportedConfig((byte) (0xFF & programId));
    }

    /**
     * Sets the client timeout to 2 for a single ReadConfig request. Both return paths put the
     * previous timeout back.
     */
    private byte[] readBlock(byte address) throws IllegalAccessException, InstantiationException {
        final byte[] block = new byte[8];

        double timeBackup = mClient.timeout;
        mClient.timeout = 2;
        RemoteDIY.ReadConfig response = mClient.command(new RemoteDIY.ReadConfig(address), 5);
        if (response != null) {

            // Copies at most 8 bytes and stops at the first missing item, so a short reply leaves
            // the rest of the block as zeros.
            for (int i = 0; i < 8; i++) {
                Byte item = response.block_dataRep.getItem(i);
                if (item == null) {
                    break;
                }
                block[i] = item;
            }
            mClient.timeout = timeBackup;

            return block;
        }
        mClient.timeout = timeBackup;
        return null;
    }

    /**
     * True only for result byte 1; a null reply or any other result gives false.
     */
    public boolean closeConfig() throws IllegalAccessException, InstantiationException {
        RemoteDIY.CloseConfig resp = mClient.command(new RemoteDIY.CloseConfig(mRobotPassword));
        if (resp != null) {
            if (resp.resultRep.equals((byte) 1)) return true;
            return false;
        }
        return false;


    }

    /**
     * Checked reflection exceptions from building the commands are printed and turned into false.
     */
    @Override
    public boolean writeConfiguration(byte[] configClass) {
        try {
            return writeEEPRom(configClass);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Needs at least 256 bytes, because block b sends indices b*8 through b*8+7. Block 3 sends 24
     * to 31 and block 31 reaches 255; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private boolean writeEEPRom(byte[] configClass) throws InstantiationException, IllegalAccessException {
        for (byte block = 0; block < REMOTE_MAX_BLOCK_COUNT; block++) {

            ProtocolObj.ProtocolArray<Byte> blockData = new ProtocolObj.ProtocolArray(8, Byte.class,
                    configClass[block * 8], configClass[block * 8 + 1], configClass[block * 8 + 2], configClass[block * 8 + 3],
                    configClass[block * 8 + 4], configClass[block * 8 + 5], configClass[block * 8 + 6], configClass[block * 8 + 7]);

            RemoteDIY.WriteConfig resp = mClient.command(new RemoteDIY.WriteConfig(mRobotPassword, block, blockData));

            // Stops at the first missing reply or result 0. Nothing undoes the blocks already sent
            // before that point.
            if (resp == null) return false;
            if (resp.resultRep.equals((byte) 0)) return false;
        }
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean changePassword(String oldPassword, String newPassword) {

        return true;
    }

    private void onLoginFailed() {
        if (mListener != null) {
            mListener.onLoginFailed();
        }
    }

    private void onCommandSuccess() {
        if (mListener != null) {
            mListener.onCommandSuccess();
        }
    }

    private void onCommandError() {
        if (mListener != null) {
            mListener.onCommandError();
        }
    }

    @Override
    public void runApplication() {
        // The current service is saved and put back after Boot.Run, whether it returns or throws
        // one of the caught exceptions. Later remote commands therefore go out on the same service
        // as before.
        byte previous = mClient.getService();
        mClient.setService(ClientService.BOOT_SERVICE);
        boolean success = false;
        try {
            success = mClient.command(new Boot.Run()) != null;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        mClient.setService(previous);

        // Success means any non-null reply. A null reply or a caught exception reports a command
        // error instead.
        if (success) onCommandSuccess();
        else onCommandError();
    }

    @Override
    public void pollStatus() {

        try {
            RemoteDIY.Status status = mClient.command(new RemoteDIY.Status(mRobotPassword, (byte) 0));
            // Both conditions must hold: flag bit 0x40 set and code equal to
            // DATETIME_INVALID_CODE. With either one missing, the status is forwarded as data. A
            // null status triggers no callback at all.
            if (status != null && (status.flags & 0x40) != 0 && status.code == DATETIME_INVALID_CODE) {
                if (mListener != null) {
                    mListener.onDateInvalid();
                }
            } else if (status != null) {
                // 13 bytes in ByteBuffer's default big-endian order: datetime at 0..3, battery
                // percentage at 4, voltage at 5..6, flags at 7..8, code at 9, wheels_mpm at 10,
                // blade_rmp at 11..12.
                ByteBuffer data = ByteBuffer.allocate(13);
                data.putInt(status.datetime);
                data.put(status.battery_percentage);
                data.putShort(status.battery_voltage);
                data.putShort(status.flags);
                data.put(status.code);
                data.put(status.wheels_mpm);
                data.putShort(status.blade_rmp);

                if (mListener != null) mListener.onRobotStatus(data.array());
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();

            // A null array tells the listener the poll failed with an exception, unlike a missing
            // reply, which sends nothing.
            if (mListener != null) mListener.onRobotStatus(null);
        }

        // Blocks the calling thread for one second on every path, which paces repeated polling.
        SystemClock.sleep(1000);
    }

    @Override
    public boolean enableLockSecurity(String password, boolean enable) {
        boolean result = false;
        // Logs in again first, so mRobotPassword holds this password before SecurityLockSet sends
        // it. If login fails, onLoginFailed is reported and false is returned without sending the
        // lock command.
        if (login(password)) {
            try {
                Byte bEnable = (byte) (enable ? 0x01 : 0x00);
                RemoteDIY.SecurityLockSet response = mClient.command(new RemoteDIY.SecurityLockSet(mRobotPassword, bEnable));
                result = response != null && response.resultRep.equals((byte) 0x01);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } else onLoginFailed();

        return result;
    }

    @Override
    public boolean isLockSecurityEnabled() {
        RemoteDIY.SecurityLockGet response;
        try {
            response = mClient.command(new RemoteDIY.SecurityLockGet());
            // Any non-zero enabled byte counts as enabled, and a null reply gives false.
            return response != null && response.enabledRep != (byte) 0;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }
}

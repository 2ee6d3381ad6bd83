/*
 * Implements the DIY remote controller over a Client, switching the client between the remote and
 * boot services as each request needs. login stores the numeric password, which the config, date,
 * lock and status commands then send. Configuration work follows an open, transfer, close order:
 * openConfig records the config version, readConfiguration pulls 32 blocks of 8 bytes into
 * rawConfig, and writeConfiguration pushes 256 bytes. Every method that calls openConfig also
 * sends closeConfig in a finally block. getProgramId queries the boot service and keeps the
 * revision for getRevision, and pollStatus either forwards each status reply as a 13-byte array or
 * reports an invalid date.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager;

import java.nio.ByteBuffer;
import it.valsavik.ambrogiolibrary.communication.ClientService;

public class DIYController2 implements RemoteController.DIY<byte[]> {

    private static final int REMOTE_CONFIG_SIZE = 256;
    private static final int REMOTE_MAX_BLOCK_COUNT = 32;
    /**
     * pollStatus reports an invalid date instead of forwarding the status when a reply carries
     * this code.
     */
    private static final int DATETIME_INVALID_CODE = 82;

    private RemoteController.Master mListener;

    /**
     * Last configuration image read by readConfiguration, 256 bytes. It is null before the first
     * successful read, and readConfiguration clears it when a block read returns null.
     */
    private byte[] rawConfig;
    /**
     * login sets this before the robot answers, so it holds the last password tried even when that
     * login failed. changePassword replaces it on success.
     */
    private short mRobotPassword;
    private int mConfigVersion;
    /**
     * Low 16 bits of the boot-service id from the last getProgramId call, or 0 when that reply was
     * null.
     */
    private int mRevision;
    private Client mClient;

    /**
     * No client is set here, so setClient must be called before any command; every command
     * dereferences mClient.
     */
    public DIYController2() {
    }

    @Override
    public void destroy() {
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

    @Override
    public int getConfigVersion() {
        return mConfigVersion;
    }

    @Override
    public boolean login(String password) {
        RemoteDIY.Login response = null;

        // A null or empty password returns false without contacting the robot.
        if (password != null && !password.isEmpty()) {

            // This parse sits outside the try, so a non-numeric or out-of-range password throws
            // NumberFormatException to the caller. Otherwise the value is stored before the reply
            // arrives, whatever the result.
            mRobotPassword = Short.valueOf(password);

            try {
                response = mClient.command(new RemoteDIY.Login(Short.valueOf(password)));
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (response != null && response.resultRep.equals((byte) 0x01)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean loginWith(String password) {
        return login(password);
    }

    @Override
    public boolean isProtocolSupported() {
        // Switches to the remote service and leaves it set. A null reply fails at versionRep and
        // the catch returns false, so only versions 0 and 1 count as supported.
        mClient.setService(ClientService.REMOTE_SERVICE);
        try {
            RemoteDIY.GetVersion resp = mClient.command(new RemoteDIY.GetVersion());
            return resp.versionRep <= 0x01;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /** Asked on the boot service (0x80), where the robot tells its version. */
    @Override
    public int getProgramId() throws IllegalAccessException, InstantiationException {
        int programId;
        // The client stays on the boot service after this call. openConfig, readBlock, closeConfig
        // and writeEEPRom switch back themselves, but setDate, pollStatus and the lock methods
        // send on whatever service is current.
        mClient.setService(ClientService.BOOT_SERVICE);
        try {
            Boot.Version version = mClient.command(new Boot.Version(), 5);
            if (version != null) programId = version.idRep;
            else programId = 0;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            throw e;
        }
        // Example: id 0x12340007 gives revision 0x0007 and returns 0x12. For a top byte of 0x85,
        // the byte cast returns -123, which isSupportedConfig masks back to 0x85. A null reply
        // gives 0 for both.
        mRevision = 0xffff & programId;
        return (byte) (0xff & (byte) (programId >> 24));
    }

    @Override
    public int getRevision() {
        return mRevision;
    }

    @Override
    public boolean setDate(int seconds) {
        try {
            RemoteDIY.DatetimeSet response = mClient.command(new RemoteDIY.DatetimeSet(mRobotPassword, seconds));
            return response != null && response.resultRep.equals((byte) 0x01);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setDatetime(String password, long datetime) {
        // The cast keeps only the low 32 bits of datetime, so 0x100000005 is sent as 5.
        return setDate((int) datetime);
    }

    public boolean openConfig() throws IllegalAccessException, InstantiationException {
        mClient.setService(ClientService.REMOTE_SERVICE);
        RemoteDIY.OpenConfig conf = mClient.command(new RemoteDIY.OpenConfig(mRobotPassword));

        if (conf != null) {
            if (conf.resultRep.equals((byte) 1)) {
                // Kept after the config is closed, and read by getConfigVersion and
                // isSupportedConfig.
                mConfigVersion = conf.versionRep.intValue();
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isSupportedConfig() {
        int programId;
        try {
            // An exception from getProgramId is printed, and the program id is then treated as 0.
            programId = getProgramId();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
            programId = 0;
        }
        boolean isOK = false;

        try {
            // Runs after getProgramId so the client is back on the remote service and
            // mConfigVersion is loaded for the comparison. closeConfig runs in the finally
            // whatever happens.
            openConfig();
            isOK = mConfigVersion <= ConfigManager.lastSupportedConfig((byte) (0xFF & programId));
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        } finally {
            try {
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }

        return isOK;
    }

    @Override
    public boolean isReady() {
        boolean isOK = false;

        try {
            // Ready means the robot accepted OpenConfig with the stored password. The
            // configuration is closed again straight away.
            isOK = openConfig();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        } finally {
            try {
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }

        return isOK;
    }

    @Override
    public boolean readConfiguration() {
        try {
            try {
                openConfig();

                // 32 blocks of 8 bytes fill the 256-byte buffer exactly, and readBlock returns
                // either 8 bytes or null, so the buffer cannot overflow.
                final ByteBuffer buffer = ByteBuffer.allocate(REMOTE_CONFIG_SIZE);
                for (byte block = 0; block < REMOTE_MAX_BLOCK_COUNT; ++block) {
                    final byte[] data = readBlock(block);
                    if (null != data) {
                        buffer.put(data);
                    } else {
                        rawConfig = null;
                        // A missing block clears rawConfig and throws. The inner catch turns that
                        // into false, and the outer finally still sends closeConfig.
                        throw new Exception("Error while reading configuration!");
                    }
                }
                buffer.flip();
                // array returns the whole backing array, so the flip does not change what is
                // stored.
                rawConfig = buffer.array();

                // closeConfig still runs in the finally before this true reaches the caller, and
                // its result does not affect the return value.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public byte[] getConfig() {
        return rawConfig;
    }

    private byte[] readBlock(byte address) throws IllegalAccessException, InstantiationException {
        final byte[] block = new byte[8];

        mClient.setService(ClientService.REMOTE_SERVICE);
        // The timeout drops to 2 for this single ReadConfig and is restored on both return paths.
        // A missing item stops the copy and leaves zeros in the rest of the block.
        double timeBackup = mClient.timeout;
        mClient.timeout = 2;
        RemoteDIY.ReadConfig response = mClient.command(new RemoteDIY.ReadConfig(address), 5);
        if (response != null) {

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
     * Switches to the remote service first, and returns true only for result byte 1.
     */
    public boolean closeConfig() throws IllegalAccessException, InstantiationException {
        mClient.setService(ClientService.REMOTE_SERVICE);
        RemoteDIY.CloseConfig resp = mClient.command(new RemoteDIY.CloseConfig(mRobotPassword));
        if (resp != null) {
            if (resp.resultRep.equals((byte) 1)) return true;
            return false;
        }
        return false;


    }

    @Override
    public boolean writeConfiguration(byte[] configClass) {
        boolean isOK = false;

        try {
            // Because of the &&, blocks are written only after OpenConfig is accepted. closeConfig
            // is sent in the finally on every path, including a failed open.
            if (openConfig() && writeEEPRom(configClass)) {
                isOK = true;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            try {
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }

        return isOK;
    }

    /**
     * configClass needs at least 256 bytes, since block b sends indices b*8 to b*8+7, up to index
     * 255 for block 31. A shorter array throws ArrayIndexOutOfBoundsException, which passes out of
     * writeConfiguration after its finally sends closeConfig.
     */
    private boolean writeEEPRom(byte[] configClass) throws InstantiationException, IllegalAccessException {
        mClient.setService(ClientService.REMOTE_SERVICE);
        for (byte block = 0; block < REMOTE_MAX_BLOCK_COUNT; block++) {

            ProtocolObj.ProtocolArray<Byte> blockData = new ProtocolObj.ProtocolArray(8, Byte.class,
                    configClass[block * 8], configClass[block * 8 + 1], configClass[block * 8 + 2], configClass[block * 8 + 3],
                    configClass[block * 8 + 4], configClass[block * 8 + 5], configClass[block * 8 + 6], configClass[block * 8 + 7]);

            RemoteDIY.WriteConfig resp = mClient.command(new RemoteDIY.WriteConfig(mRobotPassword, block, blockData));
            // Stops at the first missing reply or result 0, and blocks written before it stay
            // written.
            if (null == resp || resp.resultRep.equals((byte) 0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean changePassword(String oldPassword, String newPassword) {
        mClient.setService(ClientService.REMOTE_SERVICE);
        final double timeout = mClient.timeout;
        try {
            // The timeout of 2 applies only to this command, and finally restores the previous
            // value on every path. On success mRobotPassword takes the new value, so later
            // commands send it.
            mClient.timeout = 2;
            // Both passwords are parsed here, and a non-numeric one throws NumberFormatException,
            // which is caught below and gives false. The old password is sent as given, not the
            // stored mRobotPassword.
            RemoteDIY.ChangePassword resp = mClient.command(new RemoteDIY.ChangePassword(Short.valueOf(oldPassword),
                    Short.valueOf(newPassword)));
            if (resp != null && resp.resultRep.equals((byte) 1)) {
                mRobotPassword = Short.valueOf(newPassword);
                return true;
            }
        } catch (InstantiationException | IllegalAccessException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            mClient.timeout = timeout;
        }
        return false;

    }

    @Override
    public void runApplication() {
        // Puts the client on the boot service for Boot.Run and leaves it there. The reply is not
        // checked, and no listener callback fires.
        mClient.getService();
        mClient.setService(ClientService.BOOT_SERVICE);
        try {
            mClient.command(new Boot.Run(), 3);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pollStatus() {
        try {
            RemoteDIY.Status response = mClient.command(new RemoteDIY.Status(mRobotPassword, (byte) 0), 2);
            // Only the code is tested here, with no flag check, so any reply carrying
            // DATETIME_INVALID_CODE reports an invalid date. A null reply sends nothing.
            if (response != null && response.code == DATETIME_INVALID_CODE) {
                if (mListener != null) {
                    mListener.onDateInvalid();
                }
            } else if (response != null) {
                // Same 13-byte big-endian layout: datetime 0..3, battery percentage 4, voltage
                // 5..6, flags 7..8, code 9, wheels_mpm 10, blade_rmp 11..12.
                ByteBuffer data = ByteBuffer.allocate(13);
                data.putInt(response.datetime);
                data.put(response.battery_percentage);
                data.putShort(response.battery_voltage);
                data.putShort(response.flags);
                data.put(response.code);
                data.put(response.wheels_mpm);
                data.putShort(response.blade_rmp);

                if (mListener != null) {
                    mListener.onRobotStatus(data.array());
                }
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            // A null array tells the listener the request failed with an exception.
            if (mListener != null) {
                mListener.onRobotStatus(null);
            }
        }

        // Sleeps one second on every path to pace repeated polls.
        SystemClock.sleep(1000);
    }

    /**
     * Sends the stored mRobotPassword, so a login has to come first. Returns true only for result
     * byte 0x01.
     */
    @Override
    public boolean enableLockSecurity(String password, boolean enable) {
        boolean result = false;
        try {
            final Byte bEnable = (byte) (enable ? 0x01 : 0x00);
            RemoteDIY.SecurityLockSet response = mClient.command(new RemoteDIY.SecurityLockSet(mRobotPassword, bEnable));
            result = response != null && response.resultRep.equals((byte) 0x01);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }


        return result;
    }

    @Override
    public boolean isLockSecurityEnabled() {
        RemoteDIY.SecurityLockGet response;
        try {
            response = mClient.command(new RemoteDIY.SecurityLockGet());
            // Any non-zero enabled byte means enabled, and a null reply gives false.
            return response != null && response.enabledRep != (byte) 0;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }
}

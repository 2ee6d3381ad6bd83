/*
 * Speaks the L60 remote protocol through a Client. Each method builds a RemoteL60 or Boot request,
 * sends it with mClient.command and turns the reply's result field into a boolean or a value.
 * Exceptions are printed and treated as failure. login and changePassword store the numeric
 * password that the set, start and status requests carry, so login must come before them.
 * isProtocolSupported switches the client to REMOTE_SERVICE and records the protocol version, and
 * runApplication switches it to BOOT_SERVICE. pollStatus packs each status reply into a 13-byte
 * array for the Master listener, then sleeps one second.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60;

import java.nio.ByteBuffer;

public class L60Controller implements RemoteController.L60<byte[]> {

    private Client mClient;
    /**
     * Set by isProtocolSupported and 0 until then, so canSetAutosetup returns false before that
     * call.
     */
    int mProtocolVersion;
    /**
     * Sent with every set, start and status request; login stores it before the robot answers, and
     * changePassword replaces it only after success.
     */
    private short mRobotPassword;

    private byte[] rawConfig;
    private RemoteController.Master mListener;
    private int mConfigVersion;
    private int mRevision;

    /**
     * Cached by getGrassSensibility; they stay zero until a successful read and are reset to zero
     * when the read throws.
     */
    int grassStep, grassMin, grassMax;

    public static final int INVALID_GRASS_VALUE = -1000;

    @Override
    public void setClient(Client client) {
        mClient = client;
    }

    @Override
    public void setOnRemoteControllerListener(RemoteController.Master controllerListener) {
        mListener = controllerListener;
    }

    @Override
    public int getConfigVersion() {
        return mConfigVersion;
    }

    @Override
    public boolean isProtocolSupported() {
        mClient.setService(ClientService.REMOTE_SERVICE);
        try {
            RemoteL60.GetVersion req = mClient.command(new RemoteL60.GetVersion());
            mProtocolVersion = req.versionRep;
            // Versions up to 2 are accepted; a higher version returns false but is still stored,
            // and an exception leaves the stored version unchanged.
            if (req.versionRep <= 2)
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void destroy() {
        mClient = null;
        mListener = null;
    }


    @Override
    public boolean login(String password) {
        boolean out = false;
        if(password != null && !password.isEmpty()) {
            // The password must be a decimal number in short range, and it is stored here even if
            // the login that follows fails.
            mRobotPassword = Short.valueOf(password);
            RemoteL60.Login login = null;

            try {
                login = mClient.command(new RemoteL60.Login(Short.valueOf(password)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (login != null) {
                // Only a result of 1 counts as success; a null reply or an exception leaves out
                // false.
                if (login.resultRep == 1) {
                    out = true;
                }
            }
        }
        return out;
    }

    @Override
    public void runApplication() {
        mClient.getService();
        // Switches to the boot service and sends Run; the reply is not checked, so a failure shows
        // only in the log.
        mClient.setService(ClientService.BOOT_SERVICE);
        try {
            Boot.Run mRun = mClient.command(new Boot.Run(), 2);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getProgramId() throws IllegalAccessException, InstantiationException {
        byte out = 0;
        int revision = 0;
        Boot.Version version = null;
        try {
            version = mClient.command(new Boot.Version(), 5);
            if (version != null)
               revision = version.idRep;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            throw e;
        }
        // idRep holds the program id in its top byte and the revision in its low 16 bits:
        // 0x05000123 gives program id 5 and mRevision 0x0123 (291). With no reply both are 0, and
        // a top byte above 0x7F comes back negative because out is a byte.
        mRevision = 0xFFFF & revision;
        out = (byte) ((byte) (revision >> 24) & 0xff);
        return out;
    }

    @Override
    public int getRevision() {
        return mRevision;
    }

    @Override
    public boolean changePassword(String oldPassword, String password) {
        mClient.setService(ClientService.REMOTE_SERVICE);

        RemoteL60.ChangePassword changePassword;
        boolean out = false;
        try {
            changePassword =
                    mClient.command(new RemoteL60.ChangePassword(Short.valueOf(oldPassword), Short.valueOf(password)));
            if(changePassword != null) {
                if (changePassword.resultRep == 1)
                    out = true;
            }
        } catch (InstantiationException | IllegalAccessException | NumberFormatException e) {
            e.printStackTrace();
        }

        // If the robot rejects the change, later requests keep using the old password.
        if (out) {
            mRobotPassword = Short.valueOf(password);
        }

        return out;
    }

    @Override
    public boolean setDatetime(String password, long datetime_current) {
        // The password argument is not used; the timestamp is cast to int, which keeps its low 32
        // bits, and goes out with the stored password.
        return setDate((int) datetime_current);
    }

    @Override
    public boolean loginWith(String password) {
        return login(password);
    }

    @Override
    public void pollStatus() {
        RemoteL60.Status status = null;

        try {
            status = mClient.command(new RemoteL60.Status(mRobotPassword, (byte) 0), 2);


            // When bit 0x80 of flags is set, the listener gets onDateInvalid and no status bytes.
            if(status != null && (status.flags & 0x80) != 0) {//DATETIME_INVALID
                if(mListener != null)
                    mListener.onDateInvalid();
            } else if (status != null) {
                // Big-endian layout of 13 bytes: datetime int at 0 to 3, battery percentage at 4,
                // battery voltage at 5 to 6, flags at 7 to 8, code at 9 to 10, blade rmp at 11 to
                // 12.
                ByteBuffer buffer = ByteBuffer.allocate(22 - 9); //13
                buffer.putInt(status.datetime);
                buffer.put(status.battery_percentage);
                buffer.putShort(status.battery_voltage);
                buffer.putShort(status.flags);
                buffer.putShort(status.code);
                buffer.putShort(status.blade_rmp);
                if(mListener != null)
                    mListener.onRobotStatus(buffer.array());
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            // After a failed command the listener receives null in place of status bytes.
            mListener.onRobotStatus(null);
        }
        // Runs after every poll whatever the result, which paces a caller that loops on
        // pollStatus.
        SystemClock.sleep(1000);
    }

    @Override
    public boolean setDate(int datetime_current) {
        boolean out = false;
        try {
            RemoteL60.DatetimeSet datetimeSet =
                    mClient.command(new RemoteL60.DatetimeSet(mRobotPassword, datetime_current));
            if(datetimeSet != null) {
                if (datetimeSet.resultRep == 1)
                    out = true;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return out;
    }

    @Override
    public boolean onStart(int startMode, int startWorkMode, int startTime) {
        try {
            // Work mode and time are narrowed to short and start mode to byte; only a result of 1
            // returns true.
            RemoteL60.Start start = mClient.command(new RemoteL60.Start(mRobotPassword, (short) startWorkMode, (short) startTime, (byte) startMode));

            if (start != null)
                if(start.resultRep == 1)
                    return true;

        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isReady() {
        // These four methods return true without sending any request to the robot.
        return true;
    }

    @Override
    public boolean readConfiguration() {
        return true;
    }

    @Override
    public boolean writeConfiguration(byte[] param) {
        return true;
    }

    @Override
    public boolean isSupportedConfig() {
        return true;
    }

    @Override
    public boolean enableLockSecurity(String pw, boolean enabled) {
        boolean out = false;
        RemoteL60.SecurityLockSet securityLockSet = null;

        try {
            securityLockSet =
                    mClient.command(new RemoteL60.SecurityLockSet(mRobotPassword, enabled ? (byte) 1 : (byte) 0));
            if (securityLockSet != null) {
                if (securityLockSet.resultRep == 1) {
                    out = true;
                }
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return out;
    }

    @Override
    public boolean isLockSecurityEnabled() {
        boolean out = false;
        RemoteL60.SecurityLockGet securityLockGet = null;

        try {
            securityLockGet = mClient.command(new RemoteL60.SecurityLockGet());
            if (securityLockGet != null) {
                // Any nonzero enabledRep counts as locked; a null reply or an exception reads as
                // unlocked.
                if (securityLockGet.enabledRep != 0) {
                    out = true;
                }
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return out;
    }

    @Override
    public int getGrassSensibility() {
        // A null reply returns INVALID_GRASS_VALUE and keeps the cached limits; an exception also
        // sets them to zero.
        int out = INVALID_GRASS_VALUE;
        RemoteL60.GrassSensibilityGet grassSensibilityGet = null;

        try {
            grassSensibilityGet = mClient.command(new RemoteL60.GrassSensibilityGet());
            if (grassSensibilityGet != null) {
                grassMin = grassSensibilityGet.minRep;
                grassMax = grassSensibilityGet.maxRep;
                // grassSensibilityStep, grassSensibilityMin and grassSensibilityMax only return
                // these cached values, so they reflect the robot only after this call.
                grassStep = grassSensibilityGet.stepRep;

                out = grassSensibilityGet.valueRep;
            }
        } catch (Exception e) {
            e.printStackTrace();
            grassMin = grassMax = grassStep = 0;
            out = INVALID_GRASS_VALUE;
        }

        return out;
    }

    @Override
    public boolean setGrassSensibility(int value) {
        boolean out = false;
        RemoteL60.GrassSensibilitySet grassSensibilitySet = null;

        try {
            // value is cast to byte, so anything outside -128 to 127 wraps; only a result of 1
            // returns true.
            grassSensibilitySet = mClient.command(new RemoteL60.GrassSensibilitySet(mRobotPassword, (byte) value));
            if (grassSensibilitySet != null) {
                if (grassSensibilitySet.resultRep == 1)
                    out = true;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return out;
    }

    @Override
    public int grassSensibilityStep() {
        return grassStep;
    }

    @Override
    public int grassSensibilityMin() {
        return grassMin;
    }

    @Override
    public int grassSensibilityMax() {
        return grassMax;
    }

    public byte[] getConfig() {
        return rawConfig;
    }

    public boolean canSetAutosetup() {
        // isProtocolSupported accepts only versions up to 2, so both checks pass only for version
        // 2.
        return mProtocolVersion >= 2;
    }

    /**
     * get status of autosetup
     */
    public boolean getAutosetup() {
        boolean out = false;
        RemoteL60.AutosetupGet autosetupGet = null;

        try {
            // Sent without the password; a nonzero enabledRep means on, and a failure reads as
            // off.
            autosetupGet = mClient.command(new RemoteL60.AutosetupGet());
            if (autosetupGet != null) {
                if (autosetupGet.enabledRep != 0) {
                    out = true;
                }
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * set status of autosetup
     */
    public boolean setAutosetup(boolean enabled) {
        boolean out = false;
        RemoteL60.AutosetupSet autosetupSet = null;

        try {
            // Carries the stored password, with enabled as 1 or 0; only a result of 1 returns
            // true.
            autosetupSet = mClient.command(new RemoteL60.AutosetupSet(mRobotPassword, enabled ? (byte) 1 : (byte) 0));
            if (autosetupSet != null) {
                if (autosetupSet.resultRep == 1)
                    out = true;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return out;
    }
}

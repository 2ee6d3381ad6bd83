/*
 * Stand-in for the remote service of a DIY robot (service 0x83): login with the robot's PIN, its
 * status (which carries the keys of the drive: what a right PIN presses, it keeps), the security
 * lock, the clock, the PIN change, and the configuration (EEPROM) read and written in blocks of 8
 * bytes while opened with the PIN. Commands that carry a wrong PIN are refused. What is written to
 * it, it keeps; what is read, it returns.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;

import java.util.ArrayList;
import java.util.List;

public class RemoteDIYService {
    public static final int BLOCK_SIZE = 8;
    private static final byte DONE = 1;
    private static final byte REFUSED = 0;

    private final byte version;
    private volatile short pin;
    private final byte configVersion;
    private final byte[] eeprom;
    private volatile boolean configOpen;
    private volatile boolean securityLock;
    private final List<Byte> keys = new ArrayList<>();

    /** The status the robot tells. */
    public volatile int datetime;
    public volatile byte batteryPercentage = 80;
    public volatile short batteryVoltage = 2550;
    public volatile short flags;
    public volatile byte code;
    public volatile byte wheelsMpm;
    public volatile short bladeRpm;

    /**
     * version: the remote protocol version; pin: the robot's PIN; eeprom: the configuration, whose
     * layout version is configVersion.
     */
    public RemoteDIYService(RobotStandIn robot, int version, short pin, int configVersion, byte[] eeprom) {
        this.version = (byte) version;
        this.pin = pin;
        this.configVersion = (byte) configVersion;
        this.eeprom = eeprom.clone();
        byte srv = ClientService.REMOTE_SERVICE;
        robot.answer(srv, RemoteDIY.GetVersion.class, c -> c.versionRep = this.version);
        robot.answer(srv, RemoteDIY.Login.class, c -> c.resultRep = result(c.passwordArg == this.pin));
        robot.answer(srv, RemoteDIY.Status.class, c -> {
            if (c.passwordArg != this.pin) {
                throw new IllegalStateException("wrong PIN");
            }
            if (c.keyArg != 0) {
                synchronized (keys) {
                    keys.add(c.keyArg);
                }
            }
            c.datetime = datetime;
            c.battery_percentage = batteryPercentage;
            c.battery_voltage = batteryVoltage;
            c.flags = flags;
            c.code = code;
            c.wheels_mpm = wheelsMpm;
            c.blade_rmp = bladeRpm;
        });
        robot.answer(srv, RemoteDIY.SecurityLockGet.class, c -> c.enabledRep = (byte) (securityLock ? 1 : 0));
        robot.answer(srv, RemoteDIY.SecurityLockSet.class, c -> {
            if (c.passwordArg == this.pin) {
                securityLock = c.enableArg != 0;
            }
            c.resultRep = result(c.passwordArg == this.pin);
        });
        robot.answer(srv, RemoteDIY.DatetimeSet.class, c -> {
            if (c.passwordArg == this.pin) {
                datetime = c.datetimeArg;
            }
            c.resultRep = result(c.passwordArg == this.pin);
        });
        robot.answer(srv, RemoteDIY.ChangePassword.class, c -> {
            boolean right = c.old_passwordArg == this.pin;
            if (right) {
                this.pin = c.new_passwordArg;
            }
            c.resultRep = result(right);
        });
        robot.answer(srv, RemoteDIY.OpenConfig.class, c -> {
            configOpen = c.passwordArg == this.pin;
            c.resultRep = result(configOpen);
            c.versionRep = this.configVersion;
        });
        robot.answer(srv, RemoteDIY.ReadConfig.class, c -> {
            int at = c.blockArg * BLOCK_SIZE;
            if (!configOpen || at < 0 || at + BLOCK_SIZE > this.eeprom.length) {
                // not answered, as the robot does
                throw new IllegalStateException("block " + c.blockArg + " can't be read");
            }
            synchronized (this.eeprom) {
                for (int i = 0; i < BLOCK_SIZE; i++) {
                    c.block_dataRep.setItem(i, this.eeprom[at + i]);
                }
            }
        });
        robot.answer(srv, RemoteDIY.WriteConfig.class, c -> {
            int at = c.blockArg * BLOCK_SIZE;
            boolean ok = configOpen && c.passwordArg == this.pin && at >= 0 && at + BLOCK_SIZE <= this.eeprom.length;
            if (ok) {
                synchronized (this.eeprom) {
                    for (int i = 0; i < BLOCK_SIZE; i++) {
                        this.eeprom[at + i] = c.block_dataArg.getItem(i);
                    }
                }
            }
            c.resultRep = result(ok);
        });
        robot.answer(srv, RemoteDIY.CloseConfig.class, c -> {
            boolean ok = configOpen && c.passwordArg == this.pin;
            if (ok) {
                configOpen = false;
            }
            c.resultRep = result(ok);
        });
    }

    private static byte result(boolean done) {
        return done ? DONE : REFUSED;
    }

    /** The keys pressed with the right PIN, in order. */
    public List<Byte> getKeys() {
        synchronized (keys) {
            return new ArrayList<>(keys);
        }
    }

    public short getPin() {
        return pin;
    }

    public boolean isSecurityLock() {
        return securityLock;
    }

    public byte[] getEeprom() {
        synchronized (eeprom) {
            return eeprom.clone();
        }
    }
}

/*
 * Stand-in for the remote service of an L60 robot (service 0x83): login with the robot's PIN, its
 * status (which carries the keys of the drive: what a right PIN presses, it keeps), the clock, the
 * PIN change, the security lock, the autosetup, the grass sensitivity and the start of a work
 * cycle. Commands that carry a wrong PIN are refused. It answers with the L60 commands, which have
 * the codes of the DIY commands they share. What is written to it, it keeps; what is read, it
 * returns.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60;

import java.util.ArrayList;
import java.util.List;

public class RemoteL60Service {
    private static final byte DONE = 1;
    private static final byte REFUSED = 0;

    private final byte version;
    private volatile short pin;
    private volatile boolean securityLock;
    private volatile boolean autosetup;
    private volatile byte grass = 5;
    private final List<Byte> keys = new ArrayList<>();
    private final List<String> starts = new ArrayList<>();

    /** The status the robot tells, and the range of its grass sensitivity. */
    public volatile int datetime;
    public volatile byte batteryPercentage = 80;
    public volatile short batteryVoltage = 2550;
    public volatile short flags;
    public volatile short code;
    public volatile short bladeRpm;
    public volatile byte grassMin = 1;
    public volatile byte grassMax = 9;
    public volatile byte grassStep = 1;

    /** version: the remote protocol version; pin: the robot's PIN. */
    public RemoteL60Service(RobotStandIn robot, int version, short pin) {
        this.version = (byte) version;
        this.pin = pin;
        byte srv = ClientService.REMOTE_SERVICE;
        robot.answer(srv, RemoteL60.GetVersion.class, c -> c.versionRep = this.version);
        robot.answer(srv, RemoteL60.Login.class, c -> c.resultRep = result(c.passwordArg == this.pin));
        robot.answer(srv, RemoteL60.Status.class, c -> {
            if (c.passwordArg != this.pin) {
                throw new IllegalStateException("wrong PIN");
            }
            if (c.commandArg != 0) {
                synchronized (keys) {
                    keys.add(c.commandArg);
                }
            }
            c.datetime = datetime;
            c.battery_percentage = batteryPercentage;
            c.battery_voltage = batteryVoltage;
            c.flags = flags;
            c.code = code;
            c.blade_rmp = bladeRpm;
        });
        robot.answer(srv, RemoteL60.DatetimeSet.class, c -> {
            if (c.passwordArg == this.pin) {
                datetime = c.datetimeArg;
            }
            c.resultRep = result(c.passwordArg == this.pin);
        });
        robot.answer(srv, RemoteL60.ChangePassword.class, c -> {
            boolean right = c.old_passwordArg == this.pin;
            if (right) {
                this.pin = c.new_passwordArg;
            }
            c.resultRep = result(right);
        });
        robot.answer(srv, RemoteL60.SecurityLockGet.class, c -> c.enabledRep = (byte) (securityLock ? 1 : 0));
        robot.answer(srv, RemoteL60.SecurityLockSet.class, c -> {
            if (c.passwordArg == this.pin) {
                securityLock = c.enableArg != 0;
            }
            c.resultRep = result(c.passwordArg == this.pin);
        });
        robot.answer(srv, RemoteL60.AutosetupGet.class, c -> c.enabledRep = (byte) (autosetup ? 1 : 0));
        robot.answer(srv, RemoteL60.AutosetupSet.class, c -> {
            if (c.passwordArg == this.pin) {
                autosetup = c.enableArg != 0;
            }
            c.resultRep = result(c.passwordArg == this.pin);
        });
        robot.answer(srv, RemoteL60.GrassSensibilityGet.class, c -> {
            c.valueRep = grass;
            c.minRep = grassMin;
            c.maxRep = grassMax;
            c.stepRep = grassStep;
        });
        robot.answer(srv, RemoteL60.GrassSensibilitySet.class, c -> {
            boolean ok = c.passwordArg == this.pin && c.valueArg >= grassMin && c.valueArg <= grassMax;
            if (ok) {
                grass = c.valueArg;
            }
            c.resultRep = result(ok);
        });
        robot.answer(srv, RemoteL60.Start.class, c -> {
            if (c.passwordArg == this.pin) {
                synchronized (starts) {
                    starts.add("mode " + c.modeArg + " after " + c.delayArg + " for " + c.durationArg);
                }
            }
            c.resultRep = result(c.passwordArg == this.pin);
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

    /** The work cycles started ("mode m after d for t"), in order. */
    public List<String> getStarts() {
        synchronized (starts) {
            return new ArrayList<>(starts);
        }
    }

    public short getPin() {
        return pin;
    }

    public byte getGrass() {
        return grass;
    }

    public boolean isSecurityLock() {
        return securityLock;
    }

    public boolean isAutosetup() {
        return autosetup;
    }
}

/*
 * Stand-in for the remote service of an AM2000 robot (service 0x83): pairing phones, the keyboard
 * keys they press, and the configuration (EEPROM) they read and write in blocks of 8 bytes. A phone
 * asking to pair waits until the robot's owner accepts it by typing the robot's PIN on the robot's
 * keyboard (typePin); a wrong PIN is refused and the phone keeps waiting. Only paired phones press
 * keys and open the configuration. What is written to it, it keeps; what is read, it returns.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Remote;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteService {
    public static final int BLOCK_SIZE = 8;
    private static final byte OK = (byte) 0xFF;
    private static final byte DONE = 1;
    private static final byte REFUSED = 0;

    private final byte protocolVersion;
    private final String pin;
    private final byte configVersion;
    private final byte[] eeprom;
    private final Set<String> paired = ConcurrentHashMap.newKeySet();
    private volatile String waiting;
    private volatile String configOpenTo;
    private final List<Byte> keys = new ArrayList<>();

    /**
     * protocolVersion: the remote protocol version the robot tells a paired phone; pin: the
     * robot's PIN, digits; eeprom: the configuration, whose layout version is configVersion.
     */
    public RemoteService(RobotStandIn robot, int protocolVersion, String pin, int configVersion, byte[] eeprom) {
        this.protocolVersion = (byte) protocolVersion;
        this.pin = pin;
        this.configVersion = (byte) configVersion;
        this.eeprom = eeprom.clone();
        byte srv = ClientService.REMOTE_SERVICE;
        robot.answer(srv, Remote.PairRequest.class, c -> {
            String phone = id(c.uuidArg);
            if (paired.contains(phone)) {
                c.resultRep = this.protocolVersion;
            } else {
                waiting = phone;
                c.resultRep = 0;
            }
        });
        robot.answer(srv, Remote.Keypress.class, c -> {
            if (paired.contains(id(c.uuidArg))) {
                synchronized (keys) {
                    keys.add(c.keyArg);
                }
                c.okRep = OK;
            }
        });
        robot.answer(srv, Remote.OpenConfig.class, c -> {
            String phone = id(c.btidArg);
            if (paired.contains(phone)) {
                configOpenTo = phone;
                c.resultRep = DONE;
                c.versionRep = this.configVersion;
            }
        });
        robot.answer(srv, Remote.ReadConfig.class, c -> {
            int at = c.blockArg * BLOCK_SIZE;
            if (!isOpenTo(c.btidArg) || at < 0 || at + BLOCK_SIZE > this.eeprom.length) {
                // not answered, as the robot does
                throw new IllegalStateException("block " + c.blockArg + " can't be read");
            }
            synchronized (this.eeprom) {
                for (int i = 0; i < BLOCK_SIZE; i++) {
                    c.block_dataRep.setItem(i, this.eeprom[at + i]);
                }
            }
        });
        robot.answer(srv, Remote.WriteConfig.class, c -> {
            int at = c.blockArg * BLOCK_SIZE;
            if (isOpenTo(c.btidArg) && at >= 0 && at + BLOCK_SIZE <= this.eeprom.length) {
                synchronized (this.eeprom) {
                    for (int i = 0; i < BLOCK_SIZE; i++) {
                        this.eeprom[at + i] = c.block_dataArg.getItem(i);
                    }
                }
                c.resultRep = DONE;
            } else {
                c.resultRep = REFUSED;
            }
        });
        robot.answer(srv, Remote.CloseConfig.class, c -> {
            if (isOpenTo(c.btidArg)) {
                configOpenTo = null;
                c.resultRep = DONE;
            }
        });
    }

    /**
     * A configuration EEPROM (256 bytes) as an AM2000-family robot holds it: its program id, the
     * layout version, then from byte 3 the settings and their check.
     */
    public static byte[] eeprom(byte programId, int configVersion, byte[] settings) {
        byte[] image = new byte[256];
        image[0] = programId;
        image[1] = (byte) configVersion;
        byte[] block = Am2000.checksum(programId, settings, (byte) configVersion);
        System.arraycopy(block, 0, image, 3, block.length);
        return image;
    }

    private static String id(ProtocolObj.ProtocolArray<Byte> uuid) {
        return Arrays.toString(uuid.getItems().toArray());
    }

    private boolean isOpenTo(ProtocolObj.ProtocolArray<Byte> btid) {
        return id(btid).equals(configOpenTo);
    }

    /**
     * The owner types a PIN on the robot's keyboard: the right one accepts the phone waiting to
     * pair. Returns whether the robot took it.
     */
    public boolean typePin(String typed) {
        String phone = waiting;
        if (phone == null || !pin.equals(typed)) {
            return false;
        }
        paired.add(phone);
        waiting = null;
        return true;
    }

    public boolean isPaired(byte[] uuid) {
        Byte[] id = new Byte[6];
        for (int i = 0; i < id.length; i++) {
            id[i] = uuid[i];
        }
        return paired.contains(Arrays.toString(id));
    }

    /** The keys paired phones pressed, in order. */
    public List<Byte> getKeys() {
        synchronized (keys) {
            return new ArrayList<>(keys);
        }
    }

    public byte[] getEeprom() {
        synchronized (eeprom) {
            return eeprom.clone();
        }
    }
}

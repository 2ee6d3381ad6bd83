/*
 * Stand-in for the remote service of an AM2000 robot (service 0x83): pairing phones, the keyboard
 * keys they press, and the configuration (EEPROM) they read and write in blocks of 8 bytes. A phone
 * asking to pair waits until the robot's owner accepts it by typing the robot's PIN on the robot's
 * keyboard (typePin); a wrong PIN is refused and the phone keeps waiting. Only paired phones press
 * keys and open the configuration. Where the app does not pair first, the robot takes any phone:
 * an AM50 robot (L50_ids) its keys, any robot but an L400 (L400_ids) the walk of its menu (the
 * items its display shows: menus, single choices and their options, see item(), and values, see
 * value()).
 * What is written to it, it keeps; what is read, it returns.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Remote;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteService {
    public static final int BLOCK_SIZE = 8;
    /** The types of the menu's items, as the robot tells them. */
    public static final byte OPTION = 0;
    public static final byte MENU = 1;
    public static final byte VALUE = 4;
    public static final byte SINGLE = 5;
    private static final byte OK = (byte) 0xFF;
    private static final byte DONE = 1;
    private static final byte REFUSED = 0;

    private final byte programId;
    private final byte protocolVersion;
    private final String pin;
    private final byte configVersion;
    private final byte[] eeprom;
    private final Set<String> paired = ConcurrentHashMap.newKeySet();
    private volatile String waiting;
    private volatile String configOpenTo;
    private final List<Byte> keys = new ArrayList<>();
    /** The menu's items by id, in the order they were added; 0 is the root. */
    private final Map<Byte, Item> menu = Collections.synchronizedMap(new LinkedHashMap<>());

    /** An item of the robot's menu. */
    private static final class Item {
        final byte parent;
        final byte type;
        final String label;
        /** For a single choice: the id of the option chosen. */
        volatile byte chosen;
        /** For a value: the value held, its range and step, and its unit. */
        volatile short value;
        short min, max, step;
        String unit = "";

        Item(byte parent, byte type, String label) {
            this.parent = parent;
            this.type = type;
            this.label = label;
        }
    }

    /**
     * programId: the robot's model; protocolVersion: the remote protocol version the robot tells a
     * paired phone; pin: the robot's PIN, digits; eeprom: the configuration, whose layout version
     * is configVersion.
     */
    public RemoteService(RobotStandIn robot, int programId, int protocolVersion, String pin, int configVersion, byte[] eeprom) {
        this.programId = (byte) programId;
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
            if (paired.contains(id(c.uuidArg)) || ProgramID.contain(ProgramID.L50_ids, this.programId)) {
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
        menu.put((byte) 0, new Item((byte) 0, MENU, "Setup"));
        robot.answer(srv, Remote.MenuEntry.class, c -> c.okRep = pairedOk(c.uuidArg));
        robot.answer(srv, Remote.MenuExit.class, c -> c.okRep = pairedOk(c.uuidArg));
        robot.answer(srv, Remote.OptionDown.class, c -> c.child_idRep = relative(c.uuidArg, c.selArg, true));
        robot.answer(srv, Remote.OptionNext.class, c -> c.next_idRep = relative(c.uuidArg, c.selArg, false));
        robot.answer(srv, Remote.OptionUp.class, c -> c.parent_idRep = item(c.uuidArg, c.selArg).parent);
        robot.answer(srv, Remote.OptionType.class, c -> c.typeRep = item(c.uuidArg, c.selArg).type);
        robot.answer(srv, Remote.OptionLabel.class, c -> {
            // as the display shows it: 16 characters, padded with spaces
            c.labelRep.put(String.format("%-16.16s", item(c.uuidArg, c.selArg).label).getBytes(StandardCharsets.US_ASCII));
        });
        robot.answer(srv, Remote.OptionSingleGet.class, c -> c.single_idRep = item(c.uuidArg, c.selArg).chosen);
        robot.answer(srv, Remote.OptionSingleSet.class, c -> {
            Item choice = item(c.uuidArg, c.selArg);
            if (choice.type == SINGLE && menu.containsKey(c.new_selArg) && menu.get(c.new_selArg).parent == c.selArg) {
                choice.chosen = c.new_selArg;
                c.okRep = OK;
            }
        });
        robot.answer(srv, Remote.OptionValueGet.class, c -> {
            Item value = item(c.uuidArg, c.selArg);
            c.valueRep = value.value;
            c.minRep = value.min;
            c.maxRep = value.max;
            c.stepRep = value.step;
            c.descRep.put(String.format("%-8.8s", value.unit).getBytes(StandardCharsets.US_ASCII));
        });
        robot.answer(srv, Remote.OptionValueSet.class, c -> {
            Item value = item(c.uuidArg, c.selArg);
            if (value.type == VALUE && c.valueArg >= value.min && c.valueArg <= value.max) {
                value.value = c.valueArg;
                c.okRep = OK;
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

    /**
     * Adds item id of the menu under parent, shown as label: a menu (MENU) or a single choice
     * (SINGLE) holds the items added under it, an OPTION is one of its choice's options (the
     * first added is the one chosen). Returns this service.
     */
    public RemoteService item(int id, int parent, byte type, String label) {
        Item under = menu.get((byte) parent);
        if (type == OPTION && under.chosen == 0) {
            under.chosen = (byte) id;
        }
        menu.put((byte) id, new Item((byte) parent, type, label));
        return this;
    }

    /**
     * Adds item id of the menu under parent, a value (VALUE) shown as label: value, from min to max
     * in steps of step, in unit. Returns this service.
     */
    public RemoteService value(int id, int parent, String label, int value, int min, int max, int step, String unit) {
        Item item = new Item((byte) parent, VALUE, label);
        item.value = (short) value;
        item.min = (short) min;
        item.max = (short) max;
        item.step = (short) step;
        item.unit = unit;
        menu.put((byte) id, item);
        return this;
    }

    /** The value the value item id holds. */
    public short getValue(int id) {
        return menu.get((byte) id).value;
    }

    /** The option chosen for the single choice id. */
    public byte getChosen(int id) {
        return menu.get((byte) id).chosen;
    }

    /** OK to a phone that may walk the menu: on an L400 only a paired one. */
    private byte pairedOk(ProtocolObj.ProtocolArray<Byte> phone) {
        if (ProgramID.contain(ProgramID.L400_ids, programId) && !paired.contains(id(phone))) {
            throw new IllegalStateException("not paired");
        }
        return OK;
    }

    /** The item sel of the menu, for a phone that may walk it (the others are not answered). */
    private Item item(ProtocolObj.ProtocolArray<Byte> phone, byte sel) {
        pairedOk(phone);
        Item item = menu.get(sel);
        if (item == null) {
            throw new IllegalStateException("no item " + sel);
        }
        return item;
    }

    /**
     * The first item under sel (child), or the one after sel under the same parent; sel itself
     * when there is none.
     */
    private byte relative(ProtocolObj.ProtocolArray<Byte> phone, byte sel, boolean child) {
        byte parent = item(phone, sel).parent;
        if (child) {
            parent = sel;
        }
        boolean after = child;
        synchronized (menu) {
            for (Map.Entry<Byte, Item> e : menu.entrySet()) {
                if (e.getKey() != 0 && e.getValue().parent == parent && after) {
                    return e.getKey();
                }
                after |= e.getKey() == sel;
            }
        }
        return sel;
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

/*
 * Stand-in for the boot loader of a board of an AM4000 robot (or of an AM2000 robot's main board
 * or of a module on its I2C bus) and for the programming kernels it runs, a device that can't be
 * had here: the main board's (serve() answers on service 0x80) or a board on the bus
 * (BridgeService.board(): it answers on service 0x82 while the bridge has it selected). It holds
 * the board's flash (BLOCKS blocks of BLOCK bytes, 0xFF when erased; the boot loader's code from
 * BOOT_START, block 1, the application's from APP_START, block 2) and its RAM.
 * Whatever runs answers Version with the word the first 4 bytes of its code hold (big-endian): the
 * boot loader's at BOOT_START, the application's at APP_START, a kernel's where it was started; so
 * a board's version follows what was written to it. The boot loader takes code into RAM (Load) and
 * starts it (Exec), and so does a kernel, to hand over to the next one; a kernel erases flash
 * blocks (Erase), writes the flash (Write, which can only
 * clear bits, as flash does) and gives the CRC of a flash range (Checksum). Run starts the
 * application when the application area holds one; Reset goes back to the boot loader, which
 * starts the application by itself once AUTOSTART_MS pass (on the SystemClock) with no command.
 */
package standin.robot;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BootLoader {
    public static final int BLOCK = 0x4000;
    public static final int BLOCKS = 10;
    public static final int BOOT_START = BLOCK;
    public static final int APP_START = 2 * BLOCK;
    public static final long AUTOSTART_MS = 5000;
    /** The words of erased flash: no program there. */
    public static final int NONE = 0xFFFFFFFF;

    /** The boot protocol commands a board answers. */
    static final List<Class<? extends ProtocolObj.ProtocolCommand>> COMMANDS = Arrays.asList(
            Protocol.Poll.class, Boot.Version.class, Boot.Run.class, Boot.Reset.class, Boot.Load.class,
            Boot.Exec.class, Boot.Erase.class, Boot.Write.class, Boot.Checksum.class);

    private static final byte OK = (byte) Protocol.PROTOCOL_OK;

    /** What the board runs. */
    public enum Mode { BOOT, KERNEL, APPLICATION }

    private final byte[] flash = new byte[BLOCKS * BLOCK];
    private final Map<Integer, Byte> ram = new HashMap<>();
    private Mode mode;
    private int kernelWord;
    private long lastCommand = SystemClock.uptimeMillis();

    /**
     * A board whose boot loader has version word bootWord and whose application has appWord (NONE:
     * it has none); it runs its application if it has one.
     */
    public BootLoader(int bootWord, int appWord) {
        Arrays.fill(flash, (byte) 0xFF);
        putWord(BOOT_START, bootWord);
        putWord(APP_START, appWord);
        mode = hasApplication() ? Mode.APPLICATION : Mode.BOOT;
    }

    /** A version word: program id (bits 24-31), id (bits 16-23), revision (low 16 bits). */
    public static int word(int programId, int id, int revision) {
        return (programId & 0xFF) << 24 | (id & 0xFF) << 16 | (revision & 0xFFFF);
    }

    /** Answers the boot protocol on robot's service 0x80, as its main board. */
    public void serve(RobotStandIn robot) {
        for (Class<? extends ProtocolObj.ProtocolCommand> type : COMMANDS) {
            serve(robot, type);
        }
    }

    private <T extends ProtocolObj.ProtocolCommand> void serve(RobotStandIn robot, Class<T> type) {
        robot.answer(ClientService.BOOT_SERVICE, type, this::handle);
    }

    /** Fills in the replies of a boot protocol command. */
    synchronized void handle(ProtocolObj.ProtocolCommand command) {
        long now = SystemClock.uptimeMillis();
        if (mode == Mode.BOOT && hasApplication() && now - lastCommand >= AUTOSTART_MS) {
            mode = Mode.APPLICATION;
        }
        lastCommand = now;

        if (command instanceof Protocol.Poll) {
            ((Protocol.Poll) command).okRep = OK;
        } else if (command instanceof Boot.Version) {
            ((Boot.Version) command).idRep = version();
        } else if (command instanceof Boot.Run) {
            ((Boot.Run) command).okRep = run() ? OK : 0;
        } else if (command instanceof Boot.Reset) {
            mode = Mode.BOOT;
            ((Boot.Reset) command).okRep = OK;
        } else if (command instanceof Boot.Load) {
            Boot.Load load = (Boot.Load) command;
            if (mode != Mode.APPLICATION) {
                for (int i = 0; i < load.lengthArg; i++) {
                    ram.put(load.addressArg + i, load.dataArg.get(i));
                }
            }
            load.okRep = mode != Mode.APPLICATION ? OK : 0;
        } else if (command instanceof Boot.Exec) {
            Boot.Exec exec = (Boot.Exec) command;
            exec.okRep = mode != Mode.APPLICATION && exec(exec.addressArg) ? OK : 0;
        } else if (command instanceof Boot.Erase) {
            Boot.Erase erase = (Boot.Erase) command;
            int block = erase.blockArg;
            boolean done = mode == Mode.KERNEL && block >= 0 && block < BLOCKS;
            if (done) {
                Arrays.fill(flash, block * BLOCK, (block + 1) * BLOCK, (byte) 0xFF);
            }
            erase.okRep = done ? OK : 0;
        } else if (command instanceof Boot.Write) {
            Boot.Write write = (Boot.Write) command;
            boolean done = mode == Mode.KERNEL && inFlash(write.addressArg, write.lengthArg);
            if (done) {
                for (int i = 0; i < write.lengthArg; i++) {
                    flash[write.addressArg + i] &= write.dataArg.get(i);
                }
            }
            write.okRep = done ? OK : 0;
        } else if (command instanceof Boot.Checksum) {
            Boot.Checksum check = (Boot.Checksum) command;
            if (mode == Mode.KERNEL && inFlash(check.addressArg, check.lengthArg)) {
                check.crcRep = Boot.Checksum.crc16(flash, check.addressArg, check.lengthArg);
            } else {
                throw new IllegalStateException("no kernel runs, or the range is not in flash");
            }
        }
    }

    /** The board's boards on the CAN bus were reset: it runs its application, if it has one. */
    synchronized void restart() {
        mode = hasApplication() ? Mode.APPLICATION : Mode.BOOT;
        lastCommand = SystemClock.uptimeMillis();
    }

    private boolean run() {
        if (!hasApplication()) {
            return false;
        }
        mode = Mode.APPLICATION;
        return true;
    }

    private boolean exec(int address) {
        int word = 0;
        for (int i = 0; i < 4; i++) {
            Byte b = ram.get(address + i);
            if (b == null) {
                return false;
            }
            word = word << 8 | (b & 0xFF);
        }
        kernelWord = word;
        mode = Mode.KERNEL;
        return true;
    }

    /** The version word of what runs. */
    synchronized int version() {
        switch (mode) {
            case KERNEL:
                return kernelWord;
            case APPLICATION:
                return wordAt(APP_START);
            default:
                return wordAt(BOOT_START);
        }
    }

    private boolean hasApplication() {
        return wordAt(APP_START) != NONE;
    }

    private static boolean inFlash(int address, int length) {
        return address >= 0 && length >= 0 && address + length <= BLOCKS * BLOCK;
    }

    private int wordAt(int address) {
        return (flash[address] & 0xFF) << 24 | (flash[address + 1] & 0xFF) << 16
                | (flash[address + 2] & 0xFF) << 8 | (flash[address + 3] & 0xFF);
    }

    private void putWord(int address, int word) {
        for (int i = 0; i < 4; i++) {
            flash[address + i] = (byte) (word >>> (24 - 8 * i));
        }
    }

    /** Puts data in the flash from address, as the factory wrote it. */
    public synchronized void load(int address, byte[] data) {
        System.arraycopy(data, 0, flash, address, data.length);
    }

    public synchronized Mode getMode() {
        return mode;
    }

    /** length bytes of the flash from address. */
    public synchronized byte[] read(int address, int length) {
        return Arrays.copyOfRange(flash, address, address + length);
    }
}

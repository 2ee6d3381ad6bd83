/*
 * Stand-in for the boot service of an AM4000 robot's main board (service 0x80): it tells the
 * firmware version (program id and revision), starts the application and resets the board.
 * Register it on a RobotStandIn; it answers from the state it holds.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;

public class BootService {
    private final int programId;
    private final int revision;
    private volatile boolean running;
    private volatile int resets;

    /** programId: 0..255; revision: 0..65535. */
    public BootService(RobotStandIn robot, int programId, int revision) {
        this.programId = programId;
        this.revision = revision;
        robot.answer(ClientService.BOOT_SERVICE, Boot.Version.class,
                version -> version.idRep = (this.programId << 24) | (this.revision & 0xFFFF));
        robot.answer(ClientService.BOOT_SERVICE, Boot.Run.class, run -> {
            running = true;
            run.okRep = (byte) Protocol.PROTOCOL_OK;
        });
        robot.answer(ClientService.BOOT_SERVICE, Boot.Reset.class, reset -> {
            running = false;
            resets++;
            reset.okRep = (byte) Protocol.PROTOCOL_OK;
        });
    }

    /** Whether the application runs (after Run, until the next Reset). */
    public boolean isRunning() {
        return running;
    }

    public int getResets() {
        return resets;
    }
}

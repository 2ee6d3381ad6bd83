/*
 * Stand-in for the bridge of an AM4000 robot's main board (service 0x81) to the boards on its CAN
 * bus: it sets the bridge mode, selects a board by CAN id (answering 0xFF only for the boards it
 * was given) and, on the main board's service 0x80, resets the boards.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Bridge;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.ProgrammerProtocol;

import java.util.HashSet;
import java.util.Set;

public class BridgeService {
    private static final byte OK = (byte) Protocol.PROTOCOL_OK;

    private final Set<Integer> boards = new HashSet<>();
    private volatile short mode;
    private volatile int selected = -1;
    private volatile int resets;

    /** canIds: the boards on the bus. */
    public BridgeService(RobotStandIn robot, int... canIds) {
        for (int id : canIds) {
            boards.add(id & 0xFF);
        }
        robot.answer(ClientService.BRIDGE_MASTER_SERVICE, Bridge.Setmode.class, c -> {
            mode = c.modeArg;
            c.okRep = OK;
        });
        robot.answer(ClientService.BRIDGE_MASTER_SERVICE, Bridge.Select.class, c -> {
            int id = c.can_idArg.get(0) & 0xFF;
            if (boards.contains(id)) {
                selected = id;
                c.okRep = OK;
            } else {
                c.okRep = 0;
            }
        });
        robot.answer(ClientService.BOOT_SERVICE, ProgrammerProtocol.ResetSlave.class, c -> {
            resets++;
            selected = -1;
            c.resultRep = OK;
        });
    }

    public short getMode() {
        return mode;
    }

    /** The CAN id of the selected board, -1 when none is. */
    public int getSelected() {
        return selected;
    }

    public int getResets() {
        return resets;
    }
}

/*
 * Stand-in for the bridge of an AM4000 robot's main board (service 0x81) to the boards on its CAN
 * bus: it sets the bridge mode, selects a board by CAN id (answering 0xFF only for the boards it
 * was given) and, on the main board's service 0x80, resets the boards, which then run their
 * application (the selection stays). A board given with its boot loader (board()) answers the boot
 * protocol on service 0x82 while it is selected.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Bridge;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.ProgrammerProtocol;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BridgeService {
    private static final byte OK = (byte) Protocol.PROTOCOL_OK;

    private final Set<Integer> boards = ConcurrentHashMap.newKeySet();
    private final Map<Integer, BootLoader> loaders = new ConcurrentHashMap<>();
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
            for (BootLoader board : loaders.values()) {
                board.restart();
            }
            c.resultRep = OK;
        });
        for (Class<? extends ProtocolObj.ProtocolCommand> type : BootLoader.COMMANDS) {
            route(robot, type);
        }
    }

    /** The board canId on the bus, with its boot loader. */
    public void board(int canId, BootLoader board) {
        boards.add(canId & 0xFF);
        loaders.put(canId & 0xFF, board);
    }

    /** The commands on service 0x82 go to the selected board; with none, nobody answers. */
    private <T extends ProtocolObj.ProtocolCommand> void route(RobotStandIn robot, Class<T> type) {
        robot.answer(ClientService.BRIDGE_SLAVE_SERVICE, type, c -> {
            BootLoader board = loaders.get(selected);
            if (board == null) {
                throw new IllegalStateException("no board selected");
            }
            board.handle(c);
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

/*
 * Stand-in for the bridge of an AM4000 robot's main board (service 0x81) to the boards on its CAN
 * bus: it sets the bridge mode, selects a board by CAN id (answering 0xFF only for the boards it
 * was given) and, on the main board's service 0x80, resets the boards, which then run their
 * application (the selection stays). A board given with its boot loader (board()) answers the boot
 * protocol on service 0x82 while it is selected. Built with an AM2000 robot's main board, it is
 * the I2C bridge that board runs as a kernel (program id AM2000_BRIDGEI2C): while that kernel runs,
 * it selects a module by its I2C address; otherwise the select gets no answer.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Bridge;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.ProgrammerProtocol;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BridgeService {
    private static final byte OK = (byte) Protocol.PROTOCOL_OK;

    private final Set<Integer> boards = ConcurrentHashMap.newKeySet();
    private final Map<Integer, BootLoader> loaders;
    private volatile short mode;
    private volatile int selected = -1;
    private volatile int resets;

    /** canIds: the boards on the bus. */
    public BridgeService(RobotStandIn robot, int... canIds) {
        loaders = robot.boards;
        for (int id : canIds) {
            boards.add(id & 0xFF);
        }
        robot.answer(ClientService.BRIDGE_MASTER_SERVICE, Bridge.Setmode.class, c -> {
            mode = c.modeArg;
            c.okRep = OK;
        });
        robot.answer(ClientService.BRIDGE_MASTER_SERVICE, Bridge.Select.class, c -> c.okRep = select(c.can_idArg.get(0)));
        robot.answer(ClientService.BOOT_SERVICE, ProgrammerProtocol.ResetSlave.class, c -> {
            resets++;
            for (BootLoader board : loaders.values()) {
                board.restart();
            }
            c.resultRep = OK;
        });
        routeAll(robot);
    }

    /** The I2C bridge of an AM2000 robot whose main board is mainBoard; modules go in with board(). */
    public BridgeService(RobotStandIn robot, BootLoader mainBoard) {
        loaders = robot.boards;
        robot.answer(ClientService.BRIDGE_MASTER_SERVICE,
                it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Bridge.Select.class, c -> {
            if (mainBoard.version() >>> 24 != (ProgramID.AM2000_BRIDGEI2C & 0xFF)) {
                throw new IllegalStateException("the main board does not run the bridge");
            }
            c.okRep = select(c.addressArg.get(0));
        });
        routeAll(robot);
    }

    /** Selects the board of id: OK when it is on the bus. */
    private byte select(byte id) {
        if (!boards.contains(id & 0xFF)) {
            return 0;
        }
        selected = id & 0xFF;
        return OK;
    }

    private void routeAll(RobotStandIn robot) {
        for (Class<? extends ProtocolObj.ProtocolCommand> type : BootLoader.COMMANDS) {
            route(robot, type);
        }
    }

    /** The board canId on the bus (on the I2C bus: its address), with its boot loader. */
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

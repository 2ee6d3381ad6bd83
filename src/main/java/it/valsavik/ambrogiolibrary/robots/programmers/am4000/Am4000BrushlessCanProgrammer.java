package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Canid;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.board.DrvBrushlessBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Programmer of the drivers of an AM4000 robot's brushless blade motors, one on the CAN bus per
 * blade (CAN ids 8 centre, 9 left, 10 right); can is the CAN bus they are on. An update writes the
 * same image to each of them in turn.
 */
public class Am4000BrushlessCanProgrammer extends Am4000CanProgrammer<DrvBrushlessBoard> {
    private static final String BRUSHLESS_PROGRAM = "kernels/am4000/program-brushless.hex";
    private static final int[] DEVICE_IDS = {
            Canid.MOTORDRIVER_MBLADE, Canid.MOTORDRIVER_LBLADE, Canid.MOTORDRIVER_RBLADE
    };

    private final Map<Integer, DrvBrushlessBoard> mMotors = new LinkedHashMap<>();

    public Am4000BrushlessCanProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short can) {
        super(client, firmwareManager, listener, can);
        mMotors.put(Canid.MOTORDRIVER_MBLADE, new DrvBrushlessBoard(Devices.Labels.CENTERBLADE));
        mMotors.put(Canid.MOTORDRIVER_LBLADE, new DrvBrushlessBoard(Devices.Labels.LEFTBLADE));
        mMotors.put(Canid.MOTORDRIVER_RBLADE, new DrvBrushlessBoard(Devices.Labels.RIGHTBLADE));
        select(DEVICE_IDS[0]);
    }

    @Override
    protected void setup() {
        // the motors' boards are made after this
    }

    /** The CAN ids of the blade drivers. */
    public int[] getDeviceIds() {
        return DEVICE_IDS.clone();
    }

    /** The board of the blade driver with CAN id id. */
    public BaseBoard getMotorData(int id) {
        return mMotors.get(id);
    }

    /** Updates every blade driver; true when all were. */
    @Override
    public boolean update() {
        boolean updated = true;
        for (int id : DEVICE_IDS) {
            select(id);
            updated &= super.update();
        }
        return updated;
    }

    private void select(int id) {
        mDeviceId = (byte) id;
        mBoard = mMotors.get(id);
    }

    @Override
    public String getEraseKernel() {
        return BRUSHLESS_PROGRAM;
    }

    @Override
    public String getTargerDevice() {
        return Devices.BRUSHLESS;
    }
}

package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Canid;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Receiver;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * Programmer of an RX-C1 receiver board of an AM4000 robot; can is the CAN bus it is on, deviceId
 * its CAN id: 105 the left receiver, 106 the right one.
 */
public class Am4000RxC1CanProgrammer extends Am4000CanProgrammer<Am4000Receiver> {

    public Am4000RxC1CanProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short can, int deviceId) {
        super(client, firmwareManager, listener, can);
        mDeviceId = (byte) deviceId;
        mBoard = new Am4000Receiver(deviceId == Canid.RXC1CAN_RIGHT ? Devices.Labels.RIGHT : Devices.Labels.LEFT);
    }

    @Override
    protected void setup() {
        // the board and CAN id come with the side, after this
    }

    @Override
    public String getEraseKernel() {
        return RXC1CAN_PROGRAM;
    }

    @Override
    public String getTargerDevice() {
        return Devices.RXC1;
    }
}

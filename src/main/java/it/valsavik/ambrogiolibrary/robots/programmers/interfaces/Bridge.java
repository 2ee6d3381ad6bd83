/*
 * Sets out the bridge contract: implementers supply uploadBridge plus whatever Kernels declares,
 * I2C bridges add an indexed device-id lookup and a select call, and the one-wire motor and AM4000
 * variants carry kernel file paths and program IDs as constants.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces;

public interface Bridge extends Kernels{
    interface I2CBridge extends Bridge {
        byte getI2CDeviceId(int index);
        boolean selectBridge();
    }

    interface MotorOneWire extends Bridge {
        String BRIDGE = "kernels/am2000/bridgemotors.a37";
    }

    interface Am4000Bridge extends Bridge {
        // AM4000 bridge
        String BRIDGE = "kernels/am4000/program-am4000.hex";
        // RX-C1 CAN program
        String RXC1CAN_PROGRAM  = "kernels/am4000/program-rxc1can.hex";
        // DIS4000 firmware program
        String DIS4000_PROGRAM  = "kernels/am4000/program-dis4000-can.hex";
        String INDUCTIVE_PROGRAM  = "kernels/am4000/program-inductive4000.hex";

        // AM4000 program and CAN program ID
        byte BRIDGE_PROGRAMID = (byte) 0xA5;
        /**
         * 0xA5 and 0xA9 exceed 127, so both need the cast, and the stored signed bytes are -91 and
         * -87.
         */
        byte CAN_PROGRAM_ID = (byte) 0xA9;
    }

    boolean uploadBridge();
}

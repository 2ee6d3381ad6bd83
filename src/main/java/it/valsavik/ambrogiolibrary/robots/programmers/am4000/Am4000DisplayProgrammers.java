package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.defs.Canid;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

/**
 * The programmers of the DIS4000 display (CAN id 0x64) of the AM4000 robots, one for each brand's
 * display; the robot's program id tells which brand it is. canIndex is the CAN bus the display is
 * on.
 */
public class Am4000DisplayProgrammers {

    /**
     * A DIS4000 display. Its application's program id is its brand's, so any program id other
     * than the boot loader's counts as the application.
     */
    public abstract static class Am4000DisplayProgrammer extends Am4000CanProgrammer<BaseBoard> {

        protected Am4000DisplayProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short canIndex) {
            super(client, firmwareManager, listener, canIndex);
        }

        @Override
        protected void setup() {
            mDeviceId = (byte) Canid.DIS4000_SLAVE;
            if (mBoard == null) {
                mBoard = new BaseBoard(Devices.DIS4000, "", ProgramID.DIS4000_BOOT, (byte) 0) {
                };
            }
        }

        @Override
        protected boolean _detect() throws Exception {
            int version = version(5);
            // a display found in its boot loader is started and given a second
            if (getProgramId(version) == mBoard.getBootId()) {
                run();
                SystemClock.sleep(1000L);
                version = version(5);
            }
            if (version == 0) {
                return false;
            }
            mBoard.setHardwareRevision(getId(version));
            mBoard.setRevision(getRevision(version));
            mBoard.setProgramId(getProgramId(version));
            return true;
        }

        @Override
        public String getEraseKernel() {
            return DIS4000_PROGRAM;
        }

        @Override
        public String getTargerDevice() {
            return Devices.DIS4000;
        }
    }

    /** The display of the Ambrogio robots. */
    public static class Am4000AmbrogioDisplayProgrammer extends Am4000DisplayProgrammer {
        public Am4000AmbrogioDisplayProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short canIndex) {
            super(client, firmwareManager, listener, canIndex);
        }
    }

    /** The display of the Stiga robots. */
    public static class Am4000StigaDisplayProgrammer extends Am4000DisplayProgrammer {
        public Am4000StigaDisplayProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short canIndex) {
            super(client, firmwareManager, listener, canIndex);
        }
    }

    /** The display of the Tech robots. */
    public static class Am4000TechDisplayProgrammer extends Am4000DisplayProgrammer {
        public Am4000TechDisplayProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short canIndex) {
            super(client, firmwareManager, listener, canIndex);
        }
    }

    /** The display of the Wiper robots. */
    public static class Am4000WiperDisplayProgrammer extends Am4000DisplayProgrammer {
        public Am4000WiperDisplayProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short canIndex) {
            super(client, firmwareManager, listener, canIndex);
        }
    }

    /** The display of the Wolf robots. */
    public static class Am4000WolfDisplayProgrammer extends Am4000DisplayProgrammer {
        public Am4000WolfDisplayProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short canIndex) {
            super(client, firmwareManager, listener, canIndex);
        }
    }

    /** The display of the Kubota robots. */
    public static class Am4000KubotaDisplayProgrammer extends Am4000DisplayProgrammer {
        public Am4000KubotaDisplayProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short canIndex) {
            super(client, firmwareManager, listener, canIndex);
        }
    }
}

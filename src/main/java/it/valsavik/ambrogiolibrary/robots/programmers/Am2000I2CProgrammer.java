package it.valsavik.ambrogiolibrary.robots.programmers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.programmers.SRecordImage;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Bridge;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Programmer of a module on the I2C bus of an AM2000 robot: the motherboard runs the I2C bridge
 * kernel (program id 0x83), which selects the module by its I2C address (service 0x81); the module
 * then answers on service 0x82. key is the module's index among those of its kind (the n-th
 * address after mI2CDeviceId); a skippable module may be missing.
 */
public abstract class Am2000I2CProgrammer extends Am2000I2CBaseProgrammer implements Bridge.I2CBridge {
    private static final String I2C_BRIDGE = "kernels/am2000/bridgei2c.a37";

    /** The I2C address of the first module of the kind (set by setup()). */
    protected byte mI2CDeviceId;
    protected boolean mSkippable;
    private byte mKey;

    public Am2000I2CProgrammer(Client client, FirmwareManager firmwareManager) {
        super(client, firmwareManager);
    }

    public Am2000I2CProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener) {
        super(client, firmwareManager, listener);
    }

    public Am2000I2CProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies) {
        super(client, firmwareManager, listener, dependencies);
    }

    public Am2000I2CProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies, BaseBoard board) {
        super(client, firmwareManager, listener, dependencies, board);
    }

    public Am2000I2CProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies, BaseBoard board, byte key, boolean skippable) {
        super(client, firmwareManager, listener, dependencies, board);
        mKey = key;
        mSkippable = skippable;
    }

    /** Runs the I2C bridge kernel on the motherboard, unless it runs already. */
    @Override
    public boolean uploadBridge() {
        mClient.setService(ClientService.BOOT_SERVICE);
        if (pollAndcheckProgramId(ProgramID.AM2000_BRIDGEI2C)) {
            return true;
        }
        InputStream kernel = mFirmwareManager.loadKernel(I2C_BRIDGE);
        return kernel != null
                && bootMode()
                && loadKernel(3, new SRecordImage(kernel))
                && pollAndcheckProgramId(ProgramID.AM2000_BRIDGEI2C);
    }

    /** The I2C address of the index-th module of the kind (8-bit addresses, 2 apart). */
    @Override
    public byte getI2CDeviceId(int index) {
        return (byte) (mI2CDeviceId + 2 * index);
    }

    /** Selects the module through the bridge; from then on the client talks to it. */
    @Override
    public boolean selectBridge() {
        mClient.setService(ClientService.BRIDGE_MASTER_SERVICE);
        boolean selected = bridgeSelect(ByteBuffer.wrap(new byte[]{getI2CDeviceId(mKey)}));
        mClient.setService(ClientService.BRIDGE_SLAVE_SERVICE);
        return selected;
    }

    /** Resets the module selected through the bridge into its boot loader. */
    public boolean remoteBootMode() {
        double timeout = mClient.timeout;
        mClient.timeout = 3;
        mClient.setService(ClientService.BRIDGE_SLAVE_SERVICE);
        boolean rc = reset(5) && poll(20);
        mClient.timeout = timeout;
        return rc;
    }
}

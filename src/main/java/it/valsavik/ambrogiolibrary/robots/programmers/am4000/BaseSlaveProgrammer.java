/*
 * Detects and updates a slave board that is reached through a bridge kernel running on the main
 * board. Both update and autodetect run the same chain. First uploadBridge makes sure the main
 * kernel is running, then setMode and selectBridge route traffic to the slave, then _detect reads
 * its version into mBoard. The methods share mClient's service byte and timeout: BOOT_SERVICE for
 * the main board, 0x81 for bridge commands and 0x82 for traffic forwarded to the slave. Methods
 * that change the timeout put it back. Not every method restores the service. mBoard, mainKernel,
 * mainKernelProgramId and mDeviceId are not assigned in this class and must be set before either
 * chain runs.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.ProgrammerProtocol;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage;
import it.valsavik.ambrogiolibrary.programmers.RomImage;
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Bridge;

import java.io.InputStream;
import java.nio.ByteBuffer;
import it.valsavik.ambrogiolibrary.communication.ClientService;

/**
 * Contains common methods used by programmers of slave boards reached through the bridge
 *
 */
public abstract class BaseSlaveProgrammer<T extends BaseBoard> extends Programmer<Dependencies[]> implements Bridge.Am4000Bridge {

	/**
	 * Board record that detection, progress and completion write into; it is filled through
	 * setBoard.
	 */
	T mBoard;

	/**
	 * Name of the kernel that uploadBridge loads, and the program id it reports once running; a
	 * match lets uploadBridge skip reloading.
	 */
	String mainKernel;
	byte mainKernelProgramId;
	/**
	 * Sent unchanged as the Setmode payload.
	 */
	short mMode;
	/**
	 * CAN id that selectBridge() sends and getDeviceCanId returns.
	 */
	byte mDeviceId;
	boolean mBootloaderUpdated = false;

	public BaseSlaveProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short mode, Dependencies[] fwList){
		super(client, firmwareManager, listener, fwList);
		mMode =  mode;
	}

	public BaseSlaveProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, short mode){
		super(client, firmwareManager, listener);
		mMode =  mode;
	}

	public BaseSlaveProgrammer(Client client, FirmwareManager firmwareManager, short mode){
		super(client, firmwareManager);
		mMode =  mode;
	}

	@Override
	public byte getDeviceCanId(){
		return mDeviceId;
	}

	/**
	 * Accepts a device in either boot or application state. If the first read shows the boot id,
	 * run() starts the application, and the version is read again after one second. For example,
	 * if the device reports BOOT_ID and the application then starts, APP_ID is stored; if it stays
	 * in boot, BOOT_ID is still accepted. Any other id returns false without touching mBoard.
	 */
	protected boolean _detect() throws Exception {
		final int BOOT_ID = mBoard.getBootId();
		final int APP_ID = mBoard.getProgramId();

		int version = version(5);
		if (getProgramId(version) == BOOT_ID) {
			run();
			SystemClock.sleep(1000L);
		}
		version = version(5);
		if (getProgramId(version) != BOOT_ID && (getProgramId(version) != APP_ID))
		{
			return false;
		}

		mBoard.setHardwareRevision(getId(version));
		mBoard.setRevision(getRevision(version));
		mBoard.setProgramId(getProgramId(version));
		return true;
	}


	/**
	 * Always returns true so a pause can sit inside a short-circuit && chain.
	 */
	boolean sleep(int i) {
		SystemClock.sleep(i * 1000L);
		return true;
	}

	@Override
	public boolean update() {
		mClient.setService(ClientService.BOOT_SERVICE);
		boolean result = false;
		updateStarted();
		try {
			boolean status = poll(20)
					&& uploadBridge()
					&& setMode()
					&& selectBridge()
					&& sleep(1)
					&& poll(20);

			if (status) {
				if (!_detect()) throw new Exception("Error while detecting display");
				// Its result is not checked; only the bootloader and application steps decide
				// status.
				resetSlave();
				status &= update_bootloader();
				if (!status) throw new Exception("Error while updating display bootloader");
				status &= update_application();
				if (!status) throw new Exception("Error while updating display application");
			}
			result = status;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			int version = getVersion();
			mBoard.setProgramId(getProgramId(version));
			mBoard.setRevision(getRevision(version));
			updateCompleted(result);
		}
		return result;
	}

	/**
	 * Resets slave to the application
	 *
	 * @return true on success
	 */
	public boolean resetSlave() {
		// Sends ResetSlave on BOOT_SERVICE with a 3 timeout. It succeeds only when the reply byte
		// is 0xFF. The caller's service and timeout are restored afterwards, because every
		// Exception is caught first.
		byte prevService = mClient.getService();

		boolean result = false;

		mClient.setService(ClientService.BOOT_SERVICE);
		double currentTimeout = mClient.timeout;
		mClient.timeout = 3;
		try {
			ProgrammerProtocol.ResetSlave command = mClient.command(new ProgrammerProtocol.ResetSlave());
			result = (command != null && command.resultRep.equals((byte) 0xFF));
		} catch (Exception e) {
			e.printStackTrace();
		}

		mClient.setService(prevService);
		mClient.timeout = currentTimeout;

		return result;
	}

	@Override
	public void updateStarted() {
		sendAutodetectStart(mBoard);
		mBoard.setUpdating(true);
	}

	@Override
	public boolean autodetect() {
		// Uses shorter polls and a timeout of 2, restored in finally, so a missing board fails
		// fast. The service is left as the chain set it. The serial comes from readSerial(0),
		// which here returns an empty array unless overridden.
		double currentTimeout = mClient.timeout;
		mClient.setService(ClientService.BOOT_SERVICE);
		mClient.timeout = 2;
		detectStarted();
		boolean rc = false;
		try {
			boolean status = poll(5)
					&& uploadBridge()
					&& setMode()
					&& selectBridge()
					&& poll(5)
					&& _detect();

            if (status) {
                byte[] serial = readSerial(0);
                mBoard.setSerial(serial);
            }
            rc = status;
		} catch (Exception e) {
			rc = false;
			e.printStackTrace();
		} finally {
			mClient.timeout = currentTimeout;
			detectCompleted(rc);
		}
		return rc;
	}

	protected void detectStarted() {
		sendAutodetectStart(mBoard);
		mBoard.setDetecting(true);
	}

	protected void detectCompleted(boolean result) {
		mBoard.setNotFound(!result);
		mBoard.setDetecting(false);
	}

    @Override
    public boolean program() {
        if (mFirmware == null) {
            return false;
        } else {
            Dependencies firmware = getFirmwareByHwRevision();
            IntelHexImage image = new IntelHexImage(mFirmwareManager.loadFirmware(firmware.getPath()));
            return transferProgramEx(image, 1024, 128, makePattern(new byte[]{(byte) 0xFF}), 0);
        }
    }

	@Override
	public String getWriteKernel() {
		return getEraseKernel();
	}

	@Override
	public boolean loadEraseKernel() {
		return loadWriteKernel();
	}

	@Override
	public boolean loadWriteKernel() {
		String kernelName =  getWriteKernel();
		InputStream kIs = mFirmwareManager.loadKernel(kernelName);
		// A missing kernel stream gives false without writing anything.
		return kIs != null && writeKernel(new IntelHexImage(kIs));
	}


	@Override
	public boolean bootMode() {
		mClient.setService(ClientService.BOOT_SERVICE);
		boolean rc = reset(5) && poll(20);

		return rc;
	}

	/**
	 * Resets the device reached through the bridge and polls it
	 * @return true on success
	 */
	public boolean remoteBootMode(){
		double timeout =  mClient.timeout;
		mClient.timeout = 3;
		mClient.setService((byte) 0x82);
		boolean rc = reset(5) && poll(20);
		mClient.timeout = timeout;
		return rc;
	}

	@Override
	public BaseBoard getBoardData() {
		return mBoard;
	}

	@Override
	public void progress(int i) {
		mBoard.setProgress(i);
	}

	@Override
	public void updateCompleted(boolean success) {
		if (success) {
			Dependencies firmware = getFirmwareByHwRevision();
			mBoard.setRevision(firmware.getRevision());
		}
		mBoard.setNotFound(!success);
		mBoard.setUpdating(false);
	}

	@Override
	public void setBoard(BaseBoard board) {
		// The cast is unchecked, so a board of another subtype is not rejected here.
		mBoard = (T) board;
	}


	@Override
	public byte[] readSerial(int index) {
		return new byte[0];
	}

	@Override
	public void writeSerial(byte[] serial) {
	}

	/**
	 * uploads BRIDGE in the KERNEL
	 *
	 * @return true on success
	 */
	@Override
	public boolean uploadBridge() {
		mClient.setService(ClientService.BOOT_SERVICE);
		boolean rc = true;
		if (!pollAndcheckProgramId(mainKernelProgramId)) {
			InputStream kIs = mFirmwareManager.loadKernel(mainKernel);
			if (kIs != null) {
				rc = reset(5) && poll(100);
				if (rc) {
					rc = loadKernel(3, new IntelHexImage(kIs));
					if (rc) {
						rc &= pollAndcheckProgramId(mainKernelProgramId);
					}
				}
			} else {
				rc = false;
			}
		}
		if(rc)
			mClient.setService((byte) 0x82);

		return rc;
	}

	protected boolean checkKernelProgramId(){
		// The poll result is ignored, and the id is compared with the fixed 0xA9 rather than
		// mainKernelProgramId.
		poll(5);
		return getProgramId(version(5)) ==  (byte)(0xA9);
	}

	protected boolean selectBridge(){
		return selectBridge(mDeviceId);
	}

	/**
	 * Sends the CAN id as one byte on 0x81, so only its low 8 bits are used. It switches to 0x82
	 * whatever the reply, and succeeds only when okRep is 0xFF. The 1.5 timeout is restored in
	 * finally. Exceptions other than the two caught ones propagate.
	 */
	protected boolean selectBridge(int deviceCANid){
		double timeout = mClient.timeout;
		boolean rc = false;
		try {
			mClient.timeout = 1.5;
			mClient.setService((byte) 0x81);
			it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Bridge.Select bselect = mClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Bridge.Select(ByteBuffer.wrap(new byte[]{(byte) deviceCANid})));
			mClient.setService((byte) 0x82);
			rc = bselect != null && bselect.okRep.equals((byte) 0xFF);
		} catch (IllegalAccessException | InstantiationException e) {
			e.printStackTrace();
		} finally {
			mClient.timeout = timeout;
		}
		return rc;
	}

	/**
	 * Leaves the service at 0x81 with the timeout unchanged; callers follow it with selectBridge,
	 * which moves to 0x82.
	 */
	protected boolean setMode() {

		boolean rc = false;
		try {
			mClient.setService((byte) 0x81);
			it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Bridge.Setmode bsetmode = mClient.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Bridge.Setmode(Short.valueOf(mMode)));
			rc = (bsetmode != null && bsetmode.okRep.equals((byte) 0xFF));
		} catch (IllegalAccessException | InstantiationException e) {
			e.printStackTrace();
		}
		return rc;
	}

	protected boolean program(RomImage image, int eepromOffset, boolean rebootInApp){

		if(image == null)
			return false;

		// The result of this first poll and of the reset are ignored; only the later poll starts
		// the checked chain.
		poll(20);

		//keep the device in bootmode
		reset(5);
		sleep(1);
		boolean rc = poll(10)
				&& loadEraseKernel()
				&& eraseFlash()
				&& transferProgramEx(image, 1024, 128, makePattern(new byte[]{(byte) 0xFF}), eepromOffset);

		if(rebootInApp) {
			// the result reflects both the restart and the transfer
			run(5);
			sleep(1);
			// All three are evaluated left to right, so the poll and reset run even when the
			// transfer failed. For example, a failed transfer with a good poll and reset still
			// returns false.
			return poll(10) && reset(5) && rc;
		} else {
			//reset and run firmware
			if (rc && reset(5) && poll(30) && run(30)) {
				sleep(1);
				return poll(10);
			}
			return false;
		}
	}

	/**
	 * Called by update after resetSlave, bootloader first; a false result aborts the update before
	 * the application step.
	 */
	protected abstract boolean update_bootloader();

	protected abstract boolean update_application();

	/**
	 * Returns the first entry whatever the board's hardware revision, null when there is no list,
	 * and throws on an empty array.
	 */
	protected Dependencies getFirmwareByHwRevision(){
		Dependencies firmware = mFirmware != null ? mFirmware[0] : null;
		return firmware;
	}

}

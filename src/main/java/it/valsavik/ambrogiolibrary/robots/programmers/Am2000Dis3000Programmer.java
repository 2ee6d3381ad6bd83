/*
 * Updates the display board's firmware through an I2C bridge. update() and autodetect() open the
 * same way: poll, upload and select the bridge, poll again, then read the version and store the
 * revision on the board. update() then erases and rewrites flash only when that revision differs
 * from the firmware's. autodetect() also reads the serial through a dedicated serial kernel.
 * Detection state, serial, revision, progress and final outcome are recorded on the board object.
 */
package it.valsavik.ambrogiolibrary.robots.programmers;

import android.os.SystemClock;
import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.SRecordImage;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Display;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.io.InputStream;
import it.valsavik.ambrogiolibrary.communication.ClientService;

/**
 * Concrete {@link Programmer} for the Am2000 based {@link robots} update.<br>
 * <br>
 * {@link Am2000Dis3000Programmer} is responsible to update firmware on Am2000 based {@link robots}.
 * In the firmware update process, it will setup firmware updater parameters needed to
 * successfully update board firmware.<br>
 * <br>
 * Start updating firmware process invoking {@link #update} method.
 * 
 */
public class Am2000Dis3000Programmer extends Am2000I2CProgrammer
{

	public Am2000Dis3000Programmer(Client client, FirmwareManager firmwareManager)
	{
		super(client, firmwareManager);
	}

	public Am2000Dis3000Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener)
	{
		super(client, firmwareManager, listener);
	}

	public Am2000Dis3000Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies)
	{
		super(client, firmwareManager, listener, dependencies);
	}


	public Am2000Dis3000Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies, Am2000Display board)
	{
		super(client, firmwareManager, listener, dependencies, board);
	}

	public Am2000Dis3000Programmer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies, Am2000Display board, byte key, boolean skippable)
	{
		super(client, firmwareManager, listener, dependencies, board, key, skippable);
	}

	@Override
	protected void setup()
	{
		// A board given to a constructor is kept; an Am2000Display is created only when none was
		// given.
		mSkippable = false;
		mFlashBlocks = new int[] { 2, 3, 4 };
		mI2CDeviceId = -128;

		if (mBoard == null)
		{
			mBoard = new Am2000Display();
		}
	}

	@Override
	public String getWriteKernel()
	{
		return "kernels/modules/writeh83694.a37";
	}

	@Override
	public String getEraseKernel()

	{
		return "kernels/modules/eraseh83694.a37";
	}

	@Override
	public String getTargerDevice()
	{
		return "display";
	}

	@Override
	public boolean update()
	{
		boolean sts = false;

		mClient.setService(ClientService.BOOT_SERVICE);
		updateStarted();

		try
		{
			// Each step runs only if the previous one succeeded. A failure anywhere in this
			// opening leads to the else branch, which reports success.
			if (poll(20) && uploadBridge() && selectBridge() && poll(20))
			{
				queryAndSaveVersion();
				// When the revisions match, none of the steps below run and sts stays false. With
				// board revision 12 and firmware 12, update() returns false; with board revision
				// 11, it flashes.
				if (mBoard.getRevision() != mFirmware.getRevision().intValue())
				{

					// The order is reset, poll, load erase kernel, erase, reset, poll, load write
					// kernel, poll, program, then a final reset. The first false skips everything
					// after it and marks the board with an error.
					sts = true;
					if (sts)
					{
						sts = reset(5);
					}
					if (sts)
					{
						sts = poll(10);
					}
					if (sts)
					{
						sts = loadEraseKernel();
					}
					if (sts)
					{
						sts = eraseFlash();
					}
					if (sts)
					{
						sts = reset(5);
					}
					if (sts)
					{
						sts = poll(5);
					}
					if (sts)
					{
						sts = loadWriteKernel();
					}
					if (sts)
					{
						sts = poll(5);
					}
					if (sts)
					{
						sts = program();
					}
					if (sts)
					{
						sts = reset(5);
					}

					if (sts)
					{
						mBoard.setUpdated();
					}
					else
					{
						mBoard.setError();
					}
				}
			}
			else
			{
				// bridge not reachable: the board is marked as up to date
				mBoard.setUptodate();
				sts = true;
			}
		}
		catch (Exception e)
		{
			// Any exception marks the board with an error. The finally block reports completion
			// with the final status on every path.
			e.printStackTrace();
			mBoard.setError();
			sts = false;
		}
		finally
		{
			updateCompleted(sts);
		}

		return sts;
	}

	/**
	 * The first version read shows whether the boot loader is still running, and only in that case
	 * are run(5) and a 500 ms wait done before reading again. The whole version word is returned
	 * so autodetect() can also check the program id.
	 */
	private int queryAndSaveVersion() throws Exception
	{

		if (getProgramId(version(10)) == mBoard.getBootId())// riavvio in applicativo leggo la versione
		{
			run(5);
			SystemClock.sleep(500);
		}
		int version = version(20);
		mBoard.setRevision(getRevision(version));
		return version;
	}

	@Override
	public boolean autodetect()
	{
		boolean sts = false;
		double oldTimeOut;
		// The old timeout is saved, and a 2 s timeout applies to the whole detection.
		oldTimeOut = mClient.timeout;

		mClient.setService(ClientService.BOOT_SERVICE);
		mClient.timeout = 2.0;

		detectStarted();
		try
		{
			sts = poll(5);
			if (sts)
			{
				sts = uploadBridge();
			}
			if (sts)
			{
				sts = selectBridge();
			}
			if (sts)
			{
				sts = poll(10);
			}
			if (sts)
			{
				int version = queryAndSaveVersion();

				if (mFirmware != null)
				{
					// The board is marked updated only when the application is running and its
					// revision matches the firmware's. For example, revision 12 against
					// firmware 12 is marked updated, while 11 or 13 is not.
					mBoard.setUpdated(getProgramId(version) != mBoard.getBootId() && getRevision(version) == mFirmware.getRevision().intValue());
				}
				// The serial is read whether or not a firmware record is set, but only after the
				// version step succeeded.
				mBoard.setSerial(readSerial(0));
				Log.d("DIS3000: ", "AUTODETECT COMPLETATO");
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			sts = false;
		}
		finally
		{
			// Only the timeout is restored here; the service stays at BOOT_SERVICE.
			mClient.timeout = oldTimeOut;
			detectCompleted(sts);
		}
		return sts;
	}

	protected void detectStarted()
	{
		// The board is flagged as detecting until detectCompleted() runs from the finally block.
		sendAutodetectStart(mBoard);
		mBoard.setDetecting(true);
	}

	protected void detectCompleted(boolean detected)
	{
		mBoard.setNotFound(!detected);
		mBoard.setDetecting(false);
	}

	@Override
	public boolean program()
	{
		if (mFirmware == null)
		{
			return false;
		}
		// Unlike the kernels, the image is fetched with loadFirmware and streamed with a pattern
		// built from the byte 0xff.
		InputStream firmware = mFirmwareManager.loadFirmware(mFirmware.getPath());
		return transferProgram(new SRecordImage(firmware), 128, 128, makePattern(new byte[] { (byte) 0xff }), 0);
	}

	@Override
	public boolean loadEraseKernel()
	{
		InputStream firmware = mFirmwareManager.loadKernel(getEraseKernel());
		// A kernel that fails to load gives false without any write.
		return firmware != null && writeKernel(new SRecordImage(firmware));
	}

	@Override
	public boolean loadWriteKernel()
	{
		InputStream firmware = mFirmwareManager.loadKernel(getWriteKernel());
		return firmware != null && writeKernel(new SRecordImage(firmware));
	}

	public boolean loadSerialKernel()
	{
		InputStream firmware = mFirmwareManager.loadKernel("kernels/modules/dis3000serial.a37");
		return firmware != null && writeKernel(new SRecordImage(firmware));
	}

	@Override
	public byte[] readSerial(int cmd)
	{
		byte[] serial;
		// The serial kernel is loaded after switching to remote boot mode. After the query, the
		// board is reset and polled, but those results do not change the returned serial. A failed
		// load or first poll returns an empty array.
		remoteBootMode();
		if (loadSerialKernel() && poll(5))
		{
			serial = querySerial((byte) 0);
			reset(5);
			poll(5);
			return serial;
		}
		return new byte[0];
	}

	@Override
	public void writeSerial(byte[] serial)
	{

	}

	@Override
	public void progress(int value)
	{
		mBoard.setProgress(value);
	}

	@Override
	public void setBoard(BaseBoard board)
	{
		// Replaces whatever board setup() created or a constructor supplied.
		this.mBoard = board;
	}
}

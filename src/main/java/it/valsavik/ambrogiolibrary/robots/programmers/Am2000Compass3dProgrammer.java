/*
 * Programs the 3D compass module through the LPC11 programmer base. setup() supplies the kernel
 * path, skippable flag, flash block list, I2C device id and a default board. The module's serial
 * is its UID, read with a single compass query.
 */
package it.valsavik.ambrogiolibrary.robots.programmers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Compass;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Compass3d;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.nio.ByteBuffer;

public class Am2000Compass3dProgrammer extends Am2000LPC11Programmer
{

	public Am2000Compass3dProgrammer(Client client, FirmwareManager firmwareManager)
	{
		super(client, firmwareManager);
	}

	public Am2000Compass3dProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener)
	{
		super(client, firmwareManager, listener);
	}

	public Am2000Compass3dProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies)
	{
		super(client, firmwareManager, listener, dependencies);
	}

	public Am2000Compass3dProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies, BaseBoard board)
	{
		super(client, firmwareManager, listener, dependencies, board);
	}

	public Am2000Compass3dProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener, Dependencies dependencies, BaseBoard board, byte key, boolean skippable)
	{
		super(client, firmwareManager, listener, dependencies, board, key, skippable);
	}

	@Override
	protected void setup()
	{
		// The fields are assigned directly rather than through super.setup(). A board passed to a
		// constructor is kept, and a new Am2000Compass3d is made only when none was given.
		mProgrammingKernel = "kernels/modules/programcompass.hex";
		mSkippable = true;
		mFlashBlocks = new int[] { 1, 2, 3, 4, 5, 6, 7 };
		mI2CDeviceId = 0x54;

		if (mBoard == null)
		{
			mBoard = new Am2000Compass3d();
		}
	}

	@Override
	public String getTargerDevice()
	{
		return "compass";
	}

	@Override
	public byte[] readSerial(int cmd)
	{
		// Never returns null: an empty array means the UID query got no reply. The query is
		// sent once.
		ByteBuffer uid = queryUID();
		return uid != null ? uid.array() : new byte[0];
	}

	@Override
	public void writeSerial(byte[] serial)
	{
	}

	@Override
	public void progress(int value)
	{
		// Progress goes straight to the board object.
		mBoard.setProgress(value);
	}

	private ByteBuffer queryUID()
	{
		try
		{
			Compass.QueryUid query = mClient.command(new Compass.QueryUid());

			// The reply's UID is encoded to bytes and wrapped. A missing reply or a reflection
			// exception yields null, which readSerial() turns into an empty array.
			return (query != null) ? ByteBuffer.wrap(query.uidRep.encode()) :  null;
		}
		catch (InstantiationException | IllegalAccessException  e)
		{
			e.printStackTrace();
			return null;
		}


	}
}

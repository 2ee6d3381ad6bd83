package it.valsavik.ambrogiolibrary.robots.programmers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Config;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Config;
import it.valsavik.ambrogiolibrary.communication.ClientService;

/**
 * Concrete {@link Programmer} for the Am2000 based {@link robots} configinfo update.<br/>
 * <br/>
 * {@link Am2000ConfigProgrammer} is responsible to update the configinfo firmware (program 98).<br/>
 * <br/>
 * Start update configinfo firmware process invoking {@link #update} method.
 * 
 */
public class Am2000ConfigProgrammer extends Am2000
{
	public Am2000ConfigProgrammer(Client client, FirmwareManager firmwareManager)
	{
		this(client, firmwareManager, null);
	}

	public Am2000ConfigProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener)
	{
		this(client, firmwareManager, listener, null);
	}

	public Am2000ConfigProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener,
			Firmware_DAO firmware)
	{
		this(client, firmwareManager, listener, firmware, null);
	}

	public Am2000ConfigProgrammer(Client client, FirmwareManager firmwareManager, ProgrammerListener listener,
			Firmware_DAO firmware, Am2000Config board)
	{
		super(client, firmwareManager, listener, firmware, board);
	}

	@Override
	protected void setup()
	{
		// The flash blocks are 2 to 9.
		mFlashBlocks = new int[] { 2, 3, 4, 5, 6, 7, 8, 9 };

		if (mBoard == null)
		{
			mBoard = new Am2000Config();
		}

		// The flag comes from comparing the board's config version with the firmware's. update()
		// and _loadConfigUpdater go on only while it is false. With no firmware, the flag is left
		// as the board had it.
		if (mFirmware != null)
		{
			mBoard.setUpdated(((Am2000Config) mBoard).getConfigVersion() >= mFirmware.getConfig());
		}
	}

	/**
	 * Steps run in this order, and the first one that fails stops the rest and gives false.
	 */
	private boolean _loadConfigUpdater()
	{
		return bootMode()
			&& !mBoard.isUpdated()
			&& loadEraseKernel()
			&& eraseFlash()
			&& loadWriteKernel()
			&& program()
			&& reset(5)
			&& poll(5)
			&& run();//TODO: da verificare se serve una sleep
	}

	@Override
	public boolean update()
	{
		boolean result = false;

		byte prevClientService = mClient.getService();

		// The boot service is used for the whole sequence, and the previous service is restored
		// afterwards.
		mClient.setService(ClientService.BOOT_SERVICE);
		result = !mBoard.isUpdated()
			&& _loadConfigUpdater()
			&& pollAndcheckProgramId((byte) 98)
			&& runUpdateConfig();

		mClient.setService(prevClientService);

		return result;
	}

	public boolean runUpdateConfig()
	{
		try
		{
			// This needs mFirmware to be non-null. The config is truncated to a byte.
			byte desiredVersion = (byte) mFirmware.getConfig();

			// Sent without an explicit command number, unlike Am2000BaseConfig, which passes 5.
			Config.Update update = mClient.command(new Config.Update(desiredVersion));

			return (update != null && update.resultRep.equals((byte) 1)) ? true : false;

		}
		catch (InstantiationException | IllegalAccessException e)
		{
			e.printStackTrace();
			return false;
		}
	}
}

/*
 * Drives a configuration update on an Am2000 board. Each nested updater binds one image path,
 * revision and config number, and the base class holds the shared flow. update() first detects the
 * board and returns at once when it already reports program 98 at the expected revision; otherwise
 * it defers to the inherited update. program() streams the updater image loaded through the kernel
 * loader. runConfigUpdate() and restoreConfiguration() switch the client to the boot service with
 * a 2 s timeout, run each step only while the previous one succeeded, and then put the saved
 * service and timeout back.
 */
package it.valsavik.ambrogiolibrary.robots.programmers;

import android.os.SystemClock;
import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Config;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.programmers.SRecordImage;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Config;

import java.io.InputStream;
import it.valsavik.ambrogiolibrary.communication.ClientService;

/**
 * Base programmer for the Am2000 configuration updaters.<br/>
 * <br/>
 * Subclasses supply the config updater image, its revision and the last supported config.<br/>
 * <br/>
 * Start updating process invoking {@link #update} method.
 * 
 */
public abstract class Am2000BaseConfig extends Am2000
{
	/**
	 * Each group of three constants describes one updater: the asset path of its image, the
	 * revision that update() compares with the board's, and the config number that goes into its
	 * Firmware_DAO and is returned by getLastSupportedConfig().
	 */
	public static final String L30_CONFIG_PATH      = "kernels/am2000/tools/line30config.a37";
	public static final int    L30_CONFIG_REV       = 40874;
	public static final int    L30_CONFIG           = 20;

	public static final String L200_CONFIG_PATH     = "kernels/am2000/tools/line200config.a37";
	public static final int    L200_CONFIG_REV      = 34911;
	public static final int    L200_CONFIG          = 21;

	public static final String L75_CONFIG_PATH      = "kernels/am2000/tools/line75config.a37";
	public static final int    L75_CONFIG_REV       = 33246;
	public static final int    L75_CONFIG           = 18;

	public static final String NCR_CONFIG_PATH      = "kernels/am2000/tools/ncrconfig.a37";
	public static final int    NCR_CONFIG_REV       = 33814;
	public static final int    NCR_CONFIG           = 13;

	public static final String DIY_CONFIG_PATH      = "kernels/am2000/tools/diyconfig.a37";
	public static final int    DIY_CONFIG_REV       = 40930;
	public static final int    DIY_CONFIG           = 2;
	
	/**
	 * The shorter constructors pass a null listener and then a Firmware_DAO built from the L30
	 * path, revision and config number. The five-argument form lets a caller supply its own
	 * firmware record.
	 */
	public static class Line30ConfigUpdater extends Am2000BaseConfig
	{
		public Line30ConfigUpdater(Client client, FirmwareManager firmwareManager, int configVersion)
		{
			this(client, firmwareManager, null, configVersion);
		}

		public Line30ConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, int configVersion)
		{
			this(client, firmwareManager, listener,
				new Firmware_DAO(L30_CONFIG_PATH, L30_CONFIG_REV, L30_CONFIG), configVersion);
		}

		public Line30ConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, Firmware_DAO firmware, int configVersion)
		{
			super(client, firmwareManager, listener, firmware, configVersion);
		}

		@Override
		public int getConfigRev()
		{
			return L30_CONFIG_REV;
		}
		
		@Override
		public int getLastSupportedConfig()
		{
			return L30_CONFIG;
		}
	}

	/**
	 * Same structure bound to the L200 constants, so update() returns true at once for a board
	 * reporting program 98 at revision 34911.
	 */
	public static class Line200ConfigUpdater extends Am2000BaseConfig
	{
		public Line200ConfigUpdater(Client client, FirmwareManager firmwareManager, int configVersion)
		{
			this(client, firmwareManager, null, configVersion);
		}

		public Line200ConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, int configVersion)
		{
			this(client, firmwareManager, listener,
				new Firmware_DAO(L200_CONFIG_PATH, L200_CONFIG_REV, L200_CONFIG), configVersion);
		}

		public Line200ConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, Firmware_DAO firmware, int configVersion)
		{
			super(client, firmwareManager, listener, firmware, configVersion);
		}

		@Override
		public int getConfigRev()
		{
			return L200_CONFIG_REV;
		}
		
		@Override
		public int getLastSupportedConfig()
		{
			return L200_CONFIG;
		}
	}

	/**
	 * Same structure bound to the L75 constants; the default Firmware_DAO carries config number
	 * 18.
	 */
	public static class Line75ConfigUpdater extends Am2000BaseConfig
	{
		public Line75ConfigUpdater(Client client, FirmwareManager firmwareManager, int configVersion)
		{
			this(client, firmwareManager, null, configVersion);
		}

		public Line75ConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, int configVersion)
		{
			this(client, firmwareManager, listener,
				new Firmware_DAO(L75_CONFIG_PATH, L75_CONFIG_REV, L75_CONFIG), configVersion);
		}

		public Line75ConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, Firmware_DAO firmware, int configVersion)
		{
			super(client, firmwareManager, listener, firmware, configVersion);
		}

		@Override
		public int getConfigRev()
		{
			return L75_CONFIG_REV;
		}
		
		@Override
		public int getLastSupportedConfig()
		{
			return L75_CONFIG;
		}
	}

	/**
	 * Same structure bound to the NCR constants.
	 */
	public static class NCRConfigUpdater extends Am2000BaseConfig
	{
		public NCRConfigUpdater(Client client, FirmwareManager firmwareManager, int configVersion)
		{
			this(client, firmwareManager, null, configVersion);
		}

		public NCRConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, int configVersion)
		{
			this(client, firmwareManager, listener,
				new Firmware_DAO(NCR_CONFIG_PATH, NCR_CONFIG_REV, NCR_CONFIG), configVersion);
		}

		public NCRConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, Firmware_DAO firmware, int configVersion)
		{
			super(client, firmwareManager, listener, firmware, configVersion);
		}

		@Override
		public int getConfigRev()
		{
			return NCR_CONFIG_REV;
		}
		
		@Override
		public int getLastSupportedConfig()
		{
			return NCR_CONFIG;
		}
	}

	/**
	 * Same structure bound to the DIY constants.
	 */
	public static class DIYConfigUpdater extends Am2000BaseConfig
	{
		public DIYConfigUpdater(Client client, FirmwareManager firmwareManager, int configVersion)
		{
			this(client, firmwareManager, null, configVersion);
		}

		public DIYConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, int configVersion)
		{
			this(client, firmwareManager, listener,
				new Firmware_DAO(DIY_CONFIG_PATH, DIY_CONFIG_REV, DIY_CONFIG), configVersion);
		}

		public DIYConfigUpdater(Client client, FirmwareManager firmwareManager,
				ProgrammerListener listener, Firmware_DAO firmware, int configVersion)
		{
			super(client, firmwareManager, listener, firmware, configVersion);
		}

		@Override
		public int getConfigRev()
		{
			return DIY_CONFIG_REV;
		}
		
		@Override
		public int getLastSupportedConfig()
		{
			return DIY_CONFIG;
		}
	}

	/**
	 * Version sent to the board by runConfigUpdate(). It is set by the constructors and
	 * setDesiredConfigVersion(), and narrowed to one byte only when the command is built.
	 */
	protected int mDesiredConfigVersion;
	
	public Am2000BaseConfig(Client client, FirmwareManager firmwareManager,
				int configVersion)
	{
		this(client, firmwareManager, null, configVersion);
	}

	public Am2000BaseConfig(Client client, FirmwareManager firmwareManager, ProgrammerListener listener,
				int configVersion)
	{
		// A null firmware record here means program() later returns false without transferring
		// anything.
		this(client, firmwareManager, listener, null, configVersion);
	}

	public Am2000BaseConfig(Client client, FirmwareManager firmwareManager, ProgrammerListener listener,
			Firmware_DAO firmware, int configVersion)
	{
		super(client, firmwareManager, listener, firmware);

		mDesiredConfigVersion = configVersion;
	}

	@Override
	protected void setup()
	{
		// The parent setup runs first, then its board is replaced by a new Am2000Config, so
		// update() reads program id and revision from a config board.
		super.setup();
		// override mBoard because we want a config board not a generic am2000 board
		mBoard = null;
		mBoard = new Am2000Config();
	}

	public abstract int getConfigRev();

	public abstract int getLastSupportedConfig();
	
	/**
	 * Asks the board to switch its configuration to the given version.
	 * 
	 * @return
	 * 			<ul>
	 * 				<li>{@code true} if the board acknowledged the update</li>
	 * 				<li>{@code false} otherwise</li>
	 * 			</ul> 
	 * 
	 */
	protected boolean updateConfig(int cmd, int version)
	{
		try {
			// The cast keeps only the low 8 bits, so 21 is sent as 21 while 300 would be sent as
			// 44.
			byte desiredVersion = (byte) version;

			Config.Update update = mClient.command(new Config.Update(desiredVersion), cmd);

			// The update counts as acknowledged only when a reply came back and its result field
			// equals byte 1. A missing reply, any other result, or a reflection exception from
			// command() all give false.
			return (update != null && update.resultRep.equals((byte) 1)) ? true : false;

		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
			return false;
		}
	}

	protected boolean restoreConfig(int cmd)
	{
		try {
			// Same acknowledgement rule as updateConfig: a non-null reply with result 1, otherwise
			// false.
			Config.Restore update = mClient.command(new Config.Restore(), cmd);

			return (update != null && update.resultRep.equals((byte) 1)) ? true : false;

		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
			return false;
		}
	}

	protected boolean updateConfig(int version)
	{
		// Uses the fixed command value 5, the same value restoreConfiguration() passes to
		// restoreConfig().
		return updateConfig(5, version);
	}
	
	/**
	 * Switches the client to the boot service and polls the board. With a 2 s timeout it then checks
	 * that this updater's program id is running and sends the desired version. The previous
	 * service and timeout are restored before returning, whether or not the steps succeeded.
	 */
	public boolean runConfigUpdate()
	{
		boolean result			= false;

		// Service and timeout are captured first so they can be put back at the end even when
		// polling fails.
		byte prevClientService	= mClient.getService();
		double prevTimeout		= mClient.timeout;

		mClient.setService(ClientService.BOOT_SERVICE);
		// If this poll fails, the id check and the update are skipped and false is returned after
		// the client is restored.
		result = poll(5);

		if (result)
		{
			mClient.timeout = 2.0;
			// Logs the board class, the fixed id 98 and both program ids as two hex digits (98
			// prints as 62), then the desired version in decimal.
			Log.d("CONFIGUP: ", mBoard.getClass().getName() + String.format(" %02X, %02X, %02X - %d", (byte) 98, mBoard.getProgramId(), getProgramId(), mDesiredConfigVersion));
			result = pollAndcheckProgramId(getProgramId())
				  && updateConfig(mDesiredConfigVersion);
		}

		mClient.timeout = prevTimeout;
		mClient.setService(prevClientService);

		return result;
	}

	public boolean restoreConfiguration(int address, int length, byte[] firmware)
	{
		boolean result			= false;

		byte prevClientService	= mClient.getService();
		double prevTimeout		= mClient.timeout;

		mClient.setService(ClientService.BOOT_SERVICE);
		// Unlike runConfigUpdate(), the board is first told to run and given 500 ms before it is
		// polled.
		run(5);
		SystemClock.sleep(500);
		result = poll(5);

		if (result)
		{
			mClient.timeout = 2.0;

			// The program id must match before writeConfiguration(firmware, 2048, address, length)
			// is attempted, and restoreConfig(5) is sent only after that write succeeds.
			result = pollAndcheckProgramId(getProgramId())
					&& writeConfiguration(firmware, 2048, address, length)
					&& restoreConfig(5);
		}

		mClient.timeout = prevTimeout;
		mClient.setService(prevClientService);

		return result;
	}

	@Override
	public boolean update()
	{
		try
		{
			_detect();

			// A board already running program 98 at this updater's revision is left alone and true
			// is returned. For the Line200 updater, revision 34911 returns here, while 34910 falls
			// through to super.update().
			if ((mBoard.getProgramId() == 98) && (mBoard.getRevision() == getConfigRev()))
			{
				return true;
			}

			return super.update();
		}
		catch (Exception e)
		{
			// Any exception from detection or from the inherited update is printed and reported as
			// false.
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean program()
	{
		boolean result = false;
		
		// With no firmware record there is nothing to send, so the result stays false.
		if (mFirmware != null)
		{
			// The image is loaded through loadKernel with the record's path. A null stream makes
			// the result false before transferProgram is reached.
			InputStream firmware = mFirmwareManager.loadKernel(mFirmware.getPath());
			result = firmware != null
			&& transferProgram(new SRecordImage(firmware), 128, 128,
					makePattern(new byte[] { (byte) 0xff }), 0);
		}
		
		return result;
	}

	/**
	 * Takes effect only for a later runConfigUpdate() call.
	 */
	public void setDesiredConfigVersion(int configVersion)
	{
		mDesiredConfigVersion = configVersion;
	}
}

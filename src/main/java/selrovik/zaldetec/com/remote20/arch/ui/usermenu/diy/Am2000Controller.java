/*
 * Talks to the mower's controller through a Client to pair, read its identity and read or write
 * its configuration. Every command is tagged with mBtid, which setClient builds from the first six
 * bytes of the client UUID, so setClient must run before any command. login pairs on the remote
 * service and records the protocol version. openConfig starts a configuration session, and
 * readConfiguration and writeEEPRom move the 256-byte configuration as 32 blocks of 8 bytes. The
 * read and write paths always finish with closeConfig. readConfiguration does not open a session
 * itself; in this class, isReady and isSupportedConfig are what call openConfig before a read.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy;

import android.os.SystemClock;

import it.valsavik.ambrogiolibrary.commonutilities.AuthUtility;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Remote;
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager;

import java.nio.ByteBuffer;

import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController;

public class Am2000Controller implements AuthUtility.IAuthMower, RemoteController.Slave<byte[]> {
    private final static int DATETIME_INVALID_CODE = 0x52;
    private Client                          mClient;
    private RemoteController.Master         mListener;

    AuthUtility.PairAuth                    auth = new AuthUtility.PairAuth();
    /**
     * Holds the last fully read configuration. It is set to null when a block read fails, and a
     * later readConfiguration overwrites it.
     */
    private byte[]                          rawConfig;
    private int                             mProtocolVersion;
    private int                             mRevision;
    private int                             mConfigVersion;
    private ProtocolObj.ProtocolArray<Byte> mBtid;

    /**
     * 0x100 is 256 bytes, exactly REMOTE_MAX_BLOCK_COUNT (32) blocks of 8 bytes, so the read
     * buffer is filled with no room left over.
     */
    private static final int REMOTE_CONFIG_SIZE = 0x100;
    private static final int REMOTE_MAX_BLOCK_COUNT = 0x20;

    @Override
    public void destroy() {
        // Clears the client reference, so setClient has to be called again before any command
        // method is used.
        mClient = null;
        mListener = null;
    }

    @Override
    public void setClient(Client client) {
        mClient = client;
        try {
            // The UUID must have at least six bytes. If building the array throws, mBtid keeps its
            // previous value.
            byte[] id_arr = client.getUUID();
            mBtid = new ProtocolObj.ProtocolArray<>(6, Byte.class,
                    id_arr[0],
                    id_arr[1],
                    id_arr[2],
                    id_arr[3],
                    id_arr[4],
                    id_arr[5]
                    );
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnRemoteControllerListener(RemoteController.Master listener) {
        mListener = listener;
    }

    @Override
    public int getConfigVersion() {
        return mConfigVersion;
    }


    @Override
    public void onAuthFailed() {

    }

    @Override
    public void onAuthCancelled() {

    }

    @Override
    public void onAuthSuccess() {

    }

    @Override
    public void onAuthNoReply() {

    }

    @Override
    public void onNeedsAuthentication() {

    }

    @Override
    public void onUnsupportedAuthentication() {

    }

    @Override
    public void onNeedsApplicationUpdate() {

    }

    @Override
    public boolean changePassword(String oldPassword, String newPassword) {
        return true;
    }

    @Override
    public boolean setDatetime(String pin, long currentTime) {
        return setDate((int)currentTime);
    }

    @Override
    public boolean loginWith(String pin) {
        return login(pin);
    }

    @Override
    public void runApplication() {
        mClient.getService();

        mClient.setService(ClientService.BOOT_SERVICE);
        Boot.Run resultRun = null;

        try {
            // Switches the client to the boot service and sends Run; the reply is not examined.
            resultRun = mClient.command(new Boot.Run(), 3);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pollStatus() {

    }

    @Override
    public boolean setDate(int timestamp) {
        return true;
    }

    @Override
    public boolean login(String oldPassword) {
        // Reset first so that a pairing with no reply leaves -1 rather than the previous version.
        mProtocolVersion = -1;
        mClient.setService(ClientService.REMOTE_SERVICE);
        Remote.PairRequest pairRequestObj = null;

        try {
            pairRequestObj = mClient.command(
                new Remote.PairRequest(
                        mBtid
                )
            );
            if(pairRequestObj != null) {
                // The pairing reply value doubles as the protocol version that isProtocolSupported
                // checks.
                mProtocolVersion = pairRequestObj.resultRep.intValue();
            }
            // Pairing succeeds only when a reply came back with a nonzero result.
            return (pairRequestObj != null) && (!pairRequestObj.resultRep.equals((byte)0));
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isProtocolSupported() {
        return mProtocolVersion <= 3;
    }

    /**
     * Asked on the boot service (0x80): on the remote service the code of Version is Keypress's.
     */
    @Override
    public int getProgramId() {
        int idLocal = 0;
        // When no reply arrives, idLocal stays 0, so both the program id and the revision come out
        // as 0.
        mClient.setService(ClientService.BOOT_SERVICE);
        try {
            Boot.Version bootPayload = mClient.command(new Boot.Version(), 5);
            if(bootPayload != null) {
                idLocal = (int) bootPayload.idRep;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // The low 16 bits give the revision and the top byte gives the program id: for 0x8C000105
        // the revision is 0x0105 (261), and the result is the byte 0x8C, which comes back as the
        // negative int -116 because of the byte cast.
        mRevision = idLocal & 0xFFFF;
        return (byte) ((byte) (idLocal >> 24) & 0xFF);
    }

    @Override
    public int getRevision() {
        return mRevision;
    }

    public boolean openConfig() throws Exception {
        mClient.setService(ClientService.REMOTE_SERVICE);
        Remote.OpenConfig resultOpen = mClient.command(new Remote.OpenConfig(mBtid));
        // A missing reply throws, while a reply with a result other than 1 only returns false and
        // leaves mConfigVersion unchanged.
        if (resultOpen == null)
            throw new Exception("OpenConfig failed - menu' not supported");
        if (!resultOpen.resultRep.equals((byte) 1)) {
            return false;
        }
        mConfigVersion = resultOpen.versionRep.intValue();
        return true;
    }

    @Override
    public boolean isSupportedConfig() {
        // The id is masked to its low byte, so the sign-extended value from getProgramId still
        // matches the id byte ConfigManager expects.
        byte usermenu = (byte) (getProgramId() & 0xFF);
        try {
            openConfig();

            // The configuration is supported when the version reported by openConfig is not newer
            // than the last version ConfigManager knows for this program id.
            return mConfigVersion <= ConfigManager.lastSupportedConfig(usermenu);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isReady() {
        try {
            return openConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean readConfiguration() {
        try {
            try {
                ByteBuffer buffer = ByteBuffer.allocate(REMOTE_CONFIG_SIZE);
                byte i = 0;
                // i is a byte but tops out at 32, so it never overflows. Each readBlock returns
                // exactly 8 bytes, so 32 puts fill the 256-byte buffer exactly.
                while (i < REMOTE_MAX_BLOCK_COUNT) {
                    byte[] block = readBlock(i);
                    if (block == null) {
                        rawConfig = null;
                        throw new Exception("Error while reading configuration!");
                    }
                    buffer.put(block);
                    i = (byte) (i + 1);
                }
                buffer.flip();
                // array() returns the whole backing array regardless of flip, so rawConfig is
                // always 256 bytes.
                rawConfig = buffer.array();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } finally {
            try {
                // The session is closed on both success and failure, and an error while closing
                // never changes the returned result.
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    private byte[] readBlock(byte i) throws IllegalAccessException, InstantiationException {
        byte[] res = new byte[8];
        int j;
        mClient.setService(ClientService.REMOTE_SERVICE);
        // The client timeout is lowered to 2 for this one command, and the saved value is restored
        // before every return below.
        double ntimeout = mClient.timeout;
        mClient.timeout = 2;
        Remote.ReadConfig readConfigObj = mClient.command(
                new Remote.ReadConfig(
                        mBtid,
                        i
                ),
                5
        );
        if (readConfigObj != null) {
            j = 0;
            while (j < 8) {
                Byte dati = readConfigObj.block_dataRep.getItem(j);
                // Copying stops at the first missing item, leaving the remaining bytes of the
                // block as 0.
                if (dati != null) {
                    res[j] = dati;
                    j += 1;
                } else {
                    mClient.timeout = ntimeout;
                    return res;
                }
            }
            mClient.timeout = ntimeout;
            return res;
        }
        mClient.timeout = ntimeout;
        return null;
    }

    public boolean closeConfig() throws IllegalAccessException, InstantiationException {
        mClient.setService(ClientService.REMOTE_SERVICE);
        Remote.CloseConfig closeConfigObj = mClient.command(
            new Remote.CloseConfig(
                mBtid
            )
        );
        // Closing counts as successful only when a reply came back with result 1.
        return closeConfigObj != null && closeConfigObj.resultRep.equals((byte) 1);
    }

    @Override
    public boolean writeConfiguration(byte[] config) {
        boolean result = false;
        try {
            // Because && short-circuits, no block is written unless openConfig returned true, yet
            // the finally block still closes the session.
            result = openConfig() && writeEEPRom(config);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private boolean writeEEPRom(byte[] config) throws InstantiationException, IllegalAccessException {
        mClient.setService(ClientService.REMOTE_SERVICE);
        SystemClock.sleep(1000);
        byte i = 0;
        while (i < REMOTE_MAX_BLOCK_COUNT) {
            // Block i carries config[i*8] to config[i*8+7]; block 3, for example, sends bytes 24
            // to 31. config must therefore hold at least 256 bytes, or this throws
            // ArrayIndexOutOfBoundsException.
            ProtocolObj.ProtocolArray<Byte> data_write = new ProtocolObj.ProtocolArray<Byte>(8, Byte.class,
                    config[(i * 8) + 0],
                    config[(i * 8) + 1],
                    config[(i * 8) + 2],
                    config[(i * 8) + 3],
                    config[(i * 8) + 4],
                    config[(i * 8) + 5],
                    config[(i * 8) + 6],
                    config[(i * 8) + 7]
                );
            Remote.WriteConfig writeConfigObj = mClient.command(
                new Remote.WriteConfig(
                    mBtid,
                    i,
                    data_write
                ),
                2
            );
            // Writing stops at the first block with no reply or a zero result, so a failure can
            // leave earlier blocks already written.
            if (writeConfigObj == null || writeConfigObj.resultRep.equals((byte) 0)) {
                return false;
            }
            i = (byte) (i + 1);
        }
        return true;
    }

    public byte[] getConfig() {
        return rawConfig;
    }
}

/*
 * Queries a robot through a Client: it reads the program id and revision, logs in with a numeric
 * password, checks the backend and Pdb protocol versions, and reads or writes configuration. Each
 * check sends one command and stores the version or revision it gets in a field, which a getter
 * then returns. So getRevision and getConfigVersion hold values only after getProgramId and
 * isSupportedConfig have run. readConfiguration fills config and robotCfg for the caller to fetch
 * afterwards. setClient must come before any command, and destroy clears both the client and the
 * listener.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Boot;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb4.Pdb;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend;
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RobotCfg;
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController;

public class MenuController4000 implements RemoteController.Slave<GenericConfig.Robot4000Generic> {

    private Client mClient;
    private int mConfigVersion;
    private int mProtocolVersion;
    private RemoteController.Master mListener;
    private int mRevision;
    GenericConfig.Robot4000Generic config;
    RobotCfg robotCfg;
    @Override
    public int getConfigVersion() {
        return mConfigVersion;
    }

    @Override
    public boolean isProtocolSupported() {
        boolean protocolVersion;
        Backend.GetVersion r = getBackendVersion();
        // A missing reply leaves the version at 0, which both branches below treat as unsupported.
        mProtocolVersion = r != null ? r.versionRep : 0;
        int backendProtocolCurrent = getCurrentProtocolBackendVersion();
        // getCurrentProtocolBackendVersion returns 4, so the second branch applies: for example a
        // reply of 3 is accepted and 5 is rejected.
        if (backendProtocolCurrent <= 2)
            protocolVersion = ( mProtocolVersion !=0 ? r.versionRep <= 2 : false);
        else
            protocolVersion = ( mProtocolVersion !=0 ?  r.versionRep <= backendProtocolCurrent : false);
        return protocolVersion ;
    }

    @Override
    public int getProgramId() throws IllegalAccessException, InstantiationException {
        Boot.Version r = mClient.command(new Boot.Version(), 5);
        // The id packs the program id in its top byte and the revision in its low 16 bits. For
        // example 0x12340005 gives program id 0x12 and revision 5. A missing reply gives 0 for
        // both.
        int id = r != null ? r.idRep : 0;
        mRevision = id & 0xFFFF;
        // The byte cast makes ids of 0x80 and above negative, so callers mask the result with
        // 0xFF.
        return (byte) ((id >> 24) & 0xFF);
    }

    @Override
    public int getRevision() {
        return mRevision;
    }

    @Override
    public boolean login(String password) {
        boolean res = false;
        if (password != null && !password.isEmpty()) {
            Backend.Login r = null;
            try {
                // The password must be a decimal number within short range (-32768..32767).
                // Otherwise Short.valueOf throws NumberFormatException and the login fails.
                r = mClient.command(new Backend.Login(Short.valueOf(password)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (r != null) {
                // Only a result byte of 1 counts as success. A null reply, a null or empty
                // password, or any caught exception returns false.
                res = r.resultRep.equals((byte) 1);
            }
        }
        return res;
    }

    @Override
    public boolean loginWith(String code) {
        return true;
    }

    @Override
    public void runApplication() {
    }

    @Override
    public boolean changePassword(String oldPsw, String newPsw) {
        return false;
    }

    @Override
    public void pollStatus() {
    }

    @Override
    public boolean setDatetime(String dateFormatStr, long msSinceEpoch) {
        return false;
    }

    @Override
    public boolean setDate(int date) {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void setClient(Client client) {
        mClient = client;
    }

    @Override
    public void setOnRemoteControllerListener(RemoteController.Master listener) {
        mListener = listener;
    }

    @Override
    public void destroy() {
        // After this, setClient must be called again before any method that sends a command.
        mClient = null;
        mListener = null;
    }

    /**
     * Reads the robot's configuration record into robotCfg. Any exception, including one caused by
     * a missing reply, leaves robotCfg null instead of propagating.
     */
    private void readRobotCfg(){

        try{
            Backend.GetConfig r2 = mClient.command(new Backend.GetConfig());
            byte[] mt = r2.modelTypeRep.array();
            // model type is a zero-terminated string
            int count =0;
            // Counts the bytes before the first zero. For example 'A','B',0,'X' gives 2 and the
            // string "AB". With no zero, the whole array is used.
            for(byte b :mt){
                if(b!=0)
                    count++;
                else
                    break;
            }
            // The bytes are decoded with the platform default charset.
            String  mtString = new String(mt).substring(0, count);
            robotCfg = new RobotCfg(mtString,
                    r2.configFlagsRep.intValue(),
                    r2.sensorsMaskRep.intValue(),
                    r2.areaDimensionRep.shortValue(),
                    r2.nAreasRep.byteValue(),
                    r2.desiredSpeedMinRep.byteValue(),
                    r2.desiredSpeedMaxRep.byteValue());
        }catch (Exception e){
            e.printStackTrace();
            robotCfg = null;
        }
    }

    @Override
    public boolean readConfiguration() {
        // robotCfg is read first and on its own, so it may be null even when this method returns
        // true. The return value reflects only the motherboard read.
        readRobotCfg();
        Robot4000 robni = new Robot4000(null, mClient, null);
        robni.detectMainBoard();

        try {
            config = robni.getMotherboard().getConfigurationData();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            config = null;
            return false;

        }
    }

    @Override
    public boolean writeConfiguration(GenericConfig.Robot4000Generic config) {
        return config.toRobot(mClient);
    }

    @Override
    public boolean isSupportedConfig() {
        try {
            Pdb.GetVersion r = mClient.command(new Pdb.GetVersion());
            // A missing reply gives 0, which passes the check below, while versions above 4 are
            // rejected.
            mConfigVersion = r != null ? r.versionRep : 0;
            return mConfigVersion <= 4;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns null if the command throws either of the caught exceptions, and isProtocolSupported
     * then treats the version as 0.
     */
    private Backend.GetVersion getBackendVersion() {
        Backend.GetVersion r = null;
        try {
            r  = mClient.command(new Backend.GetVersion());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return r;
    }

    public GenericConfig.Robot4000Generic getConfig() {
        return config;
    }

    public RobotCfg getRobotCfg() {
        return robotCfg;
    }

    private int getCurrentProtocolBackendVersion() {
        return 4;   // Versione base per 4000 : Ora la 4
    }
}

/*
 * Wraps a stored Mower record for data binding, adding firmware details from the profile database
 * and a bit mask of optional features. The constructor loads the main firmware for the mower's
 * program id, then the robot model. setFirmware re-runs the feature check, and setRobot derives
 * the Connect, GSM and update flags from the program id, the robot's device list and the
 * firmware's actions. Getters turn all this into bindable values, and most capability checks test
 * the program id against ProgramID groups.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.modelli.Robots;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

/**
 * Modello utilizzato per la gestione delle informazioni relative al
 * robot selezionato
 */
public class MowerBindingModel extends BaseObservable{

    private static final String TAG = "MOWER";

    public MowerBindingModel(Mower mower) {
        this.mower = mower;
        //se il mower esiste
        if(mower != null && mower.programId != 0){
            // Firmware comes first because the update flag in setRobot can only be raised once
            // mFirmware is set; setFirmware already calls updateRobotFeatures when a firmware is
            // found.
            updateFirmwareInfo();
            updateRobotFeatures();
        }
    }

    /**
     * Bit set of RobotFeatures values; within this class bits are only ORed in, never cleared.
     */
    @RobotFeatures
    protected int mFeaturesMask;
    Firmware_DAO mFirmware;
    Mower mower;
    protected boolean mLoading;
    protected int mRemoteMenuVersion;
    protected Robots.RobotEnum mRobot;

    public void updateFirmwareInfo(){
        Firmware_DAO firmware_dao = ProfileQueryHelper.getMainFirmware(ProfileDbHelper.getInstance(), mower.programId);
        setFirmware(firmware_dao);
    }

    public void updateRobotFeatures(){
        // The program id is narrowed to a byte to look up the robot model; setRobot accepts a null
        // result.
        Robots.RobotEnum robotEnum = Robots.RobotEnum.getRobot((byte) mower.programId);
        setRobot(robotEnum);
    }

    public Firmware_DAO getFirmware() {
        return mFirmware;

    }

    public void setFirmware(Firmware_DAO mFirmware) {
        // A null firmware is ignored, keeping the previous one and the current flags.
        if(mFirmware != null){
            this.mFirmware = mFirmware;
            updateRobotFeatures();
            notifyChange();
        }
    }

    public int getUpdateRev(){
        return mFirmware != null ? mFirmware.getRevision() : 0;

    }

    public void setRobot(Robots.RobotEnum robot){
        // The robot is stored even when null, but flags are added only for a non-null robot;
        // notifyChange runs either way.
        this.mRobot = robot;

        if(robot != null){
            //se robot == Connect abilito le funzionalità automaticamente
            if( ProgramID.contain(ProgramID.CONNECT_MOWER, (byte) getProgramId())
                    ||
                ProgramID.contain(ProgramID.OPTIONAL_CONNECT_MOWER, (byte) getProgramId())
            )
                mFeaturesMask |= RobotFeatures.CONNECT_AVAILABLE;

            //verifico cosa sono i devices supportati
            String devices[] = mRobot.getDevices();
            // The update check sits after this loop, so it does not depend on the device list.
            for (String device :
                   devices ) {
                //se il device è gsm abilito GSM_AVAILABLE
                if(device.contentEquals("gsm"))
                    mFeaturesMask |= RobotFeatures.GSM_AVAILABLE;
            }
            //abilito update solo se c'è un firmware valido
            if (mFirmware != null)
                if(mFirmware.hasAction("update"))
                    mFeaturesMask |= RobotFeatures.UPDATE_AVAILABLE;

        }
        notifyChange();
    }

    public String getRobotId(){
        return mower != null ? mower.robot_id : null;
    }

    public Mower getMower() {
        return mower;
    }

    public String getPassword() {
        return mower != null ? mower.password : "0000";
    }

    public void setPassord(String password) {
        if(mower != null)
            mower.password = password;
    }

    @Bindable
    public int getProgramId() {
        // Masked to the low 8 bits so the value reads as 0 to 255, e.g. a stored -56 reads as 200.
        // Callers cast it back to byte for ProgramID.contain.
        return mower != null ? mower.programId & 0xff : 0;
    }

    @Bindable
    public String getBtAddress(){
        return mower != null ? mower.btAddress : "";
    }

    @Bindable
    public String getName() {
        return  mower != null ? mower.name : "";
    }

    @Bindable
    public String getImage() {
        return mFirmware != null ? mFirmware.getImage() : null;
    }

    @Bindable
    public String getDescription() {
        return mFirmware != null ? mFirmware.getDescription() : "";
    }


    @Bindable
    public boolean isUpdated(){
        // Counts as up to date when either the mower or the firmware is missing; otherwise the
        // mower's revision must equal the firmware's.
        return mower != null && mFirmware != null ? mower.revision == mFirmware.getRevision() : true;
    }

    @Bindable
    public boolean getHasConnect(){
        return (mFeaturesMask & RobotFeatures.CONNECT_AVAILABLE) != 0;
    }

    public boolean isConnectConfigured(){
        // True only if the mower and its connectInfo exist and connectInfo.invalidOrDisable() is
        // false; the initial true is always overwritten.
        boolean valid = true;
        boolean hasItem = mower != null;
        boolean hasConnectInfo = hasItem && mower.connectInfo != null;
        boolean connectInfoValid = hasConnectInfo && !mower.connectInfo.invalidOrDisable();
        valid = !hasItem || !hasConnectInfo || !connectInfoValid ? false : true;

        return valid;
    }

    @Bindable
    public boolean getHasGsm(){
        return (mFeaturesMask & RobotFeatures.GSM_AVAILABLE) != 0;
    }
    @Bindable
    public boolean getHasRemoteMenu(){
        return  (mFeaturesMask & RobotFeatures.REMOTE_MENU_AVAILABLE) != 0;
    }

    @Bindable
    public int getRemoteMenuVersion(){
        return mRemoteMenuVersion;
    }

    @Bindable
    public String getModel(){
        String model = null;
        if(mFirmware != null)
            model = mFirmware.getModel();
        return model;
    }

    @Bindable
    public String getModelType(){
        String type = null;
        if(mFirmware != null)
            type = mFirmware.getModelType();
        return type;
    }

    @Bindable
    public boolean getUpdateAvailable(){
        // Needs the update flag and a revision different from the firmware's. It reads
        // mower.revision, so mower must be set whenever mFirmware is.
        return mFirmware != null &&
                (mFeaturesMask & RobotFeatures.UPDATE_AVAILABLE) != 0 &&
                mower.revision != mFirmware.getRevision();
    }

    @Bindable
    public String getUpdateRevision(){
        // Formats "r" plus the revision, e.g. revision 12 gives "r12"; null when there is no
        // firmware.
        return mFirmware != null ? "r" +String.valueOf(mFirmware.getRevision()) : null;
    }
    @Bindable
    public String getVersion(){
        // Reads mower without a null check, as do the capability checks below; call these only
        // when a mower is set.
        return "r" + String.valueOf(mower.revision);
    }



    @Bindable
    public boolean getHasSettings(){
        return  ProgramID.contain(ProgramID.ROBOT4000_IDS, (byte) mower.programId) ||
                ProgramID.contain(ProgramID.DIY_ids, (byte) mower.programId);
    }

    public boolean canUpdate(){
        return (mFeaturesMask & RobotFeatures.UPDATE_AVAILABLE) != 0;
    }

    public boolean canDrive(){
        //Ricavo l'id del programma (byte)
        byte progId = (byte)getProgramId();

        // Driving is allowed for every program id outside the NEMO and COMMBOX groups.
        return  !ProgramID.contain(ProgramID.NEMO_ids, progId) &&
                !ProgramID.contain(ProgramID.COMMBOX_ids, progId);
    }

    /**
     * ORs each given flag into the mask, then notifies the three has-flags. For example,
     * addFeatures(1, 4) adds GSM and remote menu.
     */
    public void addFeatures(int... features){
        for (int feature : features) {
            mFeaturesMask |= feature;
        }
        notifyPropertyChanged(BR.hasGsm);
        notifyPropertyChanged(BR.hasConnect);
        notifyPropertyChanged(BR.hasRemoteMenu);
    }

    @Bindable
    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean mLoading) {
        if(this.mLoading != mLoading) {
            this.mLoading = mLoading;
            notifyPropertyChanged(BR.loading);
        }
    }

    /**
     * Powers of two, so flags combine in one int: GSM plus update is 1 | 8 = 9. With source
     * retention the annotation is discarded after compiling.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RobotFeatures {
        int GSM_AVAILABLE = 1;
        int CONNECT_AVAILABLE = 2;
        int REMOTE_MENU_AVAILABLE = 4;
        int UPDATE_AVAILABLE = 8;
    }

    //numero sim del telefono associato all'indirizzo, oppure un mac address
    @Bindable
    public String getImeiAddress(){
        return mower.connectInfo != null ? mower.connectInfo.imeiAddress : null;
    }

   //connessione abilitata o meno
   @Bindable
   public boolean getConnectEnabled(){
       return mower.connectInfo != null && mower.connectInfo.enabled;
   }

   //indica se la connessione è stata configurata e pronta all'uso
    @Bindable
    public boolean getValidConnect(){
        // Valid only when connect info exists, is enabled and has a non-empty address.
        if(mower.connectInfo == null) return  false;

        String address = mower.connectInfo.imeiAddress;
        return mower.connectInfo.enabled && address != null && !address.isEmpty();
    }

    public void setConnectedEnabled(boolean enabled){
        // Does nothing without connect info; otherwise it changes only the stored record and sends
        // no notification.
        if(mower.connectInfo == null) return;
        if(mower.connectInfo.enabled != enabled){
            mower.connectInfo.enabled = enabled;
        }
    }

    public void setImeiAddress(String imei){
        // Assumes connectInfo is present; notifyChange refreshes every bound property.
        mower.connectInfo.imeiAddress = imei;
        notifyChange();
    }




    public void setName(String name) {
        mower.name = name;
    }

    public boolean edit(View v) {
        // Returning true marks the long click as consumed.
        Log.d(TAG, "LONG_CLICK");
        return true;
    }

    public boolean canChangePassword() {
        byte programId = (byte)this.mower.programId;
        return
            ProgramID.contain(ProgramID.DIY_ids, programId) ||
                    ProgramID.contain(ProgramID.ROBOT4000_NoDisplay_ids, programId);
    }

    public boolean canSetDatetime() {
        byte programId = (byte)this.mower.programId;
        return
                ProgramID.contain(ProgramID.DIY_ids, programId) ||
                ProgramID.contain(ProgramID.ROBOT4000_NoDisplay_ids, programId);
    }

    public boolean hasWizard(){
        byte programId = (byte)this.mower.programId;
        // The wizard is offered for the DIY group and also for DIY_M7_V1, which is matched on its
        // own.
        return
                ProgramID.contain(ProgramID.DIY_ids, programId) ||
                programId == ProgramID.DIY_M7_V1;
    }



    public boolean canSetGrassSensibility() {
        // Always false, so grass sensitivity is offered for no robot.
        return false;
    }


    public boolean isNemo(){
        byte programId = (byte)this.mower.programId;
        return
                ProgramID.contain(ProgramID.NEMO_ids, programId);
    }


    /**
     * Restituisce true se il robot ha un display remoto
     */
    public boolean hasRemoteDisplay(){
        return mower.hasRemoteDisplay();
    }

    /**
     * Restituisce true se il robot supporta il display remoto
     */
    public boolean supportRemoteDisplay(){
        return mower.supportRemoteDisplay();
    }

    public boolean canDeleteClients(){
        byte programId = (byte)this.mower.programId;
        return
                ProgramID.contain(ProgramID.ROBOT4000_AMBROGIO_ids, programId);
    }

}

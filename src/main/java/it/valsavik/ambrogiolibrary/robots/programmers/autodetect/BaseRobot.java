/*
 * Base for a robot that owns the programmers, the list of detected boards, logs and configuration.
 * Subclasses build KillableRunnables for detect, update, reset, password and service-date jobs.
 * Each public wrapper stores the runnable it builds in mRunnable so abort can interrupt the
 * current job. As a ProgrammerListener it forwards autodetect starts to an OnDetectListener held
 * weakly, while most other callbacks do nothing. The board list feeds getComponents and the
 * completion callback.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.autodetect;

import android.util.Log;
import android.util.Pair;

import it.valsavik.ambrogiolibrary.KillableRunnable;
import it.valsavik.ambrogiolibrary.commonutilities.BoardsToComponentsConverter;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.database.model.Component_DAO;
import it.valsavik.ambrogiolibrary.database.model.Config_DAO;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.Exceptions;
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.LogDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 *  This class makes use of all the "Programmers" and implements this $Detect and $Update
 */

public abstract class BaseRobot<V extends Programmer, T extends BaseBoard> implements ProgrammerListener, ComponentsInterface, ConfigMapInterface, MowerDateTimeInterface {

    protected T                 mMotherboard;
    protected V                 mMainProgrammer;
    /**
     * Searched by exact class in findProgrammer.
     */
    protected List<Programmer>  mDevicesProgrammers;
    /**
     * Holds at most one board per type when filled through addOrReplace.
     */
    protected ArrayList<BaseBoard>   mBoards;
    protected Programmer        mCurrentProgrammer;
    /**
     * Weak, so the listener can be collected; every notify path re-checks get() for null.
     */
    protected WeakReference<OnDetectListener> mDetectListener;
    protected FirmwareManager   mFirmwareManager;
    protected byte              mProgramId;

    protected Client            mClient;
    /**
     * Only the most recently built runnable is kept, so abort reaches only that one.
     */
    protected KillableRunnable  mRunnable;
    protected List<LogDefs.BatteryLogItem> mBatteryLogs;
    protected List<LogDefs.ErrorLogItem> mErrorLogs;
    protected boolean           mSyslogEnabled;
    protected boolean           mReportEnabled;
    protected Date              mDateFrom;
    protected Date              mDateTo;
    protected Config_DAO        mConfigMap;

    protected abstract KillableRunnable buildDetectRunnable();
    protected abstract KillableRunnable buildFastDetectRunnable();
    protected abstract KillableRunnable buildUpdateRunnable(OnUpdateListener listener, Firmware_DAO model, int updateFlags);
    protected abstract KillableRunnable buildResetBoardRunnable(OnResetBoardActionListener listener);
    protected abstract KillableRunnable buildResetPasswordRunnable(Client client, OnResetBoardActionListener listener);
    protected abstract KillableRunnable buildServiceDateRunnable(int year, int month, int day, ServiceDateListener listener);

    public abstract void setupProgrammers() ;
    public  abstract String getMotherboardType();
    public abstract  void decodeConfig();

    /**
     * Leaves every field null; mBoards and mDetectListener must be set before copy, addOrReplace
     * or any notify path runs.
     */
    public BaseRobot(){
    }


    public BaseRobot(FirmwareManager firmwareManager, Client client, OnDetectListener detectListener){
        mFirmwareManager = firmwareManager;
        mClient = client;
        mDetectListener = new WeakReference<>(detectListener);
        mBoards = new ArrayList<>();
    }

    public void setFirmwareManager(FirmwareManager fmanager){
        mFirmwareManager = fmanager;
    }
    public void setClient(Client client){
        mClient = client;
    }

    /**
     * The method's own T shadows the class's board type T.
     */
    public <T extends ProtocolObj.ProtocolCommand> T command(T cmd){
        return mClient.command(cmd);
    }

    /**
     * The anonymous ArrayList copies the entries into a new list, but the boards themselves are
     * shared. The motherboard, logs and config map are shared references too. Programmers, client
     * and listener are not copied.
     */
    public void copy(final BaseRobot robot){
        mBoards = new ArrayList<BaseBoard>(){
            {
                for(int i = 0; i < robot.mBoards.size(); i++) add((BaseBoard) robot.mBoards.get(i));
            }
        };
        mMotherboard = (T) robot.getMotherboard();
        mErrorLogs = robot.getErrorLogs();
        mConfigMap = robot.getConfigMap();
        mBatteryLogs = robot.getBatteryLogs();
    }

    public void enableReport(boolean val){
        mReportEnabled = val;
    }

    public void enableSyslog(boolean val,Date dateFrom, Date dateTo){
        mSyslogEnabled = val;
        mDateFrom = dateFrom;
        mDateTo = dateTo;
    }

    public void setDetectListener(OnDetectListener listener){
        mDetectListener = new WeakReference<>(listener);
    }

    /**
     * Each wrapper replaces mRunnable, so a job built earlier can no longer be aborted through
     * abort.
     */
    public KillableRunnable updateRunnable(OnUpdateListener listener, Firmware_DAO model, int updateFlags){
        mRunnable =  buildUpdateRunnable(listener, model, updateFlags);
        return mRunnable;
    }

    public KillableRunnable detectRunnable(){
        mRunnable =  buildDetectRunnable();
        return mRunnable;
    }

    public KillableRunnable fastDetectRunnable(){
        mRunnable =  buildFastDetectRunnable();
        return mRunnable;
    }

    public KillableRunnable resetPasswordRunnable(Client client, OnResetBoardActionListener listener){
        mRunnable =  buildResetPasswordRunnable(client,listener);
        return mRunnable;
    }

    public KillableRunnable resetMotherboardRunnable(OnResetBoardActionListener listener){
        mRunnable = buildResetBoardRunnable(listener);
        return mRunnable;
    }

    public KillableRunnable serviceDateRunnuble(int year, int month, int day, ServiceDateListener listener) {
        mRunnable = buildServiceDateRunnable(year, month, day, listener);
        return mRunnable;
    }

    /**
     * Clearing the listener first stops callbacks from reaching it while the runnable is being
     * interrupted.
     */
    public void abort(){
        mDetectListener = new WeakReference<>(null);

        if(mRunnable != null){
            mRunnable.interrupt();
        }
    }

    @Override
    public Config_DAO getConfigMap(){
        return mConfigMap;
    }

    public List<LogDefs.BatteryLogItem> getBatteryLogs(){
        return mBatteryLogs;
    }

    public List<LogDefs.ErrorLogItem> getErrorLogs(){
        return mErrorLogs;
    }

    @Override
    public Component_DAO getComponents() {
        Component_DAO components;
        // A BoardException gives null and reports error type 3 to the detect listener.
        try {
            components = BoardsToComponentsConverter.convertToComponents(mBoards);
        } catch (Exceptions.BoardException e) {
            components = null;
            e.printStackTrace();
            notifyBoardException(3);
        }
        return components;
    }

    /**
     *
     * @return true if the configuration contains the given key
     */
    public boolean configContains( final String str){
        return mConfigMap != null && mConfigMap.getConfigMap().containsKey(str);
    }

    public T getMotherboard(){
        return mMotherboard;
    }

    /**
     * Without a motherboard the getters return null or 0 instead of throwing.
     */
    public String getMotherboardSerial(){
        return mMotherboard != null ? mMotherboard.getSerial() : null;
    }

    public int getProgramId(){
        return mMotherboard != null ? mMotherboard.getProgramId() : 0;
    }

    public int getRevision(){
        return mMotherboard != null ? mMotherboard.getRevision() : 0;
    }

	/**
	 * Replaces the first board of the same type at its index, or appends when none matches. For
	 * example, in [A,B,C] a new B goes into index 1; an unknown type goes in at pos 3, the end.
	 * Removing inside the for-each is followed at once by break, so the iterator is never advanced
	 * again.
	 */
	protected void addOrReplace(BaseBoard b){
        int pos = 0;
        for(BaseBoard board : mBoards){
            if(board.getType().contentEquals(b.getType())) {
                mBoards.remove(pos);
                break;
            }
            pos++;
        }
        mBoards.add(pos,b);
    };

    public boolean isServiceDateSupported(){
        HashMap<String,Pair<Integer,String>> configMap = mConfigMap != null ? mConfigMap.getConfigMap() : null;
        // Support is judged only by the presence of the year key.
        return  configMap != null && mConfigMap.get("service_date.year") != null;
    }

    /**
     * Changes only the in-memory map, tagging each value with the current config version; nothing
     * is sent to the device here.
     */
    public void updateServiceDate(int year, int month, int day) {
        HashMap<String,Pair<Integer,String>> configMap = mConfigMap != null ? mConfigMap.getConfigMap() : null;
        if(configMap != null) {
            final int PASSWORD_VERSION = mConfigMap.getConfigVersion();
            configMap.put("service_date.year", new Pair<Integer, String>(PASSWORD_VERSION, String.valueOf(year)));
            configMap.put("service_date.month", new Pair<Integer, String>(PASSWORD_VERSION, String.valueOf(month)));
            configMap.put("service_date.day", new Pair<Integer, String>(PASSWORD_VERSION, String.valueOf(day)));
        }
    }

    /**
     * Both return false here; subclasses may override them.
     */
    public boolean isVirgin() {
        return false;
    }

    public boolean hasWorked() {
        return false;
    }

    protected void notifyDetectCompleted(){
        if(mDetectListener.get() != null) {
            mDetectListener.get().onDetectCompleted(mBoards);
        }
    }

    protected void notifyUnsupportedBoard(){
        if(mDetectListener.get() != null) {
            mDetectListener.get().onDetectUnsupportedBoard();
        }
    }

    protected void notifyBoardException(int type){
        if(mDetectListener.get() != null){
            mDetectListener.get().onDetectError(type);
        }
    }

    /**
     * Matches the exact runtime class, so a subclass of clazz is not found; throws when nothing
     * matches.
     */
    public Programmer findProgrammer(Class<?> clazz) throws Exception{
        for(Programmer programmer : mDevicesProgrammers){
            if(programmer.getClass() == clazz){
                return programmer;
            }
        }
        throw new Exception("Cannot find the programmer: " +clazz.getCanonicalName());
    }

    @Override
    public void onProgrammerUpdateNotNeeded(){

    }

    @Override
    public void onProgrammerUpdateCompleted(String s){
        Log.d("BASEROBOT ","onProgrammerUpdateCompleted " + s);
    }

    @Override
    public void onProgrammerAutodetectStart(BaseBoard board){
        if(mDetectListener.get() != null) {
            mDetectListener.get().onDetectBoardStart(board);
        }
    }

    @Override
    public void onProgrammerError(int errorType){

    }

    @Override
    public void onProgrammerKernelError(int errorCode){

    }

    @Override
    public void onProgrammerKernelLoading(int programmerId){

    }

    @Override
    public void onProgrammerKernelLoaded(int programmerId){

    }

}

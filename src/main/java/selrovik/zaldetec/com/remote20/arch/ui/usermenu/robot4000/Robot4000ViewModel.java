/*
 * Runs a robot session on the Bluetooth executor through a MenuController4000, reporting progress
 * with postStatus. detect checks the robot's program id against the stored mower, and login then
 * checks the password, the protocol and the config version, in that order, before calling logged.
 * readConfiguration loads the robot's configuration into the menu LiveData. buildMenuNavigator
 * then wraps that configuration and the robot config record in a MenuNavigator held in
 * menuNavigator. The save methods edit that navigator, and writeConfiguration sends its
 * configuration back to the robot.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;

import java.util.List;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuNavigator;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WeekScheduleViewModel;

public class Robot4000ViewModel extends BaseMenuViewmodel<MenuController4000> {
    MutableLiveData<GenericConfig.Robot4000Generic> menu = new MutableLiveData<>();
    MutableLiveData<MenuNavigator> menuNavigator = new MutableLiveData<>();
    int selectedArea = -1;

    public Robot4000ViewModel(Application application, ExecutorService btExecutor, GarageRepository garageRepository) {
        super(application, btExecutor, garageRepository);
    }

    public void setSelectedArea(int selectedArea) {
        this.selectedArea = selectedArea;
    }

    public int getSelectedArea() {
        return selectedArea;
    }

    @Override
    protected void initController() {
        mController = new MenuController4000();
    }

    @Override
    protected void detect() {
        // The mower is read on the calling thread before the task is queued, so the task works on
        // that snapshot.
        Mower mower = liveMower.getValue();
        btExecutor.execute(() -> {
            postStatus(Status.BUSY);
            SystemClock.sleep(2000);
            int code;
            try{
                code = mController.getProgramId();
                // Masking keeps only the low byte as 0..255 and removes the sign that
                // getProgramId's byte cast can give. For example -110 becomes 146.
                code &= 0xFF;
            }
            catch (Exception e){
                e.printStackTrace();
                noReply();
                return;
            }
            // Utility program ids are checked before the stored id, so a robot running one is
            // reported as needing an update without the ids being compared.
            if(ProgramID.contain(ProgramID.UTILITY_IDS, (byte)code)){
                robotNeedsUpdate();
                return;
            }
            if(mower.programId != code){
                robotMismatch();
                return;
            }

            login(mower.password);
        });
    }

    /**
     * Runs on the executor thread when called from detect. Each check stops at the first failure,
     * so a wrong password reports notAuthenticated without any version being queried.
     */
    void login(String password){
        if(!mController.login(password)){
            notAuthenticated();
            return;
        }
        if(!mController.isProtocolSupported()){
            upplicationNeedsUpdate();
            return;
        }
        if(!mController.isSupportedConfig()){
            robotNeedsUpdate();
            return;
        }
        logged();
    }

    @Override
    public void connectWith(String pwd) {
        disconnectClient();
        Mower mower = liveMower.getValue();
        // Without a stored mower or a Bluetooth address nothing connects, and the client
        // disconnected above stays unconnected.
        if (mower == null || mower.btAddress == null)
            return;

        // An existing client is reused and gets this ViewModel added as a connection listener
        // again.
        if(mClient == null)
            mClient = new BtClient(getApplication(), mower.btAddress, null);

        mClient.addConnectionListener(this);
        mClient.connect();
    }

    @Override
    public void readConfiguration() {
        Mower mower = liveMower.getValue();
        btExecutor.execute(() -> {
            postStatus(Status.READING);
            if(!mController.readConfiguration()){
                postStatus(Status.READ_ERROR);
                return;
            }
            // The link is closed before READ_COMPLETED is posted and before the configuration is
            // published to menu.
            disconnect();
            postStatus(Status.READ_COMPLETED);
            menu.postValue(mController.getConfig());
        });
    }

    /**
     * Needs a stored mower and a completed readConfiguration, because it passes the controller's
     * config and robotCfg. Any exception is printed, and menuNavigator keeps its previous value.
     */
    public void buildMenuNavigator(){
        int id = liveMower.getValue().programId;
        try{
            MenuNavigator navigator = MenuManager.getMenuNavigator((Application)getApplication(), id, mController.getConfig(), mController.robotCfg);
            menuNavigator.postValue(navigator);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void writeConfiguration() {
        btExecutor.execute(() ->{
            postStatus(Status.WRITING);
            // The configuration sent is the navigator's, so buildMenuNavigator must have run
            // first. Without a navigator or its config, WRITE_ERROR is posted.
            MenuNavigator menu = menuNavigator.getValue();
            if( menu == null || menu.getConfig() == null){
                postStatus(Status.WRITE_ERROR);
                return;
            }
            GenericConfig.Robot4000Generic generic = menu.getConfig();
            if(!mController.writeConfiguration(generic)){
                postStatus(Status.WRITE_ERROR);
                return;
            }
            // The link is closed only after a successful write. On failure it stays open.
            disconnect();
            postStatus(Status.WRITE_COMPLETED);
        });
    }

    public LiveData<GenericConfig.Robot4000Generic> getMenu() {
        return menu;
    }

    public LiveData<MenuNavigator> getNavigator(){
        return menuNavigator;
    }

    public void setRobotId(String id) {
        robotId.setValue(id);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // MenuManager is cleaned up statically each time an instance of this ViewModel is cleared.
        MenuManager.destroy();
    }

    public void saveSecondaryAreas(List<SecondaryAreaViewModel> list){
        MenuNavigator navigator = menuNavigator.getValue();
        // If no navigator has been built, the areas are not stored anywhere.
        if(navigator != null)
            navigator.setAreas(list);
    }

    public boolean save(){
        MenuNavigator navigator = menuNavigator.getValue();
        // Saving requires a schedule that validates. Otherwise SCHEDULE_ERROR is posted and nothing is
        // saved.
        if(navigator != null && navigator.getSchedule() != null && navigator.getSchedule().validate()){
            navigator.save();
            return true;
        }
        postStatus(Status.SCHEDULE_ERROR);
        return false;
    }

    public boolean saveSchedule(WeekScheduleViewModel schedule){
        MenuNavigator navigator = menuNavigator.getValue();
        // Unlike save, this validates the given schedule, not the stored one, and returns false
        // without posting any status.
        if(navigator != null && schedule != null && schedule.validate()){
            navigator.setSchedule(schedule);
            return true;
        }
        return false;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        final GarageRepository garageRepository;
        final ExecutorService btExecutor;
        final Application application;

        public Factory(GarageRepository garageRepository, ExecutorService btExecutor, Application application) {
            this.garageRepository = garageRepository;
            this.btExecutor = btExecutor;
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Matches on the canonical class name. Other classes go to the default no-argument
            // construction.
            if(modelClass.getCanonicalName().equals(Robot4000ViewModel.class.getCanonicalName())){
                return (T) new Robot4000ViewModel(application, btExecutor, garageRepository);
            }
            return super.create(modelClass);
        }
    }
}

/*
 * Turns the setup wizard's values into the DIY robot's configuration and moves that configuration
 * over Bluetooth. readConfiguration runs on the Bluetooth executor, stamps the date and reads, and
 * on success builds the menu object. updateConfigWithWizard edits that menu's items (schedule, two
 * areas, auto workmode), so it needs a successful read first. writeConfiguration serializes the
 * menu and writes it. Each operation reports progress by posting READING, READ_COMPLETED or
 * READ_ERROR, then WRITING, WRITE_COMPLETED or WRITE_ERROR.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.Settings;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.TimeType;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.DIYController2;
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel;

/**
 * WizardViewModel for the DIY robot
 * <p>
 *     The wizard values are put into the robot configuration, which is read from
 *     and written to the robot over bluetooth.
 * </p>
 */

public class DIYWizardViewModel extends WizardViewModel<DIYController2> {

        /**
         * Set on the executor thread by a successful readConfiguration and used later by
         * updateConfigWithWizard and writeConfiguration.
         */
        IMenuAm2000 menu;

        public static class Factory extends ViewModelProvider.NewInstanceFactory {
            final GarageRepository garageRepository;
            final ExecutorService btExecutor;
            final Application application;

            public Factory(GarageRepository garageRepository, ExecutorService btExecutor, Application application) {
                this.garageRepository = garageRepository;
                this.btExecutor = btExecutor;
                this.application = application;
            }

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Classes are matched by canonical name, and any other class falls back to
                // NewInstanceFactory.
                if (modelClass.getCanonicalName().equals(DIYWizardViewModel.class.getCanonicalName()))
                    return (T) new DIYWizardViewModel(application, btExecutor, garageRepository);
                return super.create(modelClass);
            }
        }

    @Override
    public void updateConfigWithWizard() {
        // The duration, in minutes, is added to both start times to give their stop times.
        int duration = getDuration();
        try {
            // Protocol Robot Settings object
            Settings.Schedule schedule = new Settings.Schedule();

            // Building the schedule for the timer 1
            int startTime = startTime1.getValue();
            // Start times are minutes since midnight: 510 gives 8:30, and with a 90 minute
            // duration the stop is 600, or 10:00; hours are not wrapped, so 1380 plus 120 gives
            // 25:00.
            int startHours = startTime / 60;
            int startMinutes = startTime % 60;

            int stopTime = startTime + duration;
            int stopHours = stopTime / 60;
            int stopMinutes = stopTime % 60;
            // Index 0 of the start and stop lists holds timer 1 and index 1 holds timer 2.
            schedule.startArg.setItem(0, new TimeType(startHours, startMinutes, 0));
            schedule.stopArg.setItem(0, new TimeType(stopHours, stopMinutes, 0));

            // Building the schedule for the timer 2
            startTime = startTime2.getValue();
            startHours = startTime / 60;
            startMinutes = startTime % 60;

            stopTime = startTime + duration;
            stopHours = stopTime / 60;
            stopMinutes = stopTime % 60;

            // If the start time hours is zero, the second timer is treated as disabled
            if (startHours == 0) {
                // Only the hour is checked, so a start of 30 (0:30) also counts as off: the stop
                // becomes 0:00 while the start stays 0:30.
                stopHours = 0;
                stopMinutes = 0;
            }
            schedule.startArg.setItem(1, new TimeType(startHours, startMinutes, 0));
            schedule.stopArg.setItem(1, new TimeType(stopHours, stopMinutes, 0));

            // Only the low 8 bits of each day mask are kept, one byte per mask.
            schedule.workWeekMaskArg = (byte) (0xFF & (int)workingDays.getValue());
            schedule.borderCutWeekMaskArg = (byte) (0xFF & (int)cleanDays.getValue());


            // Updating the schedule config
            ((DIYConfigDefs.ScheduleItem)menu.getConfig().getConfig().get("schedule")).setValue(schedule);

            // ------ Update the area cutting config -------
            // Updating Area1 config
            int area1Value = mArea1Meters.getValue();
            // The percentage is scaled by ten, so 3 becomes 30.
            int area1Percentage = getPercentage(1) * 10;
            // A true direction is stored as 0 and false as 1.
            int area1Direction = mArea1Direction.getValue() ? 0 : 1;

            // Wizard area 1 maps to config key config_area_0 and area 2 to config_area_1.
            String area1Key = String.format("config_area_%d", 0);
            Settings.Area area1 = new Settings.Area(
                    area1Value,
                    (byte)area1Percentage,
                    (byte)area1Direction);

            // Updating Area2 config
            int area2Value = mArea2Meters.getValue();
            // Area 2 gets the difference, so getPercentage(2) of 7 with area 1 at 30 gives 70
            // minus 30, or 40.
            int area2Percentage = getPercentage(2) * 10 - area1Percentage;
            int area2Direction = mArea2Direction.getValue() ? 0 : 1;

            String area2Key = String.format("config_area_%d", 1);
            Settings.Area area2 = new Settings.Area(
                    area2Value,
                    (byte)area2Percentage,
                    (byte)area2Direction);


            ((DIYConfigDefs.ConfigArea)menu.getConfig().getConfig().get(area1Key)).setValue(area1);
            ((DIYConfigDefs.ConfigArea)menu.getConfig().getConfig().get(area2Key)).setValue(area2);

            // Updating workmode mode
            ConfigDefs.ByteItem mode = (ConfigDefs.ByteItem)menu.getConfig().getConfig().get("workmode_auto");
            // The auto workmode item is stored as the byte 1 when enabled and 0 otherwise.
            mode.setValue(workmodeEnabled.getValue() ? (byte)1 : (byte)0);
        } catch (InstantiationException | IllegalAccessException e) {
            // The exception is only printed, and every update after the failing step is skipped.
            e.printStackTrace();
        }
    }

    public DIYWizardViewModel(@NonNull Application application, ExecutorService btExecutor, GarageRepository garageRepository) {
        super(application, btExecutor, garageRepository);
    }

    /**
     * Connects to the bluetooth address of the current mower
     * @param btAddress not used, the address of the current mower is taken instead
     */
    @Override
    public void connectWith(@NonNull String btAddress) {
        // Any open connection is dropped first; with no mower or no address nothing reconnects.
        disconnectClient();
        Mower mower = liveMower.getValue();
        if (mower != null && mower.btAddress != null) {
            if (mClient == null)
                mClient = new BtClient(getApplication(), mower.btAddress, null);

            // This view model is added as a listener on every call before connecting.
            mClient.addConnectionListener(this);
            mClient.connect();
        }
    }

    @Override
    protected void initController() {
        mController = new DIYController2();
    }

    @Override
    public void readConfiguration() {
        // The mower is taken on the calling thread, and the background task uses its programId
        // only after a successful read.
        Mower mower = liveMower.getValue();

        btExecutor.execute(() -> {
            SetDatetimeModel setDatetime = new SetDatetimeModel(null);
            // The current date is given to the controller before the read starts.
            mController.setDate(setDatetime.getDate());

            postStatus(Status.READING);
            if ((mController.readConfiguration())) {
                // menu is assigned before READ_COMPLETED is posted, so observers reacting to that status
                // find it set.
                menu = MenuManager.getMenuImpl(getApplication(),
                        mower.programId,
                        mController.getConfigVersion(),
                        mController.getConfig());

                // Observers such as DIYMenuActivity react to READ_COMPLETED by showing the menu.
                postStatus(Status.READ_COMPLETED);
            } else {
                postStatus(Status.READ_ERROR);
            }
        });
    }

    @Override
    public void writeConfiguration() {
        btExecutor.execute(() -> {
            postStatus(Status.WRITING);
            // A missing menu or a null save result ends as WRITE_ERROR.
            if (menu != null) {
                // A null serialized configuration falls through to WRITE_ERROR without calling the
                // controller.
                byte[] cfg = menu.save();
                if (cfg != null) {
                    if (mController.writeConfiguration(cfg)) {
                        // The client is disconnected before the status is posted, on both success
                        // and failure.
                        disconnect();
                        postStatus(Status.WRITE_COMPLETED);
                        return;
                    }
                }
            }

            disconnect();
            postStatus(Status.WRITE_ERROR);
        });
    }

    /**
     * Disable or enable auto workmode
     * @param enabled true to enable workmode, false otherwise
     */
    public void enableWorkmode(boolean enabled) {
        // The new value reaches the configuration only when updateConfigWithWizard next runs.
        workmodeEnabled.setValue(enabled);
    }
}

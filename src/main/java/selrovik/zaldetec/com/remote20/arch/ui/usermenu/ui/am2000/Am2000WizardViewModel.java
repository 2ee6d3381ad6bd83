/*
 * Runs the mower setup wizard over Bluetooth, using an Am2000Controller on the shared Bluetooth
 * executor. readConfiguration reads the raw config and builds the menu from it.
 * updateConfigWithWizard then copies the wizard answers into that menu's config map, and
 * writeConfiguration serializes the map and sends it. Each stage posts a Status value for
 * observers. menu is null until a read completes, so a write before that reports WRITE_ERROR.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ByteItem;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ScheduleItem;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ScheduleL30;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs.ConfigAreaL30;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000Controller;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardViewModel;

public class Am2000WizardViewModel extends WizardViewModel<Am2000Controller> {

    /**
     * Assigned on the Bluetooth executor thread by readConfiguration, and used by
     * updateConfigWithWizard and writeConfiguration.
     */
    IMenuAm2000 menu;

    @Override
    public void updateConfigWithWizard() {
        int d = getDuration();

        short version = menu.getConfig().getVersion();
        // A version of 0 leaves the whole config untouched: no schedule, areas or language are
        // written.
        if (version == 0)
            return;

        // Start scheduling
        ScheduleL30 schedule = (ScheduleL30) menu.getConfig().getConfig().get("schedule");
        ScheduleItem s = schedule.getValue();

        // The wizard times are in minutes and are converted to seconds. For example, a start of
        // 540 with a duration of 120 gives a start of 32400 s and a stop of 39600 s.
        int i = startTime1.getValue();
        s.getStartTime(0).fromSeconds(i * 60);
        s.getStopTime(0).fromSeconds((i + d) * 60);

        i = startTime2.getValue();
        s.getStartTime(1).fromSeconds(i * 60);
        // A second start time of 0 means the slot is unused, so its stop is also forced to 0
        // rather than to the duration.
        if (i == 0)
            s.getStopTime(1).fromSeconds(0);
        else
            s.getStopTime(1).fromSeconds((i + d) * 60);
        // byteValue keeps only the low 8 bits of each day mask.
        s.setWeek(workingDays.getValue().byteValue());
        s.setCleanMask(cleanDays.getValue().byteValue());
        schedule.setValue(s);

        // This builds area index 0. The percentage is scaled by ten (30 becomes 300), and the
        // stored direction is the inverse of the wizard flag.
        ConfigAreaL30 area1 = new ConfigAreaL30(version,
                0,
                mArea1Meters.getValue().shortValue(),
                getPercentage(1) * 10,
                !mArea1Direction.getValue(),
                false);

        String key1 = String.format("Secondary Area %d", 0);

        ConfigAreaL30 area2 = new ConfigAreaL30(version,
                1,
                mArea2Meters.getValue().shortValue(),
                getPercentage(2) * 10,
                !mArea2Direction.getValue(),
                false);

        String key2 = String.format("Secondary Area %d", 1);

        // put replaces any existing area under the same "Secondary Area n" key rather than adding
        // a new one.
        menu.getConfig().getConfig().put(key1, area1);
        menu.getConfig().getConfig().put(key2, area2);


        // The cast assumes the "language" entry is a ByteItem; any other type throws
        // ClassCastException.
        ByteItem lang = (ByteItem) menu.getConfig().getConfig().get("language");
        lang.setValue(mLanguage.getValue().byteValue());
    }

    public Am2000WizardViewModel(@NonNull Application application, @NonNull ExecutorService executor, @NonNull GarageRepository mRepository) {
        super(application, executor, mRepository);
    }

    @Override
    public void connectWith(String macAddress) {
        // The previous connection is closed first. The address comes from the observed mower, and
        // nothing happens while there is no mower or it has no Bluetooth address.
        disconnectClient();
        Mower m = liveMower.getValue();
        if (m == null || m.btAddress == null)
            return;

        // The client is created only once and then reused, so a later change of address does not
        // reach an existing client.
        if (mClient == null)
            mClient = new BtClient(getApplication(), m.btAddress, null);
        mClient.addConnectionListener(this);
        mClient.connect();
    }

    @Override
    protected void initController() {
        mController = new Am2000Controller();
    }

    @Override
    public void readConfiguration() {
        // The mower is read on the calling thread before the task is queued; the task later uses
        // its programId.
        Mower m = liveMower.getValue();
        btExecutor.execute(() -> {
            if (!checkReady())
                return;

            // Status goes to READING before reading, then to READ_ERROR with a disconnect on failure, or to READ_COMPLETED
            // once the menu is built.
            postStatus(Status.READING);
            if (!mController.readConfiguration()) {
                postStatus(Status.READ_ERROR);
                disconnect();
                return;
            }

            // The menu implementation is chosen by program id and config version and wraps the raw
            // config just read.
            menu = MenuManager.getMenuImpl(getApplication(), m.programId, mController.getConfigVersion(), mController.getConfig());
            postStatus(Status.READ_COMPLETED);
        });
    }

    @Override
    public void writeConfiguration() {
        btExecutor.execute(() -> {
            if (!checkReady())
                return;

            postStatus(Status.WRITING);
            byte[] cfg;
            // The checks short-circuit: save runs only if menu exists, and the send runs only if
            // save returned bytes. Any failure disconnects and then reports WRITE_ERROR.
            if (menu == null || (cfg = menu.save()) == null || !mController.writeConfiguration(cfg)) {
                disconnect();
                postStatus(Status.WRITE_ERROR);
                return;
            }

            // The connection is closed after a successful write too, before WRITE_COMPLETED is
            // posted.
            disconnect();
            postStatus(Status.WRITE_COMPLETED);
        });
    }

    /**
     * Creates the wizard view model with the repository, Bluetooth executor and application that
     * its constructor requires.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        final GarageRepository garageRepository;
        @NonNull
        final ExecutorService btExecutor;
        final Application application;

        public Factory(@NonNull GarageRepository garageRepository, @NonNull ExecutorService btExecutor, @NonNull Application application) {
            super();
            this.garageRepository = garageRepository;
            this.btExecutor = btExecutor;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

            // Classes are matched by canonical name. Any other class falls back to
            // NewInstanceFactory, which uses a no-argument constructor.
            if (modelClass.getCanonicalName().equals(Am2000WizardViewModel.class.getCanonicalName()))
                return (T) new Am2000WizardViewModel(application, btExecutor, garageRepository);

            // Default type
            return super.create(modelClass);
        }
    }
}

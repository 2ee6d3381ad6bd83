/*
 * Handles a firmware update on its own: detect() and updateGarageData() do nothing, and save()
 * only posts DATA_SAVED. Both completion callbacks set mUpdated before the base class takes over,
 * so updated() reports whether an update has finished, with or without errors.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository;

public class UpdateViewModel extends BaseRobotViewModel {
    boolean mUpdated = false;

    public UpdateViewModel(Application application, ProfileRepository repository,
                           GarageRepository garageRepository, ExecutorService extService, FirmwareManager mFManager) {
        super(application, repository, garageRepository, extService, mFManager);
    }

    @Override
    public void detect() {
        //empty
    }

    @Override
    public void save() {
        // Nothing is written to the garage; only DATA_SAVED is posted.
        postStatus(DetectStatus.DATA_SAVED);
    }

    @Override
    public void onUpdateCompleted(BaseRobot robot) {
        // Set before delegating, so updated() is already true while the base class handles
        // completion.
        mUpdated = true;
        super.onUpdateCompleted(robot);
    }

    @Override
    public void onUpdateCompletedWithErrors(BaseRobot robot) {
        // An update that ended with errors still counts as done, so updated() becomes true either
        // way.
        onUpdateCompleted(robot);
    }

    public boolean updated() { return mUpdated; }

    @Override
    public void updateGarageData() {
        //empty
    }
}

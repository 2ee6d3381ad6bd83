package selrovik.zaldetec.com.remote20.arch.repo;

import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Models;

/**
 * The robot models and firmware packages of the profile database. Each read blocks; null (or
 * false) when the database does not know the model.
 */
public class ProfileRepository {

    private final ProfileDbHelper profileDbHelper;

    public ProfileRepository(ProfileDbHelper profileDbHelper) {
        this.profileDbHelper = profileDbHelper;
    }

    public Models getModelInfo(int programId) {
        return ProfileQueryHelper.getMowerInfo(profileDbHelper, programId);
    }

    public boolean findRobotByProgramId(int programId) {
        return ProfileQueryHelper.findRobotByProgramId(profileDbHelper, programId);
    }

    /** The firmware package offered for a robot of programId, on any motherboard. */
    public Firmware_DAO getDefaultFirmware(int programId) {
        return ProfileQueryHelper.getMainFirmware(profileDbHelper, programId);
    }

    /** The firmware package offered for a robot of programId on the motherboard boardType. */
    public Firmware_DAO getDefaultFirmware(int programId, String boardType) {
        return ProfileQueryHelper.getDefaultFirmware(profileDbHelper, programId, boardType);
    }
}

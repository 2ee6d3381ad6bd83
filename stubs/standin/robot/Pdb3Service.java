/*
 * Stand-in for the parameter database (PDB, version 3) of an AM4000 robot (service 0x80): it holds
 * a whole PDB (factory data, settings, statistics) and answers the pdb3 commands from it; what is
 * written to it, it keeps.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb3.Pdb;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.PdbStruct;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings;

public class Pdb3Service {
    public static final short VERSION = 3;
    private static final byte OK = 1;
    private static final byte FAILED = 0;

    private final PdbStruct.PdbV3 pdb;

    public Pdb3Service(RobotStandIn robot) throws InstantiationException, IllegalAccessException {
        pdb = new PdbStruct.PdbV3();
        pdb.versionArg = VERSION;
        byte srv = ClientService.BOOT_SERVICE;
        robot.answer(srv, Pdb.GetVersion.class, c -> c.versionRep = pdb.versionArg);
        robot.answer(srv, Pdb.GetMiscSettings.class, c -> c.settings_misc_v3Rep = settings().miscArg);
        robot.answer(srv, Pdb.SetMiscSettings.class, c -> {
            settings().miscArg = c.settings_misc_v3Arg;
            c.resultRep = OK;
        });
        robot.answer(srv, Pdb.GetAreaSettings.class, c -> {
            c.indexRep = c.indexArg;
            c.areaRep = settings().areasArg.getItem(c.indexArg);
        });
        robot.answer(srv, Pdb.SetAreaSettings.class, c -> {
            if (c.indexArg < 0 || c.indexArg >= settings().areasArg.getItems().size()) {
                c.resultRep = FAILED;
                return;
            }
            settings().areasArg.setItem(c.indexArg, c.areaArg);
            c.resultRep = OK;
        });
        robot.answer(srv, Pdb.GetRobotSettings.class, c -> {
            c.profileRep = c.profileArg;
            c.robotRep = settings().profilesArg.getItem(c.profileArg).robotArg;
        });
        robot.answer(srv, Pdb.SetRobotSettings.class, c -> {
            if (c.profileArg < 0 || c.profileArg >= settings().profilesArg.getItems().size()) {
                c.resultRep = FAILED;
                return;
            }
            settings().profilesArg.getItem(c.profileArg).robotArg = c.robotArg;
            c.resultRep = OK;
        });
        robot.answer(srv, Pdb.GetScheduleSettings.class,
                c -> c.scheduleRep = settings().profilesArg.getItem(c.profileArg).weekArg.getItem(c.dayArg));
        robot.answer(srv, Pdb.SetScheduleSettings.class, c -> {
            if (c.profileArg < 0 || c.profileArg >= settings().profilesArg.getItems().size()
                    || c.dayArg < 0 || c.dayArg >= 7) {
                c.resultRep = FAILED;
                return;
            }
            settings().profilesArg.getItem(c.profileArg).weekArg.setItem(c.dayArg, c.scheduleArg);
            c.resultRep = OK;
        });
        robot.answer(srv, Pdb.GetMiscStatistics.class, c -> c.statistics_misc_v3Rep = pdb.statisticsArg.miscArg);
        robot.answer(srv, Pdb.GetFactory.class, c -> c.factory_v3Rep = pdb.factoryArg);
        robot.answer(srv, Pdb.SetFactory.class, c -> {
            pdb.factoryArg = c.factory_v3Arg;
            c.resultRep = OK;
        });
    }

    private Settings.SettingsV3 settings() {
        return pdb.settingsArg;
    }

    /** The PDB the robot holds; changes to it are what the robot answers from then on. */
    public PdbStruct.PdbV3 getPdb() {
        return pdb;
    }

    /** The PIN the robot asks for at login. */
    public short getPin() {
        return settings().miscArg.pinArg;
    }
}

/*
 * Stand-in for the parameter database (PDB, version 2) of an AM4000 robot (service 0x80): it holds
 * a whole PDB (factory data, settings, statistics) and answers the v2 PDB commands from it; what
 * is written to it, it keeps. Its writes answer ok 0xFF.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Settings;

public class Pdb2Service {
    public static final short VERSION = 2;
    private static final byte OK = (byte) Protocol.PROTOCOL_OK;
    private static final byte FAILED = 0;

    private final it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Pdb.PdbStruct pdb;

    public Pdb2Service(RobotStandIn robot) throws InstantiationException, IllegalAccessException {
        pdb = new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Pdb.PdbStruct();
        pdb.versionArg = VERSION;
        byte srv = ClientService.BOOT_SERVICE;
        robot.answer(srv, Pdb.GetVersion.class, c -> c.versionRep = pdb.versionArg);
        robot.answer(srv, Pdb.GetMiscSettings.class, c -> c.settings_miscRep = settings().miscArg);
        robot.answer(srv, Pdb.SetMiscSettings.class, c -> {
            settings().miscArg = c.settings_miscArg;
            c.okRep = OK;
        });
        robot.answer(srv, Pdb.GetAreaSettings.class, c -> {
            c.indexRep = c.indexArg;
            c.areaRep = settings().areasArg.getItem(c.indexArg);
        });
        robot.answer(srv, Pdb.SetAreaSettings.class, c -> {
            if (c.indexArg < 0 || c.indexArg >= settings().areasArg.getItems().size()) {
                c.okRep = FAILED;
                return;
            }
            settings().areasArg.setItem(c.indexArg, c.areaArg);
            c.okRep = OK;
        });
        robot.answer(srv, Pdb.GetRobotSettings.class, c -> {
            c.profileRep = c.profileArg;
            c.robotRep = settings().profilesArg.getItem(c.profileArg).robotArg;
        });
        robot.answer(srv, Pdb.SetRobotSettings.class, c -> {
            if (c.profileArg < 0 || c.profileArg >= settings().profilesArg.getItems().size()) {
                c.okRep = FAILED;
                return;
            }
            settings().profilesArg.getItem(c.profileArg).robotArg = c.robotArg;
            c.okRep = OK;
        });
        robot.answer(srv, Pdb.GetScheduleSettings.class,
                c -> c.scheduleRep = settings().profilesArg.getItem(c.profileArg).weekArg.getItem(c.dayArg));
        robot.answer(srv, Pdb.SetScheduleSettings.class, c -> {
            if (c.profileArg < 0 || c.profileArg >= settings().profilesArg.getItems().size()
                    || c.dayArg < 0 || c.dayArg >= 7) {
                c.okRep = FAILED;
                return;
            }
            settings().profilesArg.getItem(c.profileArg).weekArg.setItem(c.dayArg, c.scheduleArg);
            c.okRep = OK;
        });
        robot.answer(srv, Pdb.GetMiscStatistics.class, c -> c.statistics_miscRep = pdb.statisticsArg.miscArg);
        robot.answer(srv, Pdb.GetCoverageStatistics.class, c -> c.statistics_coverageRep = pdb.statisticsArg.coverageArg);
        robot.answer(srv, Pdb.GetFactory.class, c -> c.factory_structRep = pdb.factoryArg);
    }

    private Settings.SettingsStruct settings() {
        return pdb.settingsArg;
    }

    /** The PDB the robot holds; changes to it are what the robot answers from then on. */
    public it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Pdb.PdbStruct getPdb() {
        return pdb;
    }

    /** The PIN the robot asks for at login. */
    public short getPin() {
        return settings().miscArg.pinArg;
    }
}

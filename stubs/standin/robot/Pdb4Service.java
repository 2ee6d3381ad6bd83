/*
 * Stand-in for the parameter database (PDB, version 4) of an AM4000 robot (service 0x80): it holds
 * a whole PDB (factory data, settings, statistics, machine parameters) and answers the pdb4
 * commands from it; what is written to it, it keeps. It also answers the programmer's commands
 * that act on the PDB (clear, update to a version).
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.ProgrammerProtocol;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb4.Pdb;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.PdbStruct;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings;

public class Pdb4Service {
    public static final short VERSION = 4;
    private static final byte OK = 1;
    private static final byte FAILED = 0;

    private volatile PdbStruct.Pdb pdb;

    public Pdb4Service(RobotStandIn robot) throws InstantiationException, IllegalAccessException {
        pdb = fresh();
        byte srv = ClientService.BOOT_SERVICE;
        robot.answer(srv, Pdb.GetVersion.class, c -> c.versionRep = pdb.versionArg);
        robot.answer(srv, Pdb.GetMiscSettings.class, c -> c.settings_miscRep = settings().miscArg);
        robot.answer(srv, Pdb.SetMiscSettings.class, c -> {
            settings().miscArg = c.settings_miscArg;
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
        robot.answer(srv, Pdb.GetMiscStatistics.class, c -> c.statistics_miscRep = pdb.statisticsArg.miscArg);
        robot.answer(srv, Pdb.GetCoverageStatistics.class, c -> c.statistics_coverageRep = pdb.statisticsArg.coverageArg);
        robot.answer(srv, Pdb.GetFactory.class, c -> c.factoryRep = pdb.factoryArg);
        robot.answer(srv, Pdb.SetFactory.class, c -> {
            pdb.factoryArg = c.factoryArg;
            c.resultRep = OK;
        });
        robot.answer(srv, Pdb.GetMachineParameters.class, c -> c.machineRep = pdb.machineArg);
        robot.answer(srv, ProgrammerProtocol.ClearEEPRom.class, c -> {
            pdb = fresh();
            c.resultRep = OK;
        });
        robot.answer(srv, ProgrammerProtocol.UpdatePdb.class,
                c -> c.resultRep = c.configVersionArg == VERSION ? OK : FAILED);
    }

    private static PdbStruct.Pdb fresh() throws InstantiationException, IllegalAccessException {
        PdbStruct.Pdb pdb = new PdbStruct.Pdb();
        pdb.versionArg = VERSION;
        return pdb;
    }

    private Settings.SettingsV4 settings() {
        return pdb.settingsArg;
    }

    /** The PDB the robot holds; changes to it are what the robot answers from then on. */
    public PdbStruct.Pdb getPdb() {
        return pdb;
    }

    /** The PIN the robot asks for at login. */
    public short getPin() {
        return settings().miscArg.pinArg;
    }
}

/*
 * Logs in to a robot served by RobotStandIn through BackendService version 4, whose PIN check asks
 * Pdb4Service for the PIN stored in its PDB. The test reads the backend version and tries a wrong
 * and then a right PIN. It changes the PIN by reading, editing and writing back the general
 * settings. It then shows that a login with the version 2 command follows the new PIN.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb4.Pdb;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.robot.BackendService;
import standin.robot.Pdb4Service;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * Logging in to an AM4000 robot over the link, the robot stand-in checking the PIN of its PDB.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class BackendLoginTest {
    private static final String ADDRESS = "00:11:22:33:44:77";
    private BtClient client;

    @After
    public void close() {
        if (client != null) {
            client.destroy();
        }
    }

    @Test
    public void loginIsAcceptedOnlyWithTheRobotsPinAndFollowsAPinChange() throws Exception {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        Pdb4Service pdb = new Pdb4Service(robot);
        // The PIN starts at 1234 in the PDB's general settings, where SetMiscSettings later writes
        // the new one.
        pdb.getPdb().settingsArg.miscArg.pinArg = 1234;
        // The backend is handed pdb::getPin rather than a number. Each login therefore checks the
        // PIN as it then stands, which is why the change to 777 takes effect.
        BackendService backend = new BackendService(robot, 4, pdb::getPin);
        client = RobotLink.connect(ADDRESS, robot);
        Client channel = client.getCommunicationChannel();

        // the app first asks, with the commands every backend version answers, which one the robot speaks
        it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v1.Backend.GetVersion version =
                channel.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v1
                        .Backend.GetVersion());
        assertNotNull(version);
        // GetVersion reports the version 4 given to BackendService above.
        assertEquals(Short.valueOf((short) 4), version.versionRep);

        Backend.Login wrong = channel.command(new Backend.Login((short) 4321));
        assertEquals(Byte.valueOf((byte) 0), wrong.resultRep);
        // A refused login leaves the backend logged out. The right PIN then both returns 1 and
        // logs it in.
        assertFalse(backend.isLoggedIn());
        Backend.Login right = channel.command(new Backend.Login(Short.valueOf("1234")));
        assertEquals(Byte.valueOf((byte) 1), right.resultRep);
        assertTrue(backend.isLoggedIn());

        // a new PIN, written as the app does: the general settings read, changed and written back
        Pdb.GetMiscSettings misc = channel.command(new Pdb.GetMiscSettings());
        // Only pinArg is edited; the other general settings go back as the robot sent them.
        misc.settings_miscRep.pinArg = 777;
        Pdb.SetMiscSettings set = channel.command(new Pdb.SetMiscSettings(misc.settings_miscRep));
        assertEquals(Byte.valueOf((byte) 1), set.resultRep);

        // an app speaking backend version 2 logs in with the same command
        it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2.Backend.Login old =
                channel.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2
                        .Backend.Login((short) 1234));
        // The old PIN 1234 is now refused with result 0, and the new 777 is accepted with 1.
        assertEquals(Byte.valueOf((byte) 0), old.resultRep);
        old = channel.command(new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2
                .Backend.Login((short) 777));
        assertEquals(Byte.valueOf((byte) 1), old.resultRep);
    }
}

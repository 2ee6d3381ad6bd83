/*
 * Exercises AuthUtility.PairAuth over a link that RobotLink.connect opens to a RobotStandIn, with
 * a RemoteService answering as the robot. Every listener callback becomes a string in a blocking
 * queue, so the test thread waits for each outcome with a timeout. pair connects, starts the
 * pairing and requires the first outcome to be a request for authentication. The tests then type
 * PINs through the RemoteService and check which outcome follows.
 */
package it.valsavik.ambrogiolibrary.commonutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.robot.RemoteService;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * Pairing the phone with an AM2000 robot over the link (AuthUtility.PairAuth), the robot stand-in
 * accepting the phone once its owner types the robot's PIN on the robot's keyboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class PairAuthTest {
    private static final String ADDRESS = "00:11:22:33:44:99";
    private final RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
    /**
     * A blocking queue lets a callback raised off the test thread be awaited with poll and a
     * timeout.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private BtClient client;
    private AuthUtility.PairAuth auth;

    @After
    public void close() {
        // Either field may still be null if the test stopped before pairing. The pairing is
        // destroyed before the client under it.
        if (auth != null) {
            auth.destroy();
        }
        if (client != null) {
            client.destroy();
        }
    }

    private AuthUtility.IAuthMower listener() {
        return new AuthUtility.IAuthMower() {
            // The protocol version is read when success fires, so the event text shows the version
            // PairAuth holds at that moment.
            @Override public void onAuthSuccess() { events.add("success " + auth.getProtocolVersion()); }
            @Override public void onAuthFailed() { events.add("failed"); }
            @Override public void onAuthCancelled() { events.add("cancelled"); }
            @Override public void onAuthNoReply() { events.add("no reply"); }
            @Override public void onNeedsAuthentication() { events.add("needs authentication"); }
            @Override public void onUnsupportedAuthentication() { events.add("unsupported"); }
            @Override public void onNeedsApplicationUpdate() { events.add("needs application update"); }
        };
    }

    private Client pair(RemoteService remote) throws InterruptedException {
        client = RobotLink.connect(ADDRESS, robot);
        Client channel = client.getCommunicationChannel();
        auth = new AuthUtility.PairAuth();
        auth.pair(channel, listener());
        // Pairing must first ask for authentication; any other outcome, or none within 10 seconds,
        // fails here.
        assertEquals("needs authentication", events.poll(10, TimeUnit.SECONDS));
        return channel;
    }

    @Test
    public void thePhoneIsPairedOnceTheOwnerTypesTheRightPinAndNotBefore() throws Exception {
        // This RemoteService speaks protocol version 2 and accepts PIN 1234, which is where
        // success 2 below comes from.
        RemoteService remote = new RemoteService(robot, ProgramID.AMBROGIO_L200_7300EL0, 2, "1234", 21, new byte[256]);
        Client channel = pair(remote);

        remote.typePin("4321");
        // refused: the pairing keeps asking, unanswered
        assertNull(events.poll(2500, TimeUnit.MILLISECONDS));
        remote.typePin("1234");
        assertEquals("success 2", events.poll(10, TimeUnit.SECONDS));
        // The robot now holds the phone under the channel's UUID, and the second pair below
        // succeeds with no PIN typed.
        assertTrue(remote.isPaired(channel.getUUID()));

        // a paired phone pairs again at once
        auth.pair(channel, listener());
        assertEquals("success 2", events.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void aRobotSpeakingANewerRemoteProtocolAsksForAnAppUpdate() throws Exception {
        // Version 4 here, against 2 in the other test. With the right PIN the outcome is an update
        // request, not success, and getProtocolVersion stays 0.
        RemoteService remote = new RemoteService(robot, ProgramID.AMBROGIO_L200_7300EL0, 4, "1234", 21, new byte[256]);
        pair(remote);

        remote.typePin("1234");
        assertEquals("needs application update", events.poll(10, TimeUnit.SECONDS));
        assertEquals(0, auth.getProtocolVersion());
    }
}

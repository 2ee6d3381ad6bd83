/*
 * Runs BtClient against a RobotStandIn placed behind a shadowed Bluetooth device at ADDRESS,
 * connecting before each test and destroying the client after. Connection callbacks append to
 * events, and connect pumps the main looper so they are delivered. The tests use the client's
 * communication channel to send commands and await replies, and to subscribe listeners per service
 * through notification tables. Raw bytes can also be pushed into the shadowed socket's input
 * stream to reach the client as if the robot had sent them.
 */
package it.valsavik.ambrogiolibrary.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.communication.protocol.NotificationRepository;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Sample;
import it.valsavik.ambrogiolibrary.communication.protocol.toolbox.Battery;
import it.valsavik.ambrogiolibrary.communication.protocol.toolbox.Uid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The robot link as the app drives it: BtClient over BluetoothSPP, with the robot stand-in at the
 * far end of the (shadowed) RFCOMM socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class BtClientTest {
    private static final String ADDRESS = "00:11:22:33:44:55";
    // 0x02, 0x03 and 0x10 are escaped in a frame
    private static final byte[] UID = {0x02, 0x10, 0x03, 0x7F, 0x00, (byte) 0xA5};
    private final List<String> events = new ArrayList<>();
    private RobotStandIn robot;
    private BtClient client;

    @Before
    public void connect() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        robot = new RobotStandIn(UID);
        // The robot is placed at ADDRESS before connect, so the client's connection to that
        // address reaches it.
        ShadowRobotDevice.place(ADDRESS, robot);
        client = new BtClient(app, ADDRESS, new ConnectionListener() {
            @Override public void onDeviceConnected(String name, String address) { events.add("connected " + address); }
            @Override public void onDeviceConnecting() { events.add("connecting"); }
            @Override public void onDeviceDisconnected() { events.add("disconnected"); }
            @Override public void onDeviceConnectionFailed() { events.add("failed"); }
        });
        client.connect();
        // connection events arrive on the main thread
        for (int i = 0; i < 200 && !events.contains("connected " + ADDRESS); i++) {
            // Idling runs the callbacks posted so far. The loop gives up after about 2 seconds
            // (200 × 10 ms) and leaves the check to the test.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @After
    public void close() {
        client.destroy();
    }

    @Test
    public void commandsGetTheirRepliesThroughTheFramedLink() throws Exception {
        // connect doesn't assert, so a connection that never came is reported here, with the
        // events seen.
        assertTrue(events.toString(), events.contains("connected " + ADDRESS));
        Client channel = client.getCommunicationChannel();
        assertTrue(channel.isConnected());

        Protocol.Poll poll = channel.command(new Protocol.Poll(), 3);
        assertNotNull(poll);
        assertEquals((byte) 0xFF, (byte) poll.okRep);

        // a reply holding an array, with bytes that must be escaped on the wire
        Uid.Query uid = channel.command(new Uid.Query(), 3);
        assertNotNull(uid);
        // The count must match the six bytes sent, and every byte must come back as sent,
        // including the first three, which are escaped on the wire.
        assertEquals(UID.length, uid.uidRep.getItems().size());
        for (int i = 0; i < UID.length; i++) {
            assertEquals(UID[i], (byte) uid.uidRep.getItem(i));
        }

        // a command no service of the robot knows gets no answer: the call gives up
        channel.timeout = 0.1;
        assertNull(channel.command(new Battery.QueryValue(), 2));
    }

    @Test
    public void notificationsReachTheSubscriberOfTheirServiceAndCorruptFramesAreDropped() throws Exception {
        Client channel = client.getCommunicationChannel();
        List<ProtocolObj.ProtocolNotification> heard = new CopyOnWriteArrayList<>();
        List<ProtocolObj.ProtocolNotification> other = new CopyOnWriteArrayList<>();
        // The two subscribers sit on neighbouring services and both tables know only Sample.Word,
        // so the second list shows whether notifications leak across services.
        channel.addSubscription(heard::add, table((byte) 0x70));
        channel.addSubscription(other::add, table((byte) 0x71));

        // a frame whose CRC doesn't match is dropped by the transport
        byte[] corrupt = {0, 0x70, Sample.Word.Code, 9, 9, 9, 9, 9, 9, 0};
        // The frame holds a zero, the service 0x70, the Word code and six payload bytes, then the
        // check byte. That byte is the true CRC plus one, cut to a byte, so it always differs from
        // the correct value and the transport must reject the frame.
        corrupt[corrupt.length - 1] = (byte) (CRC8.calculate((byte) 0, (byte) 0x70,
                new byte[]{Sample.Word.Code, 9, 9, 9, 9, 9, 9}) + 1);
        // The corrupt frame is written ahead of the two real notifications, so if it were accepted
        // it would be the first of three items heard.
        ShadowRobotDevice.socket(ADDRESS).getInputStreamFeeder().write(new Frame().encode(corrupt));
        robot.notify((byte) 0x70, new Sample.Word(0x01020304, (short) 0x0A0B));
        robot.notify((byte) 0x70, new Unknown());
        // Waits up to about 2 seconds for both notifications. Exactly two then shows the corrupt
        // frame produced nothing.
        for (int i = 0; i < 200 && heard.size() < 2; i++) {
            Thread.sleep(10);
        }

        assertEquals(2, heard.size());
        Sample.Word word = (Sample.Word) heard.get(0);
        assertEquals(0xF1, word.getCode());
        assertEquals(Integer.valueOf(0x01020304), word.timestampArg);
        assertEquals(Short.valueOf((short) 0x0A0B), word.wordArg);
        // a code the table doesn't know reaches the listener as null
        assertNull(heard.get(1));
        // Nothing sent on service 0x70 reached the subscriber of 0x71.
        assertTrue(other.isEmpty());
    }

    /** A notification that no table knows. */
    public static class Unknown extends ProtocolObj.ProtocolNotification {
        /**
         * table() returns no Word for code 0x42. The class carries no arguments, so init and
         * update do nothing.
         */
        public static final byte Code = 0x42;

        public Unknown() throws InstantiationException, IllegalAccessException {
            super(Code);
        }

        @Override public void init(Object... args) { }

        @Override protected Object getArgs() { return null; }

        @Override public void update(Object value) { }
    }

    /** Knows only Sample.Word. */
    private static NotificationRepository.NotificationTable table(byte service) {
        return new NotificationRepository.NotificationTable() {
            @Override public byte service() { return service; }
            @Override public ProtocolObj.ProtocolNotification lookForNotification(byte code, byte[] payload)
                    throws IllegalAccessException, InstantiationException {
                // Any other code yields null, and the channel still calls the subscriber, with
                // that null.
                return code == Sample.Word.Code ? new Sample.Word(payload) : null;
            }
        };
    }
}

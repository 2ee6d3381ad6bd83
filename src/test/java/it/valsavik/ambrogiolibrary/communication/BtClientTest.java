package it.valsavik.ambrogiolibrary.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.communication.bluetooth.BluetoothSPP;
import it.valsavik.ambrogiolibrary.communication.protocol.NotificationRepository;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Sample;
import it.valsavik.ambrogiolibrary.communication.protocol.toolbox.Uid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The robot link as the app drives it: BtClient over BluetoothSPP, with the test playing the robot
 * at the far end of the (shadowed) RFCOMM socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BtClientTest {
    private static final String ADDRESS = "00:11:22:33:44:55";
    private final List<String> events = new ArrayList<>();
    private final AtomicBoolean corruptReplies = new AtomicBoolean();
    private final AtomicBoolean sendSample = new AtomicBoolean();
    private BtClient client;
    private Thread robot;

    @Before
    public void connect() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        client = new BtClient(app, ADDRESS, new ConnectionListener() {
            @Override public void onDeviceConnected(String name, String address) { events.add("connected " + address); }
            @Override public void onDeviceConnecting() { events.add("connecting"); }
            @Override public void onDeviceDisconnected() { events.add("disconnected"); }
            @Override public void onDeviceConnectionFailed() { events.add("failed"); }
        });
        client.connect();
        BluetoothSocket socket = waitForSocket((BluetoothSPP) client.getCommunicationChannel());
        ShadowBluetoothSocket shadow = shadowOf(socket);
        robot = new Thread(() -> answer(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder()));
        robot.setDaemon(true);
        robot.start();
        // connection events arrive on the main thread
        for (int i = 0; i < 200 && !events.contains("connected " + ADDRESS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @After
    public void close() {
        client.destroy();
        robot.interrupt();
    }

    @Test
    public void commandsGetTheirRepliesAndCorruptFramesAreDropped() throws Exception {
        assertTrue(events.toString(), events.contains("connected " + ADDRESS));
        Client channel = client.getCommunicationChannel();
        assertTrue(channel.isConnected());

        Protocol.Poll poll = channel.command(new Protocol.Poll(), 3);
        assertNotNull(poll);
        assertEquals((byte) 0xFF, (byte) poll.okRep);

        // a reply with an array: six bytes, each decoded in place
        Uid.Query uid = channel.command(new Uid.Query(), 3);
        assertNotNull(uid);
        assertEquals((byte) 0xA5, (byte) uid.uidRep.getItem(5));
        assertEquals((byte) 0x02, (byte) uid.uidRep.getItem(0));

        // an unsolicited packet of a subscribed service reaches the listener, decoded; an
        // unknown code reaches it as null
        List<ProtocolObj.ProtocolNotification> heard = new CopyOnWriteArrayList<>();
        NotificationRepository.NotificationTable table = new NotificationRepository.NotificationTable() {
            @Override public byte service() { return 0x70; }
            @Override public ProtocolObj.ProtocolNotification lookForNotification(byte code, byte[] payload)
                    throws IllegalAccessException, InstantiationException {
                return code == Sample.Word.Code ? new Sample.Word(payload) : null;
            }
        };
        channel.addSubscription(heard::add, table);
        sendSample.set(true);
        assertNotNull(channel.command(new Protocol.Poll(), 3));
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, heard.size());
        Sample.Word word = (Sample.Word) heard.get(0);
        assertEquals(0xF1, word.getCode());
        assertEquals(Integer.valueOf(0x01020304), word.timestampArg);
        assertEquals(Short.valueOf((short) 0x0A0B), word.wordArg);

        // replies whose CRC doesn't match are never taken: the command gives up
        corruptReplies.set(true);
        channel.timeout = 0.2;
        assertNull(channel.command(new Protocol.Poll(), 2));
    }

    private static BluetoothSocket waitForSocket(BluetoothSPP spp) throws Exception {
        Field field = BluetoothSPP.class.getDeclaredField("socket");
        field.setAccessible(true);
        for (int i = 0; i < 200; i++) {
            Object socket = field.get(spp);
            if (socket != null) {
                return (BluetoothSocket) socket;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no socket opened");
    }

    /** The robot: answers Poll with 0xFF and a UID query with 02 10 03 7F 00 A5. */
    private void answer(InputStream fromApp, OutputStream toApp) {
        Frame frame = new Frame();
        try {
            int b;
            while ((b = fromApp.read()) >= 0) {
                List<Byte> escaped = frame.putc((byte) b);
                if (escaped == null) {
                    continue;
                }
                List<Byte> body = Frame.unescape(escaped);
                byte seq = body.get(0);
                byte srv = body.get(1);
                byte code = body.get(2);
                byte[] payload = code == Uid.Query.Code
                        ? new byte[]{0x02, 0x10, 0x03, 0x7F, 0x00, (byte) 0xA5}
                        : new byte[]{(byte) 0xFF};
                if (sendSample.getAndSet(false)) {
                    byte[] ntf = {0, 0x70, Sample.Word.Code, 1, 2, 3, 4, 0x0A, 0x0B, 0};
                    ntf[ntf.length - 1] = CRC8.calculate((byte) 0, (byte) 0x70,
                            new byte[]{Sample.Word.Code, 1, 2, 3, 4, 0x0A, 0x0B});
                    toApp.write(frame.encode(ntf));
                }
                byte crc = CRC8.calculate(seq, srv, payload);
                if (corruptReplies.get()) {
                    crc++;
                }
                byte[] packet = new byte[payload.length + 3];
                packet[0] = seq;
                packet[1] = srv;
                System.arraycopy(payload, 0, packet, 2, payload.length);
                packet[packet.length - 1] = crc;
                toApp.write(frame.encode(packet));
                toApp.flush();
            }
        } catch (Exception e) {
            // the link closed
        }
    }
}

/*
 * Stand-in for the robot at the far end of the Bluetooth link, a device that can't be had here.
 * It reads the frames the app sends (under Robolectric: the shadowed BluetoothSocket's streams),
 * checks them as the robot's firmware does (framing, CRC), and answers each command through the
 * same protocol classes the app uses: the command is rebuilt from its arguments, the handler that
 * the robot's services registered for its service and code fills in the replies from the state it
 * holds, and the reply goes back with the command's seq and srv. Frames that fail the CRC and
 * commands no service knows get no answer, as on the robot. Services add their handlers with
 * answer(); notify() sends an unsolicited notification, and a handler that must send some after
 * its reply (a stream the command started) hands them to afterReply(). The boards on the main
 * board's bus that the stand-in models (BridgeService.board()) are in boards, by their id there.
 */
package standin.robot;

import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.CRC8;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.Frame;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.communication.protocol.toolbox.Uid;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RobotStandIn {
    private static final String TAG = "RobotStandIn";

    /** Fills in the replies of a command the robot received. */
    public interface Handler<T extends ProtocolObj.ProtocolCommand> {
        void answer(T command) throws Exception;
    }

    private static final class Entry<T extends ProtocolObj.ProtocolCommand> {
        final Class<T> type;
        final Handler<T> handler;

        Entry(Class<T> type, Handler<T> handler) {
            this.type = type;
            this.handler = handler;
        }
    }

    private final Map<Integer, Entry<?>> handlers = new ConcurrentHashMap<>();
    final Map<Integer, BootLoader> boards = new ConcurrentHashMap<>();
    private final List<Runnable> afterReply = new ArrayList<>();
    private final byte[] uid;
    private OutputStream toApp;
    private final Frame frameOut = new Frame();

    /**
     * uid: the 6 bytes that identify the robot's main board. The main board's boot service
     * answers Poll (ready) and the UID query.
     */
    public RobotStandIn(byte[] uid) {
        this.uid = uid.clone();
        answer(ClientService.BOOT_SERVICE, Protocol.Poll.class, poll -> poll.okRep = (byte) Protocol.PROTOCOL_OK);
        answer(ClientService.BOOT_SERVICE, Uid.Query.class, query -> {
            for (int i = 0; i < 6; i++) {
                query.uidRep.setItem(i, this.uid[i]);
            }
        });
    }

    private static int key(byte service, byte code) {
        return ((service & 0xFF) << 8) | (code & 0xFF);
    }

    /** From now on, the command type on service is answered by handler. */
    public <T extends ProtocolObj.ProtocolCommand> void answer(byte service, Class<T> type, Handler<T> handler) {
        try {
            handlers.put(key(service, type.getField("Code").getByte(null)), new Entry<>(type, handler));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(type + " has no Code", e);
        }
    }

    /** Starts answering the frames read from fromApp, on a thread of its own. */
    public void attach(InputStream fromApp, OutputStream toApp) {
        synchronized (this) {
            this.toApp = toApp;
        }
        Thread reader = new Thread(() -> read(fromApp), TAG);
        reader.setDaemon(true);
        reader.start();
    }

    private void read(InputStream fromApp) {
        Frame frameIn = new Frame();
        try {
            int b;
            while ((b = next(fromApp)) >= 0) {
                List<Byte> escaped = frameIn.putc((byte) b);
                if (escaped != null) {
                    List<Byte> body = Frame.unescape(escaped);
                    byte[] packet = new byte[body.size()];
                    for (int i = 0; i < packet.length; i++) {
                        packet[i] = body.get(i);
                    }
                    onPacket(packet);
                }
            }
        } catch (IOException | InterruptedException e) {
            Log.d(TAG, "link closed: " + e.getMessage());
        }
    }

    /**
     * The next byte from the app. A pipe (the shadowed socket's stream) fails a read once the
     * thread that last wrote to it has ended, though the link is up: wait for the next writer.
     */
    private static int next(InputStream fromApp) throws IOException, InterruptedException {
        while (true) {
            try {
                return fromApp.read();
            } catch (IOException e) {
                if (!"Write end dead".equals(e.getMessage())) {
                    throw e;
                }
                Thread.sleep(10);
            }
        }
    }

    /** packet: seq, srv, code, args..., crc. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onPacket(byte[] packet) {
        if (packet.length < 4 || !CRC8.check(packet)) {
            return;
        }
        byte seq = packet[0];
        byte srv = packet[1];
        Entry entry = handlers.get(key(srv, packet[2]));
        if (entry == null) {
            Log.d(TAG, String.format("no service answers %02X/%02X", srv & 0xFF, packet[2] & 0xFF));
            return;
        }
        try {
            ProtocolObj.ProtocolCommand command = (ProtocolObj.ProtocolCommand) entry.type.newInstance();
            command.decodeArgs(Arrays.copyOfRange(packet, 3, packet.length - 1));
            entry.handler.answer(command);
            send(seq, srv, command.encodeReply());
            for (Runnable action : afterReply) {
                action.run();
            }
        } catch (Exception e) {
            Log.e(TAG, "command failed", e);
        } finally {
            afterReply.clear();
        }
    }

    /** Runs action once the reply to the command being answered has gone (from a handler). */
    public void afterReply(Runnable action) {
        afterReply.add(action);
    }

    /** Sends an unsolicited notification on service. */
    public void notify(byte service, ProtocolObj.ProtocolNotification notification) {
        byte[] args = notification.encode();
        byte[] payload = new byte[args.length + 1];
        payload[0] = (byte) notification.getCode();
        System.arraycopy(args, 0, payload, 1, args.length);
        send((byte) 0, service, payload);
    }

    private synchronized void send(byte seq, byte srv, byte[] payload) {
        if (toApp == null) {
            return;
        }
        byte[] packet = new byte[payload.length + 3];
        packet[0] = seq;
        packet[1] = srv;
        System.arraycopy(payload, 0, packet, 2, payload.length);
        packet[packet.length - 1] = CRC8.calculate(seq, srv, payload);
        try {
            toApp.write(frameOut.encode(packet));
            toApp.flush();
        } catch (IOException e) {
            Log.d(TAG, "send failed: " + e.getMessage());
        }
    }
}

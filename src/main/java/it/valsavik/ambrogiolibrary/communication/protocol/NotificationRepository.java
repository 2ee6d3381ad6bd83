package it.valsavik.ambrogiolibrary.communication.protocol;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Routes the robot's unsolicited packets to their subscribers. A subscription joins a listener to
 * the table that turns the codes of one service into notification objects; a packet (seq, srv,
 * code, payload..., crc) goes to every subscription of its service. A listener also hears about
 * codes its table doesn't know, as null.
 */
public class NotificationRepository {
    private static final String TAG = "NtfRepo";

    public interface NotificationListener {
        void onNewNotification(ProtocolObj.ProtocolNotification notification);
    }

    public interface NotificationTable {
        byte service();

        ProtocolObj.ProtocolNotification lookForNotification(byte code, byte[] payload)
                throws IllegalAccessException, InstantiationException;
    }

    private static final class Subscription {
        final NotificationListener listener;
        final NotificationTable table;
        final byte service;

        Subscription(NotificationListener listener, NotificationTable table, byte service) {
            this.listener = listener;
            this.table = table;
            this.service = service;
        }
    }

    private final List<Subscription> subscriptions = new ArrayList<>();

    public synchronized void subscribe(NotificationListener listener, NotificationTable table, byte service) {
        unsubscribe(listener, service);
        subscriptions.add(new Subscription(listener, table, service));
    }

    public synchronized void unsubscribe(NotificationListener listener, byte service) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            Subscription s = subscriptions.get(i);
            if (s.listener == listener && s.service == service) {
                subscriptions.remove(i);
            }
        }
    }

    public synchronized void clear() {
        subscriptions.clear();
    }

    /** packet: seq, srv, code, payload..., crc, as the transport validated it. */
    public void processNotification(byte[] packet) {
        if (packet == null || packet.length < 4) {
            return;
        }
        byte service = packet[1];
        byte code = packet[2];
        byte[] payload = Arrays.copyOfRange(packet, 3, packet.length - 1);
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.service == service) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            ProtocolObj.ProtocolNotification notification = null;
            try {
                notification = s.table.lookForNotification(code, payload);
            } catch (IllegalAccessException | InstantiationException | RuntimeException e) {
                Log.e(TAG, "Can't decode notification " + (code & 0xFF) + " of service " + (service & 0xFF), e);
            }
            try {
                s.listener.onNewNotification(notification);
            } catch (RuntimeException e) {
                Log.e(TAG, "Listener failed on notification " + (code & 0xFF), e);
            }
        }
    }
}

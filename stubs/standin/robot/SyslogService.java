/*
 * Stand-in for the syslog server of the robot at the far end of the Bluetooth link, a device that
 * can't be had here. It keeps the events the robot logged, one log file a day, and answers
 * SyslogServer.Read as the robot does: it accepts the request (0xFF) and, once the reply has gone
 * and it has opened its files (OPEN_FILES_MS), streams on the syslog service (112) for each file of
 * the asked days a StartOfFile and the file's events, skipping the first offset records, then an
 * EndOfStream with the number of records sent.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.SyslogServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SyslogService {
    /** The service the robot streams its syslog on. */
    public static final byte SYSLOG_SERVICE = 112;
    /** How long the robot takes to open its log files before it streams them. */
    public static final long OPEN_FILES_MS = 200;

    private final RobotStandIn robot;
    private final TreeMap<Short, List<ProtocolObj.ProtocolNotification>> files = new TreeMap<>();

    /** Answers Read on service: 0x81 on a robot with backend 3 or later, 0x70 before. */
    public SyslogService(RobotStandIn robot, byte service) {
        this.robot = robot;
        robot.answer(service, SyslogServer.Read.class, this::read);
    }

    /** The robot logs events on day (days since 1 January 2000), after those it logged before. */
    public synchronized void log(short day, ProtocolObj.ProtocolNotification... events) {
        if (!files.containsKey(day)) {
            files.put(day, new ArrayList<>());
        }
        files.get(day).addAll(Arrays.asList(events));
    }

    private void read(SyslogServer.Read read) throws InstantiationException, IllegalAccessException {
        List<ProtocolObj.ProtocolNotification> stream = new ArrayList<>();
        int skip = read.offsetArg;
        int records = 0;
        synchronized (this) {
            for (Map.Entry<Short, List<ProtocolObj.ProtocolNotification>> file
                    : files.subMap(read.start_dayArg, true, read.end_dayArg, true).entrySet()) {
                stream.add(new SyslogServer.StartOfFile(file.getKey(), (short) 0));
                for (ProtocolObj.ProtocolNotification event : file.getValue()) {
                    if (skip > 0) {
                        skip--;
                        continue;
                    }
                    stream.add(event);
                    records++;
                }
            }
        }
        stream.add(new SyslogServer.EndOfStream(records));
        read.okRep = (byte) 0xFF;
        robot.afterReply(() -> {
            try {
                Thread.sleep(OPEN_FILES_MS);
            } catch (InterruptedException e) {
                return;
            }
            for (ProtocolObj.ProtocolNotification notification : stream) {
                robot.notify(SYSLOG_SERVICE, notification);
            }
        });
    }
}

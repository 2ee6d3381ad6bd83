/*
 * Stand-in for the backend service of an AM4000 robot (commands on service 0x80, notifications on
 * service 0x71): login with the PIN of the robot's PDB, work and charge orders, the clock, the
 * clients of the Connect module, the GPS map (goal, geofence), the robot model's configuration,
 * the boards and motors. It answers every backend version with the same codes (the layouts it
 * answers are those of version 4) and tells the version it was given. What is written to it, it
 * keeps; what is read, it returns.
 */
package standin.robot;

import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Protocol;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.MapFile;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class BackendService {
    /**
     * The firmware a board on the CAN bus tells when the stand-in does not model it (hardware 1,
     * revision 0x0100; 1.1.0); a board it models tells what its boot loader runs.
     */
    public static final int BOARD_VERSION = 0x00010100;
    private static final byte OK = (byte) Protocol.PROTOCOL_OK;
    private static final byte DONE = 1;
    /** A client's registration or removal done (the Connect module's status code). */
    private static final byte REGISTERED = 2;

    private final RobotStandIn robot;
    private final short version;
    private final Supplier<Short> pin;

    private volatile boolean loggedIn;
    private final List<String> orders = new ArrayList<>();
    private final byte[] datetime = new byte[6];
    private final Map<String, String> clients = new LinkedHashMap<>();
    private int originLatitude;
    private int originLongitude;
    private short positionRow;
    private short positionCol;
    private short goalRow = Short.MAX_VALUE;
    private short goalCol = Short.MAX_VALUE;
    private short geofenceRadius;
    private final Map<Short, Short> motorCodes = new LinkedHashMap<>();

    /** The robot model: what GetConfig, GrassSensibilityRange, WorkCycleLimit, GetConnectInfo tell. */
    public int configFlags = 0x0002;
    public int sensorsMask = 0x0006;
    public int areaDimension = 2800;
    public byte nAreas = 8;
    public byte desiredSpeedMin = 1;
    public byte desiredSpeedMax = 3;
    public String modelType = "A4000";
    public byte grassMin = 0;
    public byte grassMax = 10;
    public byte grassStep = 1;
    public short cycleLimitMinutes = 240;
    public String imei = "356000000000001";

    /** version: the backend protocol version the robot speaks; pin: the PIN of its PDB. */
    public BackendService(RobotStandIn robot, int version, Supplier<Short> pin) {
        this.robot = robot;
        this.version = (short) version;
        this.pin = pin;
        motorCodes.put((short) 1, (short) 0);
        motorCodes.put((short) 2, (short) 0);
        byte srv = ClientService.BOOT_SERVICE;
        robot.answer(srv, Backend.GetVersion.class, c -> c.versionRep = this.version);
        robot.answer(srv, Backend.Login.class, c -> {
            loggedIn = c.passwordArg.equals(this.pin.get());
            c.resultRep = loggedIn ? DONE : 0;
        });
        robot.answer(srv, Backend.Play.class, c -> c.okRep = order("play"));
        robot.answer(srv, Backend.Home.class, c -> c.okRep = order("home"));
        robot.answer(srv, Backend.Spiral.class, c -> c.okRep = order("spiral"));
        robot.answer(srv, Backend.Shutdown.class, c -> c.okRep = order("shutdown"));
        robot.answer(srv, Backend.Workuntil.class,
                c -> c.okRep = order(String.format("workuntil %d %02d:%02d", c.areaArg, c.hourArg, c.minuteArg)));
        robot.answer(srv, Backend.Chargeuntil.class,
                c -> c.okRep = order(String.format("chargeuntil %d %02d:%02d", c.dayArg, c.hourArg, c.minuteArg)));
        robot.answer(srv, Backend.Closedarea.class,
                c -> c.okRep = order(String.format("closedarea %02d:%02d", c.hourArg, c.minuteArg)));
        robot.answer(srv, Backend.SetProfile.class, c -> c.okRep = order("profile " + c.profileArg));
        robot.answer(srv, Backend.Turn.class, c -> c.okRep = order("turn " + c.directionArg));
        robot.answer(srv, Backend.SetDatetime.class, c -> {
            synchronized (datetime) {
                datetime[0] = c.yearArg;
                datetime[1] = c.monthArg;
                datetime[2] = c.dayArg;
                datetime[3] = c.hourArg;
                datetime[4] = c.minuteArg;
                datetime[5] = c.secondArg;
            }
            c.okRep = OK;
        });
        robot.answer(srv, Backend.GetDatetime.class, c -> {
            synchronized (datetime) {
                c.yearRep = datetime[0];
                c.monthRep = datetime[1];
                c.dayRep = datetime[2];
                c.hourRep = datetime[3];
                c.minuteRep = datetime[4];
                c.secondRep = datetime[5];
            }
        });
        robot.answer(srv, Backend.Addclient.class, c -> {
            synchronized (clients) {
                clients.put(text(c.client_idArg), "client " + (clients.size() + 1));
            }
            c.status_codeRep = REGISTERED;
            c.robot_keyRep = padded(imei, 16);
        });
        robot.answer(srv, Backend.Removeclient.class, c -> {
            synchronized (clients) {
                c.status_codeRep = clients.remove(text(c.client_idArg)) != null ? REGISTERED : 0;
            }
        });
        robot.answer(srv, Backend.Listclients.class, c -> {
            c.okRep = OK;
            List<Map.Entry<String, String>> list;
            synchronized (clients) {
                list = new ArrayList<>(clients.entrySet());
            }
            for (int i = 0; i < list.size(); i++) {
                robot.notify(ClientService.BACKEND_SERVICE, new Backend.ClientInfo((byte) i,
                        padded(list.get(i).getKey(), 16), padded(list.get(i).getValue(), 16)));
            }
            robot.notify(ClientService.BACKEND_SERVICE, new Backend.ClientInfo((byte) -1));
        });
        robot.answer(srv, Backend.ResetGps.class, c -> {
            synchronized (this) {
                originLatitude = 0;
                originLongitude = 0;
                goalRow = Short.MAX_VALUE;
                goalCol = Short.MAX_VALUE;
            }
            c.okRep = OK;
        });
        robot.answer(srv, Backend.SetGoal.class, c -> {
            synchronized (this) {
                boolean mapped = originLatitude != 0 && originLongitude != 0;
                if (mapped) {
                    goalRow = positionRow;
                    goalCol = positionCol;
                }
                c.resultRep = mapped ? DONE : 0;
            }
        });
        robot.answer(srv, Backend.SetGeofence.class, c -> {
            geofenceRadius = c.radiusArg;
            c.resultRep = DONE;
        });
        robot.answer(srv, MapFile.QueryHeader.class, c -> {
            synchronized (this) {
                c.origin_latitudeReps = originLatitude;
                c.origin_longitudeReps = originLongitude;
                c.goal_rowReps = goalRow;
                c.goal_colReps = goalCol;
            }
        });
        robot.answer(srv, Backend.GetConfig.class, c -> {
            c.configFlagsRep = configFlags;
            c.sensorsMaskRep = sensorsMask;
            c.areaDimensionRep = areaDimension;
            c.nAreasRep = nAreas;
            c.desiredSpeedMinRep = desiredSpeedMin;
            c.desiredSpeedMaxRep = desiredSpeedMax;
            c.modelTypeRep = padded(modelType, 16);
        });
        robot.answer(srv, Backend.GrassSensibilityRange.class, c -> {
            c.minRep = grassMin;
            c.maxRep = grassMax;
            c.stepRep = grassStep;
        });
        robot.answer(srv, Backend.WorkCycleLimit.class, c -> c.minutesRep = cycleLimitMinutes);
        robot.answer(srv, Backend.GetConnectInfo.class, c -> {
            c.modelRep = padded("LE910", 16);
            c.revisionRep = padded("1.0", 16);
            c.imeiRep = padded(imei, 16);
            c.ccidRep = padded("8939000000000000001", 24);
            c.gnssRep = padded("GNSS", 16);
        });
        robot.answer(srv, Backend.GetDeviceInfo.class, c -> {
            BootLoader board = robot.boards.get(c.canIdArg & 0xFF);
            c.versionRep = board != null ? board.version() : BOARD_VERSION;
            // a serial made of its CAN id
            c.serialRep = padded("D" + c.canIdArg, 16);
        });
        robot.answer(srv, Backend.GetMotorInfo.class, c -> {
            Short code;
            synchronized (motorCodes) {
                code = motorCodes.get(c.motorIdArg);
            }
            if (code == null) {
                throw new IllegalArgumentException("no motor " + c.motorIdArg);
            }
            c.codeRep = code;
            c.serialRep = padded("M" + c.motorIdArg, 16);
        });
        robot.answer(srv, Backend.SetMotorCode.class, c -> {
            synchronized (motorCodes) {
                c.resultRep = motorCodes.containsKey(c.motorIdArg) ? DONE : 0;
                if (c.resultRep == DONE) {
                    motorCodes.put(c.motorIdArg, c.codeArg);
                }
            }
        });
    }

    private byte order(String order) {
        synchronized (orders) {
            orders.add(order);
        }
        return OK;
    }

    private static String text(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.capacity()];
        ByteBuffer copy = buffer.duplicate();
        copy.clear();
        copy.get(bytes);
        int length = 0;
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        return new String(bytes, 0, length, StandardCharsets.UTF_8);
    }

    private static ByteBuffer padded(String text, int size) {
        byte[] bytes = new byte[size];
        byte[] raw = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, size));
        return ByteBuffer.wrap(bytes);
    }

    /** Whether the last login gave the right PIN. */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    /** The orders the robot accepted, in order ("play", "workuntil 1 18:30", ...). */
    public List<String> getOrders() {
        synchronized (orders) {
            return new ArrayList<>(orders);
        }
    }

    /** A client the robot registered earlier (as Addclient does). */
    public void addClient(String id, String name) {
        synchronized (clients) {
            clients.put(id, name);
        }
    }

    /** The robot's clock as last set: year since 2000, month (1-12), day, hour, minute, second. */
    public byte[] getDatetime() {
        synchronized (datetime) {
            return datetime.clone();
        }
    }

    /** The registered clients: id -> name. */
    public Map<String, String> getClients() {
        synchronized (clients) {
            return new LinkedHashMap<>(clients);
        }
    }

    /** A map made at the given origin, with the robot in the given cell. */
    public synchronized void setMap(int originLatitude, int originLongitude, short row, short col) {
        this.originLatitude = originLatitude;
        this.originLongitude = originLongitude;
        this.positionRow = row;
        this.positionCol = col;
    }

    public short getGeofenceRadius() {
        return geofenceRadius;
    }
}

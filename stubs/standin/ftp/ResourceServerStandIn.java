/*
 * Stand-in for the FTP server that holds the app's resource packages, a server that can't be had
 * here. It runs Apache FtpServer on loopback over a folder laid out as the resource download reads
 * it (FtpSettings): profile/profile.db, the robot-profile database; firmware/..., the firmware
 * image each model's package names; images/..., a picture per robot family; manuals/..., a manual
 * per family. build() makes that folder in its plainest working form from what the code knows:
 * one model per robot program id of ProgramID that the robot catalogue (Robots.RobotEnum) places
 * in a family, named after its constant, with a firmware package (an Intel HEX image of its own;
 * for an AM4000-series model the application its main board runs, whose first word is its version,
 * and the version of the robot stand-in's parameter database; for the AM2000 boards an S-record
 * one, whose application starts with its version word, as the robot stand-in's BootLoader reads it)
 * and the family's picture and manual; a Connect model's package also holds the image of the
 * Connect board, at the revision the robot stand-in's Connect board reports, and an AM2000-family
 * model's the images of the modules on its I2C bus its family lists (the display's an S-record
 * one, the GSM module's an Intel HEX one, each its application at the package's revision, whose
 * first word is its version). Its login is the one the app's ftp_* resources give.
 */
package standin.ftp;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.modelli.Robots;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;

import standin.robot.BootLoader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import standin.robot.BackendService;
import standin.robot.BootLoader;
import standin.robot.Pdb4Service;

public class ResourceServerStandIn {
    public static final String USER = "resources";
    public static final String PASSWORD = "resources";
    /** The firmware revision of every package the server offers. */
    public static final int FIRMWARE_REVISION = 2;

    private final FtpServer server;
    private final int port;

    private ResourceServerStandIn(FtpServer server, int port) {
        this.server = server;
        this.port = port;
    }

    /** Serves folder on 127.0.0.1:port (0: any free port). */
    public static ResourceServerStandIn start(File folder, int port) throws FtpException {
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        listenerFactory.setPort(port);
        Listener listener = listenerFactory.createListener();
        serverFactory.addListener("default", listener);
        serverFactory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        BaseUser user = new BaseUser();
        user.setName(USER);
        user.setPassword(PASSWORD);
        user.setHomeDirectory(folder.getAbsolutePath());
        serverFactory.getUserManager().save(user);
        FtpServer server = serverFactory.createServer();
        server.start();
        return new ResourceServerStandIn(server, listener.getPort());
    }

    public int getPort() {
        return port;
    }

    public void stop() {
        server.stop();
    }

    /** Makes the resource folder in folder (see the top of this file). */
    public static void build(File folder) throws IOException {
        Map<Integer, String> models = new LinkedHashMap<>();
        Map<Integer, Robots.RobotEnum> families = new LinkedHashMap<>();
        for (Field f : ProgramID.class.getFields()) {
            if (f.getType() != byte.class || !Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            byte id;
            try {
                id = f.getByte(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            Robots.RobotEnum family = Robots.RobotEnum.getRobot(id);
            int programId = id & 0xFF;
            if (family == null || family.name().endsWith("UTILITY") || models.containsKey(programId)) {
                continue;
            }
            models.put(programId, displayName(f.getName()));
            families.put(programId, family);
        }

        File profile = new File(folder, "profile/profile.db");
        profile.getParentFile().mkdirs();
        profile.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(profile, null);
        try {
            for (String sql : ProfileDbHelper.SCHEMA) {
                db.execSQL(sql);
            }
            db.setVersion(ProfileDbHelper.DB_VERSION);
            info(db, ProfileDbHelper.INFO_NAME, "Resource server profile");
            info(db, ProfileDbHelper.INFO_VERSION, "1");
            info(db, ProfileDbHelper.INFO_FIRMWARE_VERSION, String.valueOf(FIRMWARE_REVISION));
            Map<Robots.RobotEnum, Long> manuals = new LinkedHashMap<>();
            for (Map.Entry<Integer, String> model : models.entrySet()) {
                int programId = model.getKey();
                Robots.RobotEnum family = families.get(programId);
                String familyName = family.name().toLowerCase(Locale.ROOT);
                ContentValues m = new ContentValues();
                m.put("programid", programId);
                m.put("name", model.getValue());
                m.put("image", familyName + ".png");
                m.put("model", model.getValue());
                m.put("model_type", familyName);
                db.insertOrThrow("models", null, m);

                boolean am2000 = Arrays.asList(family.getDevices()).contains(Devices.AM2000BOARD);
                String path = String.format(Locale.ROOT, "%s/%02x-r%d.%s", familyName, programId, FIRMWARE_REVISION, am2000 ? "a37" : "hex");
                boolean am4000 = family.name().startsWith("ROBOT4000");
                ContentValues fw = new ContentValues();
                fw.put("programid", programId);
                fw.put("path", path);
                fw.put("revision", FIRMWARE_REVISION);
                fw.put("config", am4000 ? Pdb4Service.VERSION : 1);
                fw.put("description", model.getValue() + " firmware " + FIRMWARE_REVISION);
                fw.put("actions", "update");
                long firmware = db.insertOrThrow("firmwares", null, fw);
                write(new File(folder, "firmware/" + path), am2000 ? sRecord(programId) : am4000
                        ? application(BootLoader.word(programId, 0, FIRMWARE_REVISION)) : intelHex(programId));
                if (ProgramID.contain(ProgramID.CONNECT_MOWER, (byte) programId)
                        || ProgramID.contain(ProgramID.OPTIONAL_CONNECT_MOWER, (byte) programId)) {
                    connect(db, folder, firmware);
                }
                if (am2000) {
                    modules(db, folder, firmware, family);
                }

                Long manual = manuals.get(family);
                if (manual == null) {
                    String file = familyName + "_en.pdf";
                    ContentValues man = new ContentValues();
                    man.put("lang", "en");
                    man.put("file", file);
                    man.put("title", family.name());
                    manual = db.insertOrThrow("manuals", null, man);
                    manuals.put(family, manual);
                    write(new File(folder, "manuals/" + file), pdf("Manual of the " + family.name() + " robots"));
                    write(new File(folder, "images/" + familyName + ".png"), png(0xFF000000 | (familyName.hashCode() & 0xFFFFFF)));
                }
                ContentValues link = new ContentValues();
                link.put("manual_id", manual);
                link.put("programid", programId);
                db.insertOrThrow("manual_models", null, link);
            }
        } finally {
            db.close();
        }
    }

    private static String displayName(String constant) {
        StringBuilder out = new StringBuilder();
        for (String word : constant.split("_")) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return out.toString();
    }

    private static void info(SQLiteDatabase db, String key, String value) {
        ContentValues v = new ContentValues();
        v.put("key", key);
        v.put("value", value);
        db.insertOrThrow("info", null, v);
    }

    private static void write(File file, byte[] bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * The Connect board's image in the package firmware (a dependency of device "connect"): its
     * application at the version the robot stand-in's Connect board tells (BackendService).
     */
    private static void connect(SQLiteDatabase db, File folder, long firmware) throws IOException {
        int hardware = (BackendService.BOARD_VERSION >> 16) & 0xFF;
        int revision = BackendService.BOARD_VERSION & 0xFFFF;
        String path = String.format(Locale.ROOT, "connect/connect-r%d.hex", revision);
        dependency(db, firmware, "connect", ProgramID.CONNECT_APPL & 0xFF, revision, hardware, path);
        write(new File(folder, "firmware/" + path), application(BootLoader.word(ProgramID.CONNECT_APPL, hardware, revision)));
    }

    /**
     * The images of the I2C modules of an AM2000-family robot that family lists, in the package
     * firmware, as the devices its programmers update: "display" and "gsm".
     */
    private static void modules(SQLiteDatabase db, File folder, long firmware, Robots.RobotEnum family) throws IOException {
        for (String device : family.getDevices()) {
            boolean display = Devices.DIS3000.equals(device);
            if (display || Devices.GSM.equals(device)) {
                int programId = (display ? ProgramID.DIS3000_APPL : ProgramID.GSM_APPL) & 0xFF;
                String path = String.format(Locale.ROOT, "%s/%s-r%d.%s", device, device, FIRMWARE_REVISION, display ? "a37" : "hex");
                dependency(db, firmware, device, programId, FIRMWARE_REVISION, null, path);
                write(new File(folder, "firmware/" + path), display ? sRecord(programId)
                        : application(BootLoader.word(programId, 0, FIRMWARE_REVISION)));
            }
        }
    }

    /** A row of dependencies: the image at path that package firmware holds for device. */
    private static void dependency(SQLiteDatabase db, long firmware, String device, int programId, int revision,
                                   Integer hardware, String path) {
        ContentValues dep = new ContentValues();
        dep.put("firmware_id", firmware);
        dep.put("device", device);
        dep.put("programid", programId);
        dep.put("revision", revision);
        dep.put("hardware", hardware);
        dep.put("path", path);
        db.insertOrThrow("dependencies", null, dep);
    }

    /** An Intel HEX image: 16 bytes at address 0 that name the program id, then the end record. */
    static byte[] intelHex(int programId) {
        byte[] data = new byte[16];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (programId + i);
        }
        return intelHex(0, data);
    }

    /** An AM4000 board's application (at BootLoader.APP_START): its version word. */
    static byte[] application(int version) {
        return intelHex(BootLoader.APP_START, ByteBuffer.allocate(4).putInt(version).array());
    }

    /** One data record of data at address (below 64 KiB), then the end record. */
    private static byte[] intelHex(int address, byte[] data) {
        StringBuilder line = new StringBuilder(String.format(Locale.ROOT, ":%02X%04X00", data.length, address));
        int sum = data.length + (address >> 8) + (address & 0xFF);
        for (byte b : data) {
            line.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
            sum += b & 0xFF;
        }
        line.append(String.format(Locale.ROOT, "%02X", (-sum) & 0xFF)).append('\n').append(":00000001FF\n");
        return line.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * An S-record image: the application of programId (an AM2000 main board's, or its display's)
     * at revision FIRMWARE_REVISION, from the start of the application area (its version word,
     * then 12 bytes of its own), its start address, the end record.
     */
    static byte[] sRecord(int programId) {
        byte[] code = new byte[16];
        code[0] = (byte) programId;
        code[2] = (byte) (FIRMWARE_REVISION >> 8);
        code[3] = (byte) FIRMWARE_REVISION;
        for (int i = 4; i < code.length; i++) {
            code[i] = (byte) (programId + i);
        }
        return (sLine(1, BootLoader.APP_START, code) + sLine(9, BootLoader.APP_START, new byte[0]))
                .getBytes(StandardCharsets.US_ASCII);
    }

    /** One record of type S1 or S9 (16-bit address): count, address, data, ones' complement sum. */
    private static String sLine(int type, int address, byte[] data) {
        int count = data.length + 3;
        int sum = count + (address >> 8 & 0xFF) + (address & 0xFF);
        StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "S%d%02X%04X", type, count, address));
        for (byte b : data) {
            line.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
            sum += b & 0xFF;
        }
        return line.append(String.format(Locale.ROOT, "%02X\n", ~sum & 0xFF)).toString();
    }

    /** A one-page PDF showing text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A 64 x 64 picture in one colour (ARGB). */
    static byte[] png(int argb) throws IOException {
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write((argb >> 16) & 0xFF);
                raw.write((argb >> 8) & 0xFF);
                raw.write(argb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}

package it.valsavik.ambrogiolibrary.robots.programmers.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.Settings;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.TimeType;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.v2.DIY;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.Config2;
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.DIYConfig;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.L200Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import standin.robot.RemoteDIYService;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * AM2000-family configurations: an L200 configuration decoded from its bytes into the menus' items
 * and encoded back; a DIY configuration read from the robot's EEPROM over the link, edited as the
 * menus and the wizard do, and written back, with the robot stand-in holding the EEPROM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class Am2000ConfigTest {
    private static final String ADDRESS = "00:11:22:33:44:88";
    /**
     * Registered with RemoteDIYService and sent with every Open, Write and Close command; the test
     * expects 1 for each accepted one.
     */
    private static final short PIN = 1234;
    private BtClient client;

    @After
    public void close() {
        if (client != null) {
            client.destroy();
        }
    }

    /**
     * ASCII digits zero-padded to PhoneItem.SIZE, the width of one phone field; an empty number
     * gives a field of zeros and a longer one is cut to SIZE.
     */
    private static byte[] phone(String number) {
        return Arrays.copyOf(number.getBytes(StandardCharsets.US_ASCII), ConfigDefs.PhoneItem.SIZE);
    }

    @Test
    public void l200ConfigDecodesItsBytesIntoTheMenusItemsAndEncodesTheirChangesBack() {
        // The puts below fill 67 bytes: 3 flags, 9 schedule bytes, 6 misc bytes, two phone fields,
        // 2 lock bytes and three 5-byte areas; the expected offsets later count from this layout.
        ByteBuffer b = ByteBuffer.allocate(L200Config.configSize(21));
        b.put(new byte[]{1, 0, 1});                               // rain sensor, autosetup, wire to recharge
        // Bytes 3 to 11 hold hour and minute for start 0, stop 0, start 1 and stop 1, then the
        // week mask, so the second stop hour sits at byte 9.
        b.put(new byte[]{8, 0, 12, 30, 14, 0, 18, 0, 0x1F});      // 08:00-12:30, 14:00-18:00, Monday to Friday
        b.put(new byte[]{0x05, 3, 1, 0, 1, 1});                   // border days, language, formats, daily report
        // Phone 1 starts at byte 18 and phone 2 at 18 + SIZE; the expected copy at byte 34 below
        // relies on SIZE being 16.
        b.put(phone("3331234567")).put(phone(""));
        b.put(new byte[]{1, 0});                                  // PIN at start-up, keyboard lock
        // Each area is a short of meters, a short the item reads as its percentage, and a flag
        // byte (0x01 anticlockwise, 0x02 follow the wire); the areas start at bytes 52, 57 and 62.
        b.putShort((short) 120).putShort((short) 300).put((byte) 0x01); // area 0: anticlockwise
        b.putShort((short) 250).putShort((short) 200).put((byte) 0x02); // area 1: follows the wire
        b.putShort((short) 0).putShort((short) 0).put((byte) 0);
        byte[] raw = b.array();

        HashMap<String, ConfigDefs.ConfigItem<?>> items = L200Config.decodeConfiguration(21, raw);
        assertEquals((byte) 1, items.get("rain_sensor_mode").getValue());
        assertEquals((byte) 1, items.get("daily_report").getValue());
        ConfigDefs.ScheduleItem schedule = ((ConfigDefs.Schedule) items.get("schedule")).getValue();
        assertEquals(12 * 3600 + 30 * 60, schedule.getStopTime(0).toSeconds());
        assertEquals(14 * 3600, schedule.getStartTime(1).toSeconds());
        assertEquals(0x1F, schedule.getWeek());
        assertEquals((byte) 0x05, items.get("border_mask").getValue());
        assertEquals("3331234567", items.get("Phone number 1").getValue());
        ConfigsAreaDefs.SecondaryAreaItemInterface area0 =
                (ConfigsAreaDefs.SecondaryAreaItemInterface) items.get("Secondary Area 0").getValue();
        ConfigsAreaDefs.SecondaryAreaItemInterface area1 =
                (ConfigsAreaDefs.SecondaryAreaItemInterface) items.get("Secondary Area 1").getValue();
        assertEquals(120, area0.getMeters());
        assertTrue(area0.isAnticlockwise());
        assertEquals(200, area1.getPercentage());
        assertTrue(area1.isFollow_wire_to_area());
        // Encoding the untouched items must reproduce the input byte for byte, the all-zero third
        // area included, so decoding loses nothing.
        assertArrayEquals(raw, L200Config.encodeConfiguration(21, items));

        // the menus' changes
        ((ConfigDefs.ByteItem) items.get("rain_sensor_mode")).setValue((byte) 0);
        schedule.setStopTime(1, 19 * 3600);
        area1.setMeters((short) 260);
        area1.setFollowWire(false);
        ((ConfigDefs.PhoneItem) items.get("Phone number 2")).setValue("0412345");
        // Only the bytes the edits touch differ from the input. Byte 0 is the rain sensor. Byte 9
        // is the second stop hour; 19 × 3600 has no minutes, so byte 10 stays 0. Phone 2 starts at
        // byte 34. Bytes 57 and 58 hold 260 = 0x0104 big-endian. Byte 61 falls from 0x02 to 0 when
        // follow-wire is cleared.
        byte[] expected = raw.clone();
        expected[0] = 0;
        expected[9] = 19;
        System.arraycopy(phone("0412345"), 0, expected, 34, ConfigDefs.PhoneItem.SIZE);
        expected[57] = 1;
        expected[58] = 4;
        expected[61] = 0;
        assertArrayEquals(expected, L200Config.encodeConfiguration(21, items));
    }

    /**
     * Reads size / 8 blocks of 8 bytes between OpenConfig and CloseConfig, each of which must
     * answer 1; if size isn't a multiple of 8, its last bytes stay zero. A 256-byte image is 32
     * blocks, which the byte counter covers.
     */
    private static byte[] readEeprom(Client channel, int size) throws Exception {
        byte[] image = new byte[size];
        assertEquals((byte) 1, (byte) channel.command(new RemoteDIY.OpenConfig(PIN)).resultRep);
        for (byte block = 0; block < size / 8; block++) {
            RemoteDIY.ReadConfig read = channel.command(new RemoteDIY.ReadConfig(block));
            for (int i = 0; i < 8; i++) {
                image[block * 8 + i] = read.block_dataRep.getItem(i);
            }
        }
        assertEquals((byte) 1, (byte) channel.command(new RemoteDIY.CloseConfig(PIN)).resultRep);
        return image;
    }

    /**
     * Mirror of readEeprom: it opens with the PIN, writes the blocks in order, expects each
     * WriteConfig to answer 1, then closes.
     */
    private static void writeEeprom(Client channel, byte[] image) throws Exception {
        assertEquals((byte) 1, (byte) channel.command(new RemoteDIY.OpenConfig(PIN)).resultRep);
        for (byte block = 0; block < image.length / 8; block++) {
            // ProtocolArray is built from an Object array, so each byte is boxed into it first.
            Object[] data = new Object[8];
            for (int i = 0; i < 8; i++) {
                data[i] = image[block * 8 + i];
            }
            ProtocolObj.ProtocolArray<Byte> blockData = new ProtocolObj.ProtocolArray<>(8, Byte.class, data);
            assertEquals((byte) 1, (byte) channel.command(new RemoteDIY.WriteConfig(PIN, block, blockData)).resultRep);
        }
        assertEquals((byte) 1, (byte) channel.command(new RemoteDIY.CloseConfig(PIN)).resultRep);
    }

    @Test
    public void diyConfigReadFromTheRobotIsEditedAndWrittenBack() throws Exception {
        int size = DIYConfig.INSTANCE.configSize(2);
        ByteBuffer b = ByteBuffer.allocate(256);
        // Payload offsets count from after these 3 header bytes. Byte 0 is rain and 1 is work
        // mode. Bytes 2 to 13 hold four h:m:s times, 14 the week and 15 the border days. Bytes 16
        // to 21 hold area 0 as an int, a percent and a flag; 22 to 27 hold area 1.
        b.put(new byte[]{0x69, 2, 0});                             // program id, config version
        b.put(new byte[]{1, 0});                                   // rain sensor off, manual work mode
        b.put(new byte[]{8, 0, 0, 14, 0, 0, 12, 30, 0, 18, 0, 0}); // starts 08:00, 14:00; stops 12:30, 18:00
        b.put(new byte[]{0x1F, 0x05});                             // working days, border days
        b.putInt(120).put((byte) 30).put((byte) 1);               // area 0: 120 m, 30 %, anticlockwise
        b.putInt(250).put((byte) 20).put((byte) 0);
        // Position × 7 gives every remaining byte a distinct nonzero value, so the final
        // comparison would catch any of them being overwritten.
        while (b.hasRemaining()) {
            b.put((byte) (b.position() * 7));                      // bytes the app doesn't use
        }
        byte[] eeprom = b.array();
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        RemoteDIYService diy = new RemoteDIYService(robot, 1, PIN, 2, eeprom);
        client = RobotLink.connect(ADDRESS, robot);
        Client channel = client.getCommunicationChannel();
        channel.setService(ClientService.REMOTE_SERVICE);

        assertEquals((byte) 0, (byte) channel.command(new RemoteDIY.OpenConfig((short) 4321)).resultRep);
        byte[] image = readEeprom(channel, eeprom.length);
        // The 3 header bytes are skipped; the header and the filler stay only in image, for the
        // write-back.
        byte[] payload = Arrays.copyOfRange(image, 3, 3 + size);
        Config2 config = new Config2(new DIY.DIYConfig(payload));
        assertTrue(config.decode());
        HashMap<String, ConfigDefs.ConfigItem<?>> items = config.getConfig();
        assertEquals((byte) 1, items.get("disable_rain_sensor").getValue());
        assertEquals((byte) 0, items.get("workmode_auto").getValue());
        assertEquals("08:00 - 12:30", items.get("schedule").toHuman(null, 0));
        assertEquals("14:00 - 18:00", items.get("schedule").toHuman(null, 1));
        // ConfigAreaDIY wraps the decoded area value; the setter calls on area0 below change what
        // config.encode() produces.
        ConfigsAreaDefs.ConfigAreaDIY area0 = new ConfigsAreaDefs.ConfigAreaDIY(2, 0,
                ((DIYConfigDefs.ConfigArea) items.get("config_area_0")).getValue());
        ConfigsAreaDefs.ConfigAreaDIY area1 = new ConfigsAreaDefs.ConfigAreaDIY(2, 1,
                ((DIYConfigDefs.ConfigArea) items.get("config_area_1")).getValue());
        assertEquals(120, area0.getMeters());
        assertEquals(30, area0.getPercentage());
        assertTrue(area0.isAnticlockwise());
        assertEquals(250, area1.getMeters());
        assertFalse(area1.isAnticlockwise());
        assertArrayEquals(payload, config.encode());

        // the menus' changes, and a schedule made as the wizard makes it
        ((ConfigDefs.ByteItem) items.get("workmode_auto")).setValue((byte) 1);
        area0.setMeters((short) 300);
        area0.setAnticlockwise(false);
        Settings.Schedule schedule = new Settings.Schedule();
        schedule.startArg.setItem(0, new TimeType(9, 15, 0));
        schedule.stopArg.setItem(0, new TimeType(11, 45, 0));
        schedule.workWeekMaskArg = 0x7F;
        ((DIYConfigDefs.ScheduleItem) items.get("schedule")).setValue(schedule);
        // Byte 1 is the work mode. Bytes 2 to 15 take the new schedule: the unset slot 1 stays
        // zero, and the border mask at 15 also becomes 0 because the schedule item covers it.
        // Bytes 18 and 19 hold 300 = 0x012C as 1 and 44. Byte 21 clears anticlockwise.
        byte[] expected = payload.clone();
        expected[1] = 1;
        System.arraycopy(new byte[]{9, 15, 0, 0, 0, 0, 11, 45, 0, 0, 0, 0, 0x7F, 0}, 0, expected, 2, 14);
        expected[18] = 1;
        expected[19] = 44;
        expected[21] = 0;
        byte[] encoded = config.encode();
        assertArrayEquals(expected, encoded);

        // The encoded payload goes back at offset 3, so the header and filler stay as they were
        // read.
        System.arraycopy(encoded, 0, image, 3, size);
        writeEeprom(channel, image);
        assertArrayEquals(image, diy.getEeprom());
    }
}

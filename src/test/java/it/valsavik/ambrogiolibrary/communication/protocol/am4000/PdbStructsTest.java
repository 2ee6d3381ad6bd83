package it.valsavik.ambrogiolibrary.communication.protocol.am4000;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.PdbStruct;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The PDB structs read the robot's bytes field by field in wire order, and write them back as they
 * came.
 */
public class PdbStructsTest {

    @Test
    public void generalSettingsDecodeFieldByFieldInWireOrderAndEncodeBackUnchanged() throws Exception {
        ByteBuffer raw = ByteBuffer.allocate(48);
        // language, channel, desired speed, spiral threshold, active profile, wire shift
        raw.put(new byte[]{3, 7, 2, 5, 1, (byte) -4});
        // pin, meters after marker, BLE marker adjust, BLE backward adjust, geofence radius
        raw.putShort((short) 1234).putShort((short) 30).putShort((short) -12).putShort((short) 8).putShort((short) 150);
        // flags, flags1, geofence latitude and longitude
        raw.putInt(0x80000048).putInt(0x4000).putInt(270_600_000).putInt(54_600_000);
        raw.put(padded("356938035643809", 16));

        Settings.SettingsMisc misc = new Settings.SettingsMisc(raw.array());

        assertEquals(Byte.valueOf((byte) 3), misc.languageArg);
        assertEquals(Byte.valueOf((byte) 7), misc.channelArg);
        assertEquals(Byte.valueOf((byte) 1), misc.active_profileArg);
        assertEquals(Byte.valueOf((byte) -4), misc.wire_shiftArg);
        assertEquals(Short.valueOf((short) 1234), misc.pinArg);
        assertEquals(Short.valueOf((short) -12), misc.ble_marker_adjustArg);
        assertEquals(Short.valueOf((short) 150), misc.geofence_radiusArg);
        assertEquals(Integer.valueOf(0x80000048), misc.flagsArg);
        assertEquals(Integer.valueOf(0x4000), misc.flags1Arg);
        assertEquals(Integer.valueOf(54_600_000), misc.geofence_longitudeArg);
        assertArrayEquals(padded("356938035643809", 16), misc.team_imeiArg.array());
        assertArrayEquals(raw.array(), misc.encode());
    }

    @Test
    public void wholeSettingsAndWholePdbRoundTripTheRobotsBytes() throws Exception {
        // 8 areas of 6 bytes, 48 bytes of general settings, 3 profiles of 16 + 4 + 7 x 4 x 6 bytes
        byte[] settingsBytes = pattern(660);
        Settings.SettingsV4 settings = new Settings.SettingsV4(settingsBytes);

        assertArrayEquals(settingsBytes, settings.encode());
        // the last byte is the flags of the last cycle of Sunday in the third profile
        assertEquals(Byte.valueOf(settingsBytes[659]),
                settings.profilesArg.getItem(2).weekArg.getItem(6).cyclesArg.getItem(3).flagsArg);
        // area 1 starts at byte 6: dimension (2 bytes), distance, flags, onwire
        assertEquals(Byte.valueOf(settingsBytes[11]), settings.areasArg.getItem(1).onwireArg);

        // size, version, factory (48), settings (660), statistics (108), machine (44), failure (32), crc32
        byte[] pdbBytes = pattern(900);
        PdbStruct.Pdb pdb = new PdbStruct.Pdb(pdbBytes);

        assertArrayEquals(pdbBytes, pdb.encode());
        assertEquals(Short.valueOf(ByteBuffer.wrap(pdbBytes, 2, 2).getShort()), pdb.versionArg);
        assertEquals(Integer.valueOf(ByteBuffer.wrap(pdbBytes, 896, 4).getInt()), pdb.crc32Arg);

        // the earlier versions: 4 areas and a shorter general settings block (v2), 8 areas (v3)
        byte[] v2Bytes = pattern(553);
        assertArrayEquals(v2Bytes, new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs
                .Settings.SettingsStruct(v2Bytes).encode());
        byte[] v3Bytes = pattern(578);
        assertArrayEquals(v3Bytes, new it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs
                .pdb3.Settings.SettingsV3(v3Bytes).encode());
    }

    private static byte[] pattern(int size) {
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            out[i] = (byte) (i * 31 + 7);
        }
        return out;
    }

    private static byte[] padded(String text, int size) {
        byte[] out = new byte[size];
        byte[] raw = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(raw, 0, out, 0, raw.length);
        return out;
    }
}

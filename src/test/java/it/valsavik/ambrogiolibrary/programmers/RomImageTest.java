/*
 * Reads Intel HEX and Motorola S-record text into memory images and checks their address range,
 * byte count, entry point and gap-filled reads. Tests also confirm that one bad line, a missing
 * end record or a missing stream leaves the image invalid and empty, with an error naming the
 * line.
 */
package it.valsavik.ambrogiolibrary.programmers;

import static it.valsavik.ambrogiolibrary.programmers.HexFiles.stream;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * Intel HEX and Motorola S-record files read into memory images: each byte at its address,
 * the gaps filled, the start address; a file with a bad line gives nothing to write.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RomImageTest {

    @Test
    public void intelHexPutsEachRecordAtItsExtendedAddress() {
        // The data record placed after the end record is not read: the size stays 16 and the end
        // stops at 0x08000110.
        IntelHexImage image = new IntelHexImage(stream(
                ":020000040800F2\n"
                + ":10010000214601360121470136007EFE09D2190140\n"
                + ":0400000508000131BD\n"
                + ":00000001FF\n"
                + ":10020000FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00\n"));

        assertTrue(image.getError(), image.isValid());
        assertEquals(0x08000100, image.getStartAddress());
        // The end address is one past the last byte: 0x08000100 plus 16 bytes gives 0x08000110.
        assertEquals(0x08000110, image.getEndAddress());
        assertEquals(16, image.getSize());
        assertEquals(0x08000131, image.getEntryPoint());
        // Reads may reach past the data. Here the two bytes before 0x08000100 are not in the file
        // and come back as the fill byte, 0xFF.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFF, 0x21, 0x46},
                image.read(0x080000FE, 4, (byte) 0xFF));
        // Reading from 0x0800010E takes the last two data bytes, and the two bytes past the end
        // become the fill value 0.
        assertArrayEquals(new byte[]{0x19, 0x01, 0, 0}, image.read(0x0800010E, 4, (byte) 0));

        // a segment address moves what follows by 16 times its value
        IntelHexImage segmented = new IntelHexImage(stream(":020000021000EC\n:0100000055AA\n:00000001FF\n"));
        assertTrue(segmented.isValid());
        // The segment value 0x1000, times 16, places the data at 0x10000.
        assertEquals(0x10000, segmented.getStartAddress());
        assertArrayEquals(new byte[]{0x55}, segmented.read(0x10000, 1, (byte) 0));
    }

    @Test
    public void intelHexWithABadLineIsRejectedWhole() {
        String good = ":10010000214601360121470136007EFE09D2190140\n";
        String[] bad = {
                ":10010000214601360121470136007EFE09D2190141\n", // checksum
                "10010000214601360121470136007EFE09D2190140\n", // no colon
                ":11010000214601360121470136007EFE09D219012F\n", // length
                ":0000000AF6\n", // record type
                ":0100000G55AA\n", // hex digit
        };
        for (String line : bad) {
            IntelHexImage image = new IntelHexImage(stream(good + line + ":00000001FF\n"));
            assertFalse(line, image.isValid());
            assertTrue(image.getError(), image.getError().startsWith("line 2"));
            assertTrue(image.isEmpty());
        }
        assertFalse("no end record", new IntelHexImage(stream(good)).isValid());
        // A null stream gives an invalid image instead of an exception.
        assertFalse("no file", new IntelHexImage(null).isValid());
    }

    @Test
    public void sRecordsGiveTheirBytesAndStartAddress() {
        SRecordImage image = new SRecordImage(stream(
                "S00F000068656C6C6F202020202000003C\n"
                + "S11F00007C0802A6900100049421FFF07C6C1B787C8C23783C6000003863000026\n"
                + "S11F001C4BFFFFE5398000007D83637880010014382100107C0803A64E800020E9\n"
                + "S111003848656C6C6F20776F726C642E0A0042\n"
                + "S5030003F9\n"
                + "S9030000FC\n"));

        assertTrue(image.getError(), image.isValid());
        assertEquals(0, image.getStartAddress());
        // The last data record starts at 0x38 and holds 14 bytes, so the end address is 0x38 + 14
        // = 0x46.
        assertEquals(0x46, image.getEndAddress());
        assertEquals("Hello world.", new String(image.read(0x38, 12, (byte) 0), StandardCharsets.US_ASCII));
        assertArrayEquals(new byte[]{0x7C, 0x08, 0x02, (byte) 0xA6}, image.read(0, 4, (byte) 0));

        // 24- and 32-bit addresses, and a 32-bit start address
        SRecordImage wide = new SRecordImage(stream("S208010000112233444C\nS30900020000AABBCCDDE6\nS70500010000F9\n"));
        assertTrue(wide.getError(), wide.isValid());
        assertArrayEquals(new byte[]{0x11, 0x22, 0x33, 0x44}, wide.read(0x010000, 4, (byte) 0));
        assertArrayEquals(new byte[]{(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD}, wide.read(0x020000, 4, (byte) 0));
        assertEquals(0x00010000, wide.getEntryPoint());
        // The size counts only the bytes present, 4 at 0x010000 and 4 at 0x020000, not the span
        // between them.
        assertEquals(8, wide.getSize());
    }

    @Test
    public void sRecordsWithABadLineAreRejectedWhole() {
        String good = "S111003848656C6C6F20776F726C642E0A0042\n";
        String[] bad = {
                "S111003848656C6C6F20776F726C642E0A0043\n", // checksum
                "S4030000FC\n", // record type
                "S5030002FA\n", // record count
                "S112003848656C6C6F20776F726C642E0A0042\n", // length
        };
        for (String line : bad) {
            SRecordImage image = new SRecordImage(stream(good + line + "S9030000FC\n"));
            assertFalse(line, image.isValid());
            assertTrue(image.getError(), image.getError().startsWith("line 2"));
            assertTrue(image.isEmpty());
        }
        assertFalse("no end record", new SRecordImage(stream(good)).isValid());
    }
}

package it.valsavik.ambrogiolibrary.programmers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes small Intel HEX files for the tests, as a linker would: records of 16 bytes, an extended
 * linear address record where the upper 16 bits of the addresses change, the start address, the
 * end record.
 */
public final class HexFiles {
    private HexFiles() {
    }

    /** data at address, the program starting at entry. */
    public static String intelHex(int address, byte[] data, int entry) {
        StringBuilder out = new StringBuilder();
        int upper = -1;
        for (int i = 0; i < data.length; i += 16) {
            int a = address + i;
            if (a >>> 16 != upper) {
                upper = a >>> 16;
                out.append(record(0x04, 0, new byte[]{(byte) (upper >> 8), (byte) upper}));
            }
            int n = Math.min(16, data.length - i);
            byte[] chunk = new byte[n];
            System.arraycopy(data, i, chunk, 0, n);
            out.append(record(0x00, a & 0xFFFF, chunk));
        }
        out.append(record(0x05, 0, new byte[]{(byte) (entry >> 24), (byte) (entry >> 16), (byte) (entry >> 8), (byte) entry}));
        out.append(record(0x01, 0, new byte[0]));
        return out.toString();
    }

    /** One record: the checksum makes the sum of its bytes 0 modulo 256. */
    public static String record(int type, int address, byte[] data) {
        int sum = data.length + (address >> 8) + (address & 0xFF) + type;
        StringBuilder line = new StringBuilder(String.format(":%02X%04X%02X", data.length, address, type));
        for (byte b : data) {
            line.append(String.format("%02X", b & 0xFF));
            sum += b & 0xFF;
        }
        return line.append(String.format("%02X\n", -sum & 0xFF)).toString();
    }

    public static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
    }
}

package it.valsavik.ambrogiolibrary.programmers;

import java.io.InputStream;

/**
 * A memory image read from an Intel HEX file (.hex). Each line is a record
 * {@code :LLAAAATT<data>CC}: LL data bytes, a 16-bit address, the record type, and a checksum
 * that makes the sum of all its bytes 0 modulo 256. Types: 00 data, 01 end of file, 02 extended
 * segment address (base = value * 16), 03 start segment address (CS:IP), 04 extended linear
 * address (the upper 16 bits of the addresses that follow), 05 start linear address.
 */
public class IntelHexImage extends RomImage {
    // no initializer: the records are read by the superclass constructor, before it would run
    private long mBase;

    public IntelHexImage(InputStream in) {
        super(in);
    }

    @Override
    protected void parseLine(String line) {
        if (line.charAt(0) != ':') {
            throw new IllegalArgumentException("a record starts with ':'");
        }
        byte[] record = hexBytes(line, 1);
        if (record.length < 5) {
            throw new IllegalArgumentException("record too short");
        }
        int count = record[0] & 0xFF;
        if (record.length != count + 5) {
            throw new IllegalArgumentException("length " + count + " does not match the record");
        }
        int sum = 0;
        for (byte b : record) {
            sum += b & 0xFF;
        }
        if ((sum & 0xFF) != 0) {
            throw new IllegalArgumentException("bad checksum");
        }
        int address = ((record[1] & 0xFF) << 8) | (record[2] & 0xFF);
        int type = record[3] & 0xFF;
        byte[] data = new byte[count];
        System.arraycopy(record, 4, data, 0, count);
        switch (type) {
            case 0x00:
                put(mBase + address, data);
                break;
            case 0x01:
                end();
                break;
            case 0x02:
                mBase = (long) word(data, 2) << 4;
                break;
            case 0x03:
                setEntryPoint(((long) (word(data, 4) >>> 16) << 4) + (word(data, 4) & 0xFFFF));
                break;
            case 0x04:
                mBase = (long) word(data, 2) << 16;
                break;
            case 0x05:
                setEntryPoint(word(data, 4) & 0xFFFFFFFFL);
                break;
            default:
                throw new IllegalArgumentException("unknown record type " + type);
        }
    }

    /** data as a big-endian number of size bytes. */
    private static int word(byte[] data, int size) {
        if (data.length != size) {
            throw new IllegalArgumentException("this record holds " + size + " bytes");
        }
        int value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}

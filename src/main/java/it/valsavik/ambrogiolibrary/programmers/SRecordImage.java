package it.valsavik.ambrogiolibrary.programmers;

import java.io.InputStream;

/**
 * A memory image read from a Motorola S-record file (.a37, .s19, .mot). Each line is a record
 * {@code S<t>CC<address><data>KK}: CC counts the bytes of address, data and checksum; KK is the
 * ones' complement of the low byte of the sum of the count, address and data bytes. Types: S0
 * header, S1/S2/S3 data at a 16/24/32-bit address, S5/S6 the number of data records so far, S7/S8/S9
 * the start address (32/24/16-bit), which ends the file.
 */
public class SRecordImage extends RomImage {
    // no initializer: the records are read by the superclass constructor, before it would run
    private int mDataRecords;

    public SRecordImage(InputStream in) {
        super(in);
    }

    @Override
    protected void parseLine(String line) {
        if (line.length() < 2 || line.charAt(0) != 'S') {
            throw new IllegalArgumentException("a record starts with 'S'");
        }
        int type = Character.digit(line.charAt(1), 10);
        byte[] record = hexBytes(line, 2);
        if (record.length < 1 || record.length != (record[0] & 0xFF) + 1) {
            throw new IllegalArgumentException("length does not match the record");
        }
        int sum = 0;
        for (int i = 0; i < record.length - 1; i++) {
            sum += record[i] & 0xFF;
        }
        if ((~sum & 0xFF) != (record[record.length - 1] & 0xFF)) {
            throw new IllegalArgumentException("bad checksum");
        }
        int addressSize;
        switch (type) {
            case 0: case 1: case 5: case 9:
                addressSize = 2;
                break;
            case 2: case 6: case 8:
                addressSize = 3;
                break;
            case 3: case 7:
                addressSize = 4;
                break;
            default:
                throw new IllegalArgumentException("unknown record type S" + line.charAt(1));
        }
        int dataLength = record.length - 2 - addressSize;
        if (dataLength < 0) {
            throw new IllegalArgumentException("record too short");
        }
        long address = 0;
        for (int i = 0; i < addressSize; i++) {
            address = (address << 8) | (record[1 + i] & 0xFF);
        }
        byte[] data = new byte[dataLength];
        System.arraycopy(record, 1 + addressSize, data, 0, dataLength);
        switch (type) {
            case 0:
                // the header: a name, nothing to program
                break;
            case 1: case 2: case 3:
                put(address, data);
                mDataRecords++;
                break;
            case 5: case 6:
                if (address != mDataRecords) {
                    throw new IllegalArgumentException("count " + address + ", but " + mDataRecords + " data records");
                }
                break;
            default:
                setEntryPoint(address);
                end();
        }
    }
}

package it.valsavik.ambrogiolibrary.programmers;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * A memory image read from a text file of records (Intel HEX, Motorola S-record): the bytes it
 * holds, each at its address, with gaps between them, and the address where its program starts
 * when the file tells it. A subclass parses one line at a time.
 * <p>
 * Reading never throws: a missing stream gives an empty image, and a file with a bad line gives
 * an invalid one (isValid false, getError telling the line), which holds nothing, so a programmer
 * can't write half a file.
 */
public abstract class RomImage {
    private static final String TAG = "RomImage";

    /** Start address -> bytes, as the records gave them. */
    private final TreeMap<Long, byte[]> mRecords = new TreeMap<>();
    private Long mEntryPoint;
    private String mError;
    private boolean mEnded;

    /** in: the file, read to its end and closed; null gives an empty image. */
    public RomImage(InputStream in) {
        if (in == null) {
            mError = "no file";
            return;
        }
        int lineNumber = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII))) {
            String line;
            while (!mEnded && (line = reader.readLine()) != null) {
                lineNumber++;
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                parseLine(line);
            }
            if (!mEnded) {
                throw new IllegalArgumentException("no end record");
            }
        } catch (IOException | IllegalArgumentException e) {
            mError = (lineNumber > 0 ? "line " + lineNumber + ": " : "") + e.getMessage();
            mRecords.clear();
            mEntryPoint = null;
            Log.w(TAG, mError);
        }
    }

    /** Reads one record; throws IllegalArgumentException when it is malformed. */
    protected abstract void parseLine(String line);

    /** Stores data at address (a record's bytes). */
    protected void put(long address, byte[] data) {
        if (data.length > 0) {
            mRecords.put(address, data);
        }
    }

    /** Where the program starts, as the file tells it. */
    protected void setEntryPoint(long address) {
        mEntryPoint = address;
    }

    /** The file's end record was read: the lines after it are not read. */
    protected void end() {
        mEnded = true;
    }

    /** Two hex digits of line at index as a byte value, 0..255. */
    protected static int hexByte(String line, int index) {
        if (index + 2 > line.length()) {
            throw new IllegalArgumentException("record too short");
        }
        int hi = Character.digit(line.charAt(index), 16);
        int lo = Character.digit(line.charAt(index + 1), 16);
        if (hi < 0 || lo < 0) {
            throw new IllegalArgumentException("not a hex digit at " + index);
        }
        return (hi << 4) | lo;
    }

    /** The hex digits of line from index on, two a byte. */
    protected static byte[] hexBytes(String line, int index) {
        if ((line.length() - index) % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        byte[] out = new byte[(line.length() - index) / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) hexByte(line, index + 2 * i);
        }
        return out;
    }

    /** The file was read whole, with no bad line. */
    public boolean isValid() {
        return mError == null;
    }

    /** What was wrong with the file (and on which line), null when nothing was. */
    public String getError() {
        return mError;
    }

    public boolean isEmpty() {
        return mRecords.isEmpty();
    }

    /** The lowest address that holds a byte; 0 for an empty image. */
    public int getStartAddress() {
        return mRecords.isEmpty() ? 0 : (int) (long) mRecords.firstKey();
    }

    /** The address after the highest one that holds a byte; 0 for an empty image. */
    public int getEndAddress() {
        long end = 0;
        for (Map.Entry<Long, byte[]> e : mRecords.entrySet()) {
            end = Math.max(end, e.getKey() + e.getValue().length);
        }
        return (int) end;
    }

    /** The number of bytes the image holds (gaps not counted). */
    public int getSize() {
        int size = 0;
        long covered = Long.MIN_VALUE;
        for (Map.Entry<Long, byte[]> e : mRecords.entrySet()) {
            long from = Math.max(e.getKey(), covered);
            long to = e.getKey() + e.getValue().length;
            if (to > from) {
                size += (int) (to - from);
                covered = to;
            }
        }
        return size;
    }

    /** Where the program starts: the file's start address, else the lowest address. */
    public int getEntryPoint() {
        return mEntryPoint != null ? (int) (long) mEntryPoint : getStartAddress();
    }

    /** The length bytes from address, fill where the image holds nothing. */
    public byte[] read(int address, int length, byte fill) {
        byte[] out = new byte[length];
        java.util.Arrays.fill(out, fill);
        long from = address & 0xFFFFFFFFL;
        long to = from + length;
        for (Map.Entry<Long, byte[]> e : mRecords.entrySet()) {
            long start = e.getKey();
            byte[] data = e.getValue();
            if (start >= to) {
                break;
            }
            long a = Math.max(start, from);
            long b = Math.min(start + data.length, to);
            if (a < b) {
                System.arraycopy(data, (int) (a - start), out, (int) (a - from), (int) (b - a));
            }
        }
        return out;
    }
}

package it.valsavik.ambrogiolibrary.communication;

import java.util.ArrayList;
import java.util.List;

/**
 * Byte-stuffed framing of the serial link: STX, the escaped body, ETX. Inside the body the bytes
 * STX, ETX and ESC are sent as ESC followed by the byte XOR 0x20, so STX and ETX only ever mark a
 * frame's ends. The receive side is a small state machine fed one byte at a time.
 */
public class Frame {
    static final byte STX = 0x02;
    static final byte ETX = 0x03;
    static final byte ESC = 0x10;
    private static final int ESC_XOR = 0x20;

    private final List<Byte> body = new ArrayList<>();
    private boolean inFrame;

    public Frame() {
    }

    /** Drops a frame half received. */
    public void reset() {
        body.clear();
        inFrame = false;
    }

    public byte[] encode(byte[] data) {
        List<Byte> out = new ArrayList<>(data.length + 4);
        out.add(STX);
        for (byte b : data) {
            if (b == STX || b == ETX || b == ESC) {
                out.add(ESC);
                out.add((byte) (b ^ ESC_XOR));
            } else {
                out.add(b);
            }
        }
        out.add(ETX);
        byte[] ret = new byte[out.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = out.get(i);
        }
        return ret;
    }

    /**
     * Feeds one received byte. Returns the body of the frame that this byte completes, still
     * escaped, and null otherwise. Bytes outside a frame are ignored; an STX inside a frame starts
     * it over.
     */
    public List<Byte> putc(byte b) {
        if (b == STX) {
            body.clear();
            inFrame = true;
            return null;
        }
        if (!inFrame) {
            return null;
        }
        if (b == ETX) {
            List<Byte> frame = new ArrayList<>(body);
            reset();
            return frame;
        }
        body.add(b);
        return null;
    }

    public static List<Byte> unescape(List<Byte> escaped) {
        List<Byte> out = new ArrayList<>(escaped.size());
        for (int i = 0; i < escaped.size(); i++) {
            byte b = escaped.get(i);
            if (b == ESC && i + 1 < escaped.size()) {
                out.add((byte) (escaped.get(++i) ^ ESC_XOR));
            } else {
                out.add(b);
            }
        }
        return out;
    }
}

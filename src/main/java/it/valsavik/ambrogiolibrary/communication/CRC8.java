package it.valsavik.ambrogiolibrary.communication;

/**
 * CRC-8 of a frame body (polynomial 0x07, initial value 0, no reflection): over seq, srv and the
 * payload; the crc byte follows them in the body.
 */
public class CRC8 {
    private static final int POLYNOMIAL = 0x07;

    private CRC8() {
    }

    private static int update(int crc, byte b) {
        crc ^= b & 0xFF;
        for (int i = 0; i < 8; i++) {
            crc = (crc & 0x80) != 0 ? ((crc << 1) ^ POLYNOMIAL) & 0xFF : (crc << 1) & 0xFF;
        }
        return crc;
    }

    public static byte calculate(byte seq, byte srv, byte[] payload) {
        int crc = update(update(0, seq), srv);
        for (byte b : payload) {
            crc = update(crc, b);
        }
        return (byte) crc;
    }

    /** packet: seq, srv, payload..., crc. */
    public static boolean check(byte[] packet) {
        if (packet == null || packet.length < 3) {
            return false;
        }
        int crc = 0;
        for (int i = 0; i < packet.length - 1; i++) {
            crc = update(crc, packet[i]);
        }
        return (byte) crc == packet[packet.length - 1];
    }
}

package it.valsavik.ambrogiolibrary.commonutilities;

/**
 * Reads the signed Java integer types as the unsigned values the robots send.
 */
public class UnsignedUtils {
    private UnsignedUtils() {
    }

    public static int unsignedValue(byte value) {
        return value & 0xFF;
    }

    public static int unsignedValue(short value) {
        return value & 0xFFFF;
    }
}

package selrovik.zaldetec.com.remote20.Utils;

public class ByteUtils {
    private static final int UMASK = 0xFF;

    /**
     * Apply a bitmask to a byte without Sign Extension,
     * so higher bits are not "garbage"
     *
     * @param data byte to mask
     * @param mask mask to apply
     */
    public static byte mask(byte data, int mask) {
        // Sets the mask bits. Example: data 0x01, mask 0x80 gives 0x81. Masking with UMASK keeps
        // only the low byte.
        return (byte) ((data | mask) & UMASK);
    }

    /**
     * Clear the bits of a bitmask from a byte without Sign Extension,
     * so higher bits are not "garbage"
     *
     * @param data byte to mask
     * @param mask mask to clear
     */
    public static byte unmask(byte data, int mask) {
        return (byte) ((data & ~mask) & UMASK);
    }


    public static int unsignedInt(byte data) {
        // Reads the byte as unsigned. Example: (byte) 0xFF gives 255, not -1.
        return UMASK & data;
    }
}

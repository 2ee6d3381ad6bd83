package it.valsavik.ambrogiolibrary.robots.programmers.config.defs;

import android.util.Pair;

import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.Settings;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * The secondary areas of the AM2000 robots: where on the wire each area starts (meters from the
 * station), the share of the work it gets, the direction the robot follows the wire in.
 */
public class ConfigsAreaDefs {

    public interface SecondaryAreaItemInterface {
        short getMeters();

        void setMeters(short meters);

        int getPercentage();

        void setPercentage(int percentage);

        boolean isAnticlockwise();

        void setAnticlockwise(boolean anticlockwise);

        boolean isFollow_wire_to_area();

        void setFollowWire(boolean followWire);

        /** Whether the area has the follow-wire option. */
        boolean hasFollowire();

        Object clone();
    }

    /**
     * A secondary area of the L30 line, kept in the config map as "Secondary Area i"; the item is
     * its own value. Raw form: meters (16 bit), percentage (16 bit), flags (bit 0 anticlockwise,
     * bit 1 follow wire).
     */
    public static class ConfigAreaL30 extends ConfigDefs.ConfigItem<SecondaryAreaItemInterface>
            implements SecondaryAreaItemInterface, Cloneable {
        private static final int RAW_SIZE = 5;

        private final int index;
        private short meters;
        private int percentage;
        private boolean anticlockwise;
        private boolean followWire;

        public ConfigAreaL30(int configVersion, int index, short meters, int percentage,
                             boolean anticlockwise, boolean followWire) {
            super(configVersion, String.format("Secondary Area %d", index));
            this.index = index;
            this.meters = meters;
            this.percentage = percentage;
            this.anticlockwise = anticlockwise;
            this.followWire = followWire;
            this.value = this;
        }

        @Override
        public short getMeters() {
            return meters;
        }

        @Override
        public void setMeters(short meters) {
            this.meters = meters;
        }

        @Override
        public int getPercentage() {
            return percentage;
        }

        @Override
        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        @Override
        public boolean isAnticlockwise() {
            return anticlockwise;
        }

        @Override
        public void setAnticlockwise(boolean anticlockwise) {
            this.anticlockwise = anticlockwise;
        }

        @Override
        public boolean isFollow_wire_to_area() {
            return followWire;
        }

        @Override
        public void setFollowWire(boolean followWire) {
            this.followWire = followWire;
        }

        @Override
        public boolean hasFollowire() {
            return true;
        }

        @Override
        public Object clone() {
            try {
                ConfigAreaL30 copy = (ConfigAreaL30) super.clone();
                copy.value = copy;
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /** Takes the fields of another area; the item stays its own value. */
        @Override
        public void setValue(SecondaryAreaItemInterface area) {
            meters = area.getMeters();
            percentage = area.getPercentage();
            anticlockwise = area.isAnticlockwise();
            followWire = area.isFollow_wire_to_area();
        }

        @Override
        public String toHuman(String formatString, int index) {
            return String.format("%d: %d m, %d, %s%s", this.index, meters, percentage,
                    anticlockwise ? "anticlockwise" : "clockwise", followWire ? ", follow wire" : "");
        }

        /** "meters,percentage,anticlockwise,followWire" with the flags as 0/1. */
        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            return toDb(meters + "," + percentage + "," + (anticlockwise ? 1 : 0) + "," + (followWire ? 1 : 0));
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            String text = fromDbText(dbRecords);
            if (text != null) {
                try {
                    String[] parts = text.split(",");
                    meters = Short.parseShort(parts[0].trim());
                    percentage = Integer.parseInt(parts[1].trim());
                    anticlockwise = Integer.parseInt(parts[2].trim()) != 0;
                    followWire = Integer.parseInt(parts[3].trim()) != 0;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public byte[] toRaw() {
            return ByteBuffer.allocate(RAW_SIZE)
                    .putShort(meters)
                    .putShort((short) percentage)
                    .put((byte) ((anticlockwise ? 0x01 : 0) | (followWire ? 0x02 : 0)))
                    .array();
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            meters = data.getShort();
            percentage = data.getShort() & 0xFFFF;
            byte flags = data.get();
            anticlockwise = (flags & 0x01) != 0;
            followWire = (flags & 0x02) != 0;
            return RAW_SIZE;
        }
    }

    /**
     * A secondary area of the DIY robots, seen through SecondaryAreaItemInterface: it reads and
     * writes the Settings.Area struct it wraps (direction 1 = anticlockwise); the DIY areas have no
     * follow-wire option.
     */
    public static class ConfigAreaDIY implements SecondaryAreaItemInterface, Cloneable {
        private Settings.Area area;

        /** configVersion and index: those of the config item ("config_area_index") the area is from. */
        public ConfigAreaDIY(int configVersion, int index, Settings.Area area) {
            this.area = area;
        }

        @Override
        public short getMeters() {
            return area.metersArg.shortValue();
        }

        @Override
        public void setMeters(short meters) {
            area.metersArg = (int) meters;
        }

        @Override
        public int getPercentage() {
            return area.percentageArg & 0xFF;
        }

        @Override
        public void setPercentage(int percentage) {
            area.percentageArg = (byte) percentage;
        }

        @Override
        public boolean isAnticlockwise() {
            return area.directionArg != 0;
        }

        @Override
        public void setAnticlockwise(boolean anticlockwise) {
            area.directionArg = (byte) (anticlockwise ? 1 : 0);
        }

        @Override
        public boolean isFollow_wire_to_area() {
            return false;
        }

        @Override
        public void setFollowWire(boolean followWire) {
        }

        @Override
        public boolean hasFollowire() {
            return false;
        }

        /** A copy over its own copy of the struct, so that editing it leaves this area as it is. */
        @Override
        public Object clone() {
            try {
                ConfigAreaDIY copy = (ConfigAreaDIY) super.clone();
                copy.area = new Settings.Area(area.encode());
                return copy;
            } catch (CloneNotSupportedException | InstantiationException | IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }
}

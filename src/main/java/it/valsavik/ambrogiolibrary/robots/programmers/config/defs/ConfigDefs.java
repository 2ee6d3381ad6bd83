package it.valsavik.ambrogiolibrary.robots.programmers.config.defs;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The typed items of a robot configuration. Each item has a name (its key in the config map), the
 * version of the configuration it came from and a value; it goes to the garage database as
 * name -> (version, value as text) and to the robot's configuration image as raw bytes
 * (big-endian).
 */
public class ConfigDefs {

    public abstract static class ConfigItem<T> {
        protected T value;
        protected String name;
        protected int configVersion;

        public ConfigItem(int configVersion, String name) {
            this.configVersion = configVersion;
            this.name = name;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        /** The value as text; formatString, when not null, formats it. */
        public abstract String toHuman(String formatString, int index);

        public abstract HashMap<String, Pair<Integer, String>> toDb();

        /** Takes the value (and its version) from the entry named as this item, if there is one. */
        public abstract void fromDb(HashMap<String, Pair<Integer, String>> dbRecords);

        public abstract byte[] toRaw();

        /** Reads the value from data at its position; returns the number of bytes read. */
        public abstract int fromRaw(ByteBuffer data);

        protected HashMap<String, Pair<Integer, String>> toDb(String text) {
            HashMap<String, Pair<Integer, String>> out = new HashMap<>();
            out.put(name, new Pair<>(configVersion, text));
            return out;
        }

        /** The text stored under this item's name, taking its version; null when there is none. */
        protected String fromDbText(HashMap<String, Pair<Integer, String>> dbRecords) {
            if (dbRecords == null || dbRecords.get(name) == null) {
                return null;
            }
            Pair<Integer, String> pair = dbRecords.get(name);
            if (pair.first != null) {
                configVersion = pair.first;
            }
            return pair.second;
        }
    }

    /** A number item: one of the robot's 8, 16 or 32 bit fields. */
    abstract static class NumberItem<T extends Number> extends ConfigItem<T> {

        NumberItem(int configVersion, String name, T zero) {
            super(configVersion, name);
            this.value = zero;
        }

        abstract T fromText(String text);

        @Override
        public String toHuman(String formatString, int index) {
            return formatString != null ? String.format(formatString, value) : String.valueOf(value);
        }

        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            return toDb(String.valueOf(value));
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            String text = fromDbText(dbRecords);
            if (text != null) {
                try {
                    value = fromText(text.trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** An 8 bit field; the text form may be signed or unsigned. */
    public static class ByteItem extends NumberItem<Byte> {

        public ByteItem(int configVersion, String name) {
            super(configVersion, name, (byte) 0);
        }

        @Override
        Byte fromText(String text) {
            return Integer.valueOf(text).byteValue();
        }

        @Override
        public byte[] toRaw() {
            return new byte[]{value};
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            value = data.get();
            return 1;
        }
    }

    /** A 16 bit field. */
    public static class ShortItem extends NumberItem<Short> {

        public ShortItem(int configVersion, String name) {
            super(configVersion, name, (short) 0);
        }

        @Override
        Short fromText(String text) {
            return Integer.valueOf(text).shortValue();
        }

        @Override
        public byte[] toRaw() {
            return ByteBuffer.allocate(2).putShort(value).array();
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            value = data.getShort();
            return 2;
        }
    }

    /** A 32 bit field (a "long" of the robot's firmware). */
    public static class LongItem extends NumberItem<Integer> {

        public LongItem(int configVersion, String name) {
            super(configVersion, name, 0);
        }

        @Override
        Integer fromText(String text) {
            return (int) Long.parseLong(text);
        }

        @Override
        public byte[] toRaw() {
            return ByteBuffer.allocate(4).putInt(value).array();
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            value = data.getInt();
            return 4;
        }
    }

    /** A phone number, stored as SIZE bytes of text padded with zeros. */
    public static class PhoneItem extends ConfigItem<String> {
        public static final int SIZE = 16;

        public PhoneItem(int configVersion, String name) {
            super(configVersion, name);
            this.value = "";
        }

        @Override
        public String toHuman(String formatString, int index) {
            return formatString != null ? String.format(formatString, value) : value;
        }

        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            return toDb(value);
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            String text = fromDbText(dbRecords);
            if (text != null) {
                value = text;
            }
        }

        @Override
        public byte[] toRaw() {
            byte[] out = new byte[SIZE];
            byte[] text = value.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(text, 0, out, 0, Math.min(text.length, SIZE));
            return out;
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            byte[] raw = new byte[SIZE];
            data.get(raw);
            int length = 0;
            while (length < SIZE && raw[length] != 0) {
                length++;
            }
            value = new String(raw, 0, length, StandardCharsets.US_ASCII);
            return SIZE;
        }
    }

    /** A time of day, to the minute. */
    public static class TimeItem implements Cloneable {
        private int hour;
        private int minute;

        public int toSeconds() {
            return hour * 3600 + minute * 60;
        }

        /** Seconds past the last whole minute are dropped. */
        public void fromSeconds(int seconds) {
            hour = seconds / 3600;
            minute = (seconds % 3600) / 60;
        }

        @Override
        public TimeItem clone() {
            try {
                return (TimeItem) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A week schedule of the AM2000 robots: CYCLES work cycles (start and stop time) repeated on the
     * days set in the week mask (bit 0 = Monday), and the days on which the border is cut.
     */
    public static class ScheduleItem implements Cloneable {
        public static final int CYCLES = 2;

        private TimeItem[] start = new TimeItem[CYCLES];
        private TimeItem[] stop = new TimeItem[CYCLES];
        private byte week;
        private byte cleanMask;

        public ScheduleItem() {
            for (int i = 0; i < CYCLES; i++) {
                start[i] = new TimeItem();
                stop[i] = new TimeItem();
            }
        }

        public TimeItem getStartTime(int cycle) {
            return start[cycle];
        }

        public TimeItem getStopTime(int cycle) {
            return stop[cycle];
        }

        public void setStartTime(int cycle, int seconds) {
            start[cycle].fromSeconds(seconds);
        }

        public void setStartTime(int cycle, TimeItem time) {
            start[cycle].fromSeconds(time.toSeconds());
        }

        public void setStopTime(int cycle, int seconds) {
            stop[cycle].fromSeconds(seconds);
        }

        public void setStopTime(int cycle, TimeItem time) {
            stop[cycle].fromSeconds(time.toSeconds());
        }

        public byte getWeek() {
            return week;
        }

        public void setWeek(byte week) {
            this.week = week;
        }

        public byte getCleanMask() {
            return cleanMask;
        }

        public void setCleanMask(byte cleanMask) {
            this.cleanMask = cleanMask;
        }

        /** A copy whose times can change without touching this one. */
        @Override
        public Object clone() {
            try {
                ScheduleItem copy = (ScheduleItem) super.clone();
                copy.start = new TimeItem[CYCLES];
                copy.stop = new TimeItem[CYCLES];
                for (int i = 0; i < CYCLES; i++) {
                    copy.start[i] = start[i].clone();
                    copy.stop[i] = stop[i].clone();
                }
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /** "hh:mm - hh:mm" for the given cycle. */
        String cycleText(int cycle) {
            return String.format("%02d:%02d - %02d:%02d", start[cycle].hour, start[cycle].minute,
                    stop[cycle].hour, stop[cycle].minute);
        }

        /** start and stop seconds of each cycle, the week mask and (withCleanMask) the clean mask. */
        String toText(boolean withCleanMask) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < CYCLES; i++) {
                text.append(start[i].toSeconds()).append(',').append(stop[i].toSeconds()).append(',');
            }
            text.append(week);
            if (withCleanMask) {
                text.append(',').append(cleanMask);
            }
            return text.toString();
        }

        void fromText(String text, boolean withCleanMask) {
            String[] parts = text.split(",");
            for (int i = 0; i < CYCLES; i++) {
                start[i].fromSeconds(Integer.parseInt(parts[2 * i].trim()));
                stop[i].fromSeconds(Integer.parseInt(parts[2 * i + 1].trim()));
            }
            week = Integer.valueOf(parts[2 * CYCLES].trim()).byteValue();
            if (withCleanMask) {
                cleanMask = Integer.valueOf(parts[2 * CYCLES + 1].trim()).byteValue();
            }
        }

        /** Per cycle: start hour, start minute, stop hour, stop minute; then the week mask. */
        byte[] toRaw(boolean withCleanMask) {
            ByteBuffer out = ByteBuffer.allocate(rawSize(withCleanMask));
            for (int i = 0; i < CYCLES; i++) {
                out.put((byte) start[i].hour).put((byte) start[i].minute);
                out.put((byte) stop[i].hour).put((byte) stop[i].minute);
            }
            out.put(week);
            if (withCleanMask) {
                out.put(cleanMask);
            }
            return out.array();
        }

        int fromRaw(ByteBuffer data, boolean withCleanMask) {
            for (int i = 0; i < CYCLES; i++) {
                start[i].hour = data.get() & 0xFF;
                start[i].minute = data.get() & 0xFF;
                stop[i].hour = data.get() & 0xFF;
                stop[i].minute = data.get() & 0xFF;
            }
            week = data.get();
            if (withCleanMask) {
                cleanMask = data.get();
            }
            return rawSize(withCleanMask);
        }

        static int rawSize(boolean withCleanMask) {
            return CYCLES * 4 + (withCleanMask ? 2 : 1);
        }
    }

    /**
     * The schedule of the L200 line: cycles and working days; the border days are a separate item
     * ("border_mask").
     */
    public static class Schedule extends ConfigItem<ScheduleItem> {

        public Schedule(int configVersion, String name) {
            super(configVersion, name);
            this.value = new ScheduleItem();
        }

        /** index: the cycle. */
        @Override
        public String toHuman(String formatString, int index) {
            return value.cycleText(index);
        }

        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            return toDb(value.toText(false));
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            String text = fromDbText(dbRecords);
            if (text != null) {
                try {
                    value.fromText(text, false);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public byte[] toRaw() {
            return value.toRaw(false);
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            return value.fromRaw(data, false);
        }
    }

    /** The schedule of the L30 line: cycles, working days and border days. */
    public static class ScheduleL30 extends ConfigItem<ScheduleItem> {

        public ScheduleL30(int configVersion, String name) {
            super(configVersion, name);
            this.value = new ScheduleItem();
        }

        /** index: the cycle. */
        @Override
        public String toHuman(String formatString, int index) {
            return value.cycleText(index);
        }

        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            return toDb(value.toText(true));
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            String text = fromDbText(dbRecords);
            if (text != null) {
                try {
                    value.fromText(text, true);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public byte[] toRaw() {
            return value.toRaw(true);
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            return value.fromRaw(data, true);
        }
    }
}

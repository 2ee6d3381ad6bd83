/*
 * Bridges the version 4 PDB structs and the config layer. Each item class keeps a value and
 * converts it to a readable string (toHuman), to and from garage database records (toDb, fromDb),
 * and to and from the raw bytes of the struct (toRaw, fromRaw). StringBufferItem turns a
 * zero-padded buffer into text. ConfigArea and ProfileItem hold a Settings struct and reuse its
 * encode and decode for the raw form, with fromRaw consuming exactly the bytes the struct encodes
 * to. The static helpers at the end do the shared work of text extraction, comma joining, number
 * parsing, reflective construction and raw decoding.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4;

import android.util.Pair;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The config items over the PDB (version 4) structs: texts of the factory data, areas ("Secondary
 * Area i") and profiles ("Profile i"). In the garage database an area is
 * "dimension,distance,flags,onwire"; a profile is "Profile i.name" (text), "Profile i.robot"
 * ("blade_height,rain_sensor,onwire") and "Profile i.day d" (the day's cycles separated by ';',
 * each "starth,startm,stoph,stopm,areas,flags").
 */
public class Robot4000ConfigDefs {

    /** A text field of a struct (a buffer padded with zeros). */
    public static class StringBufferItem extends ConfigDefs.ConfigItem<String> {
        /**
         * The fixed byte length of the text, taken from the buffer's capacity. toRaw writes
         * exactly this many bytes and fromRaw reads exactly this many.
         */
        private final int size;

        public StringBufferItem(int configVersion, String name, ByteBuffer buffer) {
            super(configVersion, name);
            this.size = buffer.capacity();
            // The text stops at the first zero byte, so a full buffer with no zero yields all of
            // its bytes as text.
            this.value = text(buffer);
        }

        @Override
        public String toHuman(String formatString, int index) {
            // With a format, the value is its only argument: "Serial: %s" gives "Serial: "
            // followed by the text.
            return formatString != null ? String.format(formatString, value) : value;
        }

        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            return toDb(value);
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            String text = fromDbText(dbRecords);
            // A null result leaves the current text unchanged.
            if (text != null) {
                value = text;
            }
        }

        @Override
        public byte[] toRaw() {
            // The array starts as zeros, so shorter text is padded: "AB" with size 16 gives 'A',
            // 'B' and 14 zero bytes. UTF-8 text longer than size is cut at size bytes, which can
            // split a multibyte character.
            byte[] out = new byte[size];
            byte[] text = value.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(text, 0, out, 0, Math.min(text.length, size));
            return out;
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            byte[] raw = new byte[size];
            // Reads exactly size bytes and advances the data's position by that much. If fewer
            // bytes remain, it throws BufferUnderflowException.
            data.get(raw);
            value = text(ByteBuffer.wrap(raw));
            return size;
        }
    }

    /** An area of the garden, "Secondary Area i". */
    public static class ConfigArea extends ConfigDefs.ConfigItem<Settings.SettingsArea> {

        public ConfigArea(int configVersion, int index) {
            // Index 2 gives the name "Secondary Area 2".
            super(configVersion, String.format("Secondary Area %d", index));
            this.value = newStruct(Settings.SettingsArea.class);
        }

        @Override
        public String toHuman(String formatString, int index) {
            // %02X prints flags as two hex digits, so 3 prints as 03.
            return String.format("dimension: %d, distance: %d, flags: %02X, onwire: %d", value.dimensionArg,
                    value.distanceArg, value.flagsArg, value.onwireArg);
        }

        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            return toDb(join(value.dimensionArg, value.distanceArg, value.flagsArg, value.onwireArg));
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            String text = fromDbText(dbRecords);
            if (text != null) {
                try {
                    // numbers parses every part before any field is set, so a non-number leaves
                    // the area unchanged. Too few parts throw only after the earlier fields are
                    // set, and those stay changed. "120,5,3,0" gives dimension 120, distance 5,
                    // flags 3 and onwire 0. Larger values are cut by the casts, so 300 as flags
                    // becomes 44.
                    int[] v = numbers(text, ",");
                    value.dimensionArg = (short) v[0];
                    value.distanceArg = (short) v[1];
                    value.flagsArg = (byte) v[2];
                    value.onwireArg = (byte) v[3];
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public byte[] toRaw() {
            return value.encode();
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            // Consumes as many bytes as the area currently encodes to.
            return fromRawInto(value, data);
        }
    }

    /** A profile, "Profile i": its name, robot settings and week schedule. */
    public static class ProfileItem extends ConfigDefs.ConfigItem<Settings.SettingsProfile> {
        private static final int WEEK_DAYS = 7;
        /**
         * The number of cycles read and written per day. Every day is walked from cycle 0 to
         * cyclesPerDay - 1, so it must not exceed the 4 cycles SettingsSchedule allocates.
         */
        private final int cyclesPerDay;

        public ProfileItem(int configVersion, int index, int cyclesPerDay) {
            super(configVersion, String.format("Profile %d", index));
            this.cyclesPerDay = cyclesPerDay;
            this.value = newStruct(Settings.SettingsProfile.class);
        }

        /** The cycles of day index; formatString is the time pattern (default "HH:mm"). */
        @Override
        public String toHuman(String formatString, int index) {
            // index selects the day, 0 to 6. A cycle from 8:30 to 12:00 prints as "08:30 - 12:00",
            // and cycles are joined with ", ".
            DateFormat format = new SimpleDateFormat(formatString != null ? formatString : "HH:mm", Locale.US);
            DayScheduleItem day = new DayScheduleItem(value.weekArg.getItem(index), cyclesPerDay);
            StringBuilder out = new StringBuilder();
            for (CycleItem cycle : day.cycles) {
                if (out.length() > 0) {
                    out.append(", ");
                }
                out.append(cycle.toHuman(format));
            }
            return out.toString();
        }

        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            HashMap<String, Pair<Integer, String>> out = new HashMap<>();
            // The name is stored as the buffer's text up to its first zero byte.
            out.put(name + ".name", new Pair<>(configVersion, text(value.profile_nameArg.strArg)));
            Settings.SettingsRobot robot = value.robotArg;
            // Byte values print signed, so a stored 0xC8 appears as -56. fromDb casts -56 back to
            // the same byte, so the round trip keeps it.
            out.put(name + ".robot", new Pair<>(configVersion, join(robot.blade_heightArg, robot.rain_sensorArg, robot.onwireArg)));
            for (int d = 0; d < WEEK_DAYS; d++) {
                StringBuilder day = new StringBuilder();
                for (int c = 0; c < cyclesPerDay; c++) {
                    Settings.SettingsCycle cycle = value.weekArg.getItem(d).cyclesArg.getItem(c);
                    if (c > 0) {
                        day.append(';');
                    }
                    // Each day becomes one record of cyclesPerDay groups joined by ';'; two cycles
                    // give for example "8,30,12,0,3,1;0,0,0,0,0,0".
                    day.append(join(cycle.starthArg, cycle.startmArg, cycle.stophArg, cycle.stopmArg,
                            cycle.areasArg, cycle.flagsArg));
                }
                out.put(name + ".day " + d, new Pair<>(configVersion, day.toString()));
            }
            return out;
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            // One try covers all records. A parse failure stops the rest, and fields set before it
            // keep their new values.
            try {
                Pair<Integer, String> entry = dbRecords.get(name + ".name");
                if (entry != null) {
                    // Only the name record updates configVersion.
                    configVersion = entry.first;
                    byte[] text = entry.second.getBytes(StandardCharsets.UTF_8);
                    // The name is cut to the buffer's capacity in UTF-8 bytes and padded with
                    // zeros. A new buffer of that capacity then replaces the old one.
                    byte[] raw = new byte[value.profile_nameArg.strArg.capacity()];
                    System.arraycopy(text, 0, raw, 0, Math.min(text.length, raw.length));
                    value.profile_nameArg.strArg = ByteBuffer.wrap(raw);
                }
                entry = dbRecords.get(name + ".robot");
                if (entry != null) {
                    int[] v = numbers(entry.second, ",");
                    value.robotArg.blade_heightArg = (short) v[0];
                    value.robotArg.rain_sensorArg = (byte) v[1];
                    value.robotArg.onwireArg = (byte) v[2];
                }
                for (int d = 0; d < WEEK_DAYS; d++) {
                    entry = dbRecords.get(name + ".day " + d);
                    // A missing day leaves that day's cycles as they are.
                    if (entry == null) {
                        continue;
                    }
                    String[] cycles = entry.second.split(";");
                    // Cycles beyond cyclesPerDay are ignored, and a short list leaves the later
                    // cycles unchanged. split drops trailing empty parts, so "1,2,3,4,5,6;" counts
                    // as one cycle.
                    for (int c = 0; c < cycles.length && c < cyclesPerDay; c++) {
                        int[] v = numbers(cycles[c], ",");
                        Settings.SettingsCycle cycle = value.weekArg.getItem(d).cyclesArg.getItem(c);
                        cycle.starthArg = (byte) v[0];
                        cycle.startmArg = (byte) v[1];
                        cycle.stophArg = (byte) v[2];
                        cycle.stopmArg = (byte) v[3];
                        cycle.areasArg = (byte) v[4];
                        cycle.flagsArg = (byte) v[5];
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public byte[] toRaw() {
            return value.encode();
        }

        @Override
        public int fromRaw(ByteBuffer data) {
            return fromRawInto(value, data);
        }
    }

    /** The cycles of one day of a profile; value is the day's Settings.SettingsSchedule. */
    public static class DayScheduleItem {
        /**
         * Typed as Object, so users must cast it back to Settings.SettingsSchedule.
         */
        public Object value;
        public CycleItem[] cycles;

        public DayScheduleItem(Settings.SettingsSchedule schedule, int cyclesPerDay) {
            this.value = schedule;
            this.cycles = new CycleItem[cyclesPerDay];
            for (int i = 0; i < cyclesPerDay; i++) {
                // Wraps cycles 0 to cyclesPerDay - 1 of the schedule, with the same bound as
                // ProfileItem.cyclesPerDay.
                cycles[i] = new CycleItem(schedule.cyclesArg.getItem(i));
            }
        }
    }

    /** A work cycle of a day. */
    public static class CycleItem {
        private final Settings.SettingsCycle cycle;

        public CycleItem(Settings.SettingsCycle cycle) {
            this.cycle = cycle;
        }

        /** "start - stop", each time written by format. */
        public String toHuman(DateFormat format) {
            return time(format, cycle.starthArg, cycle.startmArg) + " - " + time(format, cycle.stophArg, cycle.stopmArg);
        }

        private static String time(DateFormat format, byte hour, byte minute) {
            // Working on a clone leaves the format's own calendar untouched but keeps its time
            // zone, so the hour set here is the hour printed. clear resets the date fields so only
            // the time counts.
            Calendar calendar = (Calendar) format.getCalendar().clone();
            calendar.clear();
            // Masking with 0xFF reads the bytes as 0 to 255 rather than as signed values.
            calendar.set(Calendar.HOUR_OF_DAY, hour & 0xFF);
            calendar.set(Calendar.MINUTE, minute & 0xFF);
            return format.format(calendar.getTime());
        }
    }

    /** The text of a buffer padded with zeros. */
    static String text(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.capacity()];
        // A duplicate cleared to position 0 and limit capacity reads the whole buffer without
        // moving the original's position or limit.
        ByteBuffer copy = buffer.duplicate();
        copy.clear();
        copy.get(bytes);
        int length = 0;
        // Bytes 'A', 'B', 0, 'C' give "AB"; all zeros give an empty string.
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        return new String(bytes, 0, length, StandardCharsets.UTF_8);
    }

    /**
     * Joins the values' string forms with commas: join(120, 5, 3, 0) gives "120,5,3,0", and no
     * values give an empty string.
     */
    static String join(Number... values) {
        StringBuilder out = new StringBuilder();
        for (Number value : values) {
            if (out.length() > 0) {
                out.append(',');
            }
            out.append(value);
        }
        return out.toString();
    }

    static int[] numbers(String text, String separator) {
        // The separator is a regular expression; "," and ";" match literally. Each part is
        // trimmed, so " 8, 30" parses, but empty text gives one empty part and a
        // NumberFormatException.
        String[] parts = text.split(separator);
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = Integer.parseInt(parts[i].trim());
        }
        return out;
    }

    static <S extends ProtocolObj> S newStruct(Class<S> cls) {
        // Uses the public no-argument constructor. Its checked failures become an unchecked
        // IllegalStateException, so the item constructors that call this need not declare them.
        try {
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes struct from as many bytes of data as it encodes to. */
    static int fromRawInto(ProtocolObj struct, ByteBuffer data) {
        // The length comes from encoding the struct's current state, so the bytes read are as many
        // as the struct encodes to now. If data has fewer bytes remaining, it throws
        // BufferUnderflowException.
        byte[] raw = new byte[struct.encode().length];
        data.get(raw);
        struct.decode(raw);
        return raw.length;
    }
}

/*
 * Adapts the DIY robot's protocol structs (the week schedule and the secondary areas) to the
 * ConfigItem contract. That contract covers human text, a comma-separated database string and raw
 * bytes. Each item keeps the struct object it was given, so fromDb and fromRaw write into that
 * same object rather than a copy. structFromRaw learns how many bytes to read by encoding the
 * current struct, then decodes those bytes back into it.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.defs;

import android.util.Pair;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.Settings;
import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.TimeType;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * The items of a DIY robot's configuration whose values are the robot's own structs: the week
 * schedule ("schedule") and the secondary areas ("config_area_i"). Raw form: the struct's bytes.
 */
public class DIYConfigDefs {

    /** Reads the struct's bytes from data into value; returns the number of bytes read. */
    static int structFromRaw(ByteBuffer data, ProtocolObj value) {
        // The encoding serves only for its length, so each read advances the buffer by the
        // struct's encoded size; ByteBuffer.get throws BufferUnderflowException when fewer bytes
        // remain.
        byte[] raw = new byte[value.encode().length];
        data.get(raw);
        value.decode(raw);
        return raw.length;
    }

    /** The week schedule: two work cycles, the working days and the border days. */
    public static class ScheduleItem extends ConfigDefs.ConfigItem<Settings.Schedule> {

        public ScheduleItem(int configVersion, String name, Settings.Schedule schedule) {
            super(configVersion, name);
            this.value = schedule;
        }

        private static int seconds(TimeType time) {
            // Masking reads each byte as unsigned 0..255; for example 08:30:15 gives 8*3600 +
            // 30*60 + 15 = 30615.
            return (time.hourArg & 0xFF) * 3600 + (time.minArg & 0xFF) * 60 + (time.secArg & 0xFF);
        }

        private static void setSeconds(TimeType time, int seconds) {
            // Inverse of seconds(): 30615 gives hour 30615/3600 = 8, minute (30615 % 3600)/60 =
            // 1815/60 = 30, second 30615 % 60 = 15.
            time.hourArg = (byte) (seconds / 3600);
            time.minArg = (byte) (seconds % 3600 / 60);
            time.secArg = (byte) (seconds % 60);
        }

        /** index: the cycle; "hh:mm - hh:mm". */
        @Override
        public String toHuman(String formatString, int index) {
            TimeType start = value.startArg.getItem(index);
            TimeType stop = value.stopArg.getItem(index);
            // Seconds are left out, and hour and minute print as signed bytes.
            return String.format("%02d:%02d - %02d:%02d", start.hourArg, start.minArg, stop.hourArg, stop.minArg);
        }

        /** start and stop seconds of each cycle, then the work and border week masks. */
        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            StringBuilder text = new StringBuilder();
            // Each cycle adds its start and stop as seconds; a cycle from 08:30 to 12:00 adds
            // "30600,43200,".
            for (int i = 0; i < Settings.Schedule.CYCLES; i++) {
                text.append(seconds(value.startArg.getItem(i))).append(',')
                        .append(seconds(value.stopArg.getItem(i))).append(',');
            }
            // The masks are bytes, so they append as signed numbers, and a mask with its top bit
            // set shows as negative.
            text.append(value.workWeekMaskArg).append(',').append(value.borderCutWeekMaskArg);
            return toDb(text.toString());
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            String text = fromDbText(dbRecords);
            // A null text leaves the struct as it was.
            if (text != null) {
                try {
                    // On a short or non-numeric text the exception is caught after the earlier
                    // fields were already written, so the struct can end up partly updated.
                    String[] parts = text.split(",");
                    for (int i = 0; i < Settings.Schedule.CYCLES; i++) {
                        setSeconds(value.startArg.getItem(i), Integer.parseInt(parts[2 * i].trim()));
                        setSeconds(value.stopArg.getItem(i), Integer.parseInt(parts[2 * i + 1].trim()));
                    }
                    // byteValue keeps the low 8 bits, so "255" and "-1" both store 0xFF, which
                    // matches the signed text toDb writes.
                    value.workWeekMaskArg = Integer.valueOf(parts[2 * Settings.Schedule.CYCLES].trim()).byteValue();
                    value.borderCutWeekMaskArg = Integer.valueOf(parts[2 * Settings.Schedule.CYCLES + 1].trim()).byteValue();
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
            return structFromRaw(data, value);
        }
    }

    /** A secondary area, "config_area_index". */
    public static class ConfigArea extends ConfigDefs.ConfigItem<Settings.Area> {

        public ConfigArea(int configVersion, int index, Settings.Area area) {
            // The name is built from the index, matching the "config_area_%d" keys under which
            // Config1 and Config2 look up these items.
            super(configVersion, String.format("config_area_%d", index));
            this.value = area;
        }

        @Override
        public String toHuman(String formatString, int index) {
            // Percentage shows as unsigned; any non-zero direction reads as anticlockwise.
            return String.format("%d m, %d%%, %s", value.metersArg, value.percentageArg & 0xFF,
                    value.directionArg != 0 ? "anticlockwise" : "clockwise");
        }

        /** "meters,percentage,direction". */
        @Override
        public HashMap<String, Pair<Integer, String>> toDb() {
            // For example, 20 m, 50% and direction 1 give "20,50,1".
            return toDb(value.metersArg + "," + (value.percentageArg & 0xFF) + "," + value.directionArg);
        }

        @Override
        public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
            String text = fromDbText(dbRecords);
            if (text != null) {
                try {
                    String[] parts = text.split(",");
                    value.metersArg = Integer.parseInt(parts[0].trim());
                    // A percentage above 127 stored here as a negative byte comes back unsigned
                    // through the mask in toDb.
                    value.percentageArg = Integer.valueOf(parts[1].trim()).byteValue();
                    value.directionArg = Integer.valueOf(parts[2].trim()).byteValue();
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
            // Returns the bytes consumed, so a caller reading several items from one buffer can
            // track its position.
            return structFromRaw(data, value);
        }
    }
}

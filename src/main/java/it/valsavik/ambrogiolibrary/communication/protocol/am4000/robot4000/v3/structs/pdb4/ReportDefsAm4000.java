/*
 * Adapts configuration data for AM4000 report screens. ConfigArea4000ReportItem carries an area's
 * name, dimension, subtitles, values and images as plain fields behind IDefs.Area.
 * ScheduleReport4000Item answers IDefs.Schedule queries for one day. It keeps no copy of cycle
 * data: each per-cycle getter reads from the DayScheduleItem it was given, casting its value to
 * Settings.SettingsSchedule where needed.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4;

import androidx.databinding.Bindable;

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.IDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ReportDefs;

import java.text.DateFormat;

public class ReportDefsAm4000 {

    public static class ConfigArea4000ReportItem extends ReportDefs.ReportItem implements IDefs.Area {
        String areaName;

        String[] values;
        int[] subtitles, images;
        int dimension;

        public ConfigArea4000ReportItem(int id, String areaName, int dimension, int[] subtitle, String[] values, int[] images) {
            // An area item always passes -1 as the icon to ReportItem, while the schedule item
            // passes its own icon.
            super(id, -1);
            this.subtitles = subtitle;
            this.areaName = areaName;
            this.values = values;
            this.images = images;
            this.dimension = dimension;
        }

        @Override
        public String getAreaName() {
            return areaName;
        }

        @Override
        public int getDimension() {
            return dimension;
        }

        @Override
        public int[] getSubtitles() {
            // The getters return the stored arrays themselves, so callers share the arrays given
            // to the constructor.
            return subtitles;
        }

        @Override
        public int[] getImages() {
            return images;
        }

        @Override
        public String[] getValues() {
            return values;
        }
    }

    public static class ScheduleReport4000Item extends ReportDefs.ReportItem implements IDefs.Schedule {
        int day;
        Robot4000ConfigDefs.DayScheduleItem daySchedule;
        DateFormat timeFormatter;

        public ScheduleReport4000Item(int id, int icon, int day, DateFormat timeFormatter, Robot4000ConfigDefs.DayScheduleItem dayScheduleItem) {
            super(id, icon);
            this.day = day;
            this.timeFormatter = timeFormatter;
            this.daySchedule = dayScheduleItem;
        }

        @Bindable
        @Override
        public int getDay() {
            return day;
        }

        @Override
        public int getAreaMask(int index) {
            // Masking with 0xFF gives a value from 0 to 255, so a stored byte of -1 reads as 255.
            // A value that is not a SettingsSchedule throws ClassCastException.
            return ((Settings.SettingsSchedule) daySchedule.value).cyclesArg.getItem(index).areasArg.byteValue() & 0xFF;
        }

        @Override
        public boolean getBorderCut(int index) {
            // True when any flag bit is set, because the whole byte is compared with zero.
            return (((Settings.SettingsSchedule) daySchedule.value).cyclesArg.getItem(index).flagsArg.byteValue() & 0xFF) != 0;
        }

        @Override
        public String getCycles(int index) {
            // Reads the cycles array, not the cyclesArg used by the two methods above. An index
            // out of range throws ArrayIndexOutOfBoundsException.
            return daySchedule.cycles[index].toHuman(timeFormatter);
        }

        @Override
        public int getAreaCount() {
            // Fixed at 8 whatever the schedule holds, the same as the number of bits in the 0–255
            // value getAreaMask returns.
            return 8;
        }
    }

}

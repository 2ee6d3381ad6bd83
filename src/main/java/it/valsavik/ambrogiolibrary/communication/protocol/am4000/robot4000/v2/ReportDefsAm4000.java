/*
 * Adapts stored robot settings to the report interfaces in IDefs. ScheduleReport4000Item wraps one
 * day's schedule entry. It reads each cycle's area mask and border-cut flag from its
 * Settings.SettingsSchedule value and formats cycle times through the supplied DateFormat.
 * ConfigArea4000ReportItem only holds the area data handed to its constructor and returns it
 * unchanged.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2;

import androidx.databinding.Bindable;

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.IDefs;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Settings;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ReportDefs;

import java.text.DateFormat;

public class ReportDefsAm4000 {

    public static class ScheduleReport4000Item extends ReportDefs.ReportItem implements IDefs.Schedule {
        int day;
        DateFormat timeFormatter;
        Robot4000ConfigDefs.DayScheduleItem daySchedule;

        public ScheduleReport4000Item(int id, int order,
                                      int day,
                                      DateFormat timeFormatter,
                                      Robot4000ConfigDefs.DayScheduleItem daySchedule) {
            super(id, order);
            this.day = day;
            this.timeFormatter = timeFormatter;
            this.daySchedule = daySchedule;
        }

        @Override
        @Bindable
        public int getDay() {
            return this.day;
        }

        @Override
        public int getAreaMask(int n) {
            // Requires daySchedule.value to be a SettingsSchedule, or the cast throws. Masking
            // with 0xff turns the signed byte into 0..255, so a stored 0x81 reads as 129, not
            // -127.
            return ((Settings.SettingsSchedule)this.daySchedule.value)
                    .cyclesArg
                    .getItem(n)
                    .areasArg
                    .byteValue() & 0x000000ff;
        }

        @Override
        public boolean getBorderCut(int n) {
            // True when any flag bit of cycle n is set, so a flags byte of 0x02 still counts as a
            // border cut.
            return (((Settings.SettingsSchedule)this.daySchedule.value)
                    .cyclesArg
                    .getItem(n)
                    .flagsArg
                    .byteValue() & 0x000000ff) != 0;
        }

        @Override
        public String getCycles(int n) {
            // Reads the separate cycles array, not the settings value used above, so both must
            // cover index n; the array access throws for an n outside it.
            return this.daySchedule.cycles[n].toHuman(this.timeFormatter);
        }

        @Override
        public int getAreaCount() {
            // Fixed at 4 regardless of the schedule's contents.
            return 4;
        }
    }

    public static class ConfigArea4000ReportItem extends ReportDefs.ReportItem implements IDefs.Area {
        int[] subtitles;
        String areaName;
        String[] values;
        int[] images;
        int dimension;

        public ConfigArea4000ReportItem(int id,
                                        String areaName,
                                        int dimension,
                                        int[] subtitles,
                                        String[] values,
                                        int[] images) {
            // Every config area item gets order -1 from here.
            super(id, -1);
            // The arrays are kept by reference and returned as-is by the getters, so later changes
            // made by the caller show up in the report item.
            this.subtitles = subtitles;
            this.areaName = areaName;
            this.values = values;
            this.images = images;
            this.dimension = dimension;
        }

        @Override
        public String getAreaName() {
            return this.areaName;
        }

        @Override
        public int getDimension() {
            return this.dimension;
        }

        @Override
        public int[] getSubtitles() {
            return this.subtitles;
        }

        @Override
        public int[] getImages() {
            return this.images;
        }

        @Override
        public String[] getValues() {
            return this.values;
        }

    }
}

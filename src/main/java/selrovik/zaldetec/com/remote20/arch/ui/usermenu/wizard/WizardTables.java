package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

/**
 * Mowing-time tables of the setup wizard, one per model that offers the wizard
 * (ProgramID.WIZARD_MOWER). Sizes are in m², times in minutes after midnight, durations in
 * minutes.
 * <p>
 * A table works from the weekly mowing time the garden needs: at the largest garden the model
 * takes, that is two cycles of the longest duration on each of the seven days, and it shrinks in
 * proportion to the garden. The working days share it out: a day's share that fits one cycle is
 * mown in one, otherwise in two; a share that two cycles can't hold has no entry, and the wizard
 * rejects those days.
 */
public class WizardTables {

    public static class WizardTable {

        /** Largest garden the model mows, main and secondary areas together. */
        final int maxGardenSize;
        /** Secondary areas the model reaches along the wire. */
        final int areaCount;
        /** Farthest start of a secondary area along the wire, in metres. */
        final int metersLimit;
        /** Longest cycle, the work of one battery charge. */
        final int maxCycleDuration;
        /** Recharge between two cycles. */
        final int chargeTime;
        /** Whether the robot's language is set in the wizard. */
        final boolean languages;

        /** Default start of the first cycle: 9:00. */
        static final int FIRST_START = 9 * 60;
        /** Durations are whole multiples of this. */
        static final int DURATION_STEP = 10;

        WizardTable(int maxGardenSize, int areaCount, int metersLimit, int maxCycleDuration,
                    int chargeTime, boolean languages) {
            this.maxGardenSize = maxGardenSize;
            this.areaCount = areaCount;
            this.metersLimit = metersLimit;
            this.maxCycleDuration = maxCycleDuration;
            this.chargeTime = chargeTime;
            this.languages = languages;
        }

        /**
         * Mowing minutes a week for m2, or 0 when the size is out of the table.
         */
        int getWeeklyMinutes(int m2) {
            if (m2 <= 0 || m2 > maxGardenSize)
                return 0;
            int full = 7 * 2 * maxCycleDuration;
            return (m2 * full + maxGardenSize - 1) / maxGardenSize;
        }

        /**
         * Minutes to mow on each working day, or 0 when there is no entry for m2 on days.
         */
        int getDailyMinutes(int m2, int days) {
            int weekly = getWeeklyMinutes(m2);
            if (weekly == 0 || days <= 0 || days > 7)
                return 0;
            int daily = (weekly + days - 1) / days;
            return daily > 2 * maxCycleDuration ? 0 : daily;
        }

        /**
         * 1 or 2 cycles a day; 0 when there is no entry.
         */
        public int getCycleCountForDimension(int m2, int days) {
            int daily = getDailyMinutes(m2, days);
            if (daily == 0)
                return 0;
            return daily <= maxCycleDuration ? 1 : 2;
        }

        /**
         * Length of each cycle, the day's share split over its cycles and rounded up to
         * DURATION_STEP; 0 when there is no entry.
         */
        public int getCycleDurationForDimension(int m2, int days) {
            int cycles = getCycleCountForDimension(m2, days);
            if (cycles == 0)
                return 0;
            int duration = (getDailyMinutes(m2, days) + cycles - 1) / cycles;
            return (duration + DURATION_STEP - 1) / DURATION_STEP * DURATION_STEP;
        }

        /**
         * Starts of the two cycles: the first at 9:00, the second (0 when the day has one cycle)
         * on the first hour after the first cycle and its recharge. Null when there is no entry.
         */
        public int[] getDefaultTimesForDimension(int m2, int days) {
            int cycles = getCycleCountForDimension(m2, days);
            if (cycles == 0)
                return null;
            int start2 = 0;
            if (cycles == 2) {
                int free = FIRST_START + getCycleDurationForDimension(m2, days) + chargeTime;
                start2 = (free + 59) / 60 * 60;
            }
            return new int[]{FIRST_START, start2};
        }

        /**
         * Fewest working days that mow m2 in at most two cycles a day; 0 when there is no entry
         * (size out of the table, or no working day).
         */
        public int getMinWorkingDaysForDimension(int m2, int days) {
            int weekly = getWeeklyMinutes(m2);
            if (weekly == 0 || days <= 0)
                return 0;
            int perDay = 2 * maxCycleDuration;
            return Math.max(1, (weekly + perDay - 1) / perDay);
        }

        public int getMaxGargenSize() {
            return maxGardenSize;
        }

        public int getAreaCount() {
            return areaCount;
        }

        public int getMetersLimit() {
            return metersLimit;
        }

        public int getChargeTime() {
            return chargeTime;
        }

        public boolean hasLanguages() {
            return languages;
        }
    }

    // DIY M3 and M5 take the DIY wizard (no language, one secondary area); DIY M7 runs the line 30
    // firmware and takes the AM2000 wizard (language, two secondary areas).
    static final WizardTable DIY_M3 = new WizardTable(300, 1, 100, 60, 120, false);
    static final WizardTable DIY_M5 = new WizardTable(500, 1, 100, 90, 150, false);
    static final WizardTable DIY_M7 = new WizardTable(700, 2, 150, 120, 180, true);

    /**
     * The table of the model; the id is compared on its low byte, as ProgramID's are. Null for a
     * model without the wizard.
     */
    public static WizardTable getTable(int programId) {
        switch ((byte) programId) {
            case ProgramID.DIY_M3_V1:
                return DIY_M3;
            case ProgramID.DIY_M5_V1:
                return DIY_M5;
            case ProgramID.DIY_M7_V1:
                return DIY_M7;
            default:
                return null;
        }
    }
}

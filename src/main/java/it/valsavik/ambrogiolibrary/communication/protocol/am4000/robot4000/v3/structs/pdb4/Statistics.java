/*
 * Describes the version 4 statistics as nested protocol structures: StatisticsV4 holds one
 * StatisticsCoverage and one StatisticsMisc, and the coverage holds five StatisticsAreaCoverage
 * entries of eight Short values each, plus an eight-entry Byte array. Each struct fills defaults
 * in init, then overwrites them by position from any passed values. getArgs and update read and
 * replace the field at the shared mArgIndex position, so init, getArgs and update must give each
 * position number the same field.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The statistics of the PDB, version 4: work counters and the coverage of the 8 areas.
 */
public class Statistics {

    /**
     * The work done in each of the 8 areas over one interval.
     */
    public static class StatisticsAreaCoverage extends ProtocolObj.ProtocolArray<Short> {

        /**
         * Passed to all three constructors, so it fixes the entry count of every
         * StatisticsAreaCoverage at one Short per area.
         */
        public final static int Size = 8;

        public StatisticsAreaCoverage() throws InstantiationException, IllegalAccessException {
            super(Size, Short.class);
        }

        /**
         * Same length and element type as the empty constructor; only the source of the values
         * differs, here a raw byte buffer.
         */
        public StatisticsAreaCoverage(byte[] element_buffer) throws InstantiationException, IllegalAccessException {
            super(Size, Short.class, element_buffer);
        }

        public StatisticsAreaCoverage(Object... element_values) throws InstantiationException, IllegalAccessException {
            super(Size, Short.class, element_values);
        }
    }

    /**
     * The work done in the areas over the last 5 intervals, the date of the current one, and the
     * delay of each area.
     */
    public static class StatisticsCoverage extends ProtocolObj.ProtocolStruct {
        public ProtocolObj.ProtocolArray<StatisticsAreaCoverage> workArg;
        public Integer current_dateArg;
        /**
         * Also one entry per area, but init sizes it with the literal 8 rather than
         * StatisticsAreaCoverage.Size, so the two have to be changed together.
         */
        public ProtocolObj.ProtocolArray<Byte> delayArg;

        public StatisticsCoverage() throws InstantiationException, IllegalAccessException {
        }

        public StatisticsCoverage(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public StatisticsCoverage(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Defaults come first so that any position args does not reach keeps a fresh value;
            // for example, passing only a work array leaves current_dateArg at 0 and delayArg as a
            // new eight-entry array.
            this.workArg = new ProtocolObj.ProtocolArray<>(5, StatisticsAreaCoverage.class);
            this.current_dateArg = 0;
            this.delayArg = new ProtocolObj.ProtocolArray<>(8, Byte.class);

            // Null or empty args keep all defaults; values past position 2 match no branch and are
            // dropped.
            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // The ProtocolArray casts check only the raw class because generic element
                    // types are erased, so an array of other elements passes here unnoticed.
                    if(mArgIndex == 0) { this.workArg = (ProtocolObj.ProtocolArray<StatisticsAreaCoverage>) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.current_dateArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.delayArg = (ProtocolObj.ProtocolArray<Byte>) args[mArgIndex]; }
                    mArgIndex++;
                }
                // The loop leaves mArgIndex at args.length, for example 2 after two values, a
                // position that update would take as delayArg, so the index is reset before
                // getArgs or update rely on it.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            if(mArgIndex == 0) { return this.workArg; }
            if(mArgIndex == 1) { return this.current_dateArg; }
            if(mArgIndex == 2) { return this.delayArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            // Replaces the field at the current position with o; a value of the wrong type throws
            // ClassCastException, and any position past 2 changes nothing.
            if(mArgIndex == 0) { this.workArg = (ProtocolObj.ProtocolArray<StatisticsAreaCoverage>) o; }
            if(mArgIndex == 1) { this.current_dateArg = (Integer) o; }
            if(mArgIndex == 2) { this.delayArg = (ProtocolObj.ProtocolArray<Byte>) o; }
        }
    }

    /**
     * Dates are seconds since 2000-01-01; times in minutes.
     */
    public static class StatisticsMisc extends ProtocolObj.ProtocolStruct {
        public Integer first_charge_dateArg;
        public Integer total_worked_minutesArg;
        public Integer charge_countArg;
        /**
         * Stored as Short, so a count built from an int must be cast, and (short) 40000 becomes
         * -25536.
         */
        public Short last_worked_minutesArg;
        public Short last_complete_charge_minutesArg;

        public StatisticsMisc() throws InstantiationException, IllegalAccessException {
        }

        public StatisticsMisc(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public StatisticsMisc(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Zero defaults; unmatched positions keep them, so for example three values leave both
            // Short fields at 0.
            this.first_charge_dateArg = 0;
            this.total_worked_minutesArg = 0;
            this.charge_countArg = 0;
            this.last_worked_minutesArg = (short) 0;
            this.last_complete_charge_minutesArg = (short) 0;

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.first_charge_dateArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.total_worked_minutesArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.charge_countArg = (Integer) args[mArgIndex]; }
                    // Positions 3 and 4 need boxed Shorts: an Integer such as a plain literal
                    // throws ClassCastException, so cast it the way the defaults above do.
                    if(mArgIndex == 3) { this.last_worked_minutesArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 4) { this.last_complete_charge_minutesArg = (Short) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Three Integers, then two Shorts, in the order init and update use; null past
            // position 4.
            if(mArgIndex == 0) { return this.first_charge_dateArg; }
            if(mArgIndex == 1) { return this.total_worked_minutesArg; }
            if(mArgIndex == 2) { return this.charge_countArg; }
            if(mArgIndex == 3) { return this.last_worked_minutesArg; }
            if(mArgIndex == 4) { return this.last_complete_charge_minutesArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.first_charge_dateArg = (Integer) o; }
            if(mArgIndex == 1) { this.total_worked_minutesArg = (Integer) o; }
            if(mArgIndex == 2) { this.charge_countArg = (Integer) o; }
            if(mArgIndex == 3) { this.last_worked_minutesArg = (Short) o; }
            if(mArgIndex == 4) { this.last_complete_charge_minutesArg = (Short) o; }
        }
    }

    /**
     * All the statistics.
     */
    public static class StatisticsV4 extends ProtocolObj.ProtocolStruct {
        public StatisticsCoverage coverageArg;
        public StatisticsMisc miscArg;

        public StatisticsV4() throws InstantiationException, IllegalAccessException {
        }

        public StatisticsV4(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public StatisticsV4(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Each nested struct is created fresh with its own zero defaults; a passed value
            // replaces the whole object rather than merging into it.
            this.coverageArg = new StatisticsCoverage();
            this.miscArg = new StatisticsMisc();

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.coverageArg = (StatisticsCoverage) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.miscArg = (StatisticsMisc) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Returns the nested objects themselves, coverage at position 0, so changes made
            // through them are seen by this StatisticsV4.
            if(mArgIndex == 0) { return this.coverageArg; }
            if(mArgIndex == 1) { return this.miscArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.coverageArg = (StatisticsCoverage) o; }
            if(mArgIndex == 1) { this.miscArg = (StatisticsMisc) o; }
        }
    }
}

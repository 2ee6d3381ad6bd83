/*
 * Holds the version 3 PDB statistics as two protocol structs: StatisticsV3 wraps a single
 * StatisticsMiscV3 that carries the charge and work counters. Each struct keeps one mapping from
 * position to field. That mapping is shared by init (positional arguments), getArgs (read the
 * field at mArgIndex) and update (write the field at mArgIndex). A field added to one of the three
 * methods must get the same position in the other two.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The statistics of the PDB, version 3.
 */
public class Statistics {

    /**
     * Dates are seconds since 2000-01-01; times in minutes.
     */
    public static class StatisticsMiscV3 extends ProtocolObj.ProtocolStruct {
        /**
         * Position 0 in init, getArgs and update. A value of 86400 means one day after the epoch
         * named above.
         */
        public Integer first_charge_dateArg;
        public Integer total_worked_minutesArg;
        public Integer charge_countArg;
        /**
         * As a Java Short this holds up to 32767 minutes before the value turns negative.
         */
        public Short last_worked_minutesArg;
        public Short last_complete_charge_minutesArg;

        /**
         * With no arguments Java picks this constructor over the varargs one, because a
         * fixed-arity match is tried first.
         */
        public StatisticsMiscV3() throws InstantiationException, IllegalAccessException {
        }

        public StatisticsMiscV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        /**
         * Arguments are positional and must already be the boxed type of their field. An Integer
         * passed at position 3 throws ClassCastException in init, so pass (short) values there.
         */
        public StatisticsMiscV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // All five fields start at zero, so any position the caller leaves out stays zero:
            // init(1, 2) sets only the first two.
            this.first_charge_dateArg = 0;
            this.total_worked_minutesArg = 0;
            this.charge_countArg = 0;
            this.last_worked_minutesArg = (short) 0;
            this.last_complete_charge_minutesArg = (short) 0;

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // Positions past 4 match no branch and are ignored. A null element sets its
                    // field to null.
                    if(mArgIndex == 0) { this.first_charge_dateArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.total_worked_minutesArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.charge_countArg = (Integer) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.last_worked_minutesArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 4) { this.last_complete_charge_minutesArg = (Short) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Returns null once mArgIndex is past position 4.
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
    public static class StatisticsV3 extends ProtocolObj.ProtocolStruct {
        public StatisticsMiscV3 miscArg;

        public StatisticsV3() throws InstantiationException, IllegalAccessException {
        }

        public StatisticsV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public StatisticsV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // The default misc struct is built here, so init declares the checked exceptions its
            // construction can throw.
            this.miscArg = new StatisticsMiscV3();

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // Anything other than a StatisticsMiscV3 at position 0 throws
                    // ClassCastException.
                    if(mArgIndex == 0) { this.miscArg = (StatisticsMiscV3) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            if(mArgIndex == 0) { return this.miscArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            // Replaces the whole nested struct rather than its fields.
            if(mArgIndex == 0) { this.miscArg = (StatisticsMiscV3) o; }
        }
    }
}

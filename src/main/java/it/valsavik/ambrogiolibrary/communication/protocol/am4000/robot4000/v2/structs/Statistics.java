/*
 * Models a statistics record as nested protocol structs: StatisticsStruct holds a
 * StatisticsCoverage at position 0 and a StatisticsMisc at position 1, and StatisticsCoverage
 * holds an array of five StatisticsAreaCoverage arrays of four Shorts each. Every struct class
 * follows one pattern: init first assigns defaults, then overwrites fields in position order from
 * the values it is given, using the inherited mArgIndex as its loop counter. getArgs and update
 * read or replace the one field whose position equals the current mArgIndex. The position numbers
 * in init, getArgs and update must therefore stay in step whenever a field is added or reordered.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

public class Statistics {

    /**
     * Equals the element count StatisticsCoverage.init gives workArg, but init writes the literal
     * 5, so changing this constant does not resize that array.
     */
    public final static int STATISTICS_COVERAGE_INTERVAL = 5;

    /**
     * Fixed-length array of Short elements; each constructor passes the same Size to the base
     * array, whether it starts empty, decodes a buffer or takes values.
     */
    public static class StatisticsAreaCoverage extends ProtocolObj.ProtocolArray<Short> {

        public final static int Size = 4;

        public StatisticsAreaCoverage() throws InstantiationException, IllegalAccessException {
            super(Size, Short.class);
        }

        public StatisticsAreaCoverage(byte[] element_buffer) throws InstantiationException, IllegalAccessException {
            super(Size, Short.class, element_buffer);
        }

        public StatisticsAreaCoverage(Object... element_values)throws InstantiationException, IllegalAccessException {
            super(Size, Short.class, element_values);
        }


    }

    /**
     * Positions are 0 for workArg, 1 for current_dateArg and 2 for delayArg, in that order in all
     * three dispatch methods.
     */
    public static class StatisticsCoverage extends ProtocolObj.ProtocolStruct {

        public ProtocolObj.ProtocolArray<StatisticsAreaCoverage> workArg;
        public Integer current_dateArg;
        public ProtocolObj.ProtocolArray<Byte> delayArg;

        public StatisticsCoverage() throws InstantiationException, IllegalAccessException {
            super();
        }

        public StatisticsCoverage(byte[] element_buffer) throws InstantiationException, IllegalAccessException {
            super(element_buffer);
        }

        public StatisticsCoverage(Object... element_values)throws InstantiationException, IllegalAccessException {
            super(element_values);
        }

        @Override
        public void init(Object... element_values) throws InstantiationException, IllegalAccessException {

            // Defaults come first so that positions not supplied keep them; passing a single value
            // replaces only workArg and leaves current_dateArg at 0 and delayArg as a fresh
            // four-byte array.
            workArg = new ProtocolObj.ProtocolArray<StatisticsAreaCoverage>(5,StatisticsAreaCoverage.class);
            current_dateArg = new Integer(0);
            delayArg = new ProtocolObj.ProtocolArray<Byte>(4,Byte.class);

            // A null or empty argument list keeps every default and skips the index reset.
            if(element_values!=null && element_values.length >0){
                // Values past index 2 are iterated but matched by no branch, so they are ignored.
                for(mArgIndex = 0; mArgIndex < element_values.length; mArgIndex++){
                    if(mArgIndex == 0){
                        // The runtime cast checks only for ProtocolArray, not its element type, so
                        // a wrong element type fails later when an element is read.
                        workArg  = (ProtocolObj.ProtocolArray<StatisticsAreaCoverage>)element_values[mArgIndex];
                    }

                    if(mArgIndex == 1){
                        current_dateArg = (Integer)element_values[mArgIndex];
                    }

                    if(mArgIndex == 2){
                        delayArg = (ProtocolObj.ProtocolArray<Byte>)element_values[mArgIndex];
                    }


                }
                // The loop leaves mArgIndex equal to element_values.length, past the last position
                // getArgs answers for, so it is reset here.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {

            // Any mArgIndex outside 0 to 2 falls through to null.
            if(mArgIndex==0){
                return workArg;
            }
            if(mArgIndex==1){
                return current_dateArg;
            }
            if(mArgIndex==2){
                return delayArg;
            }
            return null;
        }

        @Override
        public void update(Object newVal){
            // An index outside 0 to 2 changes nothing; a value of the wrong class throws
            // ClassCastException.
            if(mArgIndex==0){
                workArg = (ProtocolObj.ProtocolArray<StatisticsAreaCoverage>)newVal;
            }
            if(mArgIndex==1){
                current_dateArg = (Integer)newVal;
            }
            if(mArgIndex==2){
                delayArg = (ProtocolObj.ProtocolArray<Byte>)newVal;
            }
        }

    }

    /**
     * Five positions: 0 first_charge_dateArg, 1 total_worked_minutesArg, 2 charge_countArg, 3
     * last_worked_minutesArg, 4 last_complete_charge_minutesArg.
     */
    public static class StatisticsMisc extends ProtocolObj.ProtocolStruct{

        public Integer first_charge_dateArg;
        public Integer total_worked_minutesArg;
        public Integer charge_countArg;
        public Short last_worked_minutesArg;
        public Short last_complete_charge_minutesArg;

        public StatisticsMisc() throws InstantiationException, IllegalAccessException {
            super();
        }

        public StatisticsMisc(byte[] element_buffer) throws InstantiationException, IllegalAccessException  {
            super(element_buffer);
        }

        public StatisticsMisc(Object... element_values) throws InstantiationException, IllegalAccessException  {
            super(element_values);
        }

        @Override
        public void init(Object... element_values) throws InstantiationException, IllegalAccessException{

            first_charge_dateArg = new Integer(0);
            total_worked_minutesArg = new Integer(0);
            charge_countArg = new Integer(0);
            last_worked_minutesArg = (short)0;
            last_complete_charge_minutesArg = (short)0;

            if(element_values!=null && element_values.length >0){
                for(mArgIndex = 0; mArgIndex < element_values.length; mArgIndex++){

                    if(mArgIndex == 0){
                        first_charge_dateArg = (Integer)element_values[mArgIndex];
                    }

                    if(mArgIndex == 1){
                        total_worked_minutesArg = (Integer)element_values[mArgIndex];
                    }

                    if(mArgIndex == 2){
                        charge_countArg = (Integer)element_values[mArgIndex];
                    }

                    if(mArgIndex == 3){
                        // init accepts any Number here and narrows it with shortValue, so values
                        // above 32767 wrap. For example, 40000 becomes -25536.
                        last_worked_minutesArg = ((Number)element_values[mArgIndex]).shortValue();
                    }

                    if(mArgIndex == 4){
                        last_complete_charge_minutesArg = ((Number)element_values[mArgIndex]).shortValue();
                    }
                }
                resetArgIndex();
            }

        }

        @Override
        protected Object getArgs() {
            if(mArgIndex==0){
                return first_charge_dateArg;
            }
            if(mArgIndex==1){
                return total_worked_minutesArg;
            }
            if(mArgIndex==2){
                return charge_countArg;
            }
            if(mArgIndex==3){
                return last_worked_minutesArg;
            }
            if(mArgIndex==4){
                return last_complete_charge_minutesArg;
            }
            return null;
        }

        @Override
        public void update(Object newVal){
            if(mArgIndex==0){
                first_charge_dateArg = (Integer)newVal;
            }
            if(mArgIndex==1){
                total_worked_minutesArg = (Integer)newVal;
            }
            if(mArgIndex==2){
                charge_countArg = (Integer)newVal;
            }
            if(mArgIndex==3){
                // Unlike init, update casts strictly to Short, so an Integer passed at position 3
                // or 4 throws ClassCastException instead of being narrowed.
                last_worked_minutesArg = (Short)newVal;
            }
            if(mArgIndex==4){
                last_complete_charge_minutesArg = (Short)newVal;
            }
        }

    }

    /**
     * Top-level record; position 0 is the coverage struct and position 1 the misc struct.
     */
    public static class StatisticsStruct extends ProtocolObj.ProtocolStruct{

        public StatisticsCoverage coverageArg;
        public StatisticsMisc miscArg;

        public StatisticsStruct() throws InstantiationException, IllegalAccessException {
            super();
        }

        public StatisticsStruct(byte[] element_buffer) throws InstantiationException, IllegalAccessException {
            super(element_buffer);
        }

        public StatisticsStruct(Object... element_values)throws InstantiationException, IllegalAccessException {
            super(element_values);
        }


        @Override
        public void init(Object... element_values) throws InstantiationException, IllegalAccessException{

            // Each init builds new default sub-structs, so instances never share them unless the
            // caller passes the same object in.
            coverageArg = new StatisticsCoverage();
            miscArg = new StatisticsMisc();

            if(element_values!=null && element_values.length >0){
                for(mArgIndex = 0; mArgIndex < element_values.length; mArgIndex++){
                    if(mArgIndex == 0){
                        coverageArg = (StatisticsCoverage)element_values[mArgIndex];
                    }
                    if(mArgIndex == 1){
                        miscArg = (StatisticsMisc)element_values[mArgIndex];
                    }
                }
                resetArgIndex();
            }


        }

        @Override
        protected Object getArgs() {
            // Returns the nested struct objects themselves, not their individual fields.
            if(mArgIndex==0){
                return coverageArg;
            }
            if(mArgIndex==1){
                return miscArg;
            }
            return null;
        }

        @Override
        public void update(Object newVal){
            if(mArgIndex==0){
                coverageArg = (StatisticsCoverage)newVal;
            }
            if(mArgIndex==1){
                miscArg = (StatisticsMisc)newVal;
            }
        }


    }

}

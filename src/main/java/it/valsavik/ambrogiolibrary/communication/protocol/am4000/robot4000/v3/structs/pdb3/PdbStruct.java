/*
 * Groups the whole PDB as four positional fields of one ProtocolObj.ProtocolStruct: a Short
 * version followed by the factory, settings and statistics structs. init builds each nested struct
 * with its no-argument constructor and then lets constructor values replace them by position.
 * getArgs and update use the inherited mArgIndex with the same order.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The whole PDB, version 3.
 */
public class PdbStruct {

    /**
     * The PDB version, the factory data, the user settings and the statistics.
     */
    public static class PdbV3 extends ProtocolObj.ProtocolStruct {
        public Short versionArg;
        /**
         * The nested structs are held by reference. init and update replace the whole object and
         * do not copy fields into the existing one.
         */
        public Factory.FactoryV3 factoryArg;
        public Settings.SettingsV3 settingsArg;
        public Statistics.StatisticsV3 statisticsArg;

        public PdbV3() throws InstantiationException, IllegalAccessException {
        }

        public PdbV3(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public PdbV3(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Fresh nested structs are the defaults for any position not given to the constructor.
            this.versionArg = (short) 0;
            this.factoryArg = new Factory.FactoryV3();
            this.settingsArg = new Settings.SettingsV3();
            this.statisticsArg = new Statistics.StatisticsV3();

            // Position 0 must be a Short. An int literal such as 3 boxes to Integer and throws
            // ClassCastException, so pass (short) 3.
            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.versionArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.factoryArg = (Factory.FactoryV3) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.settingsArg = (Settings.SettingsV3) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.statisticsArg = (Statistics.StatisticsV3) args[mArgIndex]; }
                    mArgIndex++;
                }
                // Resets the index the loop left at args.length before getArgs or update use it.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            // Order: version, factory, settings, statistics; index 4 or higher gives null.
            if(mArgIndex == 0) { return this.versionArg; }
            if(mArgIndex == 1) { return this.factoryArg; }
            if(mArgIndex == 2) { return this.settingsArg; }
            if(mArgIndex == 3) { return this.statisticsArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.versionArg = (Short) o; }
            if(mArgIndex == 1) { this.factoryArg = (Factory.FactoryV3) o; }
            if(mArgIndex == 2) { this.settingsArg = (Settings.SettingsV3) o; }
            if(mArgIndex == 3) { this.statisticsArg = (Statistics.StatisticsV3) o; }
        }
    }
}

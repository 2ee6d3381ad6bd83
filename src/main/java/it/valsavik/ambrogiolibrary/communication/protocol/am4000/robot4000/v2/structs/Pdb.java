/*
 * Models the whole version 2 PDB as a tree: a short version at position 0, then the factory,
 * settings and statistics structures at positions 1 to 3. init builds empty sub-structures by
 * default and replaces them with given ones by position. getArgs and update read and write a whole
 * nested structure at the inherited mArgIndex cursor, not its inner fields.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * The whole PDB, version 2.
 */
public class Pdb {

    /**
     * The PDB version, the factory data, the user settings and the statistics.
     */
    public static class PdbStruct extends ProtocolObj.ProtocolStruct {
        public Short versionArg;
        public Factory.FactoryStruct factoryArg;
        public Settings.SettingsStruct settingsArg;
        public Statistics.StatisticsStruct statisticsArg;

        public PdbStruct() throws InstantiationException, IllegalAccessException {
        }

        public PdbStruct(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public PdbStruct(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            this.versionArg = (short) 0;
            // Each default child comes from its no-argument constructor, so a new PdbStruct
            // creates a full empty tree. Any InstantiationException or IllegalAccessException
            // those constructors throw passes straight out of init.
            this.factoryArg = new Factory.FactoryStruct();
            this.settingsArg = new Settings.SettingsStruct();
            this.statisticsArg = new Statistics.StatisticsStruct();

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // Given structures are stored by reference, not copied, so later changes to
                    // them show through this PDB. The version must be boxed as Short; a plain int
                    // literal fails the cast.
                    if(mArgIndex == 0) { this.versionArg = (Short) args[mArgIndex]; }
                    if(mArgIndex == 1) { this.factoryArg = (Factory.FactoryStruct) args[mArgIndex]; }
                    if(mArgIndex == 2) { this.settingsArg = (Settings.SettingsStruct) args[mArgIndex]; }
                    if(mArgIndex == 3) { this.statisticsArg = (Statistics.StatisticsStruct) args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            if(mArgIndex == 0) { return this.versionArg; }
            if(mArgIndex == 1) { return this.factoryArg; }
            if(mArgIndex == 2) { return this.settingsArg; }
            if(mArgIndex == 3) { return this.statisticsArg; }
            // Any position past 3 returns null.
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.versionArg = (Short) o; }
            if(mArgIndex == 1) { this.factoryArg = (Factory.FactoryStruct) o; }
            if(mArgIndex == 2) { this.settingsArg = (Settings.SettingsStruct) o; }
            if(mArgIndex == 3) { this.statisticsArg = (Statistics.StatisticsStruct) o; }
        }
    }
}

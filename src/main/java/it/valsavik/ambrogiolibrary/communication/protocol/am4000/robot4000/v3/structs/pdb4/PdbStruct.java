/*
 * Describes the whole PDB version 4 record as one protocol struct. It holds a size short and a
 * version short, then the factory, settings, statistics, machine and failure blocks, and a
 * trailing crc32 integer. Slots 0 to 7 follow that order in init, getArgs and update, with
 * mArgIndex choosing the slot. The nested blocks are therefore reached through the same index
 * scheme as the plain fields, and their own fields through the same scheme inside them.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

public class PdbStruct {

    public static class Pdb extends ProtocolObj.ProtocolStruct {
        public Short sizeArg;
        public Short versionArg;
        public Factory.FactoryV4 factoryArg; 
        public Settings.SettingsV4 settingsArg; 
        public Statistics.StatisticsV4 statisticsArg; 
        public Machine.MachineV4 machineArg; 
        public Failure.FailureV4 failureArg; 
        public Integer crc32Arg;

        public Pdb() throws InstantiationException, IllegalAccessException {
        }

        public Pdb(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public Pdb(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Every field gets a default first, so a short argument list keeps zeros and freshly
            // constructed blocks for the slots it does not reach.
            this.sizeArg = (short) 0;
            
            this.versionArg = (short) 0;
            
            this.factoryArg = new Factory.FactoryV4(); 
            
            this.settingsArg = new Settings.SettingsV4(); 
            
            this.statisticsArg = new Statistics.StatisticsV4(); 
            
            this.machineArg = new Machine.MachineV4(); 
            
            this.failureArg = new Failure.FailureV4(); 
            
            this.crc32Arg = 0;
            

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    // Size and version arguments must be Integer, not Short, and a Short here
                    // fails the cast. They are narrowed with shortValue, which keeps only the low
                    // 16 bits, so 70000 becomes 4464.
                    if(mArgIndex == 0) { this.sizeArg = ((Integer)args[mArgIndex]).shortValue(); }
                    if(mArgIndex == 1) { this.versionArg = ((Integer)args[mArgIndex]).shortValue(); }
                    // Nested blocks are kept as the same objects the caller passed; they are not
                    // rebuilt.
                    if(mArgIndex == 2) { this.factoryArg = (Factory.FactoryV4)args[mArgIndex]; }
                    if(mArgIndex == 3) { this.settingsArg = (Settings.SettingsV4)args[mArgIndex]; }
                    if(mArgIndex == 4) { this.statisticsArg = (Statistics.StatisticsV4)args[mArgIndex]; }
                    if(mArgIndex == 5) { this.machineArg = (Machine.MachineV4)args[mArgIndex]; }
                    if(mArgIndex == 6) { this.failureArg = (Failure.FailureV4)args[mArgIndex]; }
                    // crc32 is stored as given; init neither computes nor checks it against the
                    // other fields.
                    if(mArgIndex == 7) { this.crc32Arg = (Integer)args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            if(mArgIndex == 0) { return this.sizeArg; }
            if(mArgIndex == 1) { return this.versionArg; }
            if(mArgIndex == 2) { return this.factoryArg; }
            if(mArgIndex == 3) { return this.settingsArg; }
            if(mArgIndex == 4) { return this.statisticsArg; }
            if(mArgIndex == 5) { return this.machineArg; }
            if(mArgIndex == 6) { return this.failureArg; }
            if(mArgIndex == 7) { return this.crc32Arg; }
            // Indexes outside 0–7 yield null.
            return null;
        }

        @Override
        public void update(Object o) {
            // Size and version come in as the Short that getArgs hands out.
            if(mArgIndex == 0) { this.sizeArg = (Short)o; }
            if(mArgIndex == 1) { this.versionArg = (Short)o; }
            if(mArgIndex == 2) { this.factoryArg = (Factory.FactoryV4)o; }
            if(mArgIndex == 3) { this.settingsArg = (Settings.SettingsV4)o; }
            if(mArgIndex == 4) { this.statisticsArg = (Statistics.StatisticsV4)o; }
            if(mArgIndex == 5) { this.machineArg = (Machine.MachineV4)o; }
            if(mArgIndex == 6) { this.failureArg = (Failure.FailureV4)o; }
            // Unlike init, update expects Integer only for crc32. An index outside 0–7 changes
            // nothing.
            if(mArgIndex == 7) { this.crc32Arg = (Integer)o; }
        }
    }

}

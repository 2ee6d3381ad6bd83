/*
 * Defines the PDB version 4 machine block as two protocol structs. MachineV4 holds three
 * MachineTilt entries, five motor-type shorts, three bldh shorts, a six-byte battery_btaddr buffer
 * and two shorts, and MachineTilt holds three xyz shorts. In each struct the field order is a slot
 * number read through mArgIndex: init fills defaults and then overwrites slots from positional
 * constructor arguments, getArgs returns the field at the current slot, and update replaces it.
 * The slot numbers must match in all three methods, or values land in the wrong field.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.nio.ByteBuffer;

public class Machine {

    public static class MachineV4 extends ProtocolObj.ProtocolStruct {
        public ProtocolObj.ProtocolArray<MachineTilt> tilt_zeroArg;
        public ProtocolObj.ProtocolArray<Short> motor_typeArg;
        public ProtocolObj.ProtocolArray<Short> bldh_zeroArg;
        public ByteBuffer battery_btaddrArg;
        public Short average_discharge_currArg;
        public Short battery_typeArg;

        public MachineV4() throws InstantiationException, IllegalAccessException {
        }

        public MachineV4(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public MachineV4(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Defaults are built before the argument loop, so any slot the caller leaves out keeps
            // them. For example, passing only two arguments sets tilt and motor type, leaves bldh
            // as a fresh three-element array, and leaves both shorts at 0.
            this.tilt_zeroArg = new ProtocolObj.ProtocolArray<>(3, MachineTilt.class);
            
            this.motor_typeArg = new ProtocolObj.ProtocolArray<>(5, Short.class);
            
            this.bldh_zeroArg = new ProtocolObj.ProtocolArray<>(3, Short.class);
            
            // ByteBuffer.allocate gives six zeroed bytes. A buffer passed in slot 3 replaces this
            // one whatever its size, since no length is checked.
            this.battery_btaddrArg = ByteBuffer.allocate(6); 
            
            this.average_discharge_currArg = (short) 0;
            
            this.battery_typeArg = (short) 0;
            

            if(args != null && args.length > 0) {
                mArgIndex = 0;
                // Arguments past slot 5 run through the loop without matching any branch and are
                // ignored. An argument of the wrong type fails its cast with ClassCastException.
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.tilt_zeroArg = (ProtocolObj.ProtocolArray<MachineTilt>)args[mArgIndex]; }
                    if(mArgIndex == 1) { this.motor_typeArg = (ProtocolObj.ProtocolArray<Short>)args[mArgIndex]; }
                    if(mArgIndex == 2) { this.bldh_zeroArg = (ProtocolObj.ProtocolArray<Short>)args[mArgIndex]; }
                    if(mArgIndex == 3) { this.battery_btaddrArg = (ByteBuffer)args[mArgIndex]; }
                    if(mArgIndex == 4) { this.average_discharge_currArg = (Short)args[mArgIndex]; }
                    if(mArgIndex == 5) { this.battery_typeArg = (Short)args[mArgIndex]; }
                    mArgIndex++;
                }
                // The loop leaves mArgIndex at args.length, past every slot getArgs knows, so the
                // index is reset before the struct is used further.
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            if(mArgIndex == 0) { return this.tilt_zeroArg; }
            if(mArgIndex == 1) { return this.motor_typeArg; }
            if(mArgIndex == 2) { return this.bldh_zeroArg; }
            if(mArgIndex == 3) { return this.battery_btaddrArg; }
            if(mArgIndex == 4) { return this.average_discharge_currArg; }
            if(mArgIndex == 5) { return this.battery_typeArg; }
            // Any index outside 0–5 yields null.
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.tilt_zeroArg = (ProtocolObj.ProtocolArray<MachineTilt>)o; }
            if(mArgIndex == 1) { this.motor_typeArg = (ProtocolObj.ProtocolArray<Short>)o; }
            if(mArgIndex == 2) { this.bldh_zeroArg = (ProtocolObj.ProtocolArray<Short>)o; }
            if(mArgIndex == 3) { this.battery_btaddrArg = (ByteBuffer)o; }
            if(mArgIndex == 4) { this.average_discharge_currArg = (Short)o; }
            // An index outside 0–5 changes nothing.
            if(mArgIndex == 5) { this.battery_typeArg = (Short)o; }
        }
    }

    public static class MachineTilt extends ProtocolObj.ProtocolStruct {
        public ProtocolObj.ProtocolArray<Short> xyzArg;

        public MachineTilt() throws InstantiationException, IllegalAccessException {
        }

        public MachineTilt(byte[] data) throws InstantiationException, IllegalAccessException {
            super(data);
        }

        public MachineTilt(Object... args) throws InstantiationException, IllegalAccessException {
            super(args);
        }

        @Override
        public void init(Object... args) throws InstantiationException, IllegalAccessException {
            // Same pattern as MachineV4 but with a single slot, which defaults to a three-element
            // array of shorts.
            this.xyzArg = new ProtocolObj.ProtocolArray<>(3, Short.class);
            
            if(args != null && args.length > 0) {
                mArgIndex = 0;
                while(mArgIndex < args.length) {
                    if(mArgIndex == 0) { this.xyzArg = (ProtocolObj.ProtocolArray<Short>)args[mArgIndex]; }
                    mArgIndex++;
                }
                resetArgIndex();
            }
        }

        @Override
        protected Object getArgs() {
            if(mArgIndex == 0) { return this.xyzArg; }
            return null;
        }

        @Override
        public void update(Object o) {
            if(mArgIndex == 0) { this.xyzArg = (ProtocolObj.ProtocolArray<Short>)o; }
        }
    }

}

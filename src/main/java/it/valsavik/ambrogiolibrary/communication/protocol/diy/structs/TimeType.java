/*
 * Holds a time of day as three Byte fields addressed by position through mArgIndex, with init,
 * getArgs and update sharing the order hour, minute, second.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.diy.structs;

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

/**
 * A time of day as the DIY robots store it: hour, minute, second, one byte each.
 */
public class TimeType extends ProtocolObj.ProtocolStruct {
    public Byte hourArg;
    public Byte minArg;
    public Byte secArg;

    public TimeType() throws InstantiationException, IllegalAccessException {
    }

    public TimeType(byte[] data) throws InstantiationException, IllegalAccessException {
        super(data);
    }

    public TimeType(Object... args) throws InstantiationException, IllegalAccessException {
        super(args);
    }

    /** Each of hour, min and sec is kept on one byte. */
    public TimeType(int hour, int min, int sec) throws InstantiationException, IllegalAccessException {
        // Each int is cast to byte, which keeps its low 8 bits: 23 stays 23, but 200 becomes -56.
        // Passing boxed Bytes matches the (Byte) casts in init.
        super((byte) hour, (byte) min, (byte) sec);
    }

    @Override
    public void init(Object... args) throws InstantiationException, IllegalAccessException {
        this.hourArg = (byte) 0;
        this.minArg = (byte) 0;
        this.secArg = (byte) 0;

        // Any trailing argument that is not given keeps its default, so a single (byte) 8 yields
        // 8:00:00.
        if(args != null && args.length > 0) {
            mArgIndex = 0;
            while(mArgIndex < args.length) {
                if(mArgIndex == 0) { this.hourArg = (Byte) args[mArgIndex]; }
                if(mArgIndex == 1) { this.minArg = (Byte) args[mArgIndex]; }
                if(mArgIndex == 2) { this.secArg = (Byte) args[mArgIndex]; }
                mArgIndex++;
            }
            resetArgIndex();
        }
    }

    @Override
    protected Object getArgs() {
        // Same order as init; any other index returns null.
        if(mArgIndex == 0) { return this.hourArg; }
        if(mArgIndex == 1) { return this.minArg; }
        if(mArgIndex == 2) { return this.secArg; }
        return null;
    }

    @Override
    public void update(Object o) {
        // Writes o into the field at the cursor; an index past 2 changes nothing, and a value that
        // is not a Byte throws ClassCastException.
        if(mArgIndex == 0) { this.hourArg = (Byte) o; }
        if(mArgIndex == 1) { this.minArg = (Byte) o; }
        if(mArgIndex == 2) { this.secArg = (Byte) o; }
    }
}

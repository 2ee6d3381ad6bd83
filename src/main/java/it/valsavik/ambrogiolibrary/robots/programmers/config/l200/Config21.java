package it.valsavik.ambrogiolibrary.robots.programmers.config.l200;

/**
 * The configuration of the L200 line, layout version 21: the items of version 20, in the same
 * order.
 */
public class Config21 extends Config20 {
    private static final int VERSION = 21;

    public Config21(byte[] raw) {
        super(VERSION, raw);
    }
}

package it.valsavik.ambrogiolibrary.robots.programmers.config.l30;

/**
 * The configuration of the L30 line, layout version 20: the items of version 19, in the same
 * order.
 */
public class Config20 extends Config19 {
    private static final int VERSION = 20;

    public Config20(byte[] raw) {
        super(VERSION, raw);
    }
}

package it.valsavik.ambrogiolibrary.robots.programmers.config.defs;

/**
 * The records of the logs an AM2000 robot keeps: battery charges and errors.
 */
public class LogDefs {

    public static class BatteryLogItem {
    }

    public static class ErrorLogItem {
    }
}

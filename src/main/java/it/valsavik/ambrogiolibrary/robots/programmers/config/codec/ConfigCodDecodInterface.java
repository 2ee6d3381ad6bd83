package it.valsavik.ambrogiolibrary.robots.programmers.config.codec;

import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;

import java.util.HashMap;

/**
 * A robot configuration that can be shown as named items and turned into the robot's bytes and
 * back.
 */
public interface ConfigCodDecodInterface {

    /** The configuration as items keyed by name, rebuilt from the current settings. */
    HashMap<String, ConfigDefs.ConfigItem<?>> toConfigMap();

    /** The settings as the robot stores them. */
    byte[] encode();

    /** Parses the raw settings held by the configuration; false when there is nothing to parse. */
    boolean decode();
}

package it.valsavik.ambrogiolibrary.robots.programmers.autodetect;

import it.valsavik.ambrogiolibrary.database.model.Config_DAO;

/**
 * A robot that gives its configuration as flat key -> (version, text) entries.
 */
public interface ConfigMapInterface {

    /** Null until the configuration was read. */
    Config_DAO getConfigMap();
}

package it.valsavik.ambrogiolibrary.robots.programmers.autodetect;

import it.valsavik.ambrogiolibrary.database.model.Component_DAO;

/**
 * A robot that gives the components it was found to have.
 */
public interface ComponentsInterface {

    /** Null when they can't be given. */
    Component_DAO getComponents();
}

package it.valsavik.ambrogiolibrary.robots.programmers.interfaces;

import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;

/**
 * The outcome of a robot's firmware update.
 */
public interface OnUpdateListener {

    /** Every board that must be updated was. */
    void onUpdateCompleted(BaseRobot robot);

    /** The main board was updated, some other board was not. */
    void onUpdateCompletedWithErrors(BaseRobot robot);

    /** The main board was not updated, or the update was stopped. */
    void onUpdateFailed();

    /** The firmware needs a configuration the app can't handle. */
    void onUpdateConfigNotSupported();
}

package it.valsavik.ambrogiolibrary.robots.programmers.interfaces;

import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;

/**
 * The outcome of resetting a robot's password or erasing its motherboard.
 */
public interface OnResetBoardActionListener {

    void onResetPasswordCompleted(BaseRobot robot);

    void onResetMotherboardCompleted(BaseRobot robot);

    void onResetFailed(BaseRobot robot);
}

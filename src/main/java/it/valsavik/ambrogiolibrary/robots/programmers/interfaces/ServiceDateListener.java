package it.valsavik.ambrogiolibrary.robots.programmers.interfaces;

/**
 * The outcome of writing a robot's service date.
 */
public interface ServiceDateListener {

    void onServiceDateSuccess(int year, int month, int day);

    void onServiceDateFailed();
}

/*
 * Declares how to read, set, delete and check a service date given as day, month and year.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

public interface IServiceDate {

    int getDay();
    int getMonth();
    int getYear();

    void setServiceDate(int day, int month, int year);
    void deleteServiceDate();

    boolean serviceDateSetting();
}

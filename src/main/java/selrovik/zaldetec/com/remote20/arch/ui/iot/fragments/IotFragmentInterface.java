/*
 * Setters that IotDefaultActivity calls on its reflectively created fragment before adding it.
 */
package selrovik.zaldetec.com.remote20.arch.ui.iot.fragments;

public interface IotFragmentInterface {

    String ImeiAddressKey = "_ImeiAddressKey_";
    void setMqttDevice(final String imei);
    void setTitle(final String title);
    void setSlogan(final String slogan);

}

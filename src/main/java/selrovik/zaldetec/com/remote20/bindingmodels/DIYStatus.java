/*
 * Reads robot status for binding from a single RemoteDIY.Status record: every getter derives its
 * value from that record, and setStatus swaps the record and refreshes all bindings at once.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.Bindable;

import it.valsavik.ambrogiolibrary.communication.protocol.diy.protocols.RemoteDIY;

public class DIYStatus extends BaseRobotStatus {

    private RemoteDIY.Status mStatus;

    /**
     * On failure the stack trace is printed and mStatus stays null.
     */
    public DIYStatus() {
        try {
            mStatus = new RemoteDIY.Status();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    DIYStatus(RemoteDIY.Status status) {
        mStatus = status;
    }

    @Override
    @Bindable
    public int getStatus() {
        // An error takes precedence and gives status 5; otherwise codes below 4 pass through and
        // codes of 4 or above become 3.
        if (getError())
            return 5;

        return mStatus.code < 4 ? mStatus.code : 3;
    }

    @Override
    @Bindable
    public String getStatusDetail() {
        if (!getError())
            return String.format("(%.2f V)", mStatus.battery_voltage / 100f);

        return "( " + getErrorMessage() + " )";
    }

    @Override
    @Bindable
    public String getRobotDate() {
        return Companion.robotDateToString(mStatus.datetime);
    }

    @Bindable
    public boolean getAutomMode() {
        // Reads bit 0x04 of flags; getService reads bit 0x02.
        return (mStatus.flags & 4) != 0;
    }

    public boolean getService() {
        return (mStatus.flags & 2) != 0;
    }

    @Override
    public float getBatteryVoltage() {
        return mStatus.battery_voltage / 100f;
    }

    @Override
    public int getBatteryPercentage() {
        return mStatus.battery_percentage;
    }

    @Override
    @Bindable
    public String getErrorMessage() {
        if (getError())
            return Companion.findErrorMessage(mStatus.code);
        return "";
    }

    @Override
    @Bindable
    public boolean getError() {
        // Either flag bit 0x01 or bit 0x40 marks an error.
        return (mStatus.flags & 1) != 0 || (mStatus.flags & 0x40) != 0;
    }

    public void setStatus(RemoteDIY.Status status){
        mStatus = status;
        notifyChange();
    }

}

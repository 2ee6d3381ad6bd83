/*
 * Wraps an L60 protocol status struct as a bindable robot status and computes each displayed value
 * from the struct on demand. Bit 0 of the flags switches on error mode. Error mode forces the
 * ERROR status and replaces the voltage detail with the error text. It also makes the code field
 * be read as an error number.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import androidx.databinding.Bindable

import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60

class L60Status(val mStatus: RemoteL60.Status) : BaseRobotStatus() {

    companion object {

        const val START_UP = 0
        const val PAUSE = 1
        const val CHARGE = 2
        const val WORK = 3
        const val ERROR = 5
        const val TEST = 6
        const val LOW_BATTERY = 7
        const val COMPLETED = 8
        const val WORK_DONE = 9
    }

    @Bindable
    override fun getStatusDetail(): String
        {
            return if (!error)
                // Voltage comes in hundredths of a volt and is read as a signed 16-bit value, so
                // 1250 shows as "(12.50 V)".
                String.format("(%.2f V)", mStatus.battery_voltage.toShort() / 100f)
            else
                "( $errorMessage )"
        }

    // Maps the L60 protocol status codes to the shared status values
    @Bindable
    override fun getStatus(): Int
        =
            if (error) {
                ERROR
            }
            else {
                // Code 3 yields CHARGE (2); codes 7 and above, and negative codes, all end up as
                // WORK_DONE.
                when (mStatus.code.toInt()) {

                    0 -> START_UP
                    1 -> TEST
                    2 -> WORK
                    3 -> CHARGE
                    4 -> PAUSE
                    5 -> LOW_BATTERY
                    6 -> COMPLETED
                    else -> WORK_DONE
                }
            }

    @Bindable
    override fun getRobotDate(): String
        = BaseRobotStatus.robotDateToString(mStatus.datetime)

    @Bindable
    override fun getBatteryVoltage(): Float
        = mStatus.battery_voltage.toShort() / 100f

    @Bindable
    override fun getBatteryPercentage(): Int
        = mStatus.battery_percentage.toInt()

    @Bindable
    override fun getError(): Boolean
        = mStatus.flags.toInt() and 0x01 != 0

    @Bindable
    override fun getErrorMessage(): String?
        {
            return if (error)
                // In error mode the status code field is looked up as an error code.
                BaseRobotStatus.findErrorMessage(mStatus.code.toInt())
            else
                null
        }
}

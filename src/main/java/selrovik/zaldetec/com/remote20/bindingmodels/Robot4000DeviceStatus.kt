/*
 * Bindable device status built from a raw dBm reading and a flag word: a dBm of 0 means no GSM,
 * and flag bit 0 means a GPS fix.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class Robot4000DeviceStatus(val dbm: Int, val flags: Int) : BaseObservable(), DeviceStatus {

    @get:Bindable
    override val signal: Int
        get() = dbmToPercent(dbm)

    @get:Bindable
    override val hasGps: Boolean
        get() = hasGsm && hasGpsFix

    @get:Bindable
    override val hasGsm: Boolean
        get() = dbm != 0

    @get:Bindable
    override val hasGpsFix: Boolean
        get() = flags and 0x01 != 0

    companion object {

        const val DBM_MIN = -89
        const val DBM_MAX = -65
    }

    /**
     * For -77 the result is (12*100/24)/25 = 2 and for -65 it is 4. Readings of -89 or below clamp
     * to 1, and 0 returns 1000.
     */
    fun dbmToPercent(signal: Int): Int {
        return if (signal == 0)
            1000
        else
            Math.max((signal - DBM_MIN) * 100 / (DBM_MAX - DBM_MIN) / 25, 1)
    }
}

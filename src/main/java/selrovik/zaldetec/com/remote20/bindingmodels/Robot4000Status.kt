/*
 * Holds the latest status reported by a robot and turns it into bindable values for the UI. The
 * update methods take state, info, message and fail packets from both Backend protocol variants.
 * Each stores its arguments as Int fields and calls notifyChange, so bound views reread the
 * getters. An active error code overrides the reported status and comes first in the detail text.
 * A state update clears that error.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import android.content.Context

import androidx.annotation.IntDef
import androidx.databinding.Bindable

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend

import selrovik.zaldetec.com.remote20.R

open class Robot4000Status(val context: Context):BaseRobotStatus()
{
    /**
     * Variant whose status is fixed at CHARGEPAUSE, whatever state updates arrive.
     */
    class Pause(context: Context):Robot4000Status(context)
    {
        @Bindable
        override fun getStatus(): Int
            = CHARGEPAUSE
    }

    @Bindable
    override fun getStatus(): Int
        {
            // Any non-null errorCode, even 0, makes the status FAIL (9). Otherwise the last
            // reported statusCode is returned, which stays UNKNOWN until a state update arrives.
            return errorCode?.let {FAIL } ?: statusCode
        }

    internal var battery: Int? = null
    @Status
    internal var statusCode = UNKNOWN
    internal var detailCode: Int? = null
    internal var errorCode: Int? = null
    internal var datetime:Int? = null
    internal var lastFailErrorCode: Int? = null

    @get:Bindable
    val detail: String?
        get() = when(detailCode)
        {
            5->context.getString(R.string.no_signal)
            6->context.getString(R.string.raining)
            7->context.getString(R.string.going_to_station)
            8-> context.getString(R.string.going_to_area)
            2->context.getString(R.string.low_battery)
            9-> context.getString(R.string.border_cutting)
            3->context.getString(R.string.robot_status_workdone)
            else -> null
        }

    @Bindable
    override fun getStatusDetail(): String
        {
            // Priority order is the error message first, then a non-empty detail text, then the
            // battery voltage.
            errorCode?.let {
                return "( $errorMessage )"
            }
            detail?.let {
                if(it.isNotEmpty())
                    return "( $it )"
            }

            //show charge if other fails
            return  battery?.let { String.format("(%.2f V)", it/1000f)} ?: " ---- "
        }

    @Bindable
    override fun getRobotDate(): String
        = datetime?.let { robotDateToString(it) } ?: ""

    @Bindable
    override fun getBatteryVoltage(): Float = battery?.run {
        return this/1000f}?:0f
    @Bindable
    override fun getBatteryPercentage(): Int = 0
    @Bindable
    override fun getErrorMessage(): String?
        = errorCode?.let { findErrorMessage(it).toLowerCase().capitalize()}

    @Bindable
    override fun getLastFailErrorMessage(): String = lastFailErrorCode?.let { findErrorMessage(it).toLowerCase().capitalize() }?:""
    @Bindable
    override fun getError(): Boolean = errorCode != null
    @Bindable
    override fun getLastFailError(): Boolean = lastFailErrorCode != null

    fun clearError() {
        errorCode = null
    }

    fun clearLastFailError() {
        lastFailErrorCode = null
    }

    /**
     * A new state ends the current failure, so the error is cleared before listeners are notified.
     */
    fun updateState(state: Backend.State) {
        statusCode = state.stateArg.toInt()
        clearError()
        notifyChange()
    }

    fun updateState(state: it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend.State) {
        statusCode = state.stateArg.toInt()
        clearError()
        notifyChange()
    }

    fun updateInfo(info: Backend.Info) {
        battery = info.batteryArg.toInt()
        datetime  = info.cdtArg.toInt()
        notifyChange()
    }

    fun updateInfo(info: it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend.Info) {
        battery = info.batteryArg.toInt()
        datetime = info.cdtArg.toInt()
        notifyChange()
    }

    fun updateMessage(detailedState: Backend.Message) {
        detailCode = detailedState.messageArg.toInt()
        notifyChange()
    }
    fun updateMessage(detailedState: it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend.Message) {
        detailCode = detailedState.messageArg.toInt()
        notifyChange()
    }
    /**
     * Set here and cleared only by a state update or clearError; while it is set, getStatus
     * reports FAIL.
     */
    fun updateFail(fail: Backend.Fail) {
        errorCode = fail.error_codeArg.toInt()
        notifyChange()
    }

    /**
     * Kept apart from errorCode, so it does not change getStatus; only clearLastFailError resets
     * it.
     */
    fun lastFail(fail: Backend.LastFail) {
        lastFailErrorCode = fail.error_codeArg.toInt()
        notifyChange()
    }

    fun updateFail(fail: it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend.Fail) {
        errorCode = fail.error_codeArg.toInt()
        notifyChange()
    }

    companion object
    {
        const val UNKNOWN = 0
        const val CHARGEONLY = 1
        const val CHARGEAUTO = 2
        const val CHARGEPAUSE = 3
        const val WORKAUTO = 4
        const val WORKPAUSE = 5
        const val EXITSTANDBY = 6
        const val SHUTDOWN = 7
        const val DONE = 8
        const val FAIL = 9

        // Restricts statusCode to these constants at compile time only; source retention leaves
        // nothing of the check at runtime.
        @IntDef(UNKNOWN,CHARGEONLY,CHARGEAUTO,CHARGEPAUSE,WORKAUTO,WORKPAUSE,EXITSTANDBY,SHUTDOWN, DONE, FAIL)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Status
    }


}

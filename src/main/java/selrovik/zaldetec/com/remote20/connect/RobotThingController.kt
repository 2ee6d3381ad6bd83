/*
 * UI-side commands for one robot: refresh, wakeup, work or charge with or without a limit,
 * keep-out, profile and position tracing.
 */
package selrovik.zaldetec.com.remote20.connect

import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.KeepOut
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil

interface RobotThingController {
    fun refreshStatus()
    fun wakeup()
    fun work()
    fun workUntil(workUntil: WorkUntil)
    fun chargeUntil(chargeUntil: ChargeUntil)
    fun charge()
    fun keepOut(keepOut: KeepOut)
    fun setProfile(profile: SetProfileModel)
    fun isThingOnline(imei: String): Boolean
    /**
     * Returns an Int, not a Boolean, so a result can carry more than two outcomes.
     */
    fun isClientAuthorized(imei: String): Int
    fun tracePosition()
}

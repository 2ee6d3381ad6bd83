/*
 * Declares the commands an L60 controller offers on top of BasicController, which here has
 * ByteArray configs, and DriveProtocolImpl: starting work, autosetup, lock security and grass
 * sensibility.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.l60

import selrovik.zaldetec.com.remote20.drive.DriveProtocolImpl

interface L60 : BasicController<ByteArray>, DriveProtocolImpl {

    fun onStart(workmode: Int,
                delayTime: Int,
                duration: Int): Boolean

    fun setAutosetup(auto: Boolean): Boolean

    @Throws(IllegalAccessException::class)
    fun enableLockSecurity(password: String, enable: Boolean): Boolean

    /**
     * Nothing here ties a value given to setGrassSensibility to the min, max and step getters.
     * Each of these methods is left to the implementer.
     */
    fun grassSensibilityMin(): Int

    fun grassSensibilityMax(): Int

    fun grassSensibilityStep(): Int

    fun setGrassSensibility(sensibility: Int): Boolean

    fun getGrassSensibility(): Int

    fun isLockSecurityEnabled(): Boolean
}

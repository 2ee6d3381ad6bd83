/*
 * Declares the commands a robot connection offers: password change and reset, work, charge,
 * profile, closed-area and spiral commands, status refresh, connect and disconnect, and
 * RobotClient listener registration. Several commands declare IllegalAccessException and
 * InstantiationException so that Java callers must handle them.
 */
package selrovik.zaldetec.com.remote20.connect

interface Robot4000 {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun changePassword(newPassword: String): Boolean
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun resetPassword(): Boolean
    fun onLine(imei: String): Boolean
    fun updatePassword(password: String)

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun work(imei: String, area: Byte = -1, hh: Byte = 0, mm: Byte = 0): Boolean
    fun setAuto(): Boolean
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun charge(imei: String, day: Byte = -1, hh: Byte = 0, mm: Byte = 0): Boolean
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun setProfile(imei: String, profile: Byte): Boolean
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun closedArea(imei: String, hh: Byte, mm: Byte): Boolean
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun startWithSpiral(): Boolean
    fun refreshStatus(imei: String): Boolean
    fun connect()
    fun disconnect()
    fun subscribe(listener: RobotClient)
    fun unsubscribe(listener: RobotClient)

}

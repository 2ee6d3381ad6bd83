package selrovik.zaldetec.com.remote20.bindingmodels

/**
 * Radio and positioning state of a connected device, exposed for binding.
 */
interface DeviceStatus {

    val signal: Int

    val hasGsm: Boolean

    val hasGps: Boolean

    val hasGpsFix: Boolean
}

package selrovik.zaldetec.com.remote20.ktx.defs

/**
 * Progress of registering this phone as a client of the robot's Connect module.
 */
enum class ConnectRegistrationStatus {
    IDLE, IN_PROGRESS, DONE, ERROR, BUSY, FULL, NO_CONNECT, INVALID_PASSWORD, INVALID_CLIENTID
}

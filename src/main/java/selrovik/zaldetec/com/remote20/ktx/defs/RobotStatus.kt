package selrovik.zaldetec.com.remote20.ktx.defs

/**
 * Outcome of detecting the robot before a Connect registration.
 */
enum class RobotStatus {
    IDLE, NOT_RECOGNIZED, UPDATE_AVAILABLE, APP_UPDATE_NEEDED, NOT_AUTHENTICATED, INVALID_VERSION, NOT_SUPPORTED, ERROR
}

package selrovik.zaldetec.com.remote20.drive.l60

/**
 * Connection-state view contract used by the drive fragment.
 */
interface DriverPresenter {
    enum class ViewStatusType {
        REMOTE_UNKNOWN,
        REMOTE_DISPLAY,
        REMOTE_STATUS
    }

    /**
     * Selects which view the presenter shows; the fragment picks REMOTE_DISPLAY once ready.
     */
    fun showStatus(type: ViewStatusType)

    // Show the connection waiting status
    fun waiting()
    // Show the connection ready status
    fun connected()
    // Show the not connected status
    fun disconnected()



}

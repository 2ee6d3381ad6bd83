/*
 * Lets a drive screen switch status panels and reflect waiting, connected, ready and disconnected
 * states.
 */
package selrovik.zaldetec.com.remote20.drive.am4000

interface DriverPresenter {

    enum class ViewStatusType(){
        REMOTE_UNKNOWN,
        REMOTE_DISPLAY,
        REMOTE_STATUS
    }

    fun showStatus(type: ViewStatusType)
    fun waiting()
    fun connected()
    fun ready()
    fun disconnected()
}

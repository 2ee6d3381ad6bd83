/*
 * Contract for a drive that can be switched off and on.
 */
package selrovik.zaldetec.com.remote20.drive.am4000

interface DriveClient {
    fun disable()

    fun enable()
}

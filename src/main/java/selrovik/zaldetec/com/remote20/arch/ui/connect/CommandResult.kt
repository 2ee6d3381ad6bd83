/*
 * Status values a command can hold: none, processing, success, failure or network error.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

enum class CommandResult {
    NONE,
    PROCESSING,
    SUCCESS,
    FAIL,
    NETWORK_ERROR
}

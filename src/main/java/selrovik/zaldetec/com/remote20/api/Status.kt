/*
 * States a request result can report, beyond success, error and loading.
 */
package selrovik.zaldetec.com.remote20.api

enum class Status {
    SUCCESS, ERROR, LOADING, NONE, TERMS_TO_BE_ACCEPTED
}

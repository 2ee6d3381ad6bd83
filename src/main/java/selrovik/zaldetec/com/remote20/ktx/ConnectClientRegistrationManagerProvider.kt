/*
 * Picks a registration manager for a backend version, or null.
 */
package selrovik.zaldetec.com.remote20.ktx

interface ConnectClientRegistrationManagerProvider {
    fun provide(backendVersion: Int): ConnectClientRegistrationManager?
}

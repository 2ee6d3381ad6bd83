package selrovik.zaldetec.com.remote20.ktx.auth

/**
 * The AuthManager of a backend version, or null when the version has none.
 */
interface AuthProvider {
    fun provide(backendVersion: Int): AuthManager?
}

/*
 * Creates one shared instance of each backend registration manager and exposes a provider that
 * maps backend version 2, 3 or 4 to that instance, returning null for any other version.
 */
package selrovik.zaldetec.com.remote20.ktx

val backendV2Impl: ConnectClientRegistrationManager = BackendV2Impl()

val backendV3Impl: ConnectClientRegistrationManager = BackendV3Impl()

val backendV4Impl: ConnectClientRegistrationManager = BackendV4Impl()

val connectManagerProvider = object : ConnectClientRegistrationManagerProvider {
    override fun provide(backendVersion: Int): ConnectClientRegistrationManager? {
        when(backendVersion) {
            2  -> return backendV2Impl
            3  -> return backendV3Impl
            4  -> return backendV4Impl
            else -> return null
        }
    }
}

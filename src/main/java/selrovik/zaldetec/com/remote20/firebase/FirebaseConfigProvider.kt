/*
 * Hands out the shared manager by delegating to its getInstance.
 */
package selrovik.zaldetec.com.remote20.firebase

import android.app.Application

object FirebaseConfigProvider {
    fun provideFireBaseConfigManager(application: Application): FirebaseConfigManager {
        return FirebaseConfigManager.getInstance(application)
    }
}

/*
 * Hands the Amico library the preferences and repository held by the app's Application object, so
 * every activity gets the same instances.
 */
package selrovik.zaldetec.com.remote20.amico

import android.app.Activity
import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import com.zaldetec.valdalor.amicobletag.viewmodel.DependenciesProvider
import selrovik.zaldetec.com.remote20.Application

class AmicoDepsProvider : DependenciesProvider() {

    override fun provideAmicoPreferences(activity: Activity): AmicoPreferences {
        val app = activity.application as Application
        // Requires the app's Application subclass and a non-null field; otherwise the cast or the
        // !! throws.
        return app.amicoPreferences!!
    }

    override fun provideAmicoRepository(activity: Activity): AmicoRepository {
        val app = activity.application as Application
        return app.amicoRepository!!
    }
}

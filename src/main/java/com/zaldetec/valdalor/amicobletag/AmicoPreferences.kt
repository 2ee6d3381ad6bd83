/*
 * Keeps the time of the last update in a private SharedPreferences file. getInstance hands out one
 * lazily created instance, and the date is stored as epoch milliseconds.
 */
package com.zaldetec.valdalor.amicobletag

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import java.util.Date

class AmicoPreferences private constructor(val context: Application) {

  val prefs: SharedPreferences = context.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE)

  /**
   * Reads skip the backing field and go to prefs, so an unset key gives Date(0).
   */
  var lastUpdate: Date = Date()
    get() = Date(prefs.getLong(LAST_UPDATE_DATE, 0))
    set(value) {
      field = value
      prefs.edit().putLong(LAST_UPDATE_DATE, field.time).apply()
    }

  companion object {

    const val PREFERENCE_FILENAME = "com.zaldetec.amicoble.PREFERENCES"
    const val LAST_UPDATE_DATE = "com.zaldetec.amicoble.preferences.LAST_UPDATE"

    private var instance: AmicoPreferences? = null

    /**
     * The context from the first call is kept, and any later context is ignored.
     */
    fun getInstance(context: Application): AmicoPreferences {
      if (instance == null) {
        instance = AmicoPreferences(context)
      }
      return instance!!
    }
  }
}

/*
 * Abstract source of the repository and preferences, each built from an Activity, with subclasses
 * deciding how they are created.
 */
package com.zaldetec.valdalor.amicobletag.viewmodel

import android.app.Activity

import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository

abstract class DependenciesProvider {
    abstract fun provideAmicoRepository(activity: Activity): AmicoRepository
    abstract fun provideAmicoPreferences(activity: Activity): AmicoPreferences
}

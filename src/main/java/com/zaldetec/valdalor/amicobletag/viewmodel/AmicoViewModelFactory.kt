/*
 * Builds AmicoViewModel with the repository, scanner and preferences it was given. Any other
 * ViewModel class falls back to the base factory, which needs a no-argument constructor.
 */
package com.zaldetec.valdalor.amicobletag.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaldetec.valdalor.amicobletag.AmicoPreferences
import com.zaldetec.valdalor.amicobletag.database.AmicoRepository
import com.zaldetec.valdalor.amicobletag.ui.AmicoBleScanner

class AmicoViewModelFactory(val repository: AmicoRepository,
                            val amicoScanner: AmicoBleScanner,
                            val amicoPreferences: AmicoPreferences) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Compares canonical names, so only this exact class matches and subclasses do not.
        if (modelClass.canonicalName == AmicoViewModel::class.java.canonicalName) {
            return AmicoViewModel(repository, amicoScanner, amicoPreferences) as T
        }
        return super.create(modelClass)
    }


}

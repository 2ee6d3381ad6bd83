/*
 * One-shot observer: on the owner's onCreate it unregisters itself, then runs the callback, so the
 * callback fires once per registration.
 */
package com.zaldetec.valdalor.commons.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ActivityOnCreateLifecycleObserver(private val update: () -> Unit) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycle.removeObserver(this)
        update()
    }

}

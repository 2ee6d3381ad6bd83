/*
 * Fragment base that, on attach, observes the host activity's lifecycle and calls
 * onActivityCreated once the activity reaches its created state. Subclasses overriding onAttach
 * must call super.
 */
package com.zaldetec.valdalor.commons.lifecycle

import android.content.Context
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

abstract class BaseLifecycleFragment : Fragment() {

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().let {
            it.lifecycle.addObserver(ActivityOnCreateLifecycleObserver { onActivityCreated() })
        }
    }

    protected abstract fun onActivityCreated()
}

/*
 * Shows a dialog for choosing a profile held in a SetProfileModel that is bound to the layout. The
 * model's profileIndex is written to the saved state under ProfileKey and read back when the
 * fragment is recreated. Send passes the same model instance to the OnProfileChange listener and
 * closes the dialog. Cancel closes the dialog without calling the listener.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.databinding.SetProfileSetupLayoutBinding

class ProfileFragmentSetup : DialogFragment() {

    companion object {
        const val TAG = "ProfileFragmentSetup"
        const val ProfileKey = "_profile_"
    }

    lateinit var profile: SetProfileModel
    lateinit var listener: OnProfileChange
    lateinit var binding: SetProfileSetupLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh model is made on each creation. Only profileIndex is restored, and it defaults
        // to 0.
        profile = SetProfileModel()

        if (savedInstanceState != null) {
            profile.profileIndex = savedInstanceState.getInt(ProfileKey)
        } else {
            profile.profileIndex = 0
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ProfileKey, profile.profileIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<SetProfileSetupLayoutBinding>(inflater, getLayoutResId(), container, false)
        // The layout is given this same instance, which send later passes on.
        binding.profile = profile
        binding.title.setText(R.string.set_profile)
        binding.slogan.setText(R.string.set_profile_instructions)

        binding.cancel.setOnClickListener { dismiss() }

        binding.send.setOnClickListener {
            // listener is lateinit and must be assigned by the caller before send is tapped.
            // Otherwise Kotlin throws UninitializedPropertyAccessException.
            listener.onProfileChanged(profile)
            dismiss()
        }

        return binding.root
    }

    interface OnProfileChange {
        fun onProfileChanged(profile: SetProfileModel?)
    }

    private fun getLayoutResId(): Int {
        return R.layout.set_profile_setup_layout
    }
}

/*
 * Shows the second registration screen, which greets the stored user name or asks who the user is,
 * and lets the user skip (finishing the activity), go on to step three, or edit the name. Editing
 * opens a text dialog prefilled with the view model's client name. Confirming stores the new name
 * in the activity-scoped view model and opens a MqttCommandDialog with this fragment as its
 * listener. When that dialog reports success, the title is rebuilt from the view model. setupName
 * touches binding and the view, so it can only run once onViewCreated has bound the layout.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton

import kotlin.LazyThreadSafetyMode

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.ui.connect.MqttCommandDialog
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.EditTextDialogFragment
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel
import selrovik.zaldetec.com.remote20.databinding.ConnectScreen2Binding

class ConnectStepTwo : Fragment(), MqttCommandDialog.OnNameResult {
    lateinit var binding: ConnectScreen2Binding

    /**
     * Scoped to the host activity, so the fragment shares it with other fragments of that
     * activity; it throws if the fragment is detached, and with NONE it is created unsynchronized,
     * so reads must stay on one thread.
     */
    val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(activity ?: throw NullPointerException()).get(MainActivityViewmodel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.connect_screen2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userName = PresfManager.getInstance().userName

        // Throws if the inflated layout has no data binding.
        binding = DataBindingUtil.bind(view) ?: throw NullPointerException()
        setupName(userName)

        view!!.findViewById<MaterialButton>(R.id.skip_btn).setOnClickListener {
            activity?.finish()
        }

        view!!.findViewById<MaterialButton>(R.id.edit_btn).setOnClickListener {
            showSetNameDialog()
        }

        view!!.findViewById<MaterialButton>(R.id.next_btn).setOnClickListener {
            findNavController().navigate(R.id.action_connectStepTwo_to_connectStepThree)
        }

        // Blanks the label of the current navigation destination.
        findNavController().currentDestination?.label = ""
    }

    /**
     * Builds a two-part title: for "ana" the text is "ANA " plus are_you, with characters 0 to 3
     * coloured and italic and everything from index 4 onward at 75% size. An empty name falls back
     * to the who_are_you string.
     */
    fun setupName(name: String) {
        binding.username = name
        if (name.isNotEmpty()) {
            val wholeText = "${name.toUpperCase()} ${getString(R.string.are_you)}"
            val spannable = SpannableString(wholeText)
            spannable.setSpan(
                    ForegroundColorSpan(
                            resources.getColor(
                                    R.color.colorAccent)), 0, name.length,
                    0)
            spannable.setSpan(StyleSpan(Typeface.ITALIC), 0, name.length,
                    0)
            spannable.setSpan(RelativeSizeSpan(0.75f), name.length + 1,
                    spannable.length,
                    0)
            view!!.findViewById<TextView>(R.id.title).setText(spannable)
        } else {
            view!!.findViewById<TextView>(R.id.title).setText(getString(R.string.who_are_you))
        }
    }

    /**
     * Rereads the name from the view model rather than taking it as an argument, so the value
     * stored in onPositiveClicked is what gets shown.
     */
    override fun onNameChanged() {
        setupName(mainViewModel.getClientName())
    }

    override fun onNameChangeFailed() {
        // do-nothing
    }

    fun showSetNameDialog() {
        val tag = EditTextDialogFragment::class.java.canonicalName
        // Only one name dialog is shown at a time, so repeated taps on edit do not stack dialogs.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val dialog = EditTextDialogFragment.newSetNameIstance(R.drawable.cloud_user,
                    R.string.set_your_name,
                    R.string.set_your_name,
                    mainViewModel.getClientName(),
                    object : EditTextDialogFragment.EditTextDialogInterface {
                        override fun onPositiveClicked(fragment: DialogFragment, newValue: String) {
                            fragment.dismiss()
                            // Stored before the command dialog opens, so onNameChanged later reads
                            // the new name.
                            mainViewModel.setClientName(newValue)
                            val dialog = MqttCommandDialog.newInstance(newValue).apply {
                                listener = this@ConnectStepTwo
                            }

                            dialog.show(childFragmentManager, "MqttCommandDialog")
                        }

                        override fun onNegativeClicked(dialogFragment: DialogFragment) {
                            dialogFragment.dismiss()
                        }
                    })
            dialog.show(childFragmentManager, tag)
        }
    }
}

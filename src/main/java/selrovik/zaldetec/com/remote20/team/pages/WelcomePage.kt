/*
 * Starts team creation. A button opens a name dialog, and a confirmed name goes as the navigation
 * argument to the leader selection page, where it becomes the team name.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import kotlin.LazyThreadSafetyMode

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.EditTextDialogFragment
import selrovik.zaldetec.com.remote20.drive.toast
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamViewModel

class WelcomePage : Fragment() {
    val viewModel: TeamViewModel by lazy(LazyThreadSafetyMode.NONE){
        ViewModelProviders.of(activity!!).get(TeamViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.team_welcome_fragment,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.create_team_btn).setOnClickListener {
            // The dialog is shown with the child fragment manager, so it belongs to this page.
            EditTextDialogFragment.newSetNameIstance(
                R.drawable.cloud_user,
                R.string.set_your_name,
                R.string.set_your_name,
                "",
                object : EditTextDialogFragment.EditTextDialogInterface{
                    override fun onPositiveClicked(dialogFragment: DialogFragment?, newValue: String?) {
                        // Only a null value keeps the dialog open and shows a toast; any other
                        // text closes it and navigates with that text.
                        newValue?.let {
                            dialogFragment?.dismiss()
                            findNavController().navigate(WelcomePageDirections.actionWelcomePageToTeamLeaderSelectionPage(it))
                        } ?: toast("please insert a valid name")
                    }

                    // Cancelling only closes the dialog, and the page stays where it is.
                    override fun onNegativeClicked(dialogFragment: DialogFragment?) {
                        dialogFragment?.dismiss()
                    }
                }
            ).show(
                childFragmentManager, EditTextDialogFragment::class.java.canonicalName
            )
        }
    }
}

/*
 * Routes the team flow at start. The page shows a blank view and waits for the activity-scoped
 * view model's team count, then navigates to the garage when the count is above zero or to the
 * welcome page otherwise.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController

import kotlin.LazyThreadSafetyMode

import selrovik.zaldetec.com.remote20.team.viewmodel.TeamViewModel

class TeamLauncher : Fragment(){
    /**
     * The view model is shared with the other team pages through the activity scope. Its first
     * read, in onViewCreated, needs an attached activity.
     */
    val viewModel: TeamViewModel by lazy(LazyThreadSafetyMode.NONE){
        ViewModelProviders.of(activity!!).get(TeamViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.teamCounts.observe(viewLifecycleOwner, Observer {
            val action = if (it > 0) TeamLauncherDirections.actionTeamLauncherToTeamGarage()
            else TeamLauncherDirections.actionTeamLauncherToWelcomePage()
            try {
                view.findNavController().navigate(action)
            }catch (e:Exception){
                // A failed navigation ends the activity rather than leaving the blank view on
                // screen.
                e.printStackTrace()
                activity!!.finish()
            }
        })
    }

}

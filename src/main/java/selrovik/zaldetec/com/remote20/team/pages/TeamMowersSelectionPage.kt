package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import kotlin.LazyThreadSafetyMode

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamViewModel

/**
 * Shown after the leader page creates the team; it shares the activity-scoped TeamViewModel with
 * the other team pages.
 */
class TeamMowersSelectionPage : Fragment() {
    val viewModel: TeamViewModel by lazy(LazyThreadSafetyMode.NONE){
        ViewModelProviders.of(activity!!).get(TeamViewModel::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.team_component_selection_layout,container,false)
    }

    /**
     * Same setup order as the leader page: list, then buttons, then subscriptions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupButtons()
        subscribe()
    }

    fun setupList(){

    }

    fun setupButtons(){

    }

    fun subscribe(){

    }
}

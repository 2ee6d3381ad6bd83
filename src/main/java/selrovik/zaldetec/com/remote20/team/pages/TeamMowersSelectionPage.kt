package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.LazyThreadSafetyMode

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.team.adapter.TeamMembersAdapter
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamViewModel

/**
 * Shown after the leader page creates the team; it shares the activity-scoped TeamViewModel with
 * the other team pages.
 */
class TeamMowersSelectionPage : Fragment() {
    val viewModel: TeamViewModel by lazy(LazyThreadSafetyMode.NONE){
        ViewModelProviders.of(activity!!).get(TeamViewModel::class.java)
    }
    /**
     * Id of the team the leader page made (the view model's selected team); while null a tap adds
     * nothing.
     */
    var mTeamId: String? = null
    /**
     * A tap adds the mower to the team; it then has a team and leaves the list.
     */
    val adapter = TeamMembersAdapter(emptyList()) { _, mower ->
        mTeamId?.let { viewModel.addToTeam(it, mower) }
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
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@TeamMowersSelectionPage.context)
        }
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
    }

    fun setupButtons(){
        // The team is complete: the wizard ends.
        requireView().findViewById<FloatingActionButton>(R.id.next)
            .setOnClickListener { activity?.finish() }
    }

    fun subscribe(){
        viewModel.mowers.observe(viewLifecycleOwner, Observer { list ->
            list?.let { adapter.items = it }
        })
        viewModel.selectedTeam.observe(viewLifecycleOwner, Observer { mTeamId = it?.teamId })
        // addToTeam finds the team in teamWithMower, which is loaded only while observed.
        viewModel.teamWithMower.observe(viewLifecycleOwner, Observer { })
    }
}

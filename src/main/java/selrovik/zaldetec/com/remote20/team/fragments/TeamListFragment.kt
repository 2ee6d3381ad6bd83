/*
 * Shows a RecyclerView fed from the teamWithMower list of the activity-scoped TeamViewModel. A
 * factory picks the mode and the adapter. onViewCreated attaches that adapter and, on each
 * emission, either hands the whole list to the team adapter or narrows it to one team's mowers for
 * the member adapter. The casts in the observer rely on TEAMS_MODE being paired with
 * TeamsListAdapter and DETAIL_MODE with TeamMembersAdapter.
 */
package selrovik.zaldetec.com.remote20.team.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.LazyThreadSafetyMode

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers
import selrovik.zaldetec.com.remote20.team.adapter.TeamMembersAdapter
import selrovik.zaldetec.com.remote20.team.adapter.TeamsListAdapter
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamViewModel

/**
 * Lists either all teams or the mowers of one team. mMode, mAdapter and, in DETAIL_MODE, teamId
 * are set by the newInstance factories before the view is created. A list that Android makes
 * again (the phone turned) lists the teams with no tap action until TeamGarage replaces it.
 */
class TeamListFragment : Fragment() {

    companion object {
        const val TAG = "_TEAM_LIST_FRAG_"

        /**
         * The tap callback receives the position and the tapped TeamWithMowers, and is passed
         * straight to the adapter.
         */
        fun newInstance(
            actionClick: (Int, TeamWithMowers) -> Unit
        ): TeamListFragment {
            val teamListFragment = TeamListFragment()
            teamListFragment.mMode = TeamListMode.TEAMS_MODE
            teamListFragment.mAdapter = TeamsListAdapter(
                emptyList(),
                actionClick
            )
            return teamListFragment
        }

        /**
         * The observer casts the adapter to TeamMembersAdapter only in DETAIL_MODE, so this
         * factory goes with that mode.
         */
        fun newInstance(
            mode: TeamListMode,
            teamId: String,
            actionClick: (Int, Mower) -> Unit
        ): TeamListFragment {
            val teamListFragment = TeamListFragment()
            teamListFragment.mMode = mode
            teamListFragment.teamId = teamId
            teamListFragment.mAdapter = TeamMembersAdapter(
                emptyList(),
                actionClick
            )
            return teamListFragment
        }
    }

    /**
     * Scoped to the activity, so it is the same instance TeamGarage uses. It is lazy because
     * activity is only available once the fragment is attached.
     */
    val viewModel: TeamViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(activity!!).get(TeamViewModel::class.java)
    }


    var teamId: String? = null
    var mMode: TeamListMode = TeamListMode.TEAMS_MODE
    /**
     * Used when no factory set an adapter; its tap action does nothing.
     */
    var mAdapter: RecyclerView.Adapter<*> = TeamsListAdapter(emptyList()) { _, _ -> }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.team_list_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@TeamListFragment.context)
        }

        requireView().findViewById<RecyclerView>(R.id.list).adapter = mAdapter

        viewModel.apply {
            // The observer is tied to viewLifecycleOwner and the current list is delivered once
            // the view starts. Example: in DETAIL_MODE with teamId "a" and a list holding only
            // team "b", find returns null and the observer returns early, so the list keeps its
            // previous items, which are empty at first.
            teamWithMower.observe(viewLifecycleOwner, Observer {
                // in detail mode only the mowers of the selected team are listed
                if (mMode == TeamListMode.DETAIL_MODE)
                    (mAdapter as TeamMembersAdapter).items = (
                        it.find { elem ->
                            elem.team.teamId == teamId!!
                        }?.mowers ?: return@Observer)
                else
                    (mAdapter as TeamsListAdapter).items = it
            })
        }

    }

}

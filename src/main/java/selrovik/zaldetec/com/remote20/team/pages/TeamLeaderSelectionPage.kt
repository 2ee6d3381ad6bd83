/*
 * Lets the user pick a team leader from the mower list and then create the team. The page reads
 * the team name from its arguments and fills a scaled carousel from the shared view model's
 * mowers. It keeps the view model's selectedLeader in step with the first item of each loaded list
 * and with the item scrolled to. The next button creates the team with that leader, covers the
 * frame with a wait overlay and, three seconds later, moves on to mower selection.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import kotlin.LazyThreadSafetyMode

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.team.adapter.TeamAdapter
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamViewModel

class TeamLeaderSelectionPage : Fragment(){
    val viewModel: TeamViewModel by lazy(LazyThreadSafetyMode.NONE){
        ViewModelProviders.of(activity!!).get(TeamViewModel::class.java)
    }
    /**
     * Set from the teamName argument in onViewCreated; while it is null the next button does
     * nothing.
     */
    var mTeamName:String? = null
    /**
     * Starts empty. subscribe replaces its items whenever the mower list changes, and the scroll
     * listener indexes those same items.
     */
    val adapter = TeamAdapter(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.team_leader_layout,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTeamName = arguments?.getString("teamName")
        setupList()
        setupButtons()
        subscribe()

    }

    internal fun setupList(){
        requireView().findViewById<DiscreteScrollView>(R.id.list).apply {
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1.05f)
                    .setMinScale(0.9f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build())
        }
        requireView().findViewById<DiscreteScrollView>(R.id.list).adapter = adapter
        requireView().findViewById<DiscreteScrollView>(R.id.list).addScrollListener(object:DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>{
            override fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, current: RecyclerView.ViewHolder?, new: RecyclerView.ViewHolder?) {
                new?.let {
                    // adapterPosition indexes the adapter's current items, so scrolling to the
                    // third card selects items[2] as leader.
                    viewModel.selectedLeader = adapter.items[new.adapterPosition]
                }
            }
        })
    }


    internal fun setupButtons(){
        requireView().findViewById<FloatingActionButton>(R.id.next)
            .setOnClickListener {
                // Runs only when there is both a team name and a selected leader; otherwise the
                // tap is ignored.
                mTeamName?.takeIf { viewModel.selectedLeader != null }?.let{ teamName ->
                    // The button stays above the overlay while the page waits: a second tap would
                    // make a second team.
                    it.isEnabled = false
                    showPleaseWait(R.id.frame)
                    // Posted to the current thread's looper, so newTeam runs after this click
                    // handler returns, and the leader is checked again at that point.
                    Handler().post {
                        if (viewModel.selectedLeader != null) {
                            viewModel.newTeam(name = teamName, leader = viewModel.selectedLeader)
                            // Navigation waits 3000 ms after newTeam is called. The isAdded check
                            // skips it if the fragment was removed in that time.
                            Handler().postDelayed({
                                if (isAdded) findNavController().navigate(TeamLeaderSelectionPageDirections.actionTeamLeaderSelectionPageToTeamMowersSelectionPage())
                            }, 3000)
                        }
                    }
                }
            }
    }

    internal fun subscribe(){
        viewModel.mowers.observe(viewLifecycleOwner, Observer {list ->
            list?.let {
                adapter.items = it
                // Each non-empty list resets the leader to its first mower. An empty list leaves
                // selectedLeader unchanged.
                viewModel.takeIf { list.isNotEmpty() }
                    ?.selectedLeader = list[0]
            }
        })
    }


}

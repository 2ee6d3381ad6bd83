/*
 * Hosts the team screen: a bottom app bar, a floating button and a TeamListFragment swapped into
 * main_content. The fields mDetail and mTeamId hold which view is shown. Tapping a team sets them
 * and calls setupMainContent, the FAB clears them, and every teamWithMower emission rebuilds the
 * list from them. Switching views also moves the FAB between center and end and swaps the bar
 * menu. The fields live only in this instance, so a recreated fragment starts again on the
 * all-teams view.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.LazyThreadSafetyMode

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.drive.toast
import selrovik.zaldetec.com.remote20.team.fragments.TeamListFragment
import selrovik.zaldetec.com.remote20.team.fragments.TeamListMode
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamViewModel

class TeamGarage : Fragment() {

    /**
     * This is the same activity-scoped TeamViewModel that TeamListFragment reads, so deletes made
     * here appear in its list.
     */
    val viewModel: TeamViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(activity!!).get(TeamViewModel::class.java)
    }

    var mDetail: Boolean = false
    var mTeamId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.team_garage_layout, container, false)
    }

    /**
     * setupMainContent needs the inflated view. subscribe comes last; its observer rebuilds the
     * content again on each emission, including the current value once the view starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBar()
        setupMainContent()
        setupFAB()
        subscribe()
    }

    fun setupMainContent() {
        if (mDetail)
            showDetail()
        else
            showAll()
    }

    fun setupBar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(findViewById<BottomAppBar>(R.id.bottom_appbar))
            supportActionBar?.apply {
                setHomeButtonEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
            }
        }
        // Returning true marks every menu item as handled, though only delete does anything.
        requireView().findViewById<BottomAppBar>(R.id.bottom_appbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.delete -> delete()
            }
            true
        }
    }

    fun delete() {
        AlertDialog.Builder(context!!).apply {
            setTitle(R.string.attention)
            setMessage(R.string.are_you_sure)
            setPositiveButton(android.R.string.yes) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // In detail mode this deletes the shown team, otherwise all teams; a null mTeamId
                // deletes nothing. The emission that follows re-runs setupMainContent, and a
                // detail list for the deleted team stays empty because its id is no longer found.
                if (mDetail) {
                    mTeamId?.let {
                        viewModel.deleteTeam(it)
                    }
                } else {
                    viewModel.deleteAllTeams()
                }
            }
            setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            show()
        }
    }

    fun setupFAB() {
        requireView().findViewById<FloatingActionButton>(R.id.fab).apply {
            setOnClickListener {
                // On the all-teams view the FAB navigates to the welcome page. In detail view it
                // clears the selection, restores the add icon and shows all teams.
                when (!mDetail) {
                    true -> {
                        findNavController().navigate(
                            TeamGarageDirections.actionTeamGarageToWelcomePage()
                        )
                    }
                    false -> {
                        mDetail = false
                        mTeamId = null
                        (it as FloatingActionButton).setImageResource(R.drawable.ic_add_white_24dp)
                        showAll()
                    }
                }
            }
        }
    }

    fun subscribe() {
        viewModel.apply {
            // Each emission replaces the child list with a new TeamListFragment built from mDetail
            // and mTeamId.
            teamWithMower.observe(viewLifecycleOwner, Observer {
                setupMainContent()
            })
        }
    }

    /**
     * Hides the FAB before it is realigned and the menu is swapped; showFab brings it back after a
     * delay.
     */
    fun centerToEndAnimation() {
        detachFab()
        moveToEnd()
    }

    fun endToCenterAnimation() {
        detachFab()
        moveToCenter()
    }

    fun detachFab() {
        requireView().findViewById<FloatingActionButton>(R.id.fab)
            .apply { visibility = View.GONE }
    }

    fun showFab() {
        // The block does nothing if the view no longer exists 150 ms later.
        Handler().postDelayed({
            view?.findViewById<FloatingActionButton>(R.id.fab)?.apply { visibility = View.VISIBLE }
        }, 150)
    }

    fun moveToEnd() {
        requireView().findViewById<BottomAppBar>(R.id.bottom_appbar).apply {
            fabAlignmentMode = BottomAppBar.FAB_ALIGNMENT_MODE_END
        }
        requireView().findViewById<BottomAppBar>(R.id.bottom_appbar).replaceMenu(R.menu.delete_menu)
        showFab()
    }

    fun moveToCenter() {
        requireView().findViewById<BottomAppBar>(R.id.bottom_appbar).apply {
            fabAlignmentMode = BottomAppBar.FAB_ALIGNMENT_MODE_CENTER
        }
        requireView().findViewById<BottomAppBar>(R.id.bottom_appbar)
            .replaceMenu(R.menu.robot_settings_menu)
        showFab()
    }

    fun showDetail() {
        fragmentManager?.apply {
            beginTransaction().apply {
                // With no mTeamId the transaction is committed empty, and neither the FAB nor the
                // bar changes.
                mTeamId?.let {
                    replace(
                        R.id.main_content,
                        TeamListFragment.newInstance(TeamListMode.DETAIL_MODE, it) { i, mw ->
                            toast("Clicked -> $i - ${mw.name}")
                        },
                        TeamListFragment.TAG
                    )
                    centerToEndAnimation()
                    requireView().findViewById<FloatingActionButton>(R.id.fab)
                        .setImageResource(R.drawable.left_arrow)
                }
            }.commit()
        }

    }

    fun showAll() {
        fragmentManager?.apply {
            beginTransaction().apply {
                replace(
                    R.id.main_content,
                    TeamListFragment.newInstance { _, team ->
                        mDetail = true
                        mTeamId = team.team.teamId
                        setupMainContent()
                    },
                    TeamListFragment.TAG
                )
            }.commit()
        }
        // Runs even when fragmentManager is null, so the bar always returns to center with the
        // settings menu.
        endToCenterAnimation()
    }

}

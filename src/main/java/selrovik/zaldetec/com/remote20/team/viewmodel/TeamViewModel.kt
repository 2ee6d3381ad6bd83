/*
 * Publishes team and mower data from the garage repository as LiveData and writes membership
 * changes back through the same repository. teamCounts and teamWithMower come from loadTeams(),
 * mowers narrows the robot list to unassigned ones, and selectedTeam follows whatever id
 * setSelectedTeam stores. The id-based add and remove calls act only when teamWithMower already
 * holds a value containing that team.
 */
package selrovik.zaldetec.com.remote20.team.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.zaldetec.valdalor.amicobletag.database.AmicoRepository

import java.util.UUID
import java.util.concurrent.ExecutorService

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.room.entities.Team
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel

class TeamViewModel(application: Application,
                    btExecutor: ExecutorService,
                    garageRepository: GarageRepository,
                    amicoRepository: AmicoRepository) : Robot4000StatusViewModel(application, btExecutor, garageRepository, amicoRepository) {

    /**
     * The team id that drives selectedTeam. It is changed only through setSelectedTeam, which also
     * accepts null.
     */
    private val mSelectedTeamId = MutableLiveData<String>()

    val teamCounts: LiveData<Int>
    val teamWithMower: LiveData<List<TeamWithMowers>>
    val mowers: LiveData<List<Mower>>
    val selectedTeam: LiveData<Team>

    /**
     * The last mower written by the internal addToTeam, such as the leader passed to newTeam. The
     * id-based overload does not set it.
     */
    var selectedLeader: Mower? = null

    init {
        // Each team list is wrapped in a fresh LiveData holding its size, so a list of three teams
        // emits 3.
        teamCounts = Transformations.switchMap(garageRepository.loadTeams()) { teams ->
            val liveData = MutableLiveData<Int>()
            liveData.value = teams.size
            return@switchMap liveData
        }

        teamWithMower = garageRepository.loadTeams()

        // Mowers that are connected, enabled, have an IMEI and belong to no team
        mowers = Transformations.switchMap(garageRepository.getRobotList()) { mowers ->
            val filter = mowers.filter { it.connectInfo != null }
                    .filter { it.connectInfo.enabled && it.connectInfo.imeiAddress.isNullOrEmpty().not() }
                    .filter { it.teamId.isNullOrEmpty() }

            // Example: of five robots, two lacking connectInfo and one with a teamId are dropped,
            // leaving two if they are enabled and have an IMEI.
            return@switchMap MutableLiveData<List<Mower>>().apply {
                this.value = filter
            }
        }

        // Runs a new lookup for each id that is set, and the previous lookup stops feeding
        // selectedTeam.
        selectedTeam = Transformations.switchMap(mSelectedTeamId) {
            garageRepository.findTeamById(it)
        }
    }

    fun setSelectedTeam(teamId: String?) {
        mSelectedTeamId.value = teamId
    }

    fun newTeam(name: String, leader: Mower?) {
        val teamItem = Team()
        teamItem.teamId = UUID.randomUUID().toString()
        teamItem.name = name
        garageRepository.addTeam(teamItem)
        // The mowers page adds the mowers to the selected team.
        setSelectedTeam(teamItem.teamId)

        // Without a leader the new team starts with no mowers.
        leader?.let {
            addToTeam(teamItem, leader, true)
        }
    }

    /**
     * Uses the given team without checking that it has been loaded. The leader flag is stored as 1
     * and a plain member as 0.
     */
    internal fun addToTeam(team: Team, mower: Mower, asLeader: Boolean = false) {
        mower.teamId = team.teamId
        mower.teamLeader = if (asLeader) 1 else 0
        garageRepository.updateMower(mower)
        selectedLeader = mower
    }

    fun addToTeam(teamId: String, mower: Mower, asLeader: Boolean = false) {
        // Does nothing until teamWithMower has a value that includes this id.
        teamWithMower.value?.let { teams ->
            val teamItem = teams.firstOrNull { item -> item.team.teamId == teamId }
            teamItem?.let {
                mower.teamId = teamItem.team.teamId
                mower.teamLeader = if (asLeader) 1 else 0
                garageRepository.updateMower(mower)
            }
        }
    }

    fun removeFromTeam(teamId: String, mower: Mower) {
        teamWithMower.value?.let { teams ->
            teams.firstOrNull { item -> item.team.teamId == teamId }?.also {
                // An empty string passes the isNullOrEmpty filter in mowers, so the mower is
                // listed as unassigned again.
                mower.teamId = ""
                mower.teamLeader = 0
                garageRepository.updateMower(mower)
            }
        }
    }

    /**
     * No mower record is updated here.
     */
    fun deleteTeam(teamId: String) {
        garageRepository.deleteTeam(teamId)
    }

    fun deleteAllTeams() {
        garageRepository.deleteTeams()
    }
}

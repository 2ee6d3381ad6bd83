/*
 * Chooses whether TeamListFragment lists all teams or one team's mowers.
 */
package selrovik.zaldetec.com.remote20.team.fragments

enum class TeamListMode {
    TEAMS_MODE,
    DETAIL_MODE
}

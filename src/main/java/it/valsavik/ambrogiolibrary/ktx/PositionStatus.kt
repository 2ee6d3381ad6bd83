package it.valsavik.ambrogiolibrary.ktx

/**
 * Where the robot stands with its map (Robot4000.CheckPositionStatus): the map header query is not
 * answered, the map has no origin yet, the goal position is not set, or it is.
 */
enum class PositionStatus {
    NOT_SUPPORTED,
    MAP_NOT_INITIALIZES,
    POSITION_NOT_SETTLED,
    POSITION_SETTLED
}

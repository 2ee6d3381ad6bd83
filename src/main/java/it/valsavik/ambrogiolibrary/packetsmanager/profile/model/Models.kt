package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

/**
 * A robot model of the profile database.
 * @param programId   Program id the robot's main board reports.
 * @param name        Name of the model.
 * @param image       File name of the model's picture, in the firmware folder.
 * @param description Description of the model.
 */
data class Models(
    @JvmField var programId: Int = 0,
    @JvmField var name: String = "",
    var image: String? = null,
    var description: String? = null
)

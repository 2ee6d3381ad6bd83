package selrovik.zaldetec.com.remote20.ktx

import selrovik.zaldetec.com.remote20.arch.repo.ProfileRepository

/**
 * check the revision of the firmware for the slaves using a [slaveId] and a [programId]
 * @return true if any slave in the did.dpd file has the given revision
 */
fun ProfileRepository.checkSlaveRevision(programId: Int, slaveId: String, slave_revision: Int) : Boolean {
    val didDpd = getDefaultFirmware(programId).getDeviceFirmware(slaveId, programId)
    var deviceRevisionOk = false
    // Stops at the first matching revision; an empty list returns false.
    for (it in didDpd) {
        deviceRevisionOk = it.revision == slave_revision
        if (deviceRevisionOk)
            break
    }
    return deviceRevisionOk
}

/**
 * check the revision of the firmware for the connected mower
 * @param boot_version is a [Int] that identifies a 'boot version' value
 * @return true the bootVersion is the same as the one saved in the database
 */
fun ProfileRepository.checkRevision(boot_version: Int) : Boolean {
    // Program id and revision both come from the same boot version.
    val programId = getProgramId(boot_version)
    val bootVersionRevision = getSwRevision(boot_version)
    val firmware_dao = getDefaultFirmware(programId)

    // A missing default firmware for this program counts as a mismatch.
    return (firmware_dao != null && firmware_dao.revision == bootVersionRevision)
}

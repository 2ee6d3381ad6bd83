/*
 * Extension functions on Robot4000 and BaseRobot that send protocol commands through `command` and
 * read the reply fields to produce an Int, Boolean or PositionStatus. A null reply is treated as
 * failure. Map reset and password change first query the backend or PDB version and then dispatch
 * to a per-version implementation, so a failed version query (-1) ends in false. The last two
 * functions map CAN ids to display names.
 */
package it.valsavik.ambrogiolibrary.ktx

import android.content.Context
import android.view.View

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.MapFile
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb4.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2.Backend as BackendV2
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend as BackendV3
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.protocols.Pdb as PdbV2
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb3.Pdb as PdbV3
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot

/**
 * ResetMap sends no reset for backend versions below this; versions above 4 fall to its else
 * branch and also return false.
 */
const val MIN_SUPPORTED_BACKEND_VERSION = 2
const val MIN_SUPPORTED_PDB_VERSION = 2

/**
 * changePassword only dispatches for PDB versions 2 through 4 inclusive.
 */
const val MAX_SUPPORTED_PDB_VERSION = 4

@Throws(IllegalAccessException::class, InstantiationException::class)
fun Robot4000.reset(){
    command(Boot.Reset())
}

@Throws(IllegalAccessException::class, InstantiationException::class)
fun Robot4000.run(){
    command(Boot.Run())
}

/**
 * The version query always uses the v4 Backend.GetVersion command. Returns -1 on a null reply or
 * any exception; -1 is below every minimum, so callers treat it as unsupported.
 */
fun Robot4000.BackendVersion() : Int{
    try {
        val q: Backend.GetVersion? = command(Backend.GetVersion())
        if(q != null){
            return q.versionRep.toInt()
        }
    }catch(e: Exception){
        e.printStackTrace()
    }
    return -1
}

/**
 * Declared on BaseRobot rather than Robot4000 so that changePassword works on any BaseRobot. Like
 * BackendVersion, it returns -1 on a null reply or an exception.
 */
fun BaseRobot<*, *>.PdbVersion() : Int{
    try {
        val q: Pdb.GetVersion? = command(Pdb.GetVersion())
        if(q != null){
            return q.versionRep.toInt()
        }
    }catch(e: Exception){
        e.printStackTrace()
    }
    return -1
}

/**
 * For example, v = 3 calls ResetMapV3Impl, v = -1 fails the minimum check, and v = 5 hits else.
 * Exceptions thrown inside the implementations are caught here and give false.
 */
fun Robot4000.ResetMap() : Boolean {
    try {
        val v = BackendVersion()
        if(v >= MIN_SUPPORTED_BACKEND_VERSION) {
            return when (v) {
                2 -> ResetMapV2Impl()
                3 -> ResetMapV3Impl()
                4 -> ResetMapV4Impl()
                else -> false
            }
        }
    }catch (e: Exception){
        e.printStackTrace()
    }

    return false
}

// The backend acknowledges a successful reset with 0xFF
@Throws(IllegalAccessException::class, InstantiationException::class)
fun Robot4000.ResetMapV2Impl() : Boolean {
    val q: BackendV2.ResetGps? = command(BackendV2.ResetGps())
    // okRep is a Byte, so the comparison is against 0xFF.toByte(), which is -1 as a signed byte.
    return q != null && q.okRep != null && q.okRep == 0xFF.toByte()
}

@Throws(IllegalAccessException::class, InstantiationException::class)
fun Robot4000.ResetMapV3Impl() : Boolean {
    val q: BackendV3.ResetGps? = command(BackendV3.ResetGps())
    // Same acknowledgement check as V2, using the v3 protocol's ResetGps reply.
    return q != null && q.okRep != null && q.okRep == 0xFF.toByte()
}

@Throws(IllegalAccessException::class, InstantiationException::class)
fun Robot4000.ResetMapV4Impl() : Boolean {
    val q: Backend.ResetGps? = command(Backend.ResetGps())
    return q != null && q.okRep != null && q.okRep == 0xFF.toByte()
}

/**
 * Not version-dispatched: it always sends the v4 SetGoal. Any nonzero resultRep counts as success.
 */
@Throws(IllegalAccessException::class, InstantiationException::class)
fun Robot4000.SetGoal() : Boolean {
    val q: Backend.SetGoal? = command(Backend.SetGoal())
    return q != null && q.resultRep != null && q.resultRep != 0.toByte()
}

// A zero origin means the map is not initialized; Short.MAX_VALUE marks an unset goal
@Throws(IllegalAccessException::class, InstantiationException::class)
fun Robot4000.CheckPositionStatus() : PositionStatus {
    val q: MapFile.QueryHeader? = command(MapFile.QueryHeader())
    // The checks run in order: null reply, then origin, then goal. For example, a nonzero origin
    // with goal_rowReps = 32767 yields POSITION_NOT_SETTLED.
    return if(q == null)
        PositionStatus.NOT_SUPPORTED
    else if(q.origin_latitudeReps == 0 || q.origin_longitudeReps == 0)
        PositionStatus.MAP_NOT_INITIALIZES
    else if(q.goal_rowReps == Short.MAX_VALUE || q.goal_colReps == Short.MAX_VALUE)
        PositionStatus.POSITION_NOT_SETTLED
    else PositionStatus.POSITION_SETTLED
}

@Throws(IllegalAccessException::class, InstantiationException::class)
fun Robot4000.GetConfig() : Boolean{
    val q: Backend.GetConfig? = command(Backend.GetConfig())
    // Tests bit 1 (mask 2). Flags 0b0110 give true and 0b0101 give false; a null reply gives
    // false.
    return q != null && (q.configFlagsRep and (1 shl 1)) != 0
}

fun BaseRobot<*, *>.changePassword(newPassword: String): Boolean {
    val version = PdbVersion()
    // A version of -1 from a failed query is outside the range and yields false without sending
    // any settings.
    return if(version in MIN_SUPPORTED_PDB_VERSION..MAX_SUPPORTED_PDB_VERSION) when(version) {
        2 -> changePasswordV2(newPassword)
        3 -> changePasswordV3(newPassword)
        4 -> changePasswordV4(newPassword)
        else -> false
    } else false
}

fun BaseRobot<*, *>.changePasswordV2(newPassword: String): Boolean {
    val q: PdbV2.GetMiscSettings? =
        command(PdbV2.GetMiscSettings())
    // Read-modify-write: the current misc settings are fetched and only the PIN is replaced, so
    // the other fields are sent back unchanged.
    if (q != null) {
        val settings = q.settings_miscRep
        // toShort throws NumberFormatException for non-numeric or out-of-range input such as
        // "40000". Nothing here catches it, so it propagates to the caller.
        settings.pinArg = newPassword.toShort()
        val set: PdbV2.SetMiscSettings? =
            command(PdbV2.SetMiscSettings(settings))
        return set != null && set.okRep != null && set.okRep == 0xFF.toByte()
    }
    return false
}

fun BaseRobot<*, *>.changePasswordV3(newPassword: String): Boolean {
    val q: PdbV3.GetMiscSettings? =
        command(PdbV3.GetMiscSettings())
    if (q != null) {
        val settings = q.settings_misc_v3Rep
        settings.pinArg = newPassword.toShort()
        val set: PdbV3.SetMiscSettings? =
            command(PdbV3.SetMiscSettings(settings))
        // Unlike V2, which expects the 0xFF ok byte, V3 and V4 report success as resultRep == 1.
        return set != null && set.resultRep != null && set.resultRep == 1.toByte()
    }
    return false
}

fun BaseRobot<*, *>.changePasswordV4(newPassword: String): Boolean {
    val q: Pdb.GetMiscSettings? =
        command(Pdb.GetMiscSettings())
    if (q != null) {
        val settings = q.settings_miscRep
        settings.pinArg = newPassword.toShort()
        val set: Pdb.SetMiscSettings? =
            command(Pdb.SetMiscSettings(settings))
        return set != null && set.resultRep != null && set.resultRep == 1.toByte()
    }
    return false
}

/**
 * Resolves the localized name through the view's context.
 */
fun View.getDeviceName(canId: Int) = context.getDeviceName(canId)
/**
 * Unrecognized CAN ids fall back to the R.string.unknown resource.
 */
fun Context.getDeviceName(canId: Int): String = when(canId) {
    0x64 -> getString(R.string.display)
    0x66 -> getString(R.string.connect)
    0x67 -> getString(R.string.inductive_charge)
    0x69 -> getString(R.string.receiverleft)
    0x6A -> getString(R.string.receiverright)
    0x08 -> getString(R.string.brushelessblade_center)
    0x09 -> getString(R.string.brushelessblade_left)
    0x0a -> getString(R.string.brushelessblade_right)
    else -> getString(R.string.unknown)
}

/**
 * Returns fixed strings for the same CAN ids as getDeviceName; the result is not localized and
 * needs no Context.
 */
fun getDeviceRealName(canId: Int) : String = when(canId){
    0x64 -> "display"
    0x66 -> "connect"
    0x67 -> "inductive"
    0x69 -> "receiver left"
    0x6A -> "receiver right"
    0x08 -> "brushelessblade center)"
    0x09 -> "brushelessblade left)"
    0x0a -> "brushelessblade right)"
    else -> "unknown"
}

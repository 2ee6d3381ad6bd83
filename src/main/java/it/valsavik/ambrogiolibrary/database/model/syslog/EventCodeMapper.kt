/*
 * Turns a syslog protocol notification into an integer event code by testing its runtime type.
 * Each recognised type maps to a fixed constant, a Failure passes through its own error code, and
 * anything else yields 0.
 */
package it.valsavik.ambrogiolibrary.database.model.syslog

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.Syslog

/**
 * Maps a syslog notification to its event code; a failure carries its own error code.
 */
internal object EventCodeMapper : (ProtocolObj.ProtocolNotification) -> Int
{

    override fun invoke(ntf: ProtocolObj.ProtocolNotification): Int
    {
        // Branches are tested top to bottom, and the first matching type decides the code.
        return when
        {
            ntf is Syslog.Halt -> 9987
            ntf is Syslog.FailedCharge -> 9992
            ntf is Syslog.WheelError -> 9993
            ntf is Syslog.PositionError -> 9997
            ntf is Syslog.CompassError -> 9996
            ntf is Syslog.Lift -> 9995
            ntf is Syslog.BladeError -> 9994
            ntf is Syslog.HighGrassError -> 9985
            ntf is Syslog.Tilt -> 9991
            ntf is Syslog.RotationSlip -> 9989
            ntf is Syslog.BlockedOnWire -> 9986
            ntf is Syslog.PushOnCharge -> 9983
            ntf is Syslog.Loop -> 9982
            ntf is Syslog.RapidReturn -> 9980
            ntf is Syslog.Bump -> 9979
            ntf is Syslog.CurrentBump -> 9978
            ntf is Syslog.Signal -> 9976
            ntf is Syslog.WireMarker -> 9975
            ntf is Syslog.BleTag -> 9974
            ntf is Syslog.UnBlock -> 9973
            ntf is Syslog.StopPressed -> 9972
            ntf is Syslog.Path -> 9971
            ntf is Syslog.PathAbort -> 9970
            // Unlike the branches above, this code comes from the notification itself, widened
            // with toInt; an unrecognised type reaches the else branch and gives 0.
            ntf is Syslog.Failure -> ntf.error_codeArg.toInt()
            else -> 0
        }
    }
}

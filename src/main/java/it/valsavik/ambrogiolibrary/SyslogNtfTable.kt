/*
 * Turns notifications of service 112 into typed objects: given a code byte and its raw payload, it
 * constructs the matching Syslog or SyslogServer notification, or returns null for any code the
 * table does not list. It implements NotificationRepository.NotificationTable and keeps no state
 * of its own, so each lookup depends only on its two arguments.
 */
package it.valsavik.ambrogiolibrary

import it.valsavik.ambrogiolibrary.communication.protocol.NotificationRepository
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.Syslog
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.SyslogServer

class SyslogNtfTable : NotificationRepository.NotificationTable {
    /**
     * Fixed service byte identifying which notifications this table handles.
     */
    override fun service(): Byte = 112

    @Suppress("unused")
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun lookForNotification(notificationCode: Byte, payload: ByteArray): ProtocolObj.ProtocolNotification? =
        when (notificationCode.toInt()) {
            // Each branch passes the payload straight to the type's constructor; this table does
            // no parsing or length check itself, and the branches are not in numeric order.
            44 -> Syslog.AreaCompleted(payload)
            43 -> Syslog.AreaWorked(payload)
            74 -> Syslog.MotorCode(payload)
            73 -> Syslog.MotorSerial(payload)
            -21 -> Syslog.BatteryCurrent(payload)
            108 -> Syslog.BatteryHot(payload)
            -39 -> Syslog.BatteryRechargeReport(payload)
            53 -> Syslog.BladeRpm(payload)
            52 -> Syslog.BladeState(payload)
            111 -> Syslog.BleTag(payload)
            -127 -> Syslog.Bump(payload)
            59 -> Syslog.BumpOnStation(payload)
            62 -> Syslog.BusStats(payload)
            34 -> Syslog.Datetime(payload)
            46 -> Syslog.Errors(payload)
            37 -> Syslog.Failure(payload)
            116 -> Syslog.GpsFix(payload)
            33 -> Syslog.Halt(payload)
            56 -> Syslog.IoStats(payload)
            81 -> Syslog.Loop(payload)
            49 -> Syslog.Connected(payload)
            -41 -> Syslog.NoGrass(payload)
            55 -> Syslog.NextStart(payload)
            119 -> Syslog.Path(payload)
            126 -> Syslog.Navigator(payload)
            51 -> Syslog.Currents(payload)
            120 -> Syslog.PathAbort(payload)
            66 -> Syslog.PartitionWork(payload)
            35 -> Syslog.Measures(payload)
            63 -> Syslog.MapFileOpened(payload)
            61 -> Syslog.MapFileCreated(payload)
            64 -> Syslog.MapFileError(payload)
            -122 -> Syslog.ManualMode(payload)
            115 -> Syslog.PushOnCharge(payload)
            41 -> Syslog.Rain(payload)
            67 -> Syslog.StartPartition(payload)
            38 -> Syslog.State(payload)
            68 -> Syslog.StopPartition(payload)
            42 -> Syslog.Schedule(payload)
            57 -> Syslog.Lift(payload)
            58 -> Syslog.Tilt(payload)
            36 -> Syslog.Shutdown(payload)
            65 -> Syslog.Signal(payload)
            79 -> Syslog.SmartRecharge(payload)
            60 -> Syslog.Sensors(payload)
            69 -> Syslog.SignalWatchdog(payload)
            39 -> Syslog.Start(payload)
            124 -> Syslog.GsmCarrier(payload)
            47 -> Syslog.GsmInfo(payload)
            48 -> Syslog.SimInfo(payload)
            89 -> Syslog.RotationSlip(payload)
            78 -> Syslog.Stop(payload)
            -120 -> Syslog.BackendCommand(payload)
            -121 -> Syslog.Keyboard(payload)
            54 -> Syslog.Tracefile(payload)
            122 -> Syslog.WorkUntil(payload)
            -19 -> Syslog.WorkFinished(payload)
            123 -> Syslog.ChargeUntil(payload)
            50 -> Syslog.WheelError(payload)
            125 -> Syslog.WireMarker(payload)
            // Codes 6, 7 and 8 are the only ones that map to SyslogServer types; every other
            // listed code builds a Syslog type.
            7 -> SyslogServer.EndOfStream(payload)
            8 -> SyslogServer.FilesystemError(payload)
            6 -> SyslogServer.StartOfFile(payload)
            32 -> Syslog.Version(payload)
            -20 -> Syslog.Chasm(payload)
            -126 -> Syslog.StopPressed(payload)
            105 -> Syslog.BlockedOnWire(payload)
            72 -> Syslog.RepeatedFailure(payload)
            75 -> Syslog.CompassError(payload)
            40 -> Syslog.FailedCharge(payload)
            70 -> Syslog.KeepOut(payload)
            80 -> Syslog.HighGrassError(payload)
            77 -> Syslog.BladeError(payload)
            45 -> Syslog.UnBlock(payload)
            76 -> Syslog.RapidReturn(payload)
            121 -> Syslog.CurrentBump(payload)
            // Any code absent from this list, such as 0 or 100, reaches the else branch below and
            // yields null without the payload being read.
            71 -> Syslog.PositionError(payload)
            -4 -> Syslog.RtcStopped(payload)
            -3 -> Syslog.RtcRestarted(payload)
            -2 -> Syslog.PowerOn(payload)
            else -> null
        }
}

/*
 * Immutable snapshot of a mower's identity and usage statistics, with text formatters for the
 * working times. Its defaults give " ----- " for the text fields and 0 for the numbers. The
 * companion factories fill every field from a stored Mower entity plus factory and statistics
 * structs. Those structs come in either the pdb3 or the pdb4 layout, and both factories pass the
 * values in the same positional order.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Factory
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Statistics

import selrovik.zaldetec.com.remote20.arch.room.entities.Mower

data class Robot4000Info(
    val modeltype: String = " ----- ", val revision: Int = 0,
    val autocheck: Int = 0,
    val serial: String = " ----- ", val btaddr: String = " ----- ",
    val activation: Int = 0,
    val firstCharge: Int = 0, val lastWorkingTime: Short = 0,
    val totalWorkingTime: Int = 0, val totalWorkingCycles: Int = 0
) {

    fun workingTimeToString(): String {
        val lwt: Short = lastWorkingTime
        // Splits the minutes into hours and a remainder; for example, 135 gives "2h 15m".
        return (lwt / 60).toString() + "h " + lwt % 60 + "m"
    }

    fun totalWorkingTimeToString(): String {
        // Whole days are removed first, then hours. For example, 1570 minutes leaves 1 day and 130
        // minutes, giving "1d 2h 10m". The day part is left out when it is zero.
        var tm = totalWorkingTime
        val days = tm / (60 * 24)
        tm -= days * 60 * 24
        val h = tm / 60
        tm %= 60
        if (days != 0) {
            return "$days" + "d " + h + "h " + tm + "m"
        }
        else
            return "$h" + "h " + tm + "m"
    }

    fun totalWorkingCyclesToString(): String {
        return totalWorkingCycles.toString()
    }

    companion object {

        fun createFromPdb3(
            mower: Mower,
            factory: Factory.FactoryV3,
            stats: Statistics.StatisticsMiscV3
        ): Robot4000Info {
            // The arguments are positional, so the validation date fills autocheck. The model type
            // is always empty, and null struct values become 0 or an empty string.
            return Robot4000Info(
                "",
                mower.revision,
                factory.validation_dateArg ?: 0,
                mower.factorySerial ?: "",
                mower.btAddress ?: "",
                factory.activation_dateArg ?: 0,
                stats.first_charge_dateArg ?: 0,
                stats.last_worked_minutesArg ?: 0,
                stats.total_worked_minutesArg ?: 0,
                stats.charge_countArg ?: 0
            )
        }

        /**
         * Same mapping as createFromPdb3, but it reads the pdb4 factory and statistics structs.
         */
        fun createFromPdb4(
            mower: Mower,
            factory: it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Factory.FactoryV4,
            stats: it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Statistics.StatisticsMisc
        ): Robot4000Info {
            return Robot4000Info(
                "",
                mower.revision,
                factory.validation_dateArg ?: 0,
                mower.factorySerial ?: "",
                mower.btAddress ?: "",
                factory.activation_dateArg ?: 0,
                stats.first_charge_dateArg ?: 0,
                stats.last_worked_minutesArg ?: 0,
                stats.total_worked_minutesArg ?: 0,
                stats.charge_countArg ?: 0
            )
        }
    }
}

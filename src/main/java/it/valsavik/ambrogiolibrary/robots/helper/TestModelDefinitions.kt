/*
 * Holds observable, parcelable snapshots of a robot's test readings: grass sensors, motors,
 * receivers, tilt, battery/rain/lift state, bump and lift sensors, and signal settings. They serve
 * data-binding views and can be passed between Android components. The observable models change
 * through update overloads that assign their fields and then call notifyChange once, so bound
 * views refresh together rather than field by field. Each model's writeToParcel and its Parcel
 * constructor must read and write the same fields in the same order and widths; changing one
 * without the other shifts every later value. TestStatus is parcel-only and not observable.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Holds no state of its own and only groups the nested model classes.
 */
class TestModelDefinitions {
    /**
     * Every constructor parameter has a default, so a no-argument constructor exists; the Parcel
     * constructor relies on it before overwriting each reading.
     */
    class GrassSensorInfo(@get:Bindable var frontLeft: Int = 0,
                          @get:Bindable var frontMiddle: Int = 0,
                          @get:Bindable var frontRight: Int = 0,
                          @get:Bindable var rearLeft: Int = 0,
                          @get:Bindable var rearMiddle: Int = 0,
                          @get:Bindable var rearRight: Int = 0) : BaseObservable(), Parcelable {

        /**
         * Returning 0 declares that the parcel holds no file descriptors; every model here returns
         * the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order front left, middle, right, then rear left, middle, right must match the reads
         * in the Parcel constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(frontLeft)
            dest.writeInt(frontMiddle)
            dest.writeInt(frontRight)
            dest.writeInt(rearLeft)
            dest.writeInt(rearMiddle)
            dest.writeInt(rearRight)
        }

        fun update(frontLeft: Int, frontMiddle: Int, frontRight: Int, rearLeft: Int, rearMiddle: Int, rearRight: Int) {
            this.frontLeft = frontLeft
            this.frontMiddle = frontMiddle
            this.frontRight = frontRight
            this.rearLeft = rearLeft
            this.rearMiddle = rearMiddle
            this.rearRight = rearRight

            // A single notifyChange after all six assignments refreshes every binding at once, so
            // a view never shows a mix of old and new readings.
            notifyChange()
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<GrassSensorInfo> {
            override fun createFromParcel(parcel: Parcel): GrassSensorInfo {
                return GrassSensorInfo(parcel)
            }

            /**
             * Returns an array of nulls of the requested size.
             */
            override fun newArray(size: Int): Array<GrassSensorInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds with all defaults of 0, then overwrites each field from the parcel in write
         * order.
         */
        constructor(parcel: Parcel) : this() {
            frontLeft = parcel.readInt()
            frontMiddle = parcel.readInt()
            frontRight = parcel.readInt()
            rearLeft = parcel.readInt()
            rearMiddle = parcel.readInt()
            rearRight = parcel.readInt()
        }
    }

    /**
     * Plain holder with no data binding, so changes to its fields notify nothing.
     */
    class TestStatus(var code: Int, var flags: Int, var error: Int) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The parameter flags shadows the property, so this.flags is needed to write the status
         * flags and not the parcel write flags.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeInt(this.flags)
            parcel.writeInt(error)
        }

        companion object CREATOR : Parcelable.Creator<TestStatus> {
            override fun createFromParcel(parcel: Parcel): TestStatus {
                return TestStatus(parcel)
            }

            override fun newArray(size: Int): Array<TestStatus?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Kotlin evaluates arguments left to right, so the three reads fill code, flags and error
         * in the order writeToParcel wrote them.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())
    }

    /**
     * The label comes from the constructor; every reading starts at 0 until an update or parcel
     * fills it.
     */
    class MotorInfo(@get:Bindable var motorLabel: Int) : BaseObservable(), Parcelable {
        @get:Bindable
        var motorRpm = 0

        /**
         * Values below 10 read as 0; for example 7 reads 0, 10 reads 10 and any negative value
         * reads 0, while the stored field keeps the raw number.
         */
        @get:Bindable
        var motorCurrent = 0
            get() {
                // Filter very small current values
                return if (field<10) 0 else field
            }

        @get:Bindable
        var motorTemp = 0

        @get:Bindable
        var motorDrvTemp = 0

        @get:Bindable
        var motorPwm = 0
        /**
         * Not bindable; stopFlags and the two multipliers are only stored, copied and parceled,
         * never applied to rpm or current here.
         */
        var stopFlags = 0
        var ampMultiplier = 0
        var rpmMultiplier = 0
        @get:Bindable
        var hasDrv = false
        @get:Bindable
        var showTemp = false
        @get:Bindable
        var showPwm = false
        /**
         * The default setter does not notify, so bound views see the new showTemp only at the next
         * notifyChange.
         */
        @Suppress("unused")
        fun showMotorTemp(show: Boolean) {
            showTemp = show
        }

        /**
         * Like showMotorTemp, this sends no change notification by itself.
         */
        @Suppress("unused")
        fun showMotorPwm(show: Boolean) {
            showPwm = show
        }

        /**
         * Leaves motorPwm, stopFlags and showPwm as they were.
         */
        fun update(rpm: Int, current: Int, temp: Int, drvTemp: Int, ampMul: Int, rpmMul: Int) {
            motorRpm = rpm
            motorCurrent = current
            motorTemp = temp
            motorDrvTemp = drvTemp
            ampMultiplier = ampMul
            rpmMultiplier = rpmMul

            notifyChange()
        }

        /**
         * Also forces showPwm to true, so once this overload runs the PWM display stays on until
         * something sets showPwm back to false.
         */
        fun update(rpm: Int, current: Int, temp: Int, drvTemp: Int, pwm: Int, flags: Int, ampMul: Int, rpmMul: Int) {
            motorRpm = rpm
            motorCurrent = current
            motorTemp = temp
            motorDrvTemp = drvTemp
            motorPwm = pwm
            stopFlags = flags
            showPwm = true
            ampMultiplier = ampMul
            rpmMultiplier = rpmMul

            notifyChange()
        }

        /**
         * Copies every field except motorLabel, so the receiver keeps its own label; motorCurrent
         * is read through the filtering getter, so a raw 7 on the source arrives as 0.
         */
        fun update(other: MotorInfo) {
            motorRpm = other.motorRpm
            motorCurrent = other.motorCurrent
            motorTemp = other.motorTemp
            motorDrvTemp = other.motorDrvTemp
            motorPwm = other.motorPwm
            stopFlags = other.stopFlags
            showPwm = other.showPwm
            ampMultiplier = other.ampMultiplier
            rpmMultiplier = other.rpmMultiplier
            hasDrv = other.hasDrv
            showTemp = other.showTemp
            showPwm = other.showPwm

            notifyChange()
        }

        /**
         * Writes the multipliers and stopFlags first, then label and readings, then three booleans
         * as bytes; motorCurrent goes through its getter, so a stored 7 is written as 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(ampMultiplier)
            parcel.writeInt(rpmMultiplier)
            parcel.writeInt(stopFlags)
            parcel.writeInt(motorLabel)
            parcel.writeInt(motorRpm)
            parcel.writeInt(motorCurrent)
            parcel.writeInt(motorTemp)
            parcel.writeInt(motorDrvTemp)
            parcel.writeInt(motorPwm)
            parcel.writeByte((if (hasDrv) 1 else 0).toByte())
            parcel.writeByte((if (showTemp) 1 else 0).toByte())
            parcel.writeByte((if (showPwm) 1 else 0).toByte())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MotorInfo> {
            override fun createFromParcel(parcel: Parcel): MotorInfo {
                return MotorInfo(parcel)
            }

            override fun newArray(size: Int): Array<MotorInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Passes 0 as a placeholder label, which the fourth read then replaces.
         */
        constructor(parcel: Parcel) : this(0) {
            ampMultiplier = parcel.readInt()
            rpmMultiplier = parcel.readInt()
            stopFlags = parcel.readInt()
            motorLabel = parcel.readInt()
            motorRpm = parcel.readInt()
            motorCurrent = parcel.readInt()
            motorTemp = parcel.readInt()
            motorDrvTemp = parcel.readInt()
            motorPwm = parcel.readInt()
            hasDrv = parcel.readByte() != 0.toByte()
            showTemp = parcel.readByte() != 0.toByte()
            showPwm = parcel.readByte() != 0.toByte()
        }
    }

    /**
     * The label comes from the constructor; vmeter and freq start at 0 and maker at false.
     */
    class ReceiverInfo(@get:Bindable var receiverLabel: Int) : BaseObservable(), Parcelable {
        @get:Bindable
        var vmeter = 0

        @get:Bindable
        var freq = 0

        @get:Bindable
        var maker = false
        /**
         * Leaves receiverLabel unchanged; the marker argument is stored in the field maker.
         */
        fun update(vmeter: Int, freq: Int, marker: Boolean) {
            this.vmeter = vmeter
            this.freq = freq
            maker = marker

            notifyChange()
        }

        /**
         * Unlike the MotorInfo copy, this also copies the label from the other receiver.
         */
        fun update(other: ReceiverInfo) {
            receiverLabel = other.receiverLabel
            vmeter = other.vmeter
            freq = other.freq
            maker = other.maker

            notifyChange()
        }

        /**
         * Order is label, vmeter, freq, then maker as a byte of 1 or 0, matching the Parcel
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(receiverLabel)
            parcel.writeInt(vmeter)
            parcel.writeInt(freq)
            parcel.writeByte((if (maker) 1 else 0).toByte())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ReceiverInfo> {
            override fun createFromParcel(parcel: Parcel): ReceiverInfo {
                return ReceiverInfo(parcel)
            }

            override fun newArray(size: Int): Array<ReceiverInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Passes 0 as a placeholder label, which the first read then replaces.
         */
        constructor(parcel: Parcel) : this(0) {
            receiverLabel = parcel.readInt()
            vmeter = parcel.readInt()
            freq = parcel.readInt()
            maker = parcel.readByte() != 0.toByte()
        }
    }

    /**
     * All three angles start at 0 and change only through update or the Parcel constructor.
     */
    class TiltInfo() : BaseObservable(), Parcelable {

        @get:Bindable
        var pitch = 0

        @get:Bindable
        var roll = 0

        @get:Bindable
        var incl = 0

        fun update(pitch: Int, roll: Int, incl: Int) {
            this.pitch = pitch
            this.roll = roll
            this.incl = incl

            notifyChange()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(pitch)
            parcel.writeInt(roll)
            parcel.writeInt(incl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TiltInfo> {
            override fun createFromParcel(parcel: Parcel): TiltInfo {
                return TiltInfo(parcel)
            }

            override fun newArray(size: Int): Array<TiltInfo?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this() {
            pitch = parcel.readInt()
            roll = parcel.readInt()
            incl = parcel.readInt()
        }
    }

    /**
     * Battery voltage is the only float among the models; the rest are ints and flags.
     */
    class MiscInfo() : BaseObservable(), Parcelable {

        @get:Bindable
        var batteryPercentage = 0

        @get:Bindable
        var batteryVoltage = 0f

        @get:Bindable
        var raining = false

        @get:Bindable
        var rainValue = 0

        @get:Bindable
        var lifted = false

        @get:Bindable
        var motionCounter = 0

        fun update(batteryPercentage: Int, batteryVoltage: Float, raining: Boolean, rainValue: Int, lifted: Boolean, motionCounter: Int) {
            this.batteryPercentage = batteryPercentage
            this.batteryVoltage = batteryVoltage
            this.raining = raining
            this.rainValue = rainValue
            this.lifted = lifted
            this.motionCounter = motionCounter

            notifyChange()

        }

        /**
         * Mixes int, float and byte writes; the Parcel constructor must use the same read type at
         * each position, or every later value is misread.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batteryPercentage)
            parcel.writeFloat(batteryVoltage)
            parcel.writeByte((if (raining) 1 else 0).toByte())
            parcel.writeInt(rainValue)
            parcel.writeByte((if (lifted) 1 else 0).toByte())
            parcel.writeInt(motionCounter)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MiscInfo> {
            override fun createFromParcel(parcel: Parcel): MiscInfo {
                return MiscInfo(parcel)
            }

            override fun newArray(size: Int): Array<MiscInfo?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this() {
            batteryPercentage = parcel.readInt()
            batteryVoltage = parcel.readFloat()
            raining = parcel.readByte() != 0.toByte()
            rainValue = parcel.readInt()
            lifted = parcel.readByte() != 0.toByte()
            motionCounter = parcel.readInt()
        }
    }

    /**
     * Bump readings are stored as Int and tilt as Short, while update receives bumps as Byte.
     */
    class SensorsInfo(
        @get:Bindable
        var lBump: Int = 0,
        @get:Bindable
        var mBump: Int = 0,
        @get:Bindable
        var rBump: Int = 0,
        @get:Bindable
        var bBump: Int = 0,
        @get:Bindable
        var lLift: Boolean = false,
        @get:Bindable
        var rLift: Boolean = false,
        @get:Bindable
        var lbLift: Boolean = false,
        @get:Bindable
        var rbLift: Boolean = false,
        @get:Bindable
        var airMarker: Boolean = false,
        @get:Bindable
        var stop: Boolean = false,
        @get:Bindable
        var charge: Boolean = false,
        @get:Bindable
        var rain: Boolean = false,
        @get:Bindable
        var motionSensor: Boolean = false,
        @get:Bindable
        var tilt: Short = 0
    ) : BaseObservable(), Parcelable {

    /**
     * Not bindable and not set by update; only the Parcel constructor fills it, so it stays false
     * on objects built any other way.
     */
    var nosidebump: Boolean = false

        /**
         * Byte to Int keeps the sign, so a byte of -1 becomes -1, not 255; tilt comes before
         * motionSensor here, unlike the constructor parameter order.
         */
        fun update(lBump: Byte, mBump: Byte, rBump: Byte, bBump: Byte, lLift: Boolean, rLift: Boolean, lbLift: Boolean, rbLift: Boolean, airMarker: Boolean, stop: Boolean, charge: Boolean, rain: Boolean, tilt: Short, motionSensor: Boolean) {
            this.lBump = lBump.toInt()
            this.mBump = mBump.toInt()
            this.rBump = rBump.toInt()
            this.bBump = bBump.toInt()
            this.lLift = lLift
            this.rLift = rLift
            this.lbLift = lbLift
            this.rbLift = rbLift
            this.airMarker = airMarker
            this.stop = stop
            this.charge = charge
            this.rain = rain
            this.tilt = tilt
            this.motionSensor = motionSensor

            notifyChange()

        }

        /**
         * True only when the reading is exactly 1; a value of 2 or -1 counts as inactive, and it
         * is recomputed when notifyChange refreshes the bindings.
         */
        @get:Bindable
        val lBumpActive: Boolean
            get() = lBump == 1

        @get:Bindable
        val rBumpActive: Boolean
            get() = rBump == 1

        @get:Bindable
        val mBumpActive: Boolean
            get() = mBump == 1

        @get:Bindable
        val bBumpActive: Boolean
            get() = bBump == 1

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Tilt is widened to an int, and nosidebump is written last, after the thirteen fields in
         * constructor order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(lBump)
            parcel.writeInt(mBump)
            parcel.writeInt(rBump)
            parcel.writeInt(bBump)
            parcel.writeByte((if (lLift) 1 else 0).toByte())
            parcel.writeByte((if (rLift) 1 else 0).toByte())
            parcel.writeByte((if (lbLift) 1 else 0).toByte())
            parcel.writeByte((if (rbLift) 1 else 0).toByte())
            parcel.writeByte((if (airMarker) 1 else 0).toByte())
            parcel.writeByte((if (stop) 1 else 0).toByte())
            parcel.writeByte((if (charge) 1 else 0).toByte())
            parcel.writeByte((if (rain) 1 else 0).toByte())
            parcel.writeByte((if (motionSensor) 1 else 0).toByte())
            parcel.writeInt(tilt.toInt())
            parcel.writeByte((if (nosidebump) 1 else 0).toByte())
        }

        companion object CREATOR : Parcelable.Creator<SensorsInfo> {
            override fun createFromParcel(parcel: Parcel): SensorsInfo {
                return SensorsInfo(parcel)
            }

            override fun newArray(size: Int): Array<SensorsInfo?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this() {
            lBump = parcel.readInt()
            mBump = parcel.readInt()
            rBump = parcel.readInt()
            bBump = parcel.readInt()
            lLift = parcel.readByte() != 0.toByte()
            rLift = parcel.readByte() != 0.toByte()
            lbLift = parcel.readByte() != 0.toByte()
            rbLift = parcel.readByte() != 0.toByte()
            airMarker = parcel.readByte() != 0.toByte()
            stop = parcel.readByte() != 0.toByte()
            charge = parcel.readByte() != 0.toByte()
            rain = parcel.readByte() != 0.toByte()
            motionSensor = parcel.readByte() != 0.toByte()
            // Narrowing back to Short keeps the low 16 bits, so any value that was written from a
            // Short comes back unchanged.
            tilt = parcel.readInt().toShort()
            nosidebump = parcel.readByte() != 0.toByte()
        }
    }

    /**
     * formatString is not bindable, so changing it alone does not refresh a bound channel.
     */
    class SignalSetting(@get:Bindable var signalType: String?, var formatString: String?) : BaseObservable(), Parcelable {
        @get:Bindable
        var channelIndex: Int = 0

        @get:Bindable
        var isAirmakerEnabled: Boolean = true

        @get:Bindable
        var noBorder: Boolean = false

        /**
         * Formats channelIndex plus 1, so index 0 with a format of "%d" yields "1"; formatString
         * must be set first, because !! throws when it is null.
         */
        val channel: String
            get() = String.format(formatString!!, channelIndex + 1)

        /**
         * Leaves signalType and formatString unchanged.
         */
        fun update(channelIndex: Int, airmakerOn: Boolean, noBorder: Boolean) {
            this.channelIndex = channelIndex
            isAirmakerEnabled = airmakerOn
            this.noBorder = noBorder

            notifyChange()
        }

        /**
         * Copies all five fields, including formatString, so the channel text follows the other
         * setting's format.
         */
        fun update(other: SignalSetting) {
            signalType = other.signalType
            channelIndex = other.channelIndex
            isAirmakerEnabled = other.isAirmakerEnabled
            noBorder = other.noBorder
            formatString = other.formatString

            notifyChange()
        }

        /**
         * writeString accepts null and readString returns it as null, so either string may be null
         * on both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(signalType)
            parcel.writeInt(channelIndex)
            parcel.writeByte((if (isAirmakerEnabled) 1 else 0).toByte())
            parcel.writeByte((if (noBorder) 1 else 0).toByte())
            parcel.writeString(formatString)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SignalSetting> {
            override fun createFromParcel(parcel: Parcel): SignalSetting {
                return SignalSetting(parcel)
            }

            override fun newArray(size: Int): Array<SignalSetting?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Starts with both strings null, then fills all five fields in write order.
         */
        constructor(parcel: Parcel) : this(null, null) {
            signalType = parcel.readString()
            channelIndex = parcel.readInt()
            isAirmakerEnabled = parcel.readByte() != 0.toByte()
            noBorder = parcel.readByte() != 0.toByte()
            formatString = parcel.readString()
        }
    }
}

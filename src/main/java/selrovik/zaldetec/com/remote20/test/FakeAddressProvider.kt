/*
 * A singleton that fits wherever a no-argument function returning RobotEntities.Address is
 * expected, and yields the same hardcoded values on every call.
 */
package selrovik.zaldetec.com.remote20.test

import com.zaldetec.valdalor.commons.connect.RobotEntities

// Supplies a fixed address for tests.
object FakeAddressProvider : () -> RobotEntities.Address {
    override fun invoke(): RobotEntities.Address {
        return RobotEntities.Address("Via Esempio 1",
                "Sampletown", "Italy", "00000", "IT")
    }
}

/*
 * Builds the scheduled job: each run sends and clears the pending command, or else sends a
 * direction slot.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.l60

val L60ViewModel.task: Runnable
    get() = Runnable {
        val controller = this.controller
        val command = synchronized(this) { mCommand.also { mCommand = null } }
        if (command != null) {
            controller?.command(command.toChar())
        } else {
            val direction = synchronized(this) { mDirections[mDirectionsIndex] }
            // After slot 9 the index wraps back to 0.
            mDirectionsIndex = mDirectionsIndex.plus(1) % L60ViewModel.DIRECTIONS_COUNT
            controller?.turn(direction.toInt())
        }
    }

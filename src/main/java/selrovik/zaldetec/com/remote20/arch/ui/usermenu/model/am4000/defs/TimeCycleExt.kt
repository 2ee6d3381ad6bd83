/*
 * Extension helpers for TimeCycleViewModel that copy, duplicate, compare and check a cycle's
 * times.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

/**
 * Assigns every field first and calls notifyChange last, so observers see the finished state.
 */
fun TimeCycleViewModel.copyFrom(o1 : TimeCycleViewModel) {
    start_time = o1.start_time
    stop_time = o1.stop_time
    enabled = o1.enabled
    areaMask = o1.areaMask
    setBordeCut(o1.borderCut)
    notifyChange()
}
fun TimeCycleViewModel.copy() : TimeCycleViewModel =
        TimeCycleViewModel(enabled, index, start_time,stop_time, areaMask, borderCut)

/**
 * The index is left out, so equal cycles in different slots still match.
 */
fun TimeCycleViewModel.compare(o1 : TimeCycleViewModel) : Boolean =
    o1.start_time == this.start_time &&
    o1.stop_time == this.stop_time &&
    o1.enabled == this.enabled &&
    o1.borderCut == this.borderCut &&
    o1.areaMask == this.areaMask
;

fun TimeCycleViewModel.duration() = this.stop_time - this.start_time

/**
 * Start 480 and stop 600 give duration 120, which is valid; equal times give 0, which is not.
 */
fun TimeCycleViewModel.isValid() =
        !isNull() && duration() > 0

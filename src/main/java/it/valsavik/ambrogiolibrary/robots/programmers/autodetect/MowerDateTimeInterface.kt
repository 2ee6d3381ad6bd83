package it.valsavik.ambrogiolibrary.robots.programmers.autodetect

/**
 * A robot's clock, as the bytes its backend sends and takes: the time and the date.
 */
interface MowerDateTimeInterface {
    var time: ByteArray
    var date: ByteArray
}

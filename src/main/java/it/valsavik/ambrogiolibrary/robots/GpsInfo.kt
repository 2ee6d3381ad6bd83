/*
 * Holds GPS module identification strings; toString wraps each field in angle brackets, separated
 * by dashes.
 */
package it.valsavik.ambrogiolibrary.robots

data class GpsInfo(
        val model: String,
        val revision : String,
        val imei : String,
        val ccid : String,
        val gnss : String
){
    override fun toString(): String {
        return "GpsInfo <${model}> - <${revision}> - <${imei}> - <${ccid}> - <${gnss}>"
    }
}

/*
 * Loads battery log definitions from an XML asset into a process-wide singleton and answers
 * lookups by numeric code and language. setup opens the asset and hands it to parseAsync, which
 * runs _parse on a new thread. _parse sends each log element through parseLog and buildBatteryLog,
 * appends the finished groups to batteryLogs under that list's lock, and then notifies the weakly
 * held listener. findBatteryLog, findTitle and getBatteryLog read the same list under the same
 * lock, so they can run while parsing is still filling it. Set the listener before calling setup,
 * or the completion callback can fire before anyone is registered.
 */
package com.zaldetec.valdalor.commons.trac

import android.content.Context

import com.zaldetec.valdalor.commons.trac.model.BatteryGroup
import com.zaldetec.valdalor.commons.trac.model.BatteryGroup.BatteryItem

import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList

import javax.xml.parsers.DocumentBuilderFactory

import org.w3c.dom.Element
import org.w3c.dom.Node

class BatteryLogXmlParser private constructor() {
    /**
     * Held weakly so the singleton does not keep a listener alive. Callbacks are silently dropped
     * once the listener is collected.
     */
    private var mListener = WeakReference<BatteryLogInterface?>(null)
    private val batteryLogs = ArrayList<BatteryGroup>()
    /**
     * Codes already added. parseLog uses it to keep only the first group for a duplicate code.
     */
    private val mCodes = ArrayList<Int>()

    val count: Int
        get() = batteryLogs.size

    fun setup(context: Context): BatteryLogXmlParser {
        try {
            context.assets.open(BATTERY_LOG_FILE).let(::parseAsync)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return this
    }

    fun setListener(listener: BatteryLogInterface?): BatteryLogXmlParser {
        mListener = WeakReference(listener)
        return this
    }

    /**
     * Falls back from the requested language to DEFAULT_LANG and then to a placeholder, so it
     * never returns null. For code 7 and "fr" with no usable French entry, it retries with "en".
     * If that also fails, it builds an item labelled "Unknown " with the description "CODE [7]".
     */
    fun findBatteryLog(batteryLogCode: Int, countryCode: String?): BatteryItem? {
        require(!(countryCode.isNullOrEmpty())) { "CountryCode cannot be null or empty!!!" }
        var flag = false
        var log: BatteryItem? = null
        synchronized(batteryLogs) {
        for(i in batteryLogs) {
            if (i.code == batteryLogCode) {
                log = i.getBatteryLogData(countryCode)
                // A missing entry, or one whose isNull is true, counts as not found. The loop
                // still stops at the first group with a matching code.
                if (log?.isNull == false)
                    flag = true
                break
            }
        }
        }

        // The recursion ends after one step because the retry passes DEFAULT_LANG itself.
        if (!flag && countryCode != DEFAULT_LANG)
            log = findBatteryLog(batteryLogCode, DEFAULT_LANG)
        else if (!flag)
            log = BatteryItem(DEFAULT_LANG, "Unknown ", "CODE [%d]".format(batteryLogCode))
        else
            log!!

        return log
    }

    private fun success() { mListener.get()?.onBatteryParserSuccess() }

    private fun failed() { mListener.get()?.onBatteryParserFailed() }

    /**
     * Any Exception, such as a malformed document or a non-numeric code, reports failure and skips
     * success. Groups parsed before the error stay in the list. Other Throwables also report
     * failure but are rethrown.
     */
    private fun _parse(inputStream: InputStream?) {
        try {
            val builder = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            val document = builder.parse(inputStream)

            document.documentElement.let {
                it.childNodes.let { nodes ->
                    for (i in 0 until nodes.length) {
                        with(nodes.item(i)) {
                            if (nodeType != Node.ELEMENT_NODE) {
                                return@with
                            }

                            if (nodeName == "board") {
                                parseBoard(this as Element)
                            }

                            if (nodeName == "log") {
                                parseLog(this as Element)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            failed()
            return
        } catch (e: Throwable) {
            failed()
            throw e
        } finally {
            // The stream is closed here on every path, so callers must not reuse it after parse or
            // parseAsync.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                //Ignore..
            }
        }

        success()
    }

    /**
     * Listener callbacks arrive on this new thread, not on the caller's thread.
     */
    fun parseAsync(inputStream: InputStream) {
        Thread {
            _parse(inputStream)
        }.start()
    }

    fun parse(inputStream: InputStream) {
        _parse(inputStream)
    }

    private fun parseLog(el: Element) {
        var g: BatteryGroup? = null
        el.childNodes.let {
            for(i in 0 until it.length) {
                it.item(i).apply {
                    if (this.nodeType != Node.ELEMENT_NODE)
                        return@apply

                    // Each code element starts a new group, so a second code inside one log
                    // discards the languages gathered for the first.
                    if (nodeName == "code") {
                        g = BatteryGroup(textContent.toInt())
                    }

                    // Language elements that come before any code element are ignored.
                    if (nodeName == "language" && g != null) {
                        g!!.add(buildBatteryLog(this as Element))
                    }
                }
            }
        }

        if (g != null && !mCodes.contains(g!!.code)) {
            synchronized(batteryLogs) { batteryLogs.add(g!!) }
            mCodes.add(g!!.code)
        }
    }

    private fun parseBoard(el: Element) {

    }

    private fun buildBatteryLog(el: Element): BatteryItem {
        return BatteryItem(el.getAttribute("lang")).also { log ->
            el.childNodes.let {
                for(i in 0 until it.length) {
                    it.item(i).apply {
                        if (nodeType != Node.ELEMENT_NODE)
                            return@apply

                        // If a field element repeats, the text of the last one wins.
                        if (nodeName == "label") {
                            log.label = textContent
                        }

                        if (nodeName == "description") {
                            log.description = textContent
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val BATTERY_LOG_FILE = "logs/batterylogAM2000.xml"

        private const val DEFAULT_LANG = "en"

        private var instance: BatteryLogXmlParser? = null

        fun getInstance(): BatteryLogXmlParser {
            if (instance == null) {
                instance = BatteryLogXmlParser()
            }

            return instance!!
        }

        /**
         * Prefers the label for the requested language and falls back to DEFAULT_LANG's label.
         * Returns null when no group has the code.
         */
        fun findTitle(code: Int, lang: String): String? {
            getInstance().batteryLogs.let { synchronized(it) {
                for(i in it) {
                    if (i.code == code) {
                        return (i.getBatteryLogData(lang) ?: i.getBatteryLogData(DEFAULT_LANG)!!).label
                    }
                }
            } }

            return null
        }

        fun getBatteryLog(batteryLogCode: Int, coutryCode: String): BatteryItem? {
            return getInstance().findBatteryLog(batteryLogCode, coutryCode)
        }
    }
}

/*
 * Loads error definitions from an XML asset into a process-wide singleton and serves description,
 * cause and solving text by error code and language. setup opens the asset and passes it to
 * parseAsync, which runs _parse on its own thread. _parse sends each log element through parseLog
 * and buildError, appends the finished groups to errors, and then tells the weakly held listener
 * whether parsing succeeded. findError, findTitle and getError read errors by index and take the
 * list's lock only per element, which works because the list is only ever appended to. Register
 * the listener before setup so the completion callback is not missed.
 */
package com.zaldetec.valdalor.commons.trac

import android.content.Context

import com.zaldetec.valdalor.commons.trac.model.ErrorGroup
import com.zaldetec.valdalor.commons.trac.model.ErrorGroup.ErrorItem

import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList

import javax.xml.parsers.DocumentBuilderFactory

import org.w3c.dom.Element
import org.w3c.dom.Node

class ErrorLogXmlParser private constructor() {
    /**
     * Held weakly, so callbacks are skipped once the listener has been collected.
     */
    private var mListener = WeakReference<ErrorLogInterface?>(null)
    private val errors = ArrayList<ErrorGroup>()
    /**
     * Codes already stored. parseLog checks it so that only the first group for a repeated code is
     * kept.
     */
    private val mCodes = ArrayList<Int>()

    /**
     * Read under the list's lock because the parse thread may be appending at the same time.
     */
    val count: Int
        get() = synchronized(errors) { errors.size }

    fun setListener(listener: ErrorLogInterface?): ErrorLogXmlParser {
        mListener = WeakReference(listener)
        return this
    }

    fun setup(context: Context): ErrorLogXmlParser {
        try {
            context.assets.open(ERROR_LOG_FILE).let(::parseAsync)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Never returns null. For code 42 and "de" with no usable German entry, it retries with "en".
     * If that also fails, it returns ErrorItem("en", "Unknown CODE [42]", "CODE [42]", null).
     */
    fun findError(errorCode: Int, countryCode: String?): ErrorItem? {
        require(!countryCode.isNullOrEmpty()) { "CountryCode cannot be null or empty!!!" }

        var flag = false
        var item: ErrorItem? = null
        // The lock is held only per element. Indices below count stay valid because parsing only
        // appends, so a group added during the loop is at most missed.
        for(i in 0 until count) {
            val e = synchronized(errors) { errors[i] }
            if (e.code == errorCode) {
                item = e.getErrorData(countryCode)
                // An entry that is missing or reports isNull leaves flag false, but the search
                // still stops at the first matching code.
                if (item != null && !item.isNull)
                    flag = true
                break
            }
        }

        // The recursion goes only one level deep because the retry uses DEFAULT_LANG.
        if (!flag && countryCode != DEFAULT_LANG) {
            item = findError(errorCode, DEFAULT_LANG)
        } else if (!flag)
            item = ErrorItem(DEFAULT_LANG, "Unknown ${String.format("CODE [%d]", errorCode)}", String.format("CODE [%d]", errorCode), null)
        else
            item!!

        return item
    }

    private fun success() { mListener.get()?.onErrorParserSuccess() }

    private fun failed() { mListener.get()?.onErrorParserFailed() }

    /**
     * An Exception reports failure and returns without success, keeping any groups already added.
     * Any other Throwable reports failure and is rethrown.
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
            // Closing happens on every path, so the caller's stream is consumed after parsing.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                //Ignore..
            }
        }

        success()
    }

    /**
     * Listener callbacks are delivered on this worker thread.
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
        var g: ErrorGroup? = null
        el.childNodes.let {
            for(i in 0 until it.length) {
                it.item(i).apply {
                    if (this.nodeType != Node.ELEMENT_NODE)
                        return@apply

                    // A non-numeric code throws here and ends the whole parse as a failure. A
                    // repeated code element replaces the group built so far.
                    if (nodeName == "code") {
                        g = ErrorGroup(textContent.toInt())
                    }

                    // Language elements seen before any code element are dropped.
                    if (nodeName == "language" && g != null) {
                        g!!.add(buildError(this as Element))
                    }
                }
            }
        }

        // A duplicate code keeps the earlier group, and the later one is discarded.
        if (g != null && !mCodes.contains(g!!.code)) {
            synchronized(errors) { errors.add(g!!) }
            mCodes.add(g!!.code)
        }
    }

    private fun parseBoard(el: Element) {

    }

    private fun buildError(el: Element): ErrorItem {
        return ErrorItem(el.getAttribute("lang")).also { err ->
            el.childNodes.let {
                for(i in 0 until it.length) {
                    it.item(i).apply {
                        if (nodeType != Node.ELEMENT_NODE)
                            return@apply

                        // Repeated description, cause or solving elements overwrite each other, so
                        // the last one wins.
                        if (nodeName == "description") {
                            err.description = textContent
                        }

                        if (nodeName == "cause") {
                            err.cause = textContent
                        }

                        if (nodeName == "solving") {
                            err.solving = textContent
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ERROR_LOG_FILE = "logs/errorlogAM2000.xml"

        private const val DEFAULT_LANG = "en"

        private var instance: ErrorLogXmlParser? = null

        fun getInstance(): ErrorLogXmlParser {
            if (instance == null) {
                instance = ErrorLogXmlParser()
            }

            return instance!!
        }

        /**
         * Returns the description in the requested language, or in DEFAULT_LANG when that language
         * is absent. An unknown code yields text such as "Code [42]", not null.
         */
        fun findTitle(code: Int, lang: String): String {
            getInstance().let {
                for(i in 0 until it.count) {
                    with(synchronized(it.errors) { it.errors[i] }) {
                        if (this.code == code) {
                            return (getErrorData(lang) ?: getErrorData(DEFAULT_LANG)!!).description
                        }
                    }
                }
            }

            return String.format("Code [%d]", code)
        }

        /**
         * The !! holds because findError always falls back to a placeholder item.
         */
        fun getError(errorCode: Int, coutryCode: String): ErrorItem {
            return getInstance().findError(errorCode, coutryCode)!!
        }
    }
}

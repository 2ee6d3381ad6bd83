/*
 * Shows an error log in a bottom sheet with its title and a body. Two buttons switch the body
 * between the cause and the solution, each drawn in its own background colour. A download button
 * gets the caller's listener and is visible only when the log has a trace file. With no error
 * given, only the bare layout is shown.
 */
package it.valsavik.ambrogiolibrary.customview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.commonutilities.LogUtils
import it.valsavik.ambrogiolibrary.database.model.AmbrogioLog

class ErrorHelpSheet(
    context: Context,
    val error: AmbrogioLog.ErrorLog? = null,
    var buttonListener: View.OnClickListener? = null
) : BottomSheetDialog(context, 0) {
    /**
     * Set in onCreate. Calling updateBody before then throws because this property is not yet
     * initialised.
     */
    lateinit var utils: LogUtils


    override fun onCreate(savedInstanceState: Bundle?) {
        utils = LogUtils(context)
        //Set the content of the dialog box
        val view = layoutInflater.inflate(R.layout.error_sheet, null)
        setContentView(view)
        super.onCreate(savedInstanceState)
        error?.let { err ->
            val title = view.findViewById<TextView>(R.id.title)
            title.text = utils.getRecordTitle(err)
            // Each button first changes which text the log selects, then calls updateBody so the
            // body reflects that choice.
            view.findViewById<Button>(R.id.cause_btn).setOnClickListener {
                err.showCause(view)
                updateBody(view)
            }
            view.findViewById<Button>(R.id.solution_btn).setOnClickListener {
                err.showSolving(view)
                updateBody(view)
            }
            //Set the body content
            updateBody(view)
            //Set the download button
            val button = view.findViewById<Button>(R.id.down_button)
            // findViewById returns null when the inflated layout has no such view, so the listener
            // and visibility are set only when the button exists.
            if (button != null) {
                button.setOnClickListener(buttonListener)
                button.visibility = if (error.hasTracefile) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Both texts are fetched on every call, and the log's current cause flag chooses which one is
     * shown. The cause is shown on a light red background and the solution on a light green one. A
     * null error leaves the body unchanged.
     */
    fun updateBody(view: View) {
        val errorCause = utils.getErrorCause(error)
        val errorSolving = utils.getErrorSolving(error)
        val bodyTv = view.findViewById<TextView>(R.id.body)
        val resources = view.resources
        error?.let {
            // Show the cause or the solution, depending on what the log currently selects
            if (it.getIsCause()) {
                bodyTv.text = errorCause
                bodyTv.setBackgroundColor(resources.getColor(R.color.light_red_transparent))
            } else {
                bodyTv.text = errorSolving
                bodyTv.setBackgroundColor(resources.getColor(R.color.light_green_transparent))
            }
        }
    }
}

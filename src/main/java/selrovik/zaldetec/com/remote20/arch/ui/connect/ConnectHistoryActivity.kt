/*
 * Shows a pie chart of one device's status summary over a chosen date range; the device IMEI comes
 * from saved state or the launching intent, and the activity closes if it has none. Date pickers
 * change mDateFrom and mDateTo; the refresh button, onCreate and onResume all pass that range to
 * ConnectViewModel.querySummary. Results come back through the summary LiveData, whose observer
 * draws the chart and removes the please-wait fragment. subscribe() must run before the first
 * query, and mImeiAddress must be set before the lazy viewModel is first read, because the IMEI is
 * captured when the view model is built.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.valdalor.telithttplibrary.TelitUtils
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import kotlin.LazyThreadSafetyMode
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.ui.base.PleaseWaitFragment
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.GregorianCalendar

class ConnectHistoryActivity : AppCompatActivity() {

    companion object {
        const val ImeiAddressKey = "_ImeiAddress_"
        /**
         * 24 h × 60 min × 60 s × 1000 ms; ONE_MONTH_MS is 30 such days.
         */
        const val ONE_DAY_MS = 86400000L
        const val ONE_MONTH_MS = 2592000000L
    }

    private var mImeiAddress: String? = null
    /**
     * Shared by both date listeners and used for each picker's starting date, so a picker opens on
     * the last date picked in either dialog, or on today before any pick.
     */
    private val mCalendar = GregorianCalendar()
    /**
     * The default range runs from 30 days ago to yesterday, both at the current clock time.
     */
    private var mDateTo: Date = Date(Date().time - ONE_DAY_MS)
    private var mDateFrom: Date = Date(Date().time - ONE_MONTH_MS)

    private val df = DateFormat.getDateInstance(DateFormat.MEDIUM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.history_layout)

        if (savedInstanceState != null) {
            mImeiAddress = savedInstanceState.getString(ImeiAddressKey, null)
        } else {
            mImeiAddress = intent.getStringExtra(ImeiAddressKey)
        }

        // Exits before any view or view-model setup runs.
        if (mImeiAddress == null) {
            finish()
            return
        }

        setupView()
        setupToolbar()

        // Stays up until the summary observer receives a non-null list.
        addPleseWaitFragment(getString(R.string.please_wait))

        subscribe()
        queryHistoryAndSummary()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        outState.putString(ImeiAddressKey, mImeiAddress)
    }

    /**
     * onResume also follows onCreate on a fresh start, so the first launch issues two summary
     * queries.
     */
    override fun onResume() {
        super.onResume()
        queryHistoryAndSummary()
    }

    private fun setupToolbar() {

        // The toolbar sits inside the app_bar view, so it is looked up through that parent.
        setSupportActionBar(findViewById<View>(R.id.app_bar).findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setHomeButtonEnabled(true) // show or hide the default home button
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupView() {

        findViewById<TextView>(R.id.date_from).text = df.format(mDateFrom)
        findViewById<TextView>(R.id.date_from).setOnClickListener {

            val view = it
            DatePickerDialog(view.context, dateFromListener, mCalendar.get(GregorianCalendar.YEAR),
                    mCalendar.get(GregorianCalendar.MONTH), mCalendar.get(GregorianCalendar.DAY_OF_MONTH)).apply {
                // The start must be at least one day before the end and no earlier than 60 days
                // ago; with the default end of now minus one day, the latest start is now minus
                // two days.
                datePicker.maxDate = mDateTo.time - ONE_DAY_MS
                datePicker.minDate = Date().time - (ONE_MONTH_MS * 2)
            }.show()
        }

        findViewById<TextView>(R.id.date_to).text = df.format(mDateTo)
        findViewById<TextView>(R.id.date_to).setOnClickListener {

            val view = it
            DatePickerDialog(view.context, dateToListener, mCalendar.get(GregorianCalendar.YEAR),
                    mCalendar.get(GregorianCalendar.MONTH), mCalendar.get(GregorianCalendar.DAY_OF_MONTH)).apply {
                // The end can be no later than yesterday and no earlier than the current start
                // date.
                datePicker.maxDate = Date().time - ONE_DAY_MS
                datePicker.minDate = mDateFrom.time
            }.show()
        }

        findViewById<Button>(R.id.down_button).setOnClickListener {
            // An empty list takes buildChart's else branch, which clears the chart while the new
            // query runs.
            buildChart(listOf())
            addPleseWaitFragment(getString(R.string.please_wait))
            queryHistoryAndSummary()
        }
    }

    private fun addPleseWaitFragment(message: String) {

        // The tag check keeps repeated taps from stacking several wait fragments.
        if (supportFragmentManager.findFragmentByTag("PleaseWaitFragment") == null) {
            supportFragmentManager.beginTransaction().add(R.id.frame, PleaseWaitFragment.NewInstance(message), "PleaseWaitFragment").commit()
        }
    }

    private fun removePleaseWaitFragment() {

        supportFragmentManager.findFragmentByTag("PleaseWaitFragment")?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * NONE skips synchronization, so the first access must happen on a single thread; here it is
     * subscribe() in onCreate.
     */
    val viewModel: ConnectViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ConnectViewModel> {
            with(PresfManager.getInstance()) {
                // A phone id is created once and stored in preferences; the view model gets both
                // its MD5 digest and the raw id.
                var telitPhoneId = this.getTelitPhoneId()
                if (telitPhoneId.isNullOrEmpty()) {
                    telitPhoneId = TelitUtils.createTelitCliendId(this@ConnectHistoryActivity)
                    this.setTelitPhoneId(telitPhoneId)
                }
                return@with parametersOf(mImeiAddress, TelitUtils.md5Digest(telitPhoneId!!), telitPhoneId)
            }
        }
    }

    private fun subscribe() {

        viewModel.summary.observe(this, Observer<List<HistoryAndSummaryRecord>> {
            // Null emissions are ignored, which leaves the wait fragment showing.
            it?.let {
                buildChart(it)
                removePleaseWaitFragment()
            }
        })
    }

    private fun queryHistoryAndSummary() {

        viewModel.querySummary(mDateFrom, mDateTo)
    }

    private fun buildChart(summaries: List<HistoryAndSummaryRecord>) {

        // An empty list, or percentages whose sum lies outside 1–100, clears the chart instead.
        if (summaries.size > 0 && !invalidPercentValue(summaries)) {

            val statusArray = resources.getStringArray(R.array.robot_status)
            val colorsArray = resources.obtainTypedArray(R.array.summary_background_colors)

            val colors = mutableListOf<Int>()

            val dataSet: PieDataSet
            val entries = ArrayList<PieEntry>()

            // slices of 2% or less are left out of the chart
            summaries.forEach {

                // For percents 60, 38.5 and 1.5, only the first two become slices; entries and
                // colors are appended together, so their indexes stay aligned.
                if (it.percent!! > 2.0f) {
                    // state indexes both the status-name array and the color array, so it must be
                    // within the bounds of each.
                    entries.add(PieEntry(it.percent!!, statusArray[it.state]))
                    // Returns -1 when the color array has no resource at that index.
                    colors.add(colorsArray.getResourceId(it.state, -1))
                }
            }

            // A TypedArray must be recycled once read; it is not used after this.
            colorsArray.recycle()

            dataSet = PieDataSet(entries, "")
            dataSet.setDrawValues(true)

            val colorValues = IntArray(colors.size)
            for (index in 0..colors.size - 1) {
                colorValues[index] = colors[index]
            }

            // This overload treats the values as color resource ids and resolves them through the
            // context.
            dataSet.setColors(colorValues, this)
            dataSet.notifyDataSetChanged()

            // These settings draw the percentage labels outside the slices, joined to them by
            // two-part lines.
            dataSet.setValueLinePart1OffsetPercentage(80.0f)
            dataSet.setValueLinePart1Length(0.2f)
            dataSet.setValueLinePart2Length(0.4f)
            dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

            dataSet.setValueTextColor(Color.BLACK)

            val data = PieData(dataSet)
            data.setValueTextColor(Color.BLACK)
            data.setValueTextSize(14f)
            data.setValueFormatter(PercentFormatter())

            findViewById<PieChart>(R.id.piechart).data = data
            findViewById<PieChart>(R.id.piechart).setEntryLabelColor(Color.WHITE)

            findViewById<PieChart>(R.id.piechart).setUsePercentValues(true)
            findViewById<PieChart>(R.id.piechart).description.setEnabled(false)

            findViewById<PieChart>(R.id.piechart).notifyDataSetChanged()
            // Redraws after a 300 ms delay rather than at once.
            findViewById<PieChart>(R.id.piechart).postInvalidateDelayed(300)

        } else {
            findViewById<PieChart>(R.id.piechart).data = null
            findViewById<PieChart>(R.id.piechart).postInvalidateDelayed(300)
        }
    }

    private fun invalidPercentValue(summaries: List<HistoryAndSummaryRecord>): Boolean {

        var summatory = 0.0f
        // A record with a null percent throws here.
        summaries.iterator().forEach { summatory += it.percent!! }

        // Sums of 0.5 or 100.5 count as invalid; 1.0 through 100.0 are valid.
        return !(summatory >= 1.0f && summatory <= 100.0f)
    }

    val dateFromListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

        mCalendar.set(GregorianCalendar.YEAR, year)
        // Only the date fields change, so the clock time left in mCalendar carries into the picked
        // date.
        mCalendar.set(GregorianCalendar.MONTH, monthOfYear)
        mCalendar.set(GregorianCalendar.DAY_OF_MONTH, dayOfMonth)

        mDateFrom = mCalendar.time
        findViewById<TextView>(R.id.date_from).text = df.format(mDateFrom)
    }

    val dateToListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->

        mCalendar.set(GregorianCalendar.YEAR, year)
        mCalendar.set(GregorianCalendar.MONTH, monthOfYear)
        mCalendar.set(GregorianCalendar.DAY_OF_MONTH, dayOfMonth)

        mDateTo = mCalendar.time
        findViewById<TextView>(R.id.date_to).text = df.format(mDateTo)
    }

    fun updateHistory() {}
}

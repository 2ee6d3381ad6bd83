/*
 * Feeds a RecyclerView timeline of syslog events, one syslog_event_layout row each, taking
 * colours, click rules and the owner from the shared SyslogUiHelper. Assigning data rebuilds every
 * event so that each duration runs up to the previous event's start. Rows are then bound through
 * data binding.
 */
package it.valsavik.ambrogiolibrary.syslog

import android.graphics.PorterDuff
import android.util.TypedValue

import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController

import com.zaldetec.valdalor.commons.base.BindableRecyclerAdapter
import com.zaldetec.valdalor.commons.base.BindableViewHolder

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.databinding.SyslogEventLayoutBinding

class SyslogTimelineAdapter(
    val helper: SyslogUiHelper,
    data: List<SyslogEvent> = listOf()
) : BindableRecyclerAdapter<SyslogEvent>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.syslog_event_layout

    /**
     * The constructor argument sets the field directly and bypasses this setter, so initial data
     * does not go through buildHistory.
     */
    override var data: List<SyslogEvent> = data
        set(value) {
            field = buildHistory(value)
            notifyDataSetChanged()
        }


    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind {
            // Reads by adapterPosition at bind time rather than by the position argument.
            val data = this@SyslogTimelineAdapter.data[adapterPosition]
            DataBindingUtil.bind<SyslogEventLayoutBinding>(itemView)?.apply {
                info = data
                helper = this@SyslogTimelineAdapter.helper

                container.setColorFilter(
                    this@SyslogTimelineAdapter.helper.getColor(data),
                    PorterDuff.Mode.SRC_ATOP
                )
                // A row opens a detail page only when the helper allows it and the event has
                // measurements.
                if( this@SyslogTimelineAdapter.helper.showEventDetail && data.source.measure != null ) {
                    val outValue = TypedValue()
                    with(itemView) {
                        if (context.theme.resolveAttribute(
                                R.attr.selectableItemBackgroundBorderless,
                                outValue, true)
                        )
                        {
                            // Uses the theme's borderless ripple when the attribute resolves;
                            // otherwise the background stays as it was.
                            main.setBackgroundResource(outValue.resourceId)
                        }
                    }

                    // The owner hears about the click before navigation to the detail fragment
                    // with the raw event.
                    itemView.setOnClickListener { _ ->
                        val action = SyslogFragmentDirections
                            .actionSyslogFragmentToSyslogDetailFragment(data.source)
                        this@SyslogTimelineAdapter.helper.owner.onSyslogHelperClick(data)
                        itemView.findNavController().navigate(action)
                    }

                } else {
                    // Views are recycled, so a row that was clickable before must lose its ripple
                    // and listener here.
                    main.background = null
                    itemView.setOnClickListener(null)
                    itemView.isClickable = false
                }

                // Applies the binding at once so a recycled row does not briefly show the old
                // event.
                executePendingBindings()
            }
        }
    }

    /**
     * Example: starts t0, t1, t2 give durations t0 to now, t1 to t0 and t2 to t1; the first event
     * is rebuilt without a stop time.
     */
    private fun buildHistory(events: List<SyslogEvent>): List<SyslogEvent> {
        val localData: MutableList<SyslogEvent> = mutableListOf()
        events.forEachIndexed { idx, event ->
            val item = if (idx == 0) {
                SyslogEvent(event.source)
            } else {
                SyslogEvent(
                    event.source,
                    events[idx - 1].source.datetime
                )
            }
            localData.add(item)
        }
        return localData
    }
}

package traceitems

import com.evrinex.autocadws.R

/**
 * The age groups of the traces palette's list, newest first: each header of the list names the
 * group of the traces below it.
 */
enum class TraceSection(private val label: Int) {
    TODAY(R.string.trace_section_today),
    THIS_WEEK(R.string.trace_section_this_week),
    THIS_MONTH(R.string.trace_section_this_month),
    EARLIER(R.string.trace_section_earlier);

    /** The header's text. */
    fun labelResId(): Int = label
}

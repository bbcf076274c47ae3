package formatting

import app.format.ValueFormatter

/** A flag as analytics reports it: "Yes" or "No" ([ValueFormatter.formatBoolean]). */
fun Boolean.toAnalyticsValue(): String = ValueFormatter.formatBoolean(this)

package formatting

/** A flag as analytics reports it: "Yes" or "No". */
fun Boolean.toAnalyticsValue(): String = if (this) "Yes" else "No"

package common

import app.analytics.ValueFlagEvent

/** The one-shot event wrapper under the name some callers use. */
typealias Event<T> = ValueFlagEvent<T>

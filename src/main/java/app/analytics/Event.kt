package app.analytics

/** The one-shot event wrapper under the name the screens use. */
typealias Event<T> = ValueFlagEvent<T>

package app.delegate

/** A part of the measurement client that writes to its log. */
interface LoggingComponent {
    fun logger(): MeasurementLogger
}

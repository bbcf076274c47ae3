package app.timezone

/** The device's time zone source that the tracker is built with. */
class TimezoneProvider

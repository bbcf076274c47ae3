package app.cloud2

/** Sources screen event: the drive license of a connected source is not valid ([type] of warning). */
class DriveLicenseEvent(val type: Int)

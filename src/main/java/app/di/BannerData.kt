package app.di

/** What the trial banner shows: whether it is visible, and the text with the days left. */
data class BannerData(@JvmField val show: Boolean, @JvmField val daysLeft: String)

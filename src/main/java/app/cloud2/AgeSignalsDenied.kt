package app.cloud2

import agesignals.AgeSignalsResult

/**
 * Purchases are not allowed: the age signals were not shared, or Play asks for the age to be
 * verified first (verificationRequired).
 */
data class AgeSignalsDenied(val verificationRequired: Boolean) : AgeSignalsResult()

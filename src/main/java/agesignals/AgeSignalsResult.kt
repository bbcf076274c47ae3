package agesignals

/**
 * What Play's age signals allow for the signed-in account: the whole app, the app without
 * purchases, or nothing.
 */
abstract class AgeSignalsResult

/** No age restriction applies (or Play gave no signal). */
object AgeSignalsAllowed : AgeSignalsResult()

/** A supervising parent declined the app: the app is closed after a dialog. */
object AgeSignalsBlocked : AgeSignalsResult()

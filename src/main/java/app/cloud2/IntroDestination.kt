package app.cloud2

/** Navigation event: redirect to the intro screen, with the destination's flag. */
class IntroDestination(val value: Boolean)

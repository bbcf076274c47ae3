package app.cloud2

import app.features.FeatureNotice

/** A feature asked for is switched off: the screen shows [notice]'s message. */
class FeatureDisabled(val notice: FeatureNotice) : DialogAction()

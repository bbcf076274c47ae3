package app.cloud2

import app.filebrowser.ErrorType

/** Navigation event: show the error screen for [errorType]. */
class ShowErrorScreen(val errorType: ErrorType)

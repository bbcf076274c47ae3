package app.cloud2

/** A snackbar's message, as the view models post it: the [ViewConfig] the snackbar is shown from. */
typealias SnackbarMessage = ViewConfig

package app.cloud2

/** The dialog shown once the file system has loaded after sign-in (at most one per load), posted as the file manager's dialog action. */
sealed class PostLoginDialog : DialogAction()

package app.cloud2

/** The dialog shown once the file system has loaded after sign-in (at most one per load). */
sealed class PostLoginDialog : DialogAction()

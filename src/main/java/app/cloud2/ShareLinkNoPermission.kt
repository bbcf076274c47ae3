package app.cloud2

/** Sources screen event: the user has no permission for a shared link; the dialog's texts. */
class ShareLinkNoPermission(val title: String, val body: String, val button: String)

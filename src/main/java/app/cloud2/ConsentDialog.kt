package app.cloud2

/** Post-login analytics consent dialog; [consentRequired] when consent must be asked, else informational. */
class ConsentDialog(val consentRequired: Boolean) : PostLoginDialog()

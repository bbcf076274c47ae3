package app.cloud2

/** Post-login dialog welcoming a student account. */
class StudentWelcomeDialog : PostLoginDialog()

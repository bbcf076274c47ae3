package app.login

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Tells the crash reports which user they come from. */
class UserReporter(private val crashlytics: FirebaseCrashlytics) {

    fun setUserEmail(email: String) {
        crashlytics.setCustomKey("user_email", email)
    }
}

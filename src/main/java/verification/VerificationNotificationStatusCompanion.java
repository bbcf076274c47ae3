package verification;

/** The companion object of VerificationNotificationStatus. */
public final class VerificationNotificationStatusCompanion {
}

package notifications;

/** The companion object of DownloadNotificationStatus. */
public final class DownloadNotificationStatusCompanion {
}

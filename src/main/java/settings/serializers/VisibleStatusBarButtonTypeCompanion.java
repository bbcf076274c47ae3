package settings.serializers;

/** The companion object of VisibleStatusBarButtonType. */
public final class VisibleStatusBarButtonTypeCompanion {
}

package settings.serializers;

/** The companion object of ThemeType. */
public final class ThemeTypeCompanion {
}

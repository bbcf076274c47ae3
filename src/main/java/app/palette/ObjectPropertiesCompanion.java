package app.palette;

/** The companion object of {@link ObjectPropertiesFragment}: it holds no state, and callers only read it. */
public final class ObjectPropertiesCompanion {
}

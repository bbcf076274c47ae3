package app.loading;

/**
 * The content loader's companion object. Its timings (500 ms before showing, 500 ms shown at
 * least) are written inline in the loader, so it holds no members.
 */
public final class ContentLoaderCompanion {
}

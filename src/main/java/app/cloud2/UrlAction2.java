package app.cloud2;

/**
 * Dialog action holding a URL string, kept exactly as given.
 */
public final class UrlAction2 extends DialogAction {
    public final String url;

    public UrlAction2(String str) {
        qo.k_2.f(str, "url");
        this.url = str;
    }
}

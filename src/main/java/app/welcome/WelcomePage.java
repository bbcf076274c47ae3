package app.welcome;

/** One page of the welcome screen: its title, description and picture. */
public final class WelcomePage {
    public final String title;
    public final CharSequence description;
    public final int imageRes;

    public WelcomePage(String title, CharSequence description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }
}

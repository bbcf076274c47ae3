package app.cloud2;

/**
 * Dialog action carrying content text, a numeric amount and an enabled flag.
 */
public final class ContentEvent extends DialogAction {

    public final String content;

    public final double amount;

    public final boolean enabled;

    public ContentEvent(String content, double amount, boolean enabled) {
        qo.k_2.f(content, "content");
        this.content = content;
        this.amount = amount;
        this.enabled = enabled;
    }
}

package items;

/**
 * A request to show the multiline text editor: its starting content, the text height and whether
 * the text carries a style.
 */
public final class MTextRequest {
    public final String content;
    public final double textHeight;
    public final boolean hasStyle;

    public MTextRequest(String content, double textHeight, boolean hasStyle) {
        this.content = content;
        this.textHeight = textHeight;
        this.hasStyle = hasStyle;
    }
}

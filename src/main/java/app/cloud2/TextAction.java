/*
 * A DialogAction carrying one text string, which may be null.
 */
package app.cloud2;

public final class TextAction extends DialogAction {
    public final String text;

    public TextAction(String str) {
        this.text = str;
    }
}

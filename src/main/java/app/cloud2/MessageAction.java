/*
 * UI action carrying message text. The SpannableString constructor leaves message null, while the
 * String constructor sets message and data to the same string.
 */
package app.cloud2;

import android.text.SpannableString;

public final class MessageAction extends UiAction {
    public final CharSequence data;

    public MessageAction(SpannableString spannableString) {
        this.data = spannableString;
        this.message = null;
    }

    public final String message;

    public MessageAction(final String message) {
        this.message = message;
        this.data = message;
    }
}

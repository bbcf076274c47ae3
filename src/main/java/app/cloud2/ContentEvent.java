/*
 * A DialogAction carrying a non-null content string together with a numeric amount and an enabled
 * flag.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;

public final class ContentEvent extends DialogAction {

    public final String content;

    public final double amount;

    public final boolean enabled;

    public ContentEvent(String content, double amount, boolean enabled) {
        // Only content is null-checked; amount and enabled are primitives.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.amount = amount;
        this.enabled = enabled;
    }
}

/*
 * A DialogAction event carrying a key and a value, either of which may be null.
 */
package app.cloud2;

import org.jetbrains.annotations.Nullable;

public final class KeyValueHolder extends DialogAction {
    public final String key;
    public final String value;

    public KeyValueHolder(@Nullable String key, @Nullable String value) {
        super();
        this.key = key;
        this.value = value;
    }
}

/*
 * A value type that carries no fields: any two instances are equal, and equals, hashCode and
 * toString all report the same fixed defaults.
 */
package app.assistant;

/**
 * Assistant web view state; all properties hold their default values.
 */
public final class AssistantWebViewState {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssistantWebViewState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so every instance hashes to 1237 * 29791 + 1237 =
        // 36852704, consistent with equals treating all instances alike.
        int i = Boolean.hashCode(false) * 29791;
        return Boolean.hashCode(false) + i;
    }

    @Override
    public final String toString() {
        return "AssistantWebViewState(isReady=" + false + ", currentUrl=" + ((String) null) + ", error=" + ((String) null) + ", isLoading=" + false + ")";
    }
}

/*
 * Holds the assistant screen's state as one immutable value: whether the web view is ready, the
 * current URL, the last error, a loading flag and a list of pending messages. Changes are made by
 * building a new instance, usually through copy, which keeps or resets each field according to a
 * bit mask. equals compares all five fields. hashCode and toString also carry a constant false for
 * isVisible, which has no field.
 */
package assistant;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AssistantUiState {
    public final boolean isWebViewReady;
    public final String currentUrl;
    public final String lastError;
    public final boolean isLoading;
    /**
     * Raw list with no element type; equals compares it by content through the list's own equals.
     */
    public final List pendingMessages;

    public AssistantUiState(boolean isWebViewReady, String currentUrl, String lastError, boolean isLoading,
            List pendingMessages) {
        this.isWebViewReady = isWebViewReady;
        this.currentUrl = currentUrl;
        this.lastError = lastError;
        this.isLoading = isLoading;
        this.pendingMessages = pendingMessages;
    }

    // A set bit in mask keeps the state's own value; a cleared bit takes the reset value or the given list.
    public static AssistantUiState copy(AssistantUiState state, List list, int mask) {
        // Example: mask 0x22 keeps isWebViewReady and pendingMessages, sets currentUrl and
        // lastError to null, sets isLoading to false and ignores list. Mask 0 returns a fully
        // reset state that holds list. Bit 0x01 is never read.
        boolean isWebViewReady = (mask & 2) != 0 ? state.isWebViewReady : false;
        String currentUrl = (mask & 4) != 0 ? state.currentUrl : null;
        String lastError = (mask & 8) != 0 ? state.lastError : null;
        boolean isLoading = (mask & 0x10) != 0 ? state.isLoading : false;
        List pendingMessages = (mask & 0x20) != 0 ? state.pendingMessages : list;
        return new AssistantUiState(isWebViewReady, currentUrl, lastError, isLoading, pendingMessages);
    }

    @Override
    public final boolean equals(Object o) {
        // Identical references are equal at once. Otherwise every field must match, and the two
        // strings and the list are compared null-safely.
        if (this != o) {
            if (o instanceof AssistantUiState) {
                AssistantUiState other = (AssistantUiState) o;
                if (isWebViewReady == other.isWebViewReady && Intrinsics.areEqual(currentUrl, other.currentUrl)
                        && Intrinsics.areEqual(lastError, other.lastError) && isLoading == other.isLoading
                        && Intrinsics.areEqual(pendingMessages, other.pendingMessages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // The first term stands for isVisible, which is always false.
    @Override
    public final int hashCode() {
        int readyHash = (Boolean.hashCode(false) * 31 + Boolean.hashCode(isWebViewReady)) * 31;
        String currentUrl = this.currentUrl;
        // A null string adds 0 before the next multiplication by 31.
        int urlHash = (readyHash + (currentUrl == null ? 0 : currentUrl.hashCode())) * 31;
        String lastError = this.lastError;
        int loadingHash = ((urlHash + (lastError != null ? lastError.hashCode() : 0)) * 31
                + Boolean.hashCode(isLoading)) * 31;
        // Unlike the strings, pendingMessages is hashed without a null check, so hashCode needs it
        // non-null.
        return pendingMessages.hashCode() + loadingHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AssistantUiState(isVisible=false, isWebViewReady=").append(isWebViewReady)
                .append(", currentUrl=").append(currentUrl).append(", lastError=").append(lastError)
                .append(", isLoading=").append(isLoading).append(", pendingMessages=").append(pendingMessages)
                .append(")").toString();
    }
}

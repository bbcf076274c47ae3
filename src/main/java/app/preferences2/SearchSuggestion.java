/*
 * An immutable record of a suggestion's text, provider type and timestamp, with equality and
 * hashing over all three fields.
 */
package app.preferences2;

import com.google.android.gms.internal.play_billing.j3_2;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestion {
    public final String providerType;
    public final String text;
    public final long timestamp;

    public SearchSuggestion(String text, String providerType, long timestamp) {
        this.text = text;
        this.providerType = providerType;
        this.timestamp = timestamp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSuggestion)) {
            return false;
        }
        SearchSuggestion searchSuggestion = (SearchSuggestion) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the text
        // and providerType checks here tolerate null.
        if (!Intrinsics.areEqual((Object)this.text, (Object)searchSuggestion.text)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.providerType, (Object)searchSuggestion.providerType)) {
            return false;
        }
        return this.timestamp == searchSuggestion.timestamp;
    }

    public int hashCode() {
        // Mixes the same three fields that equals compares, with 31 as the multiplier between
        // steps.
        return Long.hashCode(this.timestamp) + j3_2.j(this.text.hashCode() * 31, this.providerType, 31);
    }

    public String toString() {
        String text = this.text;
        String providerType = this.providerType;
        long timestamp = this.timestamp;
        // The timestamp is printed as its raw number.
        return "SearchSuggestion(text=" + text + ", providerType=" + providerType + ", timestamp=" + timestamp + ")";
    }
}

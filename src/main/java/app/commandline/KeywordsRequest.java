/*
 * Value wrapper for a keyword list. equals and hashCode delegate to the ArrayList, so requests
 * match when they hold equal elements in the same order, and a null list makes both throw.
 */
package app.commandline;

import java.util.ArrayList;

public final class KeywordsRequest {
    public final ArrayList keywords;


    public KeywordsRequest(ArrayList arrayList) {
        this.keywords = arrayList;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordsRequest)) {
            return false;
        }
        return this.keywords.equals(((KeywordsRequest) obj).keywords);
    }


    public final int hashCode() {
        return this.keywords.hashCode();
    }


    public final String toString() {
        return "KeywordsRequest(keywords=" + this.keywords + ")";
    }
}

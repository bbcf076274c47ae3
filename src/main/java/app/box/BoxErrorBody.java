/*
 * Value holder for an error reply with three nullable strings: a code, an OAuth error and its
 * description. equals, hashCode and toString all use exactly these three fields, so two bodies
 * with equal fields compare equal and hash alike.
 */
package app.box;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class BoxErrorBody {
    public final String code;
    public final String oauthError;
    public final String oauthErrorDescription;

    public BoxErrorBody(String code, String oauthError, String oauthErrorDescription) {
        this.code = code;
        this.oauthError = oauthError;
        this.oauthErrorDescription = oauthErrorDescription;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof BoxErrorBody)) {
            return false;
        }
        BoxErrorBody that = (BoxErrorBody) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oauthError, that.oauthError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oauthErrorDescription, that.oauthErrorDescription)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.code;
        int hash = 0;
        // Computes (h(code) * 31 + h(oauthError)) * 31 + h(oauthErrorDescription), where a null
        // field counts as 0; with all three null the hash is 0.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.oauthError;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.oauthErrorDescription;
        if (str3 != null) {
            hash = str3.hashCode();
        }
        return result2 + hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BoxErrorBody(code=");
        sb.append(this.code);
        sb.append(", oauthError=");
        sb.append(this.oauthError);
        sb.append(", oauthErrorDescription=");
        // The description and the closing ')' are passed to StringHelpers.appendStringAndChar,
        // whose result is the returned text.
        return StringHelpers.appendStringAndChar(sb, this.oauthErrorDescription, ')');
    }
}

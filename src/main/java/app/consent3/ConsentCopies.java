/*
 * Holds eight strings set once by the constructor, with value-based equals, hashCode and toString
 * over all of them in declaration order.
 */
package app.consent3;

import kotlin.jvm.internal.Intrinsics;
import app.checks.StringConcat;
import strings.StringBuilders;

public final class ConsentCopies {
    public final String copies;
    public final String country;
    public final String locale;
    public final String okButtonText;
    public final String richText;
    public final String selectAllText;
    public final String subtitle;
    public final String title;

    /**
     * Stores the eight arguments as given without any check. Since all of them are Strings, the
     * compiler cannot catch two arguments passed in the wrong order.
     */
    public ConsentCopies(String copies, String country, String locale, String okButtonText, String richText, String selectAllText, String subtitle, String title) {
        this.copies = copies;
        this.country = country;
        this.locale = locale;
        this.okButtonText = okButtonText;
        this.richText = richText;
        this.selectAllText = selectAllText;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentCopies)) {
            return false;
        }
        ConsentCopies consentCopies = (ConsentCopies) obj;
        if (!Intrinsics.areEqual(this.copies, consentCopies.copies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, consentCopies.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, consentCopies.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.okButtonText, consentCopies.okButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.richText, consentCopies.richText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectAllText, consentCopies.selectAllText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, consentCopies.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, consentCopies.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.copies.hashCode() * 31;
        hashCode = (hashCode + (this.country == null ? 0 : this.country.hashCode())) * 31;
        hashCode = (hashCode + (this.locale == null ? 0 : this.locale.hashCode())) * 31;
        hashCode = (hashCode + (this.okButtonText == null ? 0 : this.okButtonText.hashCode())) * 31;
        hashCode = (hashCode + (this.richText == null ? 0 : this.richText.hashCode())) * 31;
        hashCode = (hashCode + (this.selectAllText == null ? 0 : this.selectAllText.hashCode())) * 31;
        hashCode = (hashCode + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        return hashCode + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb2 = StringBuilders.startBuilder("ConsentCopies(copies=", this.copies, ", country=", this.country, ", locale=");
        StringConcat.appendPair(sb2, this.locale, ", okButtonText=", this.okButtonText, ", richText=");
        StringConcat.appendPair(sb2, this.richText, ", selectAllText=", this.selectAllText, ", subtitle=");
        return StringConcat.appendPairAndFinish(sb2, this.subtitle, ", title=", this.title, ")");
    }
}

/*
 * Holds a list of ConsentCopy entries and seven strings (country, locale, okButtonText, richText,
 * selectAllText, subtitle, title) as a serializable value. ConsentCopiesSerializer decodes it
 * through the bitmask constructor, which checks that every required element was seen. The plain
 * constructor builds it directly. The static childSerializers array supplies the list serializer
 * that ConsentCopiesSerializer reuses for element 0.
 */
package consent.model;

import com.google.android.gms.internal.play_billing.j3_2;

import java.util.List;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;

@up.g_2
public final class ConsentCopies {
    public static final ConsentCopiesCompanion Companion = new ConsentCopiesCompanion();
    /**
     * Only slot 0 is filled, because ConsentCopiesSerializer reads just this slot for the copies
     * list. The string slots stay null since it uses StringSerializer directly.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(ConsentCopySerializer.INSTANCE), null, null, null, null, null, null, null};
    public final List<ConsentCopy> copies;
    public final String country;
    public final String locale;
    public final String okButtonText;
    public final String richText;
    public final String selectAllText;
    public final String subtitle;
    public final String title;

    /**
     * Bit n of i is set when element n of the descriptor was decoded, in the order copies,
     * country, locale, okButtonText, richText, selectAllText, subtitle, title.
     */
    public ConsentCopies(int i, List list, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        // 253 has every bit from 0 to 7 except bit 1, so only country may be absent. With
        // everything but country decoded, i is 253 and the check passes. A missing locale gives
        // 249, and 249 & 253 is 249, so the check fails.
        if (253 != (i & 253)) {
            PluginExceptionsKt.throwMissingFieldException(i, 253, ConsentCopiesSerializer.descriptor);
            throw null;
        }
        this.copies = list;
        // A missing country becomes null. The other fields are taken as passed, since the mask
        // check has shown they were decoded.
        if ((i & 2) == 0) {
            this.country = null;
        } else {
            this.country = str;
        }
        this.locale = str2;
        this.okButtonText = str3;
        this.richText = str4;
        this.selectAllText = str5;
        this.subtitle = str6;
        this.title = str7;
    }

    @Override
    public final boolean equals(Object obj) {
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
    public final int hashCode() {
        int hashCode = this.copies.hashCode() * 31;
        String str = this.country;
        return this.title.hashCode() + j3_2.j(j3_2.j(j3_2.j(j3_2.j(j3_2.j((hashCode + (str == null ? 0 : str.hashCode())) * 31, this.locale, 31), this.okButtonText, 31), this.richText, 31), this.selectAllText, 31), this.subtitle, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConsentCopies(copies=");
        sb.append(this.copies);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", locale=");
        qo.i_2.w(sb, this.locale, ", okButtonText=", this.okButtonText, ", richText=");
        qo.i_2.w(sb, this.richText, ", selectAllText=", this.selectAllText, ", subtitle=");
        return qo.i_2.l(sb, this.subtitle, ", title=", this.title, ")");
    }

    /**
     * Only copies is checked for null here; the seven strings are stored as given, country
     * included.
     */
    public ConsentCopies(List list, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        Intrinsics.checkNotNullParameter(list, "copies");
        this.copies = list;
        this.country = str;
        this.locale = str2;
        this.okButtonText = str3;
        this.richText = str4;
        this.selectAllText = str5;
        this.subtitle = str6;
        this.title = str7;
    }
}

// Library statics merged under a short name, handing on to the real ones: f is bundleOf (pairs as
// Kotlin's Pair or ao.j), y is Compose's Int.sp, j checks a tagged ASN.1 object is context-specific
// (Bouncy Castle's ASN1Util.checkContextTagClass).
package oj;

import android.os.Bundle;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.core.os.BundleKt;

import org.bouncycastle.asn1.BERTags;

import kotlin.Pair;

public final class a_2 {
    private a_2() {
    }

    public static Bundle f(Object... pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            Object pair = pairs[i];
            real[i] = pair instanceof ao.j ? ((ao.j) pair).toPair() : (Pair) pair;
        }
        return BundleKt.bundleOf(real);
    }

    public static long y(int value) {
        return TextUnitKt.getSp(value);
    }

    public static xq.h0_2 j(xq.h0_2 taggedObject) {
        if (taggedObject.tagged.getTagClass() != BERTags.CONTEXT_SPECIFIC) {
            throw new IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags");
        }
        return taggedObject;
    }
}

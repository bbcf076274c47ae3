/*
 * Pairs a bounds provider with a continuation. toString renders the pair as Request@, then the hex
 * hash code, an optional bracketed name, the current bounds and the continuation.
 */
package ui.scroll2;

import bounds.BoundsProvider;

import strings.StringBuilders;

import text.JsonConverterFactories;

public final class ScrollRequest {
    public final BoundsProvider boundsProvider;
    public final bp.k_2 continuation;

    public ScrollRequest(BoundsProvider boundsProvider, bp.k_2 continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        bp.k_2 continuation = this.continuation;
        bp.c0_2 nameElement = (bp.c0_2) continuation.p.G(bp.c0_2.k);
        String str = nameElement != null ? nameElement.e : null;
        StringBuilder sb = new StringBuilder("Request@");
        int hashCode = hashCode();
        JsonConverterFactories.checkRadix(16);
        sb.append(Integer.toString(hashCode, 16));
        String prefix;
        // If the name is absent, or wrap yields null, the prefix falls back to a plain "(", so a
        // hash code of 255 gives text starting Request@ff(currentBounds()=.
        if (str == null || (prefix = StringBuilders.wrap("[", str, "](")) == null) {
            prefix = "(";
        }
        sb.append(prefix);
        sb.append("currentBounds()=");
        // The provider is invoked on every toString call, so the text shows the bounds at that
        // moment.
        sb.append(this.boundsProvider.invoke());
        sb.append(", continuation=");
        sb.append(continuation);
        sb.append(')');
        return sb.toString();
    }
}

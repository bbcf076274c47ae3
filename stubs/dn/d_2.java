// Ktor's ContentType.Application under a short name (Json named a), handing on to the real type.
package dn;

import io.ktor.http.ContentType;

public final class d_2 {
    public static final ContentType a = ContentType.Application.INSTANCE.getJson();

    private d_2() {
    }
}

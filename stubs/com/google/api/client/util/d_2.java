// The Google HTTP client's ArrayValueMap.ArrayValue under a short name: the values collected for
// one array field or key (a is the component type, b the values, in order).
package com.google.api.client.util;

import java.util.ArrayList;

public final class d_2 {
    /** componentType */
    public final Class<?> a;
    /** values */
    public final ArrayList<Object> b = new ArrayList<>();

    public d_2(Class<?> componentType) {
        this.a = componentType;
    }
}

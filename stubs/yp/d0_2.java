// kotlinx.serialization.internal.GeneratedSerializer under a short name.
package yp;

import kotlinx.serialization.internal.GeneratedSerializer;

public interface d0_2<T> extends GeneratedSerializer<T> {
}

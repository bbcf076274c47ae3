// Stand-in for the measurement service's settings of images and screens under a short name: the
// values set, by key.
package app.delegate;

import java.util.LinkedHashMap;

public class b4_2 {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
}

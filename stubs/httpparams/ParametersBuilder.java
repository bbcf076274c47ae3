// Stand-in for ktor's ParametersBuilder under a renamed name: query parameters, each name with its values, in the
// order added.
package httpparams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParametersBuilder {
    private final Map<String, List<String>> values = new LinkedHashMap<>();

    public void append(String name, String value) {
        values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public Set<Map.Entry<String, List<String>>> entries() {
        return values.entrySet();
    }
}

// Stands for Compose's SemanticsConfiguration: the properties a semantics block sets.
package app.semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SemanticsBuilder implements SemanticsScope {
    public final Map<PropertyKey, Object> values = new LinkedHashMap<>();

    public void set(PropertyKey key, Object value) {
        values.put(key, value);
    }
}

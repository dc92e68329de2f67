// Stand-in for Firebase's component container: finds a component by its class.
package e.c.b;

import java.util.HashMap;
import java.util.Map;

public final class Components {
    private final Map<Class<?>, Object> map = new HashMap<>();

    Components(Object... components) {
        for (Object o : components) map.put(o.getClass(), o);
    }

    public <T> T a(Class<T> type) {
        return type.cast(map.get(type));
    }
}

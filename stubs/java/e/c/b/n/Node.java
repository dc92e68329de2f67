// Stand-in for Firebase Realtime Database's data node: children by key (c) or a leaf value, read from JSON.
package e.c.b.n;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Node {
    public final Map<String, Node> c = new LinkedHashMap<>();
    private Object leaf;

    public Node(JsonElement json) {
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : json.getAsJsonObject().entrySet()) put(x.getKey(), x.getValue());
        } else if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) put(String.valueOf(i), array.get(i));
        } else if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isString()) leaf = p.getAsString();
            else if (p.isBoolean()) leaf = p.getAsBoolean();
            else {
                BigDecimal d = p.getAsBigDecimal();
                try {
                    leaf = d.longValueExact();
                } catch (ArithmeticException notWhole) {
                    leaf = d.doubleValue();
                }
            }
        }
    }

    private void put(String key, JsonElement json) {
        Node n = new Node(json);
        if (n.leaf != null || !n.c.isEmpty()) c.put(key, n);
    }

    Object value() {
        if (c.isEmpty()) return leaf;
        // Children always come back as a Map, even under keys 0, 1, 2, while Firebase's getValue
        // returns a List for array-like children.
        Map<String, Object> m = new LinkedHashMap<>();
        c.forEach((k, n) -> m.put(k, n.value()));
        return m;
    }
}

/*
 * Holds parameters and result types grouped by command number: putValue fills a per-command map,
 * created on first use, while addType records each command's type and its insertion order in keys.
 */
package app.params;

import android.util.ArrayMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public final class TypedParams {

    public final ArrayMap<Integer, Map<String, Object>> values = new ArrayMap<>();
    public final ArrayList<Integer> keys = new ArrayList<>();
    public final ArrayMap<Integer, Type> types = new ArrayMap<>();

    /**
     * Adding the same cmd twice appends it to keys twice but keeps only the last type.
     */
    public final TypedParams addType(int cmd, Type type) {
        this.keys.add(cmd);
        this.types.put(cmd, type);
        return this;
    }

    public final TypedParams putValue(int cmd, String key, Object value) {
        Map<String, Object> map = values.get(cmd);
        if (map == null) {
            map = new ArrayMap<>();
        }
        map.put(key, value);
        values.put(cmd, map);
        return this;
    }

}

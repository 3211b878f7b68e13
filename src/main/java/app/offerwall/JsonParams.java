/*
 * Collects named values in a map and turns them into a Gson JsonObject, keeping strings,
 * characters, booleans, numbers and JSON elements.
 */
package app.offerwall;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class JsonParams {

    public String name;
    public HashMap<String, Object> values = new HashMap<>();

    public JsonParams(String name) {
        this.name = name;
    }

    public final JsonObject toJson() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // A null value, or a value of any other type, fails every instanceof check and is left
            // out of the JSON. Properties follow HashMap iteration order, so their order is not
            // fixed.
            if (entry.getValue() instanceof String) {
                json.addProperty(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Character) {
                json.addProperty(entry.getKey(), (Character) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                json.addProperty(entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue() instanceof Number) {
                json.addProperty(entry.getKey(), (Number) entry.getValue());
            } else if (entry.getValue() instanceof JsonElement) {
                json.add(entry.getKey(), (JsonElement) entry.getValue());
            }
        }
        return json;
    }

}

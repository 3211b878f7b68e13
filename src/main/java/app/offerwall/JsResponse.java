/*
 * Result of a JS call: a numeric code, a message and JSON data, which the dispatcher sends as ret,
 * msg and params; success means code 0 and an empty message.
 */
package app.offerwall;

import com.google.gson.JsonObject;

public final class JsResponse {

    public int code;
    public String message;
    public JsonObject data;

    public JsResponse(int code, String message, JsonObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static JsResponse success(JsonObject data) {
        return new JsResponse(0, "", data);
    }

}

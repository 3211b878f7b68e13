package registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the merged SDK's registry of scheduled calls by id, from which
 * app.offerwall.JsCallDispatcher.cancel removes a cancelled call.
 */
public final class TaskRegistry {

    public final Map<String, Object> tasks = new HashMap<>();
}

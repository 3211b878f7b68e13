/*
 * Checks how RequestBuilder.ParamsEditor groups parameters into one map per cmd, and how
 * buildQueryString writes them out. The general query keys come first, minus any key already held
 * in a slot. The slots follow as one URL-encoded JSON array in params, placed before sign.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    /**
     * Builds a map from alternating keys and values; LinkedHashMap keeps their order.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void eachCmdKeepsItsOwnSlotAndAllGoAsOneJsonArray() {
        RequestBuilder.ParamsEditor editor = new RequestBuilder.ParamsEditor(new RequestBuilder());
        editor.addParams(map("a", 1));                      // no cmd: becomes the first map
        editor.putParam(10003, "x", 2);                    // claims the first map that has no cmd
        editor.putParam(10101, "page", 1);                 // a new slot
        editor.putParam(10003, "y", 3);                    // back to the 10003 slot
        editor.putParam(10101, "", 5);                     // empty key: ignored
        editor.addParams(map("cmd", "10101", "pagesize", 30)); // a map with a cmd goes to that slot
        RequestBuilder builder = editor.builder;
        // Two slots remain, for 10003 and 10101, and getCmd reports the first slot's cmd.
        assertEquals(2, builder.params.size());
        assertEquals(10003, builder.getCmd());

        // x is already in the 10003 slot, so only k=v stays in the general part.
        Map<String, Object> general = map("x", "dropped", "k", "v");
        String query = builder.buildQueryString(general);
        assertTrue(query, query.startsWith("?k=v&params="));
        // The array is cut out between params= and &sign= and decoded before comparing.
        String params = Uri.decode(query.substring(query.indexOf("params=") + 7, query.indexOf("&sign=")));
        assertEquals("[{\"a\":1,\"cmd\":10003,\"x\":2,\"y\":3},{\"cmd\":\"10101\",\"page\":1,\"pagesize\":30}]", params);
    }
}

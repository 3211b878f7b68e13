/*
 * Builds a Gson instance that maps field names to lower-case underscore form, once, when the class
 * loads.
 */
package app.offerwall;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public final class GsonConfig<T> {

    static {
        new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

}

/*
 * Captures ArrayList<Integer> as a Gson TypeToken so its generic type survives for
 * deserialization.
 */
package app.invite;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class IntegerListTypeToken extends TypeToken<ArrayList<Integer>> {
}

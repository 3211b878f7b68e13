/*
 * Gson type token that captures the generic type ArrayList<Category> for deserialization.
 */
package app.signin;

import app.task.model.Category;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ClassListToken extends TypeToken<ArrayList<Category>> {}

/*
 * Named Gson type token that keeps the ArrayList of TaskGroup element type readable at runtime, so
 * the reply can be deserialized into TaskGroup objects.
 */
package activities;

import com.google.gson.reflect.TypeToken;

import app.task.model.TaskGroup;

import java.util.ArrayList;

public final class ActivityListToken extends TypeToken<ArrayList<TaskGroup>> {
}

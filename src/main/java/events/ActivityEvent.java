/*
 * Value holder family whose two subclasses mark which kind of activity event a listener receives.
 */
package events;

import app.task.model.TaskItem;
import app.mvp.ValueHolder;

public class ActivityEvent<D> extends ValueHolder<D> {

    public static final class UserActivitiesEvent extends ActivityEvent<Object> {

    }

    public static final class OtherActivitiesEvent extends ActivityEvent<TaskItem> {
    }

}

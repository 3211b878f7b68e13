/*
 * Result boxes that tag task group data by kind: new-user, daily and other activities each get
 * their own subclass. ActivityDetailData is a list holder of StatusResponse instead.
 */
package events;

import app.model5.ListHolder;
import app.task.model.StatusResponse;
import app.task.model.TaskGroup;
import app.request.simple.SimpleResultBox;

public class DataEvent<D> extends SimpleResultBox<D> {

    public static final class NewUserActivityData extends DataEvent<TaskGroup> {
    }

    public static final class DailyActivityData extends DataEvent<TaskGroup> {
    }

    public static final class OtherActivityData extends DataEvent<TaskGroup> {
    }

    public static final class ActivityDetailData extends ListHolder<StatusResponse> {

    }

}

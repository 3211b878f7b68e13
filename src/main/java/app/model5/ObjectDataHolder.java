/*
 * Binds SimpleResultBox to concrete payload types, Object or TaskInfo, through two nested final
 * subclasses, so callers get named non-generic result classes.
 */
package app.model5;

import app.request.simple.SimpleResultBox;
import app.task.model.TaskInfo;

/**
 * Typed {@link SimpleResultBox} subclasses.
 */
public class ObjectDataHolder<D> extends SimpleResultBox<D> {

    public static final class ObjectResult extends ObjectDataHolder<Object> {
    }

    public static final class TaskInfoResult extends ObjectDataHolder<TaskInfo> {
    }
}

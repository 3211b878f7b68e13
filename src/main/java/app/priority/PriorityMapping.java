/*
 * Two-way mapping between Priority values and integer codes: the static block fills the forward
 * map, then builds the reverse SparseArray from it, so both start with the same three pairs.
 */
package app.priority;

import android.util.SparseArray;

import androidx.appcompat.widget.TextConcat;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    public static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    public static SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        for (Priority priority : PriorityMapping.valueByPriority.keySet()) {
            // keySet order is unspecified; SparseArray.append still places keys arriving out of
            // order correctly.
            priorityByValue.append(PriorityMapping.valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(final Priority priority) {
        final Integer value = valueByPriority.get(priority);

        // Thrown for any Priority outside the three mapped ones.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    public static Priority toPriority(final int value) {
        final Priority priority = priorityByValue.get(value);

        // An unmapped code such as 3 throws IllegalArgumentException.
        if (priority == null) {
            throw new IllegalArgumentException(TextConcat.textAndNumber("Unknown Priority for value ", value));
        }

        return priority;
    }
}

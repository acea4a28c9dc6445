/*
 * Maps three InvalidatingView constants to the integers 0, 1 and 2 and back. The static block
 * fills a HashMap for the forward direction, then builds a SparseArray from it for the reverse
 * direction. getValue and getPriority read one table each and throw instead of returning null when
 * an entry is absent.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import common.StringHelper;

import transport.InvalidatingView;

public abstract class PriorityMapping {
    public static final SparseArray<InvalidatingView> valueToPriority;
    public static final HashMap<InvalidatingView, Integer> priorityToValue;

    static {
        priorityToValue = new HashMap<>();
        valueToPriority = new SparseArray<>();

        priorityToValue.put(InvalidatingView.DEFAULT, 0);
        priorityToValue.put(InvalidatingView.VERY_LOW, 1);
        priorityToValue.put(InvalidatingView.HIGHEST, 2);

        // Initialize the reverse mapping
        for (InvalidatingView priority : priorityToValue.keySet()) {
            // Keys come in HashMap order, not sorted order, but SparseArray.append still places an
            // out-of-order key correctly.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int getValue(InvalidatingView priority) {
        Integer val = priorityToValue.get(priority);
        // Any priority other than the three stored, including null, gets null from the map and
        // fails here.
        if (val == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return val;
    }

    public static InvalidatingView getPriority(int value) {
        InvalidatingView priority = valueToPriority.get(value);
        // Any int outside 0..2, for example 5, has no entry and ends here.
        if (priority == null) {
            throw new IllegalArgumentException(StringHelper.concat("Unknown Priority for value ", value));
        }
        return priority;
    }
}

/*
 * Translates between the transport library's Priority enum and small integers, in both directions.
 * Both tables are filled in the static initializer, so they are ready before either lookup method
 * can run.
 */
package priority;

import util.EventNameBuilder;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

/*
   Maps each Priority to a fixed integer value and back.
*/
public abstract class PriorityMapping {

  public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
  public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

  static {
    // Only these three priorities are mapped; converting any other Priority throws.
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    // The reverse table is built from the forward one, so the two always agree.
    for (Priority key : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(key), key);
    }
  }

  public static int priorityToValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  /**
   * For example, 2 gives HIGHEST; 5 is not in the table and throws IllegalArgumentException.
   */
  public static Priority valueToPriority(int value) {
    Priority priority = priorityByValue.get(value);
    if (priority != null) {
      return priority;
    }

    throw new IllegalArgumentException(EventNameBuilder.join("Unknown Priority for value ", value));
  }
}

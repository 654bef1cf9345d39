/*
 * True only for a non-null list with at least one element.
 */
package app.util;

import java.util.List;

public class ListUtils {
    public static<T> boolean isNotEmpty(List<T> source) {
        return source != null && source.size() > 0;
    }
}

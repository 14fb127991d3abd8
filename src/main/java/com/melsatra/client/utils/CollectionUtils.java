/*
 * Collects the elements that are instances of a given class into a new list, descending into
 * nested collections and dropping everything else. Null or empty input gives an immutable empty
 * list.
 */
package com.melsatra.client.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {
    public static <T> List<T> convert(Class<T> clazz, Object... objects) {
        if (objects == null || objects.length == 0) {
            return Collections.emptyList();
        }

        return convert(clazz, Arrays.asList(objects));
    }

    public static <T> List<T> convert(Class<T> clazz, Collection<Object> list) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }

        final List<T> ret = new ArrayList<>();
        for (Object o : list) {
            if (clazz.isAssignableFrom(o.getClass())) {
                ret.add((T) o);
                continue;
            }
            // A collection that is itself assignable to clazz was kept whole above and is not
            // flattened. Example: String.class on ["a", 1, ["b"]] gives ["a", "b"].
            if (o instanceof Collection) {
                ret.addAll(convert(clazz, (Collection) o));
            }
        }

        return ret;
    }

    public static <T> List<T> toList(T[] objects) {
        if (objects == null || objects.length == 0) {
            return Collections.emptyList();
        }

        return Arrays.asList(objects);
    }
}

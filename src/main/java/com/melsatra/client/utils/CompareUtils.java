/*
 * Null-aware comparisons in which null sorts after any non-null value, plus de-duplication by key.
 * compareNotNull returns -1, 0 or 1 when a null decides the order and the sentinel BOTH_NOT_NULL
 * otherwise. Callers go on to the real comparison only when they get the sentinel.
 */
package com.melsatra.client.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CompareUtils {

    public static final int BOTH_NOT_NULL = 2;

    public static int compareLong(long l1, long l2) {
        return l1 < l2 ? -1 : l1 == l2 ? 0 : 1;
    }

    /**
     * Descending order: (1, 2) gives 1 and (2, 1) gives -1.
     */
    public static int compareLongReserve(long l1, long l2) {
        return l1 < l2 ? 1 : l1 == l2 ? 0 : -1;
    }

    public static int compare(String s1, String s2) {
        int ret = compareNotNull(s1, s2);
        if (bothNotNull(ret)) {
            ret = s1.compareTo(s2);
        }

        return ret;
    }

    /**
     * Example: (null, "a") gives 1, which places the null last.
     */
    public static int compareNotNull(Object o1, Object o2) {
        int ret = BOTH_NOT_NULL;

        if (o1 == null && o2 == null) {
            ret = 0;
        } else if (o1 == null) {
            ret = 1;
        } else if (o2 == null) {
            ret = -1;
        }

        return ret;
    }

    public static boolean bothNotNull(int compareRet) {
        return BOTH_NOT_NULL == compareRet;
    }

    public static boolean isSorted(int compareRet) {
        return !bothNotNull(compareRet);
    }

    public static int compareToIgnoreCase(String s1, String s2) {
        int ret = compareNotNull(s1, s2);
        if (bothNotNull(ret)) {
            ret = s1.compareToIgnoreCase(s2);
        }

        return ret;
    }

    public interface DuplicatedItemChecker<T, K> {
		K getKeyForItem(T item);

		/**
		 * Chooses which of two items with the same key to keep.
		 */
		T keepItem(K key, T item, T itemInList);
	}

    /**
     * Keeps one item per non-null key and drops null items and items whose key is null; keepItem
     * picks the survivor of each clash. The result is a view of a HashMap's values, so its order
     * is unspecified.
     */
    public static <T, K> Collection<T> getNonDuplicatedResults(Collection<T> list, DuplicatedItemChecker<T, K> checker) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }

        Iterator<T> it = list.iterator();
        Map<K, T> map = new HashMap<K, T>();
        while (it.hasNext()) {
            T item = it.next();
            if (item == null) {
                continue;
            }

            K key = null;
            if ((key = checker.getKeyForItem(item)) == null) {
                continue;
            }

            T duplicate = map.get(key);
            if (duplicate != null) {
                item = checker.keepItem(key, item, duplicate);
            }

            map.put(key, item);
        }

        return map.values();
    }
}

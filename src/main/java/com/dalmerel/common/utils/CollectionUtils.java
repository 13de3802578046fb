package com.dalmerel.common.utils;

import java.util.Collection;

public class CollectionUtils {

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

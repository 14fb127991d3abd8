package com.melsatra.client.utils.merge;

import java.util.List;

/**
 * Merges the data of all sources into one result.
 */
public interface INvMergeTarget<T> {
    T doMergeData(List<T> dataSet);
}

package com.melsatra.sdk.utils.convert

object MergeTool {
    /**
     * if src has non-null value, copy a non-null value from src to the same field of dst
     */
    fun <T> mergeFromSrcToDst(src: T?, dst: T?, builder: MergeableBuilder<T>.() -> Unit): Boolean {
        var isDstModified = false
        MergeableBuilder<T>().apply(builder).build().forEach {
            // merge runs before the ||, so every field is merged even after an earlier one
            // reported a change.
            isDstModified = it.merge(src, dst) || isDstModified
        }
        return isDstModified
    }
}

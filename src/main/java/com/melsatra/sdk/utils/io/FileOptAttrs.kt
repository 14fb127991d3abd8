/*
 * Open options: readonly selects input or output, overwrite recreates the file, and mkdirs creates
 * parents.
 */
package com.melsatra.sdk.utils.io

class FileOptAttrs(val readonly: Boolean, val overwrite: Boolean, val mkdirs: Boolean)

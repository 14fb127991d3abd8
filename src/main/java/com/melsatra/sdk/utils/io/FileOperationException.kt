/*
 * An exception tagged with a FileOperationError, whose message is prefixed with the error name,
 * such as "ReadFailed: ...".
 */
package com.melsatra.sdk.utils.io

class FileOperationException(val error: FileOperationError, message: String?): Exception("${error.name}: $message") {
    constructor(message: String) : this(FileOperationError.Unknown, message)
}

/*
 * These are the error categories carried by FileOperationException; Unknown is used when only a
 * message is supplied.
 */
package com.melsatra.sdk.utils.io

enum class FileOperationError {
    AccessDenied,
    AlreadyExist,
    AlreadyOpen,
    CloseFailed,
    DirectoryNotEmpty,
    FileNotFound,
    InvalidName,
    MakeDirsFailed,
    OpenFailed,
    OverwriteFailed,
    ReadFailed,
    WriteFailed,
    Unknown
    ;
}

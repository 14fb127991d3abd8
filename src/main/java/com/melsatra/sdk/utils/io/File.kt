/*
 * File wraps a path string and delegates every disk operation to FileUtils using the formatted
 * absolutePath. exists, isDirectory, isFile and lastModified are read once, in the constructor,
 * while length is queried on every access. After createNewFile, mkdirs, delete or renameTo, build
 * a new File to see the changed state.
 */
package com.melsatra.sdk.utils.io

class File {

    constructor(path: String) {
        this.path = path
        absolutePath = FileUtils.formatPath(path)
        // The parent path is derived by appending a ".." segment to path and formatting the
        // result. getParent builds a fresh File from that string.
        parentPath = FileUtils.formatPath(path.appendPath(FileUtils.separator + ".."))
        exists = FileUtils.exists(absolutePath)
        isDirectory = FileUtils.isDirectory(absolutePath)
        isFile = FileUtils.isFile(absolutePath)
        lastModified = FileUtils.getFileLastModified(absolutePath)
    }

    constructor(dirPath: String, child: String) : this(FileUtils.appendPath(dirPath, child))

    val path: String
    val absolutePath: String
    private val parentPath: String

    fun getParent(): File {
        return File(parentPath)
    }
    fun listDirPaths(): List<String> {
        // This checks the isDirectory value captured at construction, so a directory created later
        // still lists as empty through this instance.
        return if (isDirectory) FileUtils.listDir(absolutePath) else emptyList()
    }

    fun listDirFiles(): List<File> {
        // Each child path builds a new File, and each one runs its own set of FileUtils lookups.
        return this.listDirPaths().map { File(it) }
    }

    val exists: Boolean
    val isDirectory: Boolean
    val isFile: Boolean
    val length: Long
        get() = FileUtils.getFileLength(absolutePath)
    val lastModified: Long

    fun createNewFile(): Boolean {
        return FileUtils.createNewFile(absolutePath)
    }

    fun mkdir(): Boolean {
        return FileUtils.mkdir(absolutePath)
    }

    fun mkdirs(): Boolean {
        return FileUtils.mkdirs(absolutePath)
    }

    /**
     * destPath is passed through as given. The File overload below passes the destination's
     * formatted absolutePath instead.
     */
    fun renameTo(destPath: String): Boolean {
        return FileUtils.renameTo(absolutePath, destPath)
    }

    fun renameTo(dest: File): Boolean {
        return FileUtils.renameTo(absolutePath, dest.absolutePath)
    }

    fun splitPathHierarchy(): List<String> {
        return FileUtils.splitPathHierarchy(absolutePath)
    }

    fun delete(): Boolean {
        return FileUtils.delete(absolutePath)
    }
}

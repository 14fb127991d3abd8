/*
 * Static file helpers on java.io: path checks, folder creation, recursive deletion and sizing,
 * copy and move, and small reads. Most String overloads reject a null or empty path and then
 * delegate to a File overload. I/O failures come back as false, null or 0 and are often logged,
 * while fill throws. move calls getFileAndCreateParentDir, safeDelete, rename and copy in that
 * order.
 */
package com.melsatra.client.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.zip.ZipFile;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File helpers: existence checks, quiet deletes and closes, copies, moves and folder sizes.
 */
public class FileUtils {
    private static final Logger LOG = LoggerFactory.getLogger("FileUtils");

    public static boolean isFileExist(String path) {
        return !StringUtils.isNullOrEmpty(path) && new File(path).exists();
    }

    /** A file that exists, is no folder and is not empty. */
    public static boolean isValidFile(String path) {
        if (StringUtils.isNullOrEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // isFile rules out folders and missing paths, and length > 0 rules out zero-byte files.
        return file.isFile() && file.length() > 0;
    }

    public static boolean isValidFile(File file) {
        return file != null && isValidFile(file.getAbsolutePath());
    }

    public static boolean isEmptyFolder(String path) {
        if (StringUtils.isNullOrEmpty(path)) {
            return true;
        }
        // list() gives null for a missing path, a plain file or an unreadable folder, and each of
        // these counts as empty here.
        String[] children = new File(path).list();
        return children == null || children.length == 0;
    }

    public static boolean checkAndMkdirs(String dir) {
        if (StringUtils.isNullOrEmpty(dir)) {
            return false;
        }
        File file = new File(dir);
        // An existing folder returns true without calling mkdirs. mkdirs also builds missing
        // parents, and a path that names a plain file gives false.
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * With clean, whatever the folder already holds is deleted first.
     */
    public static boolean checkAndMkdirs(String dir, boolean clean) {
        if (clean && !StringUtils.isNullOrEmpty(dir)) {
            // deleteSelf false empties the folder but keeps it, so the checkAndMkdirs that follows
            // finds it already in place.
            deleteFolder(dir, false);
        }
        return checkAndMkdirs(dir);
    }

    public static File getFileAndCreateParentDir(String path) {
        if (StringUtils.isNullOrEmpty(path)) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // Only the parent folder is created, never the file itself. null means the parent was
        // missing and could not be made.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        return file;
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LOG.warn("close: {}", e.getMessage());
        }
    }

    public static boolean safeDelete(File file) {
        try {
            // Short-circuits, so a missing file returns false with no delete attempt. Any
            // exception, such as a SecurityException, is logged and reported as false.
            return file != null && file.exists() && file.delete();
        } catch (Exception e) {
            LOG.warn("delete {}: {}", file, e.getMessage());
            return false;
        }
    }

    public static boolean safeDelete(String path) {
        return !StringUtils.isNullOrEmpty(path) && safeDelete(new File(path));
    }

    public static void safeDelete(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            safeDelete(path);
        }
    }

    /** Deletes what the folder holds, and the folder itself when deleteSelf. */
    public static boolean deleteFolder(File dir, boolean deleteSelf) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Subfolders are always removed together with their contents, whatever deleteSelf
                // says. Only the top folder follows that flag.
                if (child.isDirectory()) {
                    deleteFolder(child, true);
                } else {
                    safeDelete(child);
                }
            }
        }
        // Children that fail to delete are ignored. With deleteSelf false this still returns true
        // even if files remain. With deleteSelf true the final delete fails if anything is left
        // inside.
        return !deleteSelf || dir.delete();
    }

    public static boolean deleteFolder(String path, boolean deleteSelf) {
        return !StringUtils.isNullOrEmpty(path) && deleteFolder(new File(path), deleteSelf);
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // A null listing from an unreadable folder adds 0 bytes. The size is a recursive sum over
        // plain files, and folders themselves add nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static long calcDirectorySize(File dir) {
        return getFolderSize(dir);
    }

    /** Deletes the files last changed before the given time (ms); returns the bytes freed. */
    public static long deleteFilesBefore(File dir, long before) {
        long deleted = 0;
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleted += deleteFilesBefore(child, before);
            } else if (child.lastModified() < before) {
                // The length is read before deleting, because a deleted file reports 0. It is
                // counted only if the delete succeeds, and folders are searched but never removed.
                long size = child.length();
                if (safeDelete(child)) {
                    deleted += size;
                }
            }
        }
        return deleted;
    }

    public static boolean copy(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Both streams close automatically. An existing dest is truncated, and an empty src gives
        // an empty dest and true.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            LOG.error("copy {} -> {}: {}", src, dest, e.getMessage());
            return false;
        }
    }

    public static boolean copy(String src, String dest) {
        return !StringUtils.isNullOrEmpty(src) && !StringUtils.isNullOrEmpty(dest) && copy(new File(src), new File(dest));
    }

    /** Copies (or moves) src to dest; an existing dest is kept unless overwrite. */
    public static boolean copyFile(String src, String dest, boolean overwrite, boolean isMove) {
        if (!isFileExist(src) || StringUtils.isNullOrEmpty(dest)) {
            return false;
        }
        // With overwrite false, an existing dest fails here before anything is touched. With
        // overwrite true, move deletes dest first, while copy writes over it.
        if (isFileExist(dest) && !overwrite) {
            return false;
        }
        return isMove ? move(src, dest) : copy(src, dest);
    }

    /** The path that the file's name has in dir (the caller moves or copies it there), or null. */
    public static String copyFileName(String src, String dir) {
        if (!isFileExist(src) || StringUtils.isNullOrEmpty(dir)) {
            return null;
        }
        // Example: src "/a/b.txt" and dir "/c" give "/c/b.txt". Nothing is copied, and the target
        // is not checked.
        return new File(dir, new File(src).getName()).getAbsolutePath();
    }

    public static boolean rename(String src, String dest) {
        return !StringUtils.isNullOrEmpty(src) && !StringUtils.isNullOrEmpty(dest) && new File(src).renameTo(new File(dest));
    }

    public static boolean move(String src, String dest) {
        if (!isFileExist(src) || StringUtils.isNullOrEmpty(dest)) {
            return false;
        }
        // Moving a file onto its own path counts as done. Otherwise the safeDelete(dest) below
        // would remove the source.
        if (new File(src).getAbsoluteFile().equals(new File(dest).getAbsoluteFile())) {
            return true;
        }
        getFileAndCreateParentDir(dest);
        safeDelete(dest);
        // rename is tried first. If it fails, the bytes are copied and the source is deleted, and
        // the result is true only if both succeed.
        if (rename(src, dest)) {
            return true;
        }
        return copy(src, dest) && safeDelete(src);
    }

    public static void fill(OutputStream os, int length, byte value) throws IOException {
        byte[] buffer = new byte[Math.max(0, length)];
        Arrays.fill(buffer, value);
        os.write(buffer);
    }

    /** The first bytes of a file, or null when it can't be read. */
    public static byte[] getFileHeader(String path) {
        if (!isValidFile(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            byte[] header = new byte[4];
            // Makes one read of at most four bytes, and a shorter result is trimmed, so a 2-byte
            // file gives 2 bytes.
            int len = in.read(header);
            return len <= 0 ? null : Arrays.copyOf(header, len);
        } catch (IOException e) {
            return null;
        }
    }

    public static String getZipFileComment(File zip) {
        try (ZipFile zipFile = new ZipFile(zip)) {
            // The archive is opened only to read its comment and is closed by try-with-resources.
            // An IOException, such as from a file that is not a zip, gives null.
            return zipFile.getComment();
        } catch (IOException e) {
            LOG.warn("zip comment {}: {}", zip, e.getMessage());
            return null;
        }
    }
}

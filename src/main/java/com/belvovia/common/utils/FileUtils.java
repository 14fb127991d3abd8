package com.belvovia.common.utils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Files and folders by path.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Makes the folder (and its parents) unless it is there; false when it can't be a folder.
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean createOrExistsFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !createOrExistsDir(parent.getPath())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The file's text, or null when it can't be read.
     */
    public static String getString(String filePath) {
        try {
            return new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Replaces the file's text; false when it can't be written.
     */
    public static boolean writeString(String filePath, String content) {
        if (!createOrExistsFile(filePath)) {
            return false;
        }
        try {
            Files.write(new File(filePath).toPath(), content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A size in bytes in the given unit, rounded half up to scale decimals: 1572864 B in MB, 1
     * decimal, is 1.5.
     */
    public static double parseSize(long size, SizeUnit unit, int scale) {
        return BigDecimal.valueOf(size)
                .divide(BigDecimal.valueOf(unit.getBytes()), scale, RoundingMode.HALF_UP)
                .doubleValue();
    }
}

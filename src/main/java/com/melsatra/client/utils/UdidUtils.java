/*
 * Keeps one device id for the app, cached in a static field and persisted in files under
 * NVAppConfig.getUDIDPath: a unique-id file, a shared-id file, and a type file naming which of the
 * two is active. getUdid reads the type file, then the matching id file. When that yields nothing
 * it switches to the unique id, which is read from its file or else hashed with MD5Utils.getMD5
 * from the UCID, ANDROID_ID and build fingerprint, then stored. useSharedUDID and useUniqUDID
 * switch between the two by rewriting the type file and the cache.
 */
package com.melsatra.client.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UdidUtils {
    /**
     * Each constant names a file: UNIQ uses the base path, while SHARED and TYPE append their
     * postfix, for example base path + ".shared". The TYPE file holds the active constant's name
     * as text.
     */
    static enum UdidType {
        UNIQ(""),
        SHARED(".shared"),
        TYPE(".type");

        final String postfix;

        private UdidType(final String postfix) {
            this.postfix = postfix;
        }

        final String read(final Context context) {
            return readUdidFromSdCard(getPath(context));
        }

        final void write(final Context context, final String udid) {
            writeUdidToSdcard(udid, getPath(context));
        }

        final String getPath(final Context context) {
            return getPath(context, postfix);
        }

        private String getPath(final Context context, final String postfix) {
            return NVAppConfig.getUDIDPath(context) + postfix;
        }
    }
    /**
     * Cached id shared by all callers; once it is non-blank, getUdid returns it without touching
     * the files.
     */
    private static String udid;

    public static boolean isSharedAccount(final Context context) {
        return UdidType.SHARED == getUdidType(context);
    }

    public static void useSharedUDID(final Context context, final String udid) {
        UdidUtils.udid = udid;
        // The cache is set first, then the type file, then the shared-id file, so a later read of
        // the type finds SHARED and reads this id.
        setUdidType(context, UdidType.SHARED);
        UdidType.SHARED.write(context, udid);
    }

    public static void useUniqUDID(final Context context) {
        // The unique-id file is not overwritten here, so switching back from a shared id restores
        // the same unique id.
        final String udid = getUniqUdid(context);
        setUdidType(context, UdidType.UNIQ);
        UdidUtils.udid = udid;
    }
    
    public static String getUdid(final Context context) {
        return getUdid(context, false);
    }
    
    private static String getUdid(final Context context, final boolean isRead) {
        // isRead forces a fresh read from the files even when an id is cached; with no context,
        // the cached value, possibly null, is returned as is.
        if (StringUtils.isNullOrEmpty(udid) || isRead) {
            if (context == null) return udid;
	        udid = getUdidType(context).read(context);
	        // A missing or blank file for the active type falls back to the unique id and resets
	        // the type to UNIQ.
	        if (StringUtils.isNullOrEmpty(udid)) {
	            useUniqUDID(context);
	        }
        }
        return udid;
    }
    
    private static void setUdidType(final Context context, final UdidType udidType) {
        UdidType type = udidType;
        if (type == null) {
            type = UdidType.UNIQ;
        }

        UdidType.TYPE.write(context, type.name());
    }
    
    private static UdidType getUdidType(final Context context) {
        String strType = UdidType.TYPE.read(context);
        // A missing type file is created with UNIQ; text that is not a constant name, matched
        // case-sensitively, also gives UNIQ but is left in the file.
        if (StringUtils.isNullOrEmpty(strType)) {
            strType = UdidType.UNIQ.name();
            UdidType.TYPE.write(context, strType);
        }

        try {
            return UdidType.valueOf(strType);
        } catch (Exception e) {
            return UdidType.UNIQ;
        }
    }

    private static String generateUdid(final Context context) {
        final String pkg = context.getPackageName();
        final String ucid = NVAppConfig.getUCID();
        String systemId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // fall back to a time-based id when ANDROID_ID is missing or the well-known shared value
        if (TextUtils.isEmpty(systemId)) {
            systemId = "empty-ANDROID_ID-" + System.currentTimeMillis();
        } else if ("9774d56d682e549c".equalsIgnoreCase(systemId)) {
            systemId = "magic-ANDROID_ID-" + System.currentTimeMillis();
        }

        // The hashed input has the form ucid|androidId|fingerprint; with the time-based fallbacks
        // a regenerated id differs each time, so storing it in the unique-id file keeps it stable.
        final String content = String.format("%s|%s|%s", ucid, systemId, Build.FINGERPRINT);
        final Logger logger = getLogger();
        if (logger != null) {
            logger.warn("pkg:{}, content:{}", pkg, content);
        }
        return MD5Utils.getMD5(content);
    }

    private static String getUniqUdid(final Context context) {
        final String udidPath = UdidType.UNIQ.getPath(context);
        final String udid;

        ArgumentUtils.checkStringNotEmpty(udidPath, "udidFilePath");
        ArgumentUtils.checkObjNotNull(context, "context");

        udid = readUdidFromSdCard(udidPath);
        // An id is generated only when the unique-id file is missing or blank; otherwise the
        // stored id is returned.
        if (StringUtils.isNullOrEmpty(udid)) {
            final String newUdid = generateUdid(context);
            writeUdidToSdcard(newUdid, udidPath);

            final Logger logger = getLogger();
            if (logger != null) {
                logger.info("udid info ---- generated Udid :{}", newUdid);
            }

            return newUdid;
        }

        return udid;
    }
    
    private static String readUdidFromSdCard(final String filepath) {
        String line = null;
        final File udidFile = new File(filepath);
        final boolean exists = udidFile.exists();
        final boolean isFile = udidFile.isFile();
        // A missing path or a directory yields null, as does an empty file or an IOException
        // below.
        if (!exists || !isFile) {
            final Logger logger = getLogger();
            if (logger != null) {
                logger.warn("exists:{}, isFile:{}, {}", exists, isFile, filepath);
            }

            return null;
        }

        FileReader in = null;
        BufferedReader reader = null;
        try {
            in = new FileReader(udidFile); 
            reader  = new BufferedReader(in); 
            line = reader.readLine();     // read first line
        } catch (IOException e) { 
            final Logger logger = getLogger();
            if (logger != null) {
                logger.error(Throwables.getStackTraceAsString(e));
            }
        } finally {
            FileUtils.close(in);
            FileUtils.close(reader);
        }
        return line;
    }
    
    private static boolean writeUdidToSdcard(final String udid, final String filepath) {
        File udidFile = null;
        FileWriter writer = null;
        try {
            udidFile = new File(filepath);
            if (!udidFile.exists()) {
                boolean isCreated = udidFile.createNewFile();
                final Logger logger = getLogger();
                if (logger != null) {
                    logger.info("file crated {}, {}", isCreated ? "succeed" : "failed", filepath);
                }
            }

            // FileWriter truncates the file and no line break is added, so the first line that
            // readUdidFromSdCard reads is the whole id.
            writer = new FileWriter(udidFile);
            writer.write(udid);
            writer.flush();
        } catch (IOException e) {
            final Logger logger = getLogger();
            if (logger != null) {
                logger.error(Throwables.getStackTraceAsString(e));
            }
            // Returns false only when creating, writing or flushing throws; a failed close is only
            // logged.
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    final Logger logger = getLogger();
                    if (logger != null) {
                        logger.error(Throwables.getStackTraceAsString(e));
                    }
                }
            }
        }
        return true;
    }

    // logging is only available once the service manager is initialized
    private static Logger getLogger() {
        return NvManagers.SERVICE.isInitialized() ? LoggerFactory.getLogger("UdidUtils") : null;
    }
}

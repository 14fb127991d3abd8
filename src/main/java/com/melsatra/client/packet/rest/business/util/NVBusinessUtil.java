/*
 * Static helpers for the client: they validate account and camera input into int status codes,
 * make and classify camera IDs, parse 10-character ROM version strings into numbers, build
 * slash-separated storage keys, convert ints to and from little-endian bytes, join and split
 * semicolon lists, and create folders. Each method stands alone, and no state is shared apart from
 * the compiled patterns. The validate methods check null first, then length, then format, and
 * return the code of the first check that fails.
 */
package com.melsatra.client.packet.rest.business.util;

import com.google.common.base.Joiner;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.MD5Utils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NVBusinessUtil {
    /**
     * ERR means the input was null. Each other non-zero code names the first length or format
     * check that failed, and OK comes back only when every check passes.
     */
    public static final int OK = 0;
    public static final int ERR = 1;
    public static final int ERR_USERNAME_TOO_SHORT = 2;
    public static final int ERR_USERNAME_TOO_LONG = 3;
    public static final int ERR_USERNAME_INVALID_FORMAT = 4;
    public static final int ERR_PASSWORD_TOO_SHORT = 5;
    public static final int ERR_PASSWORD_TOO_LONG = 6;
    public static final int ERR_EMAIL_TOO_SHORT = 7;
    public static final int ERR_EMAIL_TOO_LONG = 8;
    public static final int ERR_EMAIL_INVALID_FORMAT = 9;
    public static final int ERR_CAMERANAME_TOO_SHORT = 10;
    public static final int ERR_CAMERANAME_TOO_LONG = 11;
    public static final int ERR_CAMERAID_TOO_SHORT = 12;
    public static final int ERR_CAMERAID_TOO_LONG = 13;
    /**
     * One or more ASCII letters, digits or underscores across the whole string.
     */
    private static final Pattern usernameP = Pattern.compile("^[A-Za-z0-9_]+$");
    private static final Pattern emailP = Pattern.compile("^([\\w\\.\\+-]+)@([\\da-z\\.-]+)\\.([a-z\\.]{2,6})$");
    /**
     * Six or more characters. '.' does not match line terminators, so a password containing a
     * newline fails.
     */
    private static final Pattern passwordP = Pattern.compile("^.{6,}$");

    public static boolean validatePasswordPattern(String pass) {
        return validatePattern(pass, passwordP);
    }

    /**
     * A null value or pattern gives false instead of throwing. matches() needs the whole string to
     * match, not just a prefix.
     */
    private static boolean validatePattern(String val, Pattern pattern) {
        if ((null == val) || (null == pattern)) {
            return false;
        }
        Matcher m = pattern.matcher(val);
        return m.matches();
    }

    /**
     * Length is checked before format, so "a!" returns ERR_USERNAME_TOO_SHORT rather than
     * ERR_USERNAME_INVALID_FORMAT. The accepted range is 3 to 20 characters.
     */
    public static int validateUsername(String username) {
        if (null == username) {
            return ERR;
        }
        if (username.length() < 3) {
            return ERR_USERNAME_TOO_SHORT;
        }
        if (username.length() > 20) {
            return ERR_USERNAME_TOO_LONG;
        }
        if (!usernameP.matcher(username).matches()) {
            return ERR_USERNAME_INVALID_FORMAT;
        }
        return OK;
    }

    /**
     * Only the length is checked here: any non-null string of eight or more characters returns OK.
     */
    public static int validatePassword(String password) {
        if (null == password) {
            return ERR;
        }
        if (password.length() < 8) {
            return ERR_PASSWORD_TOO_SHORT;
        }
        return OK;
    }

    /**
     * Length must be 5 to 64 characters before the regex is tried.
     */
    public static int validateEmail(String email) {
        if (null == email) {
            return ERR;
        }
        if (email.length() < 5) {
            return ERR_EMAIL_TOO_SHORT;
        }
        if (email.length() > 64) {
            return ERR_EMAIL_TOO_LONG;
        }
        if (!emailP.matcher(email).matches()) {
            return ERR_EMAIL_INVALID_FORMAT;
        }
        return OK;
    }

    /**
     * Any content is accepted if it is 1 to 20 characters long. The empty string gives
     * ERR_CAMERAID_TOO_SHORT.
     */
    public static int validateCameraID(String cameraID) {
        if (null == cameraID) {
            return ERR;
        }
        if (cameraID.length() < 1) {
            return ERR_CAMERAID_TOO_SHORT;
        }
        if (cameraID.length() > 20) {
            return ERR_CAMERAID_TOO_LONG;
        }
        return OK;
    }

    public static int validateCameraName(String cameraName) {
        if (null == cameraName) {
            return ERR;
        }
        if (cameraName.length() < 1) {
            return ERR_CAMERANAME_TOO_SHORT;
        }
        if (cameraName.length() > 20) {
            return ERR_CAMERANAME_TOO_LONG;
        }
        return OK;
    }

    /**
     * Keeps the last ten decimal digits of the millisecond clock and zero-pads them. For example,
     * 12345678901234 % 10000000000 = 5678901234, giving "NVPCAM5678901234". Two calls in the same
     * millisecond return the same ID.
     */
    public static String makePhoneCameraID() {
        long now = System.currentTimeMillis() % 10000000000L;
        return "NVPCAM" + String.format("%010d", now);
    }

    public static boolean isPhoneCamera(String cameraID) {
        if (null == cameraID) {
            return false;
        }
        // Matches the prefix that makePhoneCameraID writes.
        return cameraID.startsWith("NVPCAM");
    }

    public static boolean isNVRBox(String cameraID) {
        if (null == cameraID) {
            return false;
        }
        return cameraID.startsWith("03");
    }

    /**
     * A null node gives 0. Otherwise its current firmware string is parsed as below.
     */
    public static int getCameraRomVerNum(NVLocalDeviceNode c) {
        if (null == c) {
            return 0;
        }
        return getCameraRomVerNum(c.getCurrentFirmware());
    }

    /**
     * Reads the first two characters as the version. For "1200310042" this gives 12. A null,
     * too-short or non-numeric string throws inside the try and leaves 0.
     */
    public static int getCameraRomVerNum(String ver) {
        int verNum = 0;
        try {
            verNum = Integer.parseInt(ver.substring(0, 2));
        }
        catch (Exception e) {
        }
        return verNum;
    }

    /**
     * Characters 2 to 5. For "1200310042", "0031" gives 31, and any failure gives 0.
     */
    public static int getCameraRomBranchNum(String ver) {
        int branchNum = 0;
        try {
            branchNum = Integer.parseInt(ver.substring(2, 6));
        }
        catch (Exception e) {
        }
        return branchNum;
    }

    /**
     * Characters 6 to 9. For "1200310042", "0042" gives 42, and a string shorter than 10
     * characters gives 0.
     */
    public static int getCameraRomBuildNum(String ver) {
        int buildNum = 0;
        try {
            buildNum = Integer.parseInt(ver.substring(6, 10));
        }
        catch (Exception e) {
        }
        return buildNum;
    }

    /**
     * Packs branch and build into one comparable number, branch * 10000 + build. For "1200310042"
     * this is 31 * 10000 + 42 = 310042. If either part fails, the result is 0.
     */
    public static long getCameraRomSubVerNum(String ver) {
        long subVerNum = 0;
        try {
            long branchNum = Long.parseLong(ver.substring(2, 6));
            long buildNum = Long.parseLong(ver.substring(6, 10));
            subVerNum = branchNum * 10000L + buildNum;
        }
        catch (Exception e) {
        }
        return subVerNum;
    }

    /**
     * Only an exactly 10-character string yields its first six characters ("1200310042" gives
     * "120031"). Anything else gives null.
     */
    public static String getCameraRomCategory(String ver) {
        if ((null != ver) && (ver.length() == 10)) {
            return ver.substring(0, 6);
        }
        return null;
    }

    /**
     * Only the length is checked, not whether the characters are digits.
     */
    public static boolean isROMVersionValid(String rom) {
        if (null == rom) {
            return false;
        }
        if (rom.length() != 10) {
            return false;
        }
        return true;
    }

    /**
     * The username is lowercased, so "Alice" and "alice" give the same key. A null username throws
     * NullPointerException.
     */
    public static String getMCKey(String username, String cameraID, String fileName) {
        return username.toLowerCase() + "/" + cameraID + "/" + fileName;
    }

    public static String getVoiceMessageKey(long timestamp, String cameraID, String content) {
        return timestamp + "/" + cameraID + "/" + content;
    }

    public static String getCameraLogKey(String cameraID, String filename) {
        return cameraID + "/" + filename;
    }

    public static String getCameraDataKey(String cameraID, String filename) {
        return getCameraLogKey(cameraID, filename);
    }

    public static String getMD5(String s) {
        return MD5Utils.getMD5(s);
    }

    /**
     * Each value is followed by a newline, so "net" and "pw" give "net\npw\n".
     */
    public static String getWiFiConfigMessage(String wifiID, String pass) {
        return wifiID + "\n" + pass + "\n";
    }

    /**
     * b[0] is the least significant byte. Masking with 0xFF stops sign extension, so
     * {0x04,0x03,0x02,0x01} gives 0x01020304. The array needs at least four bytes, and any extra
     * bytes are ignored.
     */
    public static int littleEndianByteArrayToInt(byte[] b) {
        return b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    /**
     * The inverse of littleEndianByteArrayToInt: 0x01020304 gives {0x04,0x03,0x02,0x01}.
     */
    public static byte[] intToLittleEndianByteArray(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n & 0xFF);
        b[1] = (byte) (n >> 8 & 0xFF);
        b[2] = (byte) (n >> 16 & 0xFF);
        b[3] = (byte) (n >> 24 & 0xFF);
        return b;
    }

    /**
     * A null iterable gives "". Guava's Joiner throws on a null element.
     */
    public static String joinStringsBySemicolon(Iterable<String> strs) {
        if (strs == null) return "";
        return Joiner.on(";").join(strs);
    }

    /**
     * String.split drops trailing empty strings, so "a;b;" gives ["a","b"]. A null argument
     * throws.
     */
    public static String[] splitBySemicolon(String str) {
        return str.split(";");
    }

    /**
     * Each name is followed by the platform separator, so ("data","cam1") gives "data/cam1/" on
     * Unix. The File is returned whether or not mkdirs succeeded.
     */
    public static File createFolder(String... folder) {
        StringBuilder sb = new StringBuilder();
        for(String name : folder) {
            sb.append(name);
            sb.append(File.separator);
        }
        File destFolder = new File(sb.toString());
        if (!destFolder.exists()) {
            destFolder.mkdirs();
        }
        return destFolder;
    }

    public static String formString(String... str) {
        StringBuilder sb = new StringBuilder();
        for(String st : str) {
            sb.append(st);
        }
        return sb.toString();
    }
}

/*
 * Picks a device-specific way to switch status bar icons between dark and light by probing in a
 * fixed order: MIUILightStatusBarImpl first, then MeizuLightStatusBarImpl, then
 * OPPOLightStatusBarImpl. If none matches, it falls back to an implementation that does nothing.
 * Two of the probes read build.prop from the system root directory as a Properties file, and the
 * other checks Build.DISPLAY. Every call to setLightStatusBar repeats the whole probe before
 * applying the result. The matched implementations flip a hidden flag through reflection, except
 * OPPOLightStatusBarImpl, whose method is empty.
 */
package com.melsatra.android.statusbar.deprecated;

import android.os.Build;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

class StatusBarCompatFlavorRom {

    static ILightStatusBar getLightStatusBarCompat()
    {
        if(MIUILightStatusBarImpl.isMe()) {
            return new MIUILightStatusBarImpl();
        }
        if(MeizuLightStatusBarImpl.isMe()) {
            return new MeizuLightStatusBarImpl();
        }
        if (OPPOLightStatusBarImpl.isMe()) {
            return new OPPOLightStatusBarImpl();
        }
        // Fallback so callers never receive null; on unrecognised devices the request has no
        // effect.
        return new ILightStatusBar() {
            @Override
            public void setLightStatusBar(Window window, boolean dark) {
            }
        };
    }

    static void setLightStatusBar(Window window, boolean dark)
    {
        getLightStatusBarCompat().setLightStatusBar(window, dark);
    }

    /**
     * Case-insensitive equality that is false when either side is null.
     */
    private static boolean is(String targetStr, String forSaleBy) {
        return targetStr != null && forSaleBy != null && targetStr.equalsIgnoreCase(forSaleBy);
    }

    private static boolean startsWith(String targetStr, String prefix) {
        // Only the prefix is upper-cased and the comparison is case-sensitive, so
        // startsWith(fingerprint, "oppo") matches only a fingerprint beginning with "OPPO".
        return targetStr != null && prefix != null && targetStr.startsWith(prefix.toUpperCase());
    }

    static class OPPOLightStatusBarImpl implements ILightStatusBar {
        private static final String KEY_OPPO_VERSION_CODE = "ro.oppo.version";
        private static final String KEY_OPPO_THEME_VERSION = "ro.oppo.theme.version";
        private static final String KEY_OPPO_ROM_VERSION = "ro.build.version.opporom";

        @Override
        public void setLightStatusBar(Window window, boolean dark) {
        }

        /**
         * Returns true if brand or manufacturer equals "oppo" ignoring case, if the fingerprint
         * starts with "OPPO", or if any of the three version keys is present; a failure to open or
         * read the file yields false.
         */
        static boolean isMe() {
            FileInputStream inputStream = null;
            try {
                File file = new File(Environment.getRootDirectory(), "build.prop");
                inputStream = new FileInputStream(file);
                Properties properties = new Properties();
                properties.load(inputStream);
                String brand = properties.getProperty("ro.product.brand");
                String manufacturer = properties.getProperty("ro.product.manufacturer");
                String fingerprint = properties.getProperty("ro.build.fingerprint");
                if(is(brand, "oppo") || is(manufacturer, "oppo")) {
                    return true;
                }
                if(startsWith(fingerprint, "oppo")) {
                    return true;
                }
                if(properties.getProperty(KEY_OPPO_VERSION_CODE) != null
                        || properties.getProperty(KEY_OPPO_THEME_VERSION) != null
                        || properties.getProperty(KEY_OPPO_ROM_VERSION) != null) {
                    return true;
                }
                return false;
            } catch (IOException e) {
                return false;
            } finally {
                // Close errors are ignored because the result is already decided.
                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    static class MeizuLightStatusBarImpl implements ILightStatusBar {

        @Override
        public void setLightStatusBar(Window window, boolean dark) {
            // Reads the window attributes, edits the meizuFlags field through reflection and
            // writes them back with setAttributes so the window picks up the change.
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            try {
                Class<WindowManager.LayoutParams> mLayoutParamsClazz = WindowManager.LayoutParams.class;
                Field mDarkFlagField = mLayoutParamsClazz.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field mFlagField = mLayoutParamsClazz.getDeclaredField("meizuFlags");
                mDarkFlagField.setAccessible(true);
                mFlagField.setAccessible(true);
                // The flag constant is read from a static field, hence the null target.
                int mDarkFlag = mDarkFlagField.getInt(null);
                int mFlag = mFlagField.getInt(mLayoutParams);
                // Sets or clears only the dark-icon bit: with mFlag 0b0001 and mDarkFlag 0b0100,
                // dark gives 0b0101 and light gives 0b0001.
                mFlag = dark ? mFlag | mDarkFlag : mFlag & ~mDarkFlag;
                mFlagField.setInt(mLayoutParams, mFlag);
                window.setAttributes(mLayoutParams);
                mDarkFlagField.setAccessible(false);
                mFlagField.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        static boolean isMe() {
            // Case-sensitive prefix test on the build display string.
            return Build.DISPLAY.startsWith("Flyme");
        }
    }

    static class MIUILightStatusBarImpl implements ILightStatusBar {
        private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
        private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
        private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

        @Override
        public void setLightStatusBar(Window window, boolean dark) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // For a static field the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                // darkModeFlag is always the second argument; the first is darkModeFlag when dark
                // and 0 otherwise.
                extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        static boolean isMe() {
            FileInputStream inputStream = null;
            try {
                File file = new File(Environment.getRootDirectory(), "build.prop");
                inputStream = new FileInputStream(file);
                Properties properties = new Properties();
                properties.load(inputStream);
                // The presence of any one of the three keys counts, whatever its value.
                if(properties.getProperty(KEY_MIUI_VERSION_CODE) != null
                        || properties.getProperty(KEY_MIUI_VERSION_NAME) != null
                        || properties.getProperty(KEY_MIUI_INTERNAL_STORAGE) != null) {
                    return true;
                }
                return false;
            } catch (IOException e) {
                return false;
            } finally {
                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    interface ILightStatusBar {
        void setLightStatusBar(Window window, boolean dark);
    }
}

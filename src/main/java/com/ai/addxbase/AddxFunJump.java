/*
 * Opens screens in other app modules using only class-name strings. Most methods put extras on an
 * Intent, such as a device bean, serial numbers or Wi-Fi credentials. They then start the activity
 * named by its fully qualified class name through IntentUtils. internalJumpModule instead calls a
 * named method by reflection, and caches each loaded Class and its found Methods in a static map
 * keyed by class name. The share, bind and update jumps pick their target screen by comparing
 * AccountManager's user id with the device's admin id. A private builder assembles the intent for
 * the version-info screen.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.Intent;

import com.belvovia.common.utils.IntentUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbind.devicebind.zendesk.Question;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class AddxFunJump {

    private final static String TAG = "AddxFunJump";

    /**
     * Maps a fully qualified class name to its loaded Class and the Methods already found on it,
     * so repeated calls skip Class.forName and getDeclaredMethod.
     */
    private static HashMap<String, ClassInfo> moduleContainer = new HashMap<>();

    public AddxFunJump() {
    }

    //moduleAllName moduleName的完整路径
    //isStatic 是否是静态方法
    //methodName  方法名
    //args  参数
    //params  参数条件
    public static void internalJumpModule(String moduleAllName, Boolean isStatic, String methodName, Object[] args, Class... params) {
        // The method is found in one of three ways: from the cached method for a known class, by
        // getDeclaredMethod on a cached class, or by loading the class first. Any method found is
        // then cached and invoked.
        try {
            Method demo = null;
            Class settingClass = null;
            if (moduleContainer.containsKey(moduleAllName)) {
                ClassInfo moduleInfo = moduleContainer.get(moduleAllName);
                settingClass = moduleInfo.mClass;
                LogUtils.d(TAG, "container contain----moduleAllName:" + moduleAllName);

                // The method cache is keyed by name alone, so a later call with the same name but
                // different params reuses the method found first.
                if (moduleInfo.mMethods.containsKey(methodName)) {
                    demo = moduleInfo.mMethods.get(methodName);
                    LogUtils.d(TAG, "container contain----methodName:" + methodName);
                } else {
                    if (settingClass != null) {
                        demo = settingClass.getDeclaredMethod(methodName, params);
                        LogUtils.d(TAG, "settingClass.getDeclaredMethod----" + methodName);
                    }
                }
            } else {
                // The class is cached before its method is looked up. If getDeclaredMethod then
                // throws, the class stays cached with no method for that name.
                settingClass = Class.forName(moduleAllName);
                moduleContainer.put(moduleAllName, new ClassInfo(settingClass));
                LogUtils.d(TAG, "Class.forName----" + moduleAllName);
                if (settingClass != null) {
                    demo = settingClass.getDeclaredMethod(methodName, params);
                    LogUtils.d(TAG, "settingClass.getDeclaredMethod----" + methodName);
                }
            }

            if (demo != null) {
                ClassInfo moduleInfo = moduleContainer.get(moduleAllName);
                if (!moduleInfo.containerMethod(methodName)) {
                    moduleInfo.addMethod(methodName, demo);
                }
                // getDeclaredMethod finds only methods declared on the class itself, including
                // private ones; setAccessible lets private ones be invoked.
                demo.setAccessible(true);

                // A static call passes a null receiver. Otherwise a new instance is made on every
                // call through the no-argument constructor.
                if (isStatic)
                    demo.invoke(null, args);
                else
                    demo.invoke(settingClass.newInstance(), args);
                LogUtils.d(TAG, "invoke----" + methodName);
            } else {
                LogUtils.d(TAG, "no has this method");
            }
        } catch (ClassNotFoundException e) {
            // Every reflective failure is only printed here, so the caller gets no signal that
            // nothing was invoked.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private static Object[] createArgs(Object... args) {
        // Copies the varargs into a new array of the same length.
        Object[] arrayObject = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            arrayObject[i] = args[i];
        }
        return arrayObject;
    }


    /**
     * Passes the user SN, the serial number and the three AP Wi-Fi values from the bean as extras
     * to the AP password screen.
     */
    public static void jumpToApSetPasswordActivity(Context mActivity, DeviceBean bean) {
        Intent mIntent = new Intent();
        mIntent.putExtra("USERSN", bean.getUserSn());
        mIntent.putExtra("DEVICE_SERIAL_NO", bean.getSerialNumber());
        mIntent.putExtra("WIFI_SSID", bean.apDeviceSSID);
        mIntent.putExtra("WIFI_PASSWORD", bean.apDeviceSSIDPassword);
        mIntent.putExtra("WIFI_SAVE_PASSWORD", bean.apDeviceSSIDSafePassword);

        jumpToActivityByClassName(mActivity, "com.ai.addxbind.devicebind.ui.APSetPasswordActivity", mIntent);
    }

    public static void deviceVoiceSettingActivity(Context mActivity, DeviceBean bean, Boolean data) {
        LogUtils.d(TAG, "deviceVoiceSettingActivity----");

        Intent intent = new Intent();
        if (bean != null)
            intent.putExtra("DEVICE_BEAN", bean);
        // The "data" flag is always put, but the bean is put only when it is non-null.
        intent.putExtra("data", data);
        jumpToActivityByClassName(mActivity, "com.ai.addxsettings.ui.DeviceVoiceSettingActivity", intent);
    }


    public static void deviceSettings(Context mActivity, DeviceBean bean) {
        LogUtils.d(TAG, "deviceSettings----");
        jumpToActivityByClassName(mActivity, "com.ai.addxsettings.ui.DeviceSettingActivity", bean);
    }


    /**
     * The device is put under "DEVICE_BEAN" only when it is non-null, so the target screen must
     * cope with a missing bean.
     */
    private static void jumpToActivityByClassName(Context context, String className, DeviceBean bean) {
        Intent intent = new Intent();
        if (bean != null)
            intent.putExtra("DEVICE_BEAN", bean);
        intent.setClassName(context, className);
        IntentUtils.startActivity(context, intent);
    }

    private static void jumpToActivityByClassName(Context context, String className, ArrayList<DeviceBean> deviceBeans) {
        Intent intent = new Intent();
        // An empty or null list adds no "DEVICE_BEAN_LIST" extra at all.
        if (deviceBeans != null && !deviceBeans.isEmpty())
            intent.putExtra("DEVICE_BEAN_LIST", deviceBeans);
        intent.setClassName(context, className);
        IntentUtils.startActivity(context, intent);
    }

    public static void jumpToActivityByClassName(Context context, String className, Intent intent) {
        // Sets the component on the caller's intent, replacing any target it already had, and
        // keeps all extras the caller added.
        intent.setClassName(context, className);
        IntentUtils.startActivity(context, intent);
    }


    public static void jumpToPlayback(Context context, DeviceBean bean) {
        Intent intent = new Intent();
        if (bean != null)
            intent.putExtra("DEVICE_BEAN", bean);
        intent.setClassName(context, "com.ai.addxsettings.ui.playback.PlaybackActivity");
        IntentUtils.startActivity(context, intent);
    }


    public static void jumpToApDeviceList(Context context) {
        Intent intent = new Intent();
        // The flag is put as the integer 1.
        intent.putExtra("EXTRA_APLIST", 1);
        intent.setClassName(context, "com.ai.guard.vicohome.modules.home.ApDeviceListActivity");
        IntentUtils.startActivity(context, intent);
    }

    public static void jumpToChangeWifiGuide(Context context, String userSn, String apDeviceSSID) {
        Intent intent = new Intent();
        intent.putExtra("USERSN", userSn);
        intent.putExtra("WIFI_SSID", apDeviceSSID);
        intent.setClassName(context, "com.ai.addxbind.devicebind.ui.ToConnectDeviceApGuideActivity");
        IntentUtils.startActivity(context, intent);
    }

    public static void jumpToSharePage(Context context, DeviceBean deviceBean) {
        LogUtils.d(TAG, "jumpToSharePage----");
        // If the user is not logged in, getUserId gives -1, so the guest screen opens unless the
        // device's admin id is also -1.
        if (AccountManager.getInstance().getUserId() == deviceBean.getAdminId())
            jumpToActivityByClassName(context, "com.ai.addxsettings.ui.share.DeviceSharedAdminActivity", deviceBean);
        else
            jumpToActivityByClassName(context, "com.ai.addxsettings.ui.share.DeviceSharedGuestActivity", deviceBean);

    }

    public static void startBind(Context context, DeviceBean deviceBean) {
        LogUtils.d(TAG, "jumpToSharePage----");
        if (AccountManager.getInstance().getUserId() == deviceBean.getAdminId())
            jumpToActivityByClassName(context, "com.ai.addxsettings.ui.share.DeviceSharedAdminActivity", deviceBean);
        else
            jumpToActivityByClassName(context, "com.ai.addxsettings.ui.share.DeviceSharedGuestActivity", deviceBean);
    }

    public static void toUpdate(Context context, DeviceBean deviceBean) {

        if (deviceBean.getAdminId() == AccountManager.getInstance().getUserId()) {
            // The admin gets the version-info screen with "need_ota" set to true. Anyone else is
            // sent to the guest share page instead.
            jumpToActivityByClassName(context, "com.ai.addxsettings.ui.DeviceVersionInfoActivity", new IntentBuilder().withDeviceBean(deviceBean).withNeedCheckDeviceOta(true).build());
            LogUtils.d(TAG, "toUpdate ADMIN");
        } else {
            jumpToActivityByClassName(context, "com.ai.addxsettings.ui.share.DeviceSharedGuestActivity", deviceBean);
            LogUtils.d(TAG, "toUpdate NOT ADMIN");
        }
    }

    public static void jumpToIndoorUnitParing(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.ai.addxbind.devicebind.ui.IndoorUnitPairingActivity");
        IntentUtils.startActivity(context, intent);
    }

    public static void jumpToMain(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.ai.guard.vicohome.modules.HomeActivity");
        IntentUtils.startActivity(context, intent);
    }

    public static void toFeedbackSelectDevice(Context context, ArrayList<? extends DeviceBean> deviceList, Question question) {
        Intent intent = new Intent();
        // The device list and the question are each added only when present.
        if (deviceList != null && !deviceList.isEmpty())
            intent.putExtra("DEVICE_BEAN_LIST", deviceList);

        if (question != null)
            intent.putExtra("FEEDBACK_SELECT_QUESTION", question);

        jumpToActivityByClassName(context, "com.ai.guard.vicohome.modules.mine.SelectionDeviceActivity", intent);
        LogUtils.d(TAG, "toFeedbackSelectDevice");
    }


    private static class IntentBuilder {

        private DeviceBean bean;
        /**
         * Stored as a Boolean so that, if withNeedCheckDeviceOta was never called, build leaves
         * "need_ota" out entirely.
         */
        private Boolean needCheckOta;

        IntentBuilder withDeviceBean(DeviceBean deviceBeane) {
            bean = deviceBeane;
            return this;
        }

        IntentBuilder withNeedCheckDeviceOta(boolean needCheckDeviceOta) {
            this.needCheckOta = needCheckDeviceOta;
            return this;
        }

        Intent build() {

            Intent intent = new Intent();
            if (bean != null)
                intent.putExtra("DEVICE_BEAN", bean);
            if (needCheckOta != null) {
                intent.putExtra("need_ota", needCheckOta);
            }
            return intent;
        }
    }


    /**
     * Holds one loaded class and the methods found on it, keyed by method name.
     */
    static class ClassInfo {
        Class mClass;
        HashMap<String, Method> mMethods;

        public ClassInfo(Class settingClass) {
            this.mClass = settingClass;
            mMethods = new HashMap<>();
        }

        public void addMethod(String methodName, Method method) {
            // When a name is already present, the first method stored for it is kept.
            if (mMethods.containsKey(methodName))
                return;
            else {
                mMethods.put(methodName, method);
            }
        }

        public boolean containerMethod(String methodName) {
            return mMethods.containsKey(methodName);
        }
    }
}

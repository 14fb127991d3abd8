/*
 * Static helpers shared across the app, with a private constructor and no state beyond a logger
 * and constants. They validate user input such as camera IDs, names, passwords, phone numbers and
 * e-mail addresses, several of them against rules read from AppFeatures.INSTANCE. They also read
 * JSON extras from an Intent or Bundle, build thumbnail paths and format durations. loadImage
 * builds on the request overloads, which run blocking work on the io scheduler and deliver on the
 * main thread, and runTimerOnce builds on runTimer in the same way.
 */
package com.melsatra.mynetvue4.utils;

import addx.AddXUtils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.AndroidLocalUtils;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;
import com.google.zxing.WriterException;
import com.melsatra.client.packet.rest.business.util.NVBusinessUtil;
import com.melsatra.client.ui.qrcode.QRCodeUtils;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.base.AppFeatures;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVUtils implements NVConstants{

    private final static Logger LOG = LoggerFactory.getLogger(NVUtils.class.getSimpleName());
    private final static boolean USE_BLUR_IMAGE = false;
    /**
     * Fallback pattern for validatePassword. The three lookaheads require at least one uppercase
     * letter, one lowercase letter and one digit anywhere, and the trailing .* accepts any other
     * characters; length is checked separately.
     */
    private static final String USER_PASSWORD_REGEX = "^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])).*";

    private NVUtils(){}
    
    /**
     * Throws IllegalArgumentException rather than NullPointerException, and returns the same
     * reference so the check can wrap an expression inline.
     */
    public static <T> T checkNotNull(T obj) {
        if(obj == null){
            throw new IllegalArgumentException("object is null");
        }
        return obj;
    }
    
    public static boolean validateCameraID(Context context, String id){
        DeviceType deviceType = DeviceType.getDeviceType(context, id);
        // An UNKNOWN type falls back to the serial-number rule; any other non-null type is
        // accepted and a null type is rejected.
        return DeviceType.UNKNOWN == deviceType ? AddDeviceUtils.isValidSerialNumber(id) : deviceType != null;
    }

    public static boolean validateUsername(String name){
        // The name is trimmed only for matching, so surrounding spaces are ignored but stay in the
        // caller's value; 3 to 64 letters, digits or underscores are allowed.
        return name != null && name.trim().matches("[0-9a-zA-Z_]{3,64}");
    }
    public static boolean validatePassword(String pwd){
        // The pattern is read from AppFeatures on every call, and a null or empty one falls back
        // to USER_PASSWORD_REGEX.
        String regex = AppFeatures.INSTANCE.getREGEX_USER_PASSWORD();
        if(TextUtils.isEmpty(regex)){
            LOG.warn("use default regex: {}", USER_PASSWORD_REGEX);
            regex = USER_PASSWORD_REGEX;
        }else{
            LOG.debug("use regex: {}",regex);
        }
        // matches needs the whole password to fit the pattern, on top of a minimum of 8
        // characters; with the default pattern "Abcdefg1" passes and "abcdefg1" fails for lack of
        // an uppercase letter.
        return pwd != null && pwd.length() >= 8 && pwd.matches(regex);
    }

    public static boolean validateLoginPassword(String pwd){
        // Only the length is checked here, against the minimum from AppFeatures; no character
        // classes are required at login.
        return pwd != null && pwd.length() >= AppFeatures.INSTANCE.getUSER_PASSWORD_LENGTH();
    }

    public static boolean validateDeviceName(String name){
        // After trimming, 1 to 64 characters are allowed. "." does not match line terminators, so
        // a name containing a newline fails, and a name of only spaces trims to empty and fails.
        return name != null && name.trim().matches(".{1,64}");
    }

    public static boolean validateNikeName(String nickname){
        // Same rule as validateDeviceName.
        return nickname != null && nickname.trim().matches(".{1,64}");
    }

    public static boolean validatePhoneNumber(String phoneNumber){
        if(TextUtils.isEmpty(phoneNumber)){
            return false;
        }
        try {
            // After trimming, the number must be exactly 11 digits, starting with 1 and then a
            // digit from 3 to 9.
            return phoneNumber.trim().matches("^1[3456789]\\d{9}$");
        }catch (Exception e){
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    public static boolean validateEmail(String email){
        if(TextUtils.isEmpty(email)){
            return false;
        }
        try {
            // If the AppFeatures pattern is null or malformed, matches throws and the catch below
            // reports the address as invalid.
            return email.trim().matches(AppFeatures.INSTANCE.getREGEX_EMAIL());
        }catch (Exception e){
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    public static <T> T parseJsonObject(final Intent intent, final String key, final Class<T> cls){
        if(intent == null){
            return null;
        }

        // The extras Bundle may itself be null, and the Bundle overload handles that case.
        return parseJsonObject(intent.getExtras(), key, cls);
    }
    
    /**
     * Returns null for a null bundle or class, an empty key, a missing key or an empty value;
     * otherwise FastJSONUtils parses the string into cls.
     */
    public static <T> T parseJsonObject(final Bundle bundle, final String key, final Class<T> cls){
        if(bundle == null || cls == null || TextUtils.isEmpty(key)){
            return null;
        }
        
        if(bundle.containsKey(key) == false){
            return null;
        }
        
        // Bundle.getString gives null when the value under key is not a String, so the emptiness
        // check below treats it as absent.
        final String jsonObj = bundle.getString(key);
        if(TextUtils.isEmpty(jsonObj)){
            return null;
        }
        
        return FastJSONUtils.parseObject(jsonObj, cls);
    }
    
    public static void setDeviceLastScreenshotAsBackground(ImageView imageView, String sn){
        // If the file from getPicturePath is absent, nothing changes and the view keeps its
        // current background.
        String path = getPicturePath(imageView.getContext(), sn);
        if(FileUtils.isFileExist(path)){
            imageView.setBackground(Drawable.createFromPath(path));
        }
    }

    public static String getDeviceLastScreenshotPath(Context context, NVLocalDeviceNode device){
        if(context == null || device == null) return null;

        // Devices flagged onAddX take their thumbnail path from AddXUtils using addXSn; the others
        // use the serial-number path.
        return device.onAddX ? AddXUtils.getThumbPath(context, device.addXSn) : getDeviceLastScreenshotPath(context, device.getSerialNumber());
    }

    public static String getDeviceLastScreenshotPath(Context context, String sn){
        return getPicturePath(context, sn);
    }
    
    public static String getPictureDir(Context context){
        return NVAppConfig.getThumbDir(context);
    }
    
    private static String getPicturePath(Context context, String sn){
        // For a thumb dir "/data/thumbs" and sn "A1" this gives "/data/thumbs/A1.png", and
        // getPictureBlurPath gives "/data/thumbs/A1_blur.png".
        return String.format("%s/%s.png", getPictureDir(context), sn);
    }
    
    public static String getPictureBlurPath(Context context, String sn){
        return String.format("%s/%s_blur.png", getPictureDir(context), sn);
    }

    /**
     * Returns null without touching the view when imageView is null or path is empty; otherwise
     * returns the Disposable of the background load, and disposing it stops the view from being
     * updated.
     */
    public static Disposable loadImage(final ImageView imageView, final String path, int errorResId) {
        if (imageView == null || TextUtils.isEmpty(path)) {
            return null;
        }
        return request(new Callable<BitmapDrawable>() {
            @Override
            public BitmapDrawable call() throws Exception {
                BitmapDrawable d = null;
                File file = new File(path);
                if (file.exists()) {
                    // Decoding runs on the io scheduler through request. A missing file leaves d
                    // null, and RxJava 2 turns a null result from fromCallable into an error, so
                    // the error consumer then shows errorResId.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    d = new BitmapDrawable(bitmap);
                }
                return d;
            }
        }, new Consumer<BitmapDrawable>() {
            @Override
            public void accept(BitmapDrawable bitmapDrawable) throws Exception {
                if (bitmapDrawable != null) {
                    imageView.setImageDrawable(bitmapDrawable);
                } else {
                    imageView.setImageResource(errorResId);
                }
                // The view is made visible whether the image or the fallback resource was set, so
                // callers may keep it hidden until loading ends.
                imageView.setVisibility(View.VISIBLE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                imageView.setImageResource(errorResId);
                imageView.setVisibility(View.VISIBLE);
            }
        });
    }

    public static <T> Disposable request(Callable<T> request, Consumer<T> consumer, Consumer<Throwable> error) {
        // fromCallable runs the callable once per subscription. subscribeOn(io) moves it off the
        // calling thread, and observeOn(mainThread) delivers the value or the error where
        // consumers may touch views.
        return Observable.fromCallable(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, error);
    }

    public static <T> Disposable request(Callable<T> request, Consumer<Throwable> error) {
        // Same threading as the overload above, for calls run only for their side effect; the
        // callable must still return non-null, because a null result goes to error.
        return Observable.fromCallable(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                // result is ignored
            }
        }, error);
    }
    
    public static String getNvSdkVersion(Context context){
        ApplicationInfo info = AndroidUtils.getAppInfo(context);
        if (info == null) {
            return "unknown";
        } else {
            // Reads the integer meta-data entry CI_BUILD_VERSION_SDK from the manifest;
            // Bundle.getInt gives 0 when the key is absent.
            return String.valueOf(info.metaData.getInt("CI_BUILD_VERSION_SDK"));
        }
    }

    /**
     * Picks nvconfs/app_ui.json if the nvconfs asset folder has it, otherwise app_ui_default.json,
     * and loads it into NVPropertyManager.
     * A null context is logged and ignored, an empty folder returns at once, and every exception
     * is caught and logged.
     */
    public static void initProperties(Context context) {
        if (context == null) {
            LOG.error("context is null!");
            return;
        }
        try {
            LOG.info("app ui properties loading...");

            String[] configs = context.getAssets().list("nvconfs");

            if (configs == null) {
                // Thrown into the catch below, so it is only logged.
                throw new IllegalStateException("No property to load");
            } else if (configs.length == 0) {
                return;
            }

            String configName = "nvconfs/app_ui_default.json";

            for (String config : configs) {
                // The match is by suffix. "app_ui_default.json" ends in "default.json" and does
                // not match, so a folder holding only the default keeps the default name.
                if (config != null && config.endsWith("app_ui.json")) {
                    configName = "nvconfs/app_ui.json";
                    break;
                }
            }

            // The whole file is read as one string for NVPropertyManager.init; a missing or
            // unreadable file ends in the catch and leaves the properties unloaded.
            NVPropertyManager.init(AndroidUtils.readAssetString(context, configName));

            LOG.info("app ui properties loaded.");
        } catch (Exception e) {
            LOG.error("err: {}", Throwables.getStackTraceAsString(e));
        }

    }

    public static int getScreenWidth(Context context){
        // In pixels, from the display metrics of the context's resources.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True while the screen is off.
     */
    public static boolean isScreenLocked(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && !pm.isInteractive();
    }

    /**
     * True while the lock screen is showing.
     */
    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    public static Uri getSystemDefaultRingtoneUri(Context context) {
        // May be null when no default ringtone is set.
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
    }

    public static void checkSSLCipherSuites(){
        try {
            // Logs the suites the default TLS context supports, as one JSON array; if there is no
            // default algorithm, the error is only logged.
            String[] cipherSuites = SSLContext.getDefault().getSupportedSSLParameters().getCipherSuites();
            LOG.info("cipherSuites: {}", FastJSONUtils.toJSONString(cipherSuites));
        } catch (NoSuchAlgorithmException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public static <T> Disposable runTimerOnce(long delay, final T timerResponse, Consumer<? super T> consumer){
        // Fires one tick after delay ms, ignores the tick index and passes timerResponse to
        // consumer, and errors are only logged. A delay of 0 or less makes runTimer return null,
        // so callers may receive null.
        return runTimer(delay, 1, new Function<Long, T>() {
            @Override
            public T apply(Long aLong) throws Exception {
                return timerResponse;
            }
        }, consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LOG.error(Throwables.getStackTraceAsString(throwable));
            }
        });
    }

    public static <T> Disposable runTimer(long delay, int times, Function<Long, T> mapper, Consumer<? super T> consumer, Consumer<Throwable> error){
        // Nothing is scheduled and null is returned unless both delay and times are positive.
        if(delay > 0 && times > 0){
            // interval first fires after delay and then every delay ms, and take stops after times
            // ticks: delay 500 with times 3 gives ticks 0, 1 and 2 at about 500, 1000 and 1500 ms.
            // The mapper runs on interval's computation scheduler, while consumer and error run on
            // the main thread.
            return Observable.interval(delay, TimeUnit.MILLISECONDS).take((long) times).map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, error);
        }else{
            return null;
        }
    }

    public static String getTimeStringWithSingleUnit(Context context, int timeSeconds){
        int time = 0;

        int resId = 0;
        // Picks the largest unit the value reaches and truncates toward zero; negative values show
        // as 0 seconds.
        if(timeSeconds < 60){
            time = (timeSeconds < 0) ? 0 : timeSeconds;
            resId = R.string.Common_Text_TimeUnit_Seconds;
        }else if(timeSeconds < 3600){
            time = timeSeconds / 60;
            resId = R.string.Common_Text_TimeUnit_Minutes;
        }else if(timeSeconds < 3600 * 24){
            time = timeSeconds / 3600;
            resId = R.string.Common_Text_TimeUnit_Hours;
        }else{
            // For example, 5400 gives 1 hour because 5400 / 3600 truncates 1.5 to 1, and 90000
            // gives 1 day.
            time = timeSeconds / (3600 * 24);
            resId = R.string.Common_Text_TimeUnit_Days;
        }

        // Locale.ENGLISH keeps the digits ASCII, and the number and unit are joined with no space.
        return String.format(Locale.ENGLISH, "%d%s", time, context.getString(resId));
    }

    public static String getTimeString(Context context, int timeSeconds){
        // Values under 60, including negatives, print as plain seconds.
        if(timeSeconds < 60){
            return String.format(Locale.getDefault() ,"%d %s", timeSeconds, context.getString(R.string.Common_Text_TimeUnit_Seconds));
        }else{
            int minutes = timeSeconds / 60;
            int seconds = timeSeconds % 60;
            // hours comes from the total minutes before minutes is reduced modulo 60. For 3725,
            // minutes is 62, seconds 5 and hours 1, and minutes then becomes 2. Zero parts are
            // left out, so 3600 prints only hours and 3605 prints hours and seconds.
            int hours = minutes / 60;

            if(hours == 0){
                if(seconds == 0){
                    return String.format(Locale.getDefault() ,"%d %s", minutes, context.getString(R.string.Common_Text_TimeUnit_Minutes));
                }else{
                    return String.format(Locale.getDefault() ,"%d %s %d %s", minutes, context.getString(R.string.Common_Text_TimeUnit_Minutes), seconds, context.getString(R.string.Common_Text_TimeUnit_Seconds));
                }
            }else{
                minutes = minutes % 60;

                if(minutes == 0 && seconds == 0) {
                    return String.format(Locale.getDefault(), "%d %s", hours, context.getString(R.string.Common_Text_TimeUnit_Hours));
                }else if(seconds == 0){
                    return String.format(Locale.getDefault() ,"%d %s %d %s", hours, context.getString(R.string.Common_Text_TimeUnit_Hours), minutes, context.getString(R.string.Common_Text_TimeUnit_Minutes));
                }else if(minutes == 0){
                    return String.format(Locale.getDefault() ,"%d %s %d %s", hours, context.getString(R.string.Common_Text_TimeUnit_Hours), seconds, context.getString(R.string.Common_Text_TimeUnit_Seconds));
                }else{
                    return String.format(Locale.getDefault(),"%d %s %d %s %d %s", hours, context.getString(R.string.Common_Text_TimeUnit_Hours), minutes, context.getString(R.string.Common_Text_TimeUnit_Minutes), seconds, context.getString(R.string.Common_Text_TimeUnit_Seconds));
                }
            }
        }
    }

    /**
     * A new key id for a Wi-Fi setup QR code: the first two hex digits of the MD5 of the time.
     */
    public static String getQrcodeKeyID() {
        return MD5Utils.getMD5(String.valueOf(System.currentTimeMillis())).substring(0, 2);
    }

    /**
     * The secret that goes with a key id: the first four hex digits of the key id's MD5.
     */
    public static String getQrcodeSecret(String keyId) {
        return MD5Utils.getMD5(keyId).substring(0, 4);
    }

    public static String getWiFiConfigMessage(String ssid, String pwd) {
        return NVBusinessUtil.getWiFiConfigMessage(ssid, pwd);
    }

    public static Bitmap generateQrCode(String message, int width, int height) throws WriterException {
        return QRCodeUtils.generateBitmap(message, width, height);
    }

    /**
     * The connecting animation, looped 1000 times.
     */
    public static Drawable getStatusDrawable(Context context) {
        return getStatusDrawable(context, R.drawable.add_dev_connecting, 1000);
    }

    /**
     * The GIF resId played loopCount times, or null if it cannot be read.
     */
    public static Drawable getStatusDrawable(Context context, int resId, int loopCount) {
        GifDrawable gifDrawable = null;
        try {
            gifDrawable = new GifDrawable(context.getResources(), resId);
            gifDrawable.setLoopCount(loopCount);
        } catch (IOException e) {
            LOG.error("status drawable: {}", e.getMessage());
        }
        return gifDrawable;
    }

    public static String getLocale(Context context) {
        return AndroidLocalUtils.getLocaleString(context);
    }

    /** Only the owner of a device buys its services; a shared user is told so when showTip is set. */
    public static boolean canBuy(Context context, NVLocalDeviceNode device, boolean showTip) {
        // A null device is refused as well.
        if (device != null && device.isOwned()) {
            return true;
        }
        if (showTip) {
            ToastUtils.shortToast(context, R.string.NVErrorCode_14);
        }
        return false;
    }
}

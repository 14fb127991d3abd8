/*
 * Keeps the app's chosen display language. A static initializer builds the list of supported
 * locales and a map keyed by language. saveSupportLocale snaps a requested locale onto that list,
 * stores it in sCurrentLocal and as Gson JSON in shared preferences, and getSavedLocale reads the
 * JSON back. Some query helpers answer from sCurrentLocal and others from the stored JSON, so they
 * can disagree until a save happens in the running process. Below Android N the locale is pushed
 * into resources directly; from N onward updateLocaleForN returns a new context that the caller
 * must use.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.UserConfigBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LanguageUtils {

    public static final String TAG = "LanguageUtils";

    /**
     * Ends up holding the same locales, in the same order, as SUPPORT_LANGUAGE_LOCALE, because the
     * static initializer fills both together.
     */
    public final static ArrayList<Locale> DEVICE_SUPPORT_LANGUAGE_LOCALE = new ArrayList<>();
    public final static ArrayList<Locale> SUPPORT_LANGUAGE_LOCALE = new ArrayList<>();
    /**
     * Maps a language code from Locale.getLanguage to its supported locale; a later locale with
     * the same language would replace the earlier entry.
     */
    public final static HashMap<String, Locale> SUPPORT_LANGUAGE = new HashMap<>();
    public final static ArrayList<String> NODE_UN_SUPPORT = new ArrayList<>();
    /**
     * Serves as the fallback language throughout this class; the lists are built once at class
     * load, so reassigning it later changes later fallbacks but not those lists.
     */
    public static Locale COMMON_OTHER_LOCAL = Locale.US;
    /**
     * App current use language
     */
    public static Locale sCurrentLocal = COMMON_OTHER_LOCAL;

    static {

        NODE_UN_SUPPORT.add("UN");
        NODE_UN_SUPPORT.add("EZ");
        NODE_UN_SUPPORT.add("AQ");
    }

    static {
        // Field initializers and static blocks run in textual order, so COMMON_OTHER_LOCAL is
        // already set when the supported list is built here.
        ArrayList<Locale> mSDKSupportLocale = getSDKSupportLocales();
        if (TextUtils.isEmpty("")) {
            //SDK support all languages if not set the properties.
            SUPPORT_LANGUAGE_LOCALE.addAll(mSDKSupportLocale);
        } else {
            SUPPORT_LANGUAGE_LOCALE.addAll(parsePropertiesSuppoprtLocalesByLanguage(mSDKSupportLocale));
        }
        for (Locale locale : SUPPORT_LANGUAGE_LOCALE) {
            SUPPORT_LANGUAGE.put(locale.getLanguage(), locale);
            DEVICE_SUPPORT_LANGUAGE_LOCALE.add(locale);

        }
    }

    /**
     * The order of this list becomes the order of SUPPORT_LANGUAGE_LOCALE, which decides which
     * entry saveSupportLocale picks first for a given language.
     */
    private static ArrayList<Locale> getSDKSupportLocales() {
        ArrayList<Locale> localeList = new ArrayList<>();
        localeList.add(Locale.CHINA);
        localeList.add(new Locale("tw", "zh-TW"));
        localeList.add(COMMON_OTHER_LOCAL);
        localeList.add(Locale.JAPAN);
        localeList.add(Locale.GERMANY);
        localeList.add(new Locale("ru", "RU"));
        localeList.add(Locale.FRANCE);
        localeList.add(new Locale("es", "ES"));
        localeList.add(Locale.ITALY);
        localeList.add(new Locale("fi", "FI"));
        localeList.add(new Locale("iw", "IW"));
        localeList.add(new Locale("ar", "AR"));
        localeList.add(new Locale("vi", "VI"));
        localeList.add(new Locale("pt", "PT"));
        localeList.add(new Locale("pl", "PL"));
        localeList.add(new Locale("tr", "TR"));
        localeList.add(new Locale("nl", "NL"));
        localeList.add(new Locale("sv", "SE"));
        return localeList;
    }

    /**
     * Keeps each input locale whose language equals one of the colon-separated tokens, ignoring
     * case, then puts COMMON_OTHER_LOCAL at the front if it was not kept, so the result is never
     * empty.
     */
    private static ArrayList<Locale> parsePropertiesSuppoprtLocalesByLanguage(ArrayList<Locale> inputLocales) {
        ArrayList<Locale> suppoprtLocales = new ArrayList<>();
        String[] vicooList = "".split(":");
        for(Locale locale: inputLocales) {
            for (String s : vicooList) {
                if(locale.getLanguage().toLowerCase().equals(s.toLowerCase())){
                    suppoprtLocales.add(locale);
                }
            }
        }

        //Default add English language
        if(!suppoprtLocales.contains(COMMON_OTHER_LOCAL)){
            suppoprtLocales.add(0, COMMON_OTHER_LOCAL);
        }
        return suppoprtLocales;
    }

    /**
     * Returns null when nothing has been saved yet or the stored text cannot be parsed as a
     * Locale; a parse error is only printed.
     */
    public static Locale getSavedLocale(Context mContext) {
        String localeStr = mContext.getSharedPreferences("NAME_SP_APP", Context.MODE_PRIVATE).getString("SP_LOCALE", null);
        Gson gson = new Gson();
        try {
            return gson.fromJson(localeStr, Locale.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Answers from the stored preference, not from sCurrentLocal: a saved ja_JP gives ja, while a
     * missing entry or a language outside SUPPORT_LANGUAGE gives the lowercase language of
     * COMMON_OTHER_LOCAL, en.
     */
    public static String getVicooSupportLanguage() {
        Locale savedLocale = getSavedLocale(A4xContext.getInstance().getmContext());
        if (savedLocale != null && SUPPORT_LANGUAGE.containsKey(savedLocale.getLanguage())) {
            return savedLocale.getLanguage().toLowerCase();
        }
        return COMMON_OTHER_LOCAL.getLanguage().toLowerCase();
    }

    /**
     * 获取当前应用的语言
     */
    public static Locale getSupportLocalBySaveLocal() {
        // Holds Locale.US until saveSupportLocale runs in this process; the stored preference is
        // not read here.
        return sCurrentLocal;
    }

    public static boolean isZhCn(Context mContext){
        Locale supporLocalBySaveLocal = LanguageUtils.getSupportLocalBySaveLocal();

        // Compares only the country of sCurrentLocal with CN, so Locale.CHINA gives true, and any
        // locale with another country gives false even if its language is Chinese.
        String country = supporLocalBySaveLocal.getCountry();
        if (country.equals(Locale.CHINA.getCountry())) return true;
        return false;
    }



    public static boolean isUSLanguage(Context context){
        Locale supporLocalBySaveLocal = LanguageUtils.getSupportLocalBySaveLocal();
        // Compares only the language, so any English locale, such as en_GB, counts, not just
        // en_US.
        String language = supporLocalBySaveLocal.getLanguage();
        if (language.equals(Locale.US.getLanguage())) return true;
        return false;
    }

    public static void saveSupportLocale(Context mContext,Locale locale) {

        Locale originalLocale = Locale.getDefault();
        Locale supportLocale = locale;
        // An exact match keeps the locale; otherwise the first supported locale with the same
        // language wins, and if there is none the device default is used. Example: en_GB is not in
        // the list, but its language en matches Locale.US, so en_US is saved; ko_KR has no match
        // and becomes Locale.getDefault().
        if (!SUPPORT_LANGUAGE_LOCALE.contains(locale)) {
            String language = locale.getLanguage();
            supportLocale = originalLocale;
            for (Locale item : SUPPORT_LANGUAGE_LOCALE) {
                if (item.getLanguage().equalsIgnoreCase(language)) {
                    supportLocale = item;
                    break;
                }
            }
        }
        LogUtils.d(TAG, "saveSupportLocale " + supportLocale);
        // Set before the preference write so the in-memory getters see the new locale at once;
        // apply then writes the preference asynchronously.
        sCurrentLocal = supportLocale;
        Gson gson = new Gson();
        String localeJson = gson.toJson(supportLocale);
        mContext.getSharedPreferences("NAME_SP_APP", Context.MODE_PRIVATE).edit()
                .putString("SP_LOCALE", localeJson).apply();
        /**
         * below Android Nougat
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // From Android N onward this method only records the choice; updateLocaleForN produces
            // a context that carries it.
            updateLocaleBelowN(mContext,supportLocale);
        }
    }


    /**
     * Changes the config object from the given context's resources in place, then builds a new
     * context from it with createConfigurationContext; resources reflect the locale only through
     * the returned context.
     */
    public static Context updateLocaleForN(Context context, Locale savedLocale) {
        LogUtils.d(TAG, "updateLocaleForN  " + savedLocale);
        Configuration config = context.getResources().getConfiguration();
        {
            config.setLocale(savedLocale);
            config.setLocales(new LocaleList(savedLocale));
            return context.createConfigurationContext(config);
        }
    }



    /**
     * Pushes the locale into the given context's own Resources with the deprecated
     * updateConfiguration, which is how the change takes effect below N.
     */
    public static void updateLocaleBelowN(Context context, Locale savedLocale) {
        //getResources().getDisplayMetrics()下面的对象为getResources()，在Activity一的调用是当前的上下文
        //即当前Activity的上下文
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(savedLocale);
        Resources res = context.getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static int getPosition(UserConfigBean userConfigBean){
        return getPosition(userConfigBean.getDeviceLanguage());
    }

    /**
     * Maps a language code to a fixed index, ignoring case; null or any unlisted code falls back
     * to 1, the same index as the LANGUAGE_EN branch. Example: RU gives 4, and cn gives 0.
     */
    public static int getPosition(String deviceLanguage){
        int position = 1;
        if ("cn".equalsIgnoreCase(deviceLanguage)) {
            position = 0;
        } else if (UserConfigBean.LANGUAGE_EN.equalsIgnoreCase(deviceLanguage)) {
            position = 1;
        } else if (UserConfigBean.LANGUAGE_JA.equalsIgnoreCase(deviceLanguage)) {
            position = 2;

        } else if (UserConfigBean.LANGUAGE_DE.equalsIgnoreCase(deviceLanguage)) {
            position = 3;
        } else if ("ru".equalsIgnoreCase(deviceLanguage)) {
            position = 4;
        } else if (UserConfigBean.LANGUAGE_FR.equalsIgnoreCase(deviceLanguage)) {
            position = 5;
        } else if ("es".equalsIgnoreCase(deviceLanguage)) {
            position = 6;
        } else if (UserConfigBean.LANGUAGE_IT.equalsIgnoreCase(deviceLanguage)) {
            position = 7;
        } else if ("fi".equalsIgnoreCase(deviceLanguage)) {
            position = 8;
        }
        return position;
    }


}

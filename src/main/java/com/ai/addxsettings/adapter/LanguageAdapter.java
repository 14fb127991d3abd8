/*
 * Backs a single-choice language list in which one Country, held in mCheckItem, shows a check
 * mark. The first constructor pairs every app-supported locale with a label from a string array,
 * while the second keeps only the device-supported locales whose language code appears in the
 * given list and labels each from a string resource looked up by name. Each selection change
 * redraws the whole list because every row compares its Country.position with the selected one. A
 * click moves the selection and then tells the listener the new and previous positions.
 */
package com.ai.addxsettings.adapter;

import android.view.View;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.PackageUtils;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxsettings.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends BaseQuickAdapter<LanguageAdapter.Country, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private final ArrayList<Country> languages;
    private Country mCheckItem;//当前选中条目
    private OnCheckChangeListener mCheckListener;

    public void setCheckPosition(int position) {
        // position is an index into the adapter data, whereas Country.position can differ after
        // filtering by the second constructor.
        mCheckItem = mData.get(position);
        notifyDataSetChanged();
    }

    /**
     * When no language matches, the previous selection stays but the list is still redrawn.
     */
    public void setCheckPositionByLaunguage(String launguage) {
        for (Country languag : languages) {
            if (languag.locale.getLanguage().equalsIgnoreCase(launguage)) {
                mCheckItem = languag;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setCheckLocale(Locale locale) {
        mCheckItem = getItemByLocale(languages, locale);
        notifyDataSetChanged();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(TAG, "CLICK position = " + position + "    mCheckItem.positioin = " + mCheckItem.position);
        // Read before mCheckItem is replaced so the listener can receive the prior
        // Country.position.
        int lastClickPosition = mCheckItem.position;
        mCheckItem = mData.get(position);
        notifyDataSetChanged();
        if (mCheckListener != null)
            mCheckListener.onCheckChange(mCheckItem, position, lastClickPosition);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.mCheckListener = checkChangeListener;
    }

    public LanguageAdapter(int layoutResId) {
        super(layoutResId);
        //设置条目数据
        String[] strings = MyApp.getInstance().getResources().getStringArray(R.array.language);
        languages = new ArrayList<>();
        // strings[i] must exist for every supported locale, so the string array needs at least
        // that many entries.
        for (int i = 0; i < LanguageUtils.SUPPORT_LANGUAGE_LOCALE.size(); i++) {
            languages.add(new Country(i, LanguageUtils.SUPPORT_LANGUAGE_LOCALE.get(i), strings[i]));
        }

        mCheckItem = languages.get(0);
        //绑定item点击事件
        setOnItemClickListener(this);
        setNewData(languages);
    }

    public LanguageAdapter(int layoutResId, List<String> data) {
        super(layoutResId);
        languages = new ArrayList<>();
        if (data != null && data.size() > 0) {
            // The caller's list is changed in place so that "cn" matches the language code "zh".
            int positionCN = data.indexOf("cn");
            if (positionCN >= 0) {
                data.set(positionCN, "zh");
            }
            for (int i = 0; i < LanguageUtils.DEVICE_SUPPORT_LANGUAGE_LOCALE.size(); i++) {
                Locale locale = LanguageUtils.DEVICE_SUPPORT_LANGUAGE_LOCALE.get(i);
                // For example, a device list of ["cn", "de"] makes "zh" and "de" match, giving the
                // resource names device_language_cn and device_language_ge.
                if (data.contains(locale.getLanguage().toLowerCase())) {
                    String resultLanguage = locale.getLanguage().toLowerCase();
                    if (resultLanguage.equals("zh")) {
                        resultLanguage = "cn";
                    }
                    if (resultLanguage.equals("de")) {
                        resultLanguage = "ge";
                    }
                    String stringLanguage = "device_language_" + resultLanguage;

                    LogUtils.d(TAG, "resultLanguage = " + stringLanguage);
                    int resId = MyApp.getInstance().getResources().getIdentifier(stringLanguage, "string", PackageUtils.getAppPackageName(MyApp.getInstance()));
                    // A locale without a label resource is skipped, but the kept entries retain
                    // their index i, so positions can have gaps.
                    if (resId != 0) {
                        languages.add(new Country(i, locale, MyApp.getInstance().getString(resId)));
                    }
                }
            }
        } else {
            initLanguagesWhenNull();
        }
        // This also covers input whose codes match no label, leaving a single fallback entry; if
        // that resource is missing too, get(0) below fails.
        if (languages.size() <= 0) {
            initLanguagesWhenNull();
        }

        mCheckItem = languages.get(0);
        //绑定item点击事件
        setOnItemClickListener(this);
        setNewData(languages);
    }

    public void initLanguagesWhenNull() {
        int resId = MyApp.getInstance().getResources().getIdentifier("device_language_en", "string", PackageUtils.getAppPackageName(MyApp.getInstance()));
        if (resId != 0) {
            // The sole fallback entry uses position 0 and the English label.
            languages.add(new Country(0, LanguageUtils.COMMON_OTHER_LOCAL, MyApp.getInstance().getString(resId)));
        }
    }


    private Country getItemByLocale(List<Country> countries, Locale locale) {
        for (Country c : countries) {
            // Locale.equals compares language, country and variant, so a locale that shares only
            // the language does not match.
            if (c.locale.equals(locale))
                return c;
        }
        // Without a match the second entry is chosen when there is one; an empty list throws.
        if (countries.size() > 1)
            return countries.get(1);
        else
            return countries.get(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, Country item) {
        holder.setVisible(R.id.iv_check, mCheckItem.position == item.position);
        holder.setText(R.id.tv_language, item.text);
    }

    public interface OnCheckChangeListener {
        /**
         * position is the adapter index of the clicked row, and lastClickPosition is the previous
         * Country.position.
         */
        void onCheckChange(Country country, int position, int lastClickPosition);
    }

    public Country getmCheckItem() {
        return mCheckItem;
    }

    public class Country {
        public int position;
        public Locale locale;
        public String text;

        public Country(int position, Locale locale, String text) {
            this.position = position;
            this.locale = locale;
            this.text = text;
        }
    }
}

/*
 * Lets the user turn a device's anti-flicker feature on or off and pick a 50Hz or 60Hz rate. Each
 * change goes to the device-config view model. The switch and rate rows carry string tags that
 * serve two purposes: setDeviceConfig receives the tag as the request key, and the set-config
 * LiveData reports back (key, state) pairs that find the row whose loading state to show or hide.
 * After each error or success report, updateUi redraws both rows from the config last read from
 * the cache.
 */
package com.ai.addxsettings.ui;

import android.view.View;
import android.widget.TextView;

import com.ai.addx.model.UserConfigBean;
import com.ai.addxbase.DeviceConfigHelp;
import com.ai.addxbase.DeviceUtil;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxsettings.R;
import com.ai.addxsettings.dialog.CommonBottomDialog;

public class AntiFlickerActivity extends BaseDeviceConfigActivity {

    /**
     * Config last read from the cache. It is reloaded only on a successful update, and updateUi
     * does nothing while it is null.
     */
    private UserConfigBean config;
    private CommonSettingItemView rlAntiFlickerRate;//闪烁率
    private CommonSettingItemView antiFlickerSwitch;
    private TextView mTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anti_flicker;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.anti_flicker);
    }

    @Override
    protected void initView() {
        config = getCacheConfig();
        antiFlickerSwitch = findViewById(R.id.switch_anti_flicker);
        // The tag is both the request key passed to setDeviceConfig and the lookup key used by
        // showLoadingWithKey, so the two must stay equal.
        antiFlickerSwitch.setTag("KEY_ANTI_FLICKER");
        rlAntiFlickerRate = findViewById(R.id.rl_anti_flicker_rate);
        rlAntiFlickerRate.setTag("KEY_ANTI_FLICKER_RATE");
        mTextView= findViewById(R.id.tv_tip);
        mTextView.setText(
                GlobalSwap.INSTANCE.resConfig(R.string.anti_flicker_tips)
                        .configWith(DeviceUtil.getDeviceCategray(device))
        );
        super.initView();
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        rlAntiFlickerRate.setOnClickListener(view -> showChooseAntiFlickerDialog());
        antiFlickerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out changes made from code, such as setSwitchCheck in
            // onAntiSwitchChanged, so redrawing the switch does not send another request.
            if (buttonView.isPressed()) {
                // The switch state is set before setAntiEnable because that method reads
                // isSwitchCheck to build its request.
                onAntiSwitchChanged(isChecked);
                setAntiEnable();
            }
        });
        getDeviceConfigViewModel().getSetConfigLiveData().observe(this, data -> {
            RxViewModel.State state = data.second;
            String key = data.first;
            switch (state) {
                case LOADING:
                    showLoadingWithKey(key, true);
                    break;
                // On failure the rows are redrawn from the unchanged cached config, which undoes
                // the choice the user just made.
                case ERROR:
                case NET_ERROR:
                    ToastUtils.showShort(R.string.network_error);
                    showLoadingWithKey(key, false);
                    updateUi();
                    break;
                case SUCCESS:
                    config = getCacheConfig();
                    showLoadingWithKey(key, false);
                    updateUi();
                    break;
            }

        });
    }

    /**
     * 显示选择频率的dialog
     */
    private void showChooseAntiFlickerDialog() {
        new CommonBottomDialog.Builder(this)
                .displayedValues(new String[]{"50Hz", "60Hz"})
                .itemClick((which, item) -> {
                    // Picking the rate already shown sends nothing. The new text is written before
                    // setAntiFlickerRate because that method parses the rate back out of this
                    // row's text.
                    if (item.equals(rlAntiFlickerRate.getDescText())) {
                        return;
                    } else {
                        rlAntiFlickerRate.setDescText(item);
                    }
                    setAntiFlickerRate();
                    statisticValue("device_alarm_params",item);
                })
                .show(antiFlickerSwitch);
    }

    /**
     * 设置反闪烁频率
     */
    private void setAntiFlickerRate() {
        // A fresh bean holding only the serial number and the rate, so the request carries just
        // this one setting; for example, the text "60Hz" sends antiflicker 60.
        UserConfigBean config = new UserConfigBean();
        config.setSerialNumber(device.getSerialNumber());
        config.setAntiflicker(getAntiFlickerRateBy(rlAntiFlickerRate.getDescText()));
        getDeviceConfigViewModel().setDeviceConfig((String) rlAntiFlickerRate.getTag(),config);
    }

    /**
     * 设置反闪开关
     */
    private void setAntiEnable() {
        UserConfigBean config = new UserConfigBean();
        config.setSerialNumber(device.getSerialNumber());
        config.setAntiflickerSwitch(antiFlickerSwitch.isSwitchCheck() ? 1 : 0);
        getDeviceConfigViewModel().setDeviceConfig((String) antiFlickerSwitch.getTag(),config);
    }

    /**
     * Drops "Hz" and parses the rest, so "50Hz" gives 50 and null gives null. Text that is not all
     * digits after the removal makes parseInt throw NumberFormatException.
     */
    private Integer getAntiFlickerRateBy(String desc) {
        if (desc == null) {
            return null;
        }
        return Integer.parseInt(desc.replace("Hz", ""));
    }

    private void showLoadingWithKey(String key, boolean show) {
        ((CommonSettingItemView) findViewById(R.id.root_setting).findViewWithTag(key)).setLoadingState(show ? 1 : 0);
    }

    @Override
    protected void updateUi() {
        if (config == null) {
            return;
        }
        onAntiSwitchChanged(DeviceConfigHelp.isAntiFlickerOpen(config));
        // An antiflicker value of 50 shows as "50Hz", the same form getAntiFlickerRateBy parses.
        rlAntiFlickerRate.setDescText(config.getAntiflicker() + "Hz");
    }

    /**
     * The rate row is visible only while the switch is on.
     */
    private void onAntiSwitchChanged(boolean isOpen) {
        antiFlickerSwitch.setSwitchCheck(isOpen);
        if (isOpen) {
            rlAntiFlickerRate.setVisibility(View.VISIBLE);
        } else {
            rlAntiFlickerRate.setVisibility(View.GONE);
        }
    }

}

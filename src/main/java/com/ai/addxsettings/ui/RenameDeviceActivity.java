/*
 * Lets the user edit one device's name, with save enabled only when the trimmed text is non-empty
 * and differs from the current name. The text watcher keeps newName and changed up to date, and
 * both the toolbar save button and the unsaved-changes dialog read them. Saving updates a locally
 * stored name when connected through the device's access point, and otherwise calls the server. On
 * success the bean gets the new name, is posted on RxBus under "RENAME_DEVICE", and the activity
 * finishes.
 */
package com.ai.addxsettings.ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.belvovia.common.utils.EditTextUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.DeviceNameEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.bluetooth.APDeviceManager;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.ProgressSubscriber;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.ClearEditText;
import com.blankj.rxbus.RxBus;

public class RenameDeviceActivity extends BaseToolBarActivity implements TextWatcher {

    /**
     * The toolbar's right text view is used as the save button; setToolBarRightEnable drives its
     * color and enabled state.
     */
    private TextView toolbarRightTextView;
    private DeviceBean device;
    private ClearEditText etRename;
    /**
     * Trimmed text from the last edit; it is what gets saved and posted.
     */
    private String newName;
    /**
     * True only while the trimmed text is non-empty and differs from the stored name; it gates
     * both save and the back prompt.
     */
    private boolean changed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rename_device;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbarRightTextView = getMyToolBar().getRightTextView();
        toolbarRightTextView.setText(R.string.save);
        // Save starts disabled and is enabled only once afterTextChanged sees a real change.
        setToolBarRightEnable(false);
        // The device comes from the "DEVICE_BEAN" extra and is used by every later step without a
        // null check.
        device = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
        getMyToolBar().setTitle(GlobalSwap.INSTANCE.resConfig(R.string.device_name)
                .configByDevice(device));
        etRename = (ClearEditText) findViewById(R.id.et_rename);
        etRename.setText(device.getDeviceName());
        etRename.setHint(GlobalSwap.INSTANCE.resConfig(R.string.device_name)
                .configByDevice(device));
        etRename.setFocusable(true);
        EditTextUtils.disableEmoji(etRename);
        etRename.setFocusableInTouchMode(true);
        etRename.requestFocus();
    }

    /**
     * Enabled shows theme_color; disabled shows theme_color_a30 and turns off the view.
     */
    private void setToolBarRightEnable(boolean enable) {
        int color;
        if (enable) {
            color = getResources().getColor(R.color.theme_color);
        } else {
            color = getResources().getColor(R.color.theme_color_a30);
        }
        toolbarRightTextView.setTextColor(color);
        toolbarRightTextView.setEnabled(enable);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        etRename.addTextChangedListener(this);
        getMyToolBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving from the toolbar passes no dialog, so reNameSuccess has nothing to
                // dismiss.
                renameDevice(null);
            }
        }).setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an unsaved change, back asks whether to save; otherwise it closes at once.
                if (changed) {
                    showSaveDialog();
                } else {
                    finish();
                }
            }
        });
    }

    private void showSaveDialog() {
        CommonCornerDialog dialog = new CommonCornerDialog(this);
        dialog.setMessage(R.string.change_not_save);
        // The dialog stays open after yes; only reNameSuccess dismisses it, so on failure it
        // remains for another try or for no.
        dialog.setDismissAfterRightClick(false);
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renameDevice(dialog);
            }
        });
        dialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No discards the edit and closes without saving.
                finish();
            }
        });
        dialog.setRightText(R.string.yes);
        dialog.setLeftText(R.string.no);
        dialog.show();
    }

    private void renameDevice(Dialog dialog) {
        DeviceNameEntry deviceNameEntry = new DeviceNameEntry();
        deviceNameEntry.setDeviceName(newName);
        deviceNameEntry.setSerialNumber(device.getSerialNumber());
        // Connected through the device's access point: only the locally stored name is updated
        if (APDeviceManager.getINSTANCE().getApConn()) {
            // reNameSuccess calls finish first, but finish does not stop this method, so the local
            // name update below still runs.
            reNameSuccess(dialog);
            APDeviceManager.getINSTANCE().updateLocalApDeviceName(device.getUserSn(), newName);
        } else {
            // On a failed call or a negative result only a toast appears; the activity and any
            // dialog stay open.
            ApiClient.getInstance().setDeviceName(deviceNameEntry, new ProgressSubscriber<BaseResponse>(getContext(), false) {

                @Override
                public void doOnError(Throwable e) {
                    ToastUtils.showShort("rename failed");
                }

                @Override
                public void doOnNext(BaseResponse baseResponse) {
                    if (baseResponse.getResult() < 0) {
                        ToastUtils.showShort("rename failed");
                    } else {
                        reNameSuccess(dialog);
                    }
                }
            });
        }
    }

    /**
     * Dismisses the dialog if one was given, then writes the new name into the bean before posting
     * it, so subscribers receive the renamed device.
     */
    private void reNameSuccess(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        device.setDeviceName(newName);
        RxBus.getDefault().post(device, "RENAME_DEVICE");
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public String getToolBarTitle() {
        // Returns no title; initView sets the toolbar title itself from the device.
        return null;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String trim = editable.toString().trim();
        // 原名跟newName之间，是否相同
        boolean equals = TextUtils.equals(device.getDeviceName(), trim);
        // For a stored name "Cam", typing " Cam " trims to "Cam" and gives false, as does
        // all-space text; "Cam2" gives true.
        changed = !TextUtils.isEmpty(trim) && !equals;
        // Stored even when unchanged, but save stays disabled in that case.
        newName = trim;
        setToolBarRightEnable(changed);
    }
}

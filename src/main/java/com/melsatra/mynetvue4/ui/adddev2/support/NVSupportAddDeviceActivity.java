/*
 * A support menu screen for the add-device flow, routed at /addDevice/customer.service, built on
 * SupportActivity's menu screen. onCreate fills supportPreTitle through Router.inject and shows it
 * as the title bar's left text. initItems supplies four menu entries: live chat, email, call and
 * FAQ. startAddDeviceHelp picks the destination from the APP_CFG_ZENDSK_SUPPORT property: this
 * route when it is true, otherwise SupportNoZendeskActivity.
 */
package com.melsatra.mynetvue4.ui.adddev2.support;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportNoZendeskActivity;
import com.melsatra.mynetvue4.view.CubeMenu;
import com.melsatra.mynetvue4.view.NVTitleBar;

import java.util.Arrays;
import java.util.List;

@Route(path = "/addDevice/customer.service")
public class NVSupportAddDeviceActivity extends SupportActivity {

    @Autowired(name = "support_pre_title")
    String supportPreTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the title bar reads supportPreTitle, or the field is still unset.
        Router.inject(this);
        NVTitleBar nvTitleBar = (NVTitleBar) findViewById(R.id.title_bar);
        // Formatting with %s turns a null title into the text "null" instead of throwing.
        nvTitleBar.setLeftTitleText(String.format("%s", supportPreTitle));
        nvTitleBar.setTitleText(R.string.add_dev_v2_support_title);

    }

    @Override
    protected List<CubeMenu.CubeMenuItem> initItems() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries; each
        // entry pairs a label, an icon and a string key.
        return Arrays.asList(
                new CubeMenu.CubeMenuItem(R.string.Supports_Text_LiveChat, R.drawable.support_item_online_chat, "live_chat"),
                new CubeMenu.CubeMenuItem(R.string.Supports_Text_Email, R.drawable.support_item_email, "email"),
                new CubeMenu.CubeMenuItem(R.string.Supports_Text_CallUs, R.drawable.support_item_call, "call"),
                new CubeMenu.CubeMenuItem(R.string.Supports_Text_FAQ, R.drawable.support_item_faq, "faq")
        );
    }

    public static void startAddDeviceHelp(Activity activity, String suppportPreTitle) {
        // The unboxing cast throws if the property is null or not a Boolean.
        if ((boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_ZENDSK_SUPPORT)) {
            Router.with("/addDevice/customer.service")
                    .withString("support_pre_title", suppportPreTitle)
                    .navigation();
        } else {
            SupportNoZendeskActivity.start(activity);
        }
    }
}

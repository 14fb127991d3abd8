/*
 * Shows the support menu as a CubeMenu grid and routes each tap by the item's string key. onCreate
 * builds a SupportPresenter with the pre-chat text from the extra_any_text extra, then fills the
 * grid from initItems and sends clicks to onItemClick. Live chat and call go through the
 * presenter, while email, FAQ and return open their screens directly. onDestroy has the presenter
 * clear its task.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.content.Context;
import android.os.Bundle;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.CubeMenu;

import java.util.Arrays;
import java.util.List;

/**
 * The support menu (route /menu/support): live chat, email, call, FAQ and return or replace, as a
 * grid whose keys pick the action. Subclasses may offer other items through initItems.
 */
public class SupportActivity extends BaseUserActivity {

    private SupportPresenter presenter;

    public static void start(Context context) {
        new IntentBuilder(context, SupportActivity.class).start(context);
    }

    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser parser) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupportActivityBinding binding = (SupportActivityBinding) ActivityUtils.bindContentView(this, R.layout.activity_menu_support);
        binding.titleBar.setTitleText(R.string.Supports_Text_Title);
        binding.titleBar.setOnLeftBtnClick(v -> finish());
        // A missing extra becomes an empty string, so the presenter never gets null.
        String preChatInfo = getIntent().getStringExtra("extra_any_text");
        presenter = new SupportPresenter(this, preChatInfo == null ? "" : preChatInfo);
        // initItems runs once here, and an override's list is shown as it is returned.
        binding.cubeMenu.setItems(initItems());
        binding.cubeMenu.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Each key must match a case in onItemClick, and the list from Arrays.asList has a fixed size.
     */
    protected List<CubeMenu.CubeMenuItem> initItems() {
        return Arrays.asList(
                new CubeMenu.CubeMenuItem(R.string.Supports_Text_LiveChat, R.drawable.support_item_online_chat, "live_chat"),
                new CubeMenu.CubeMenuItem(R.string.Supports_Text_Email, R.drawable.support_item_email, "email"),
                new CubeMenu.CubeMenuItem(R.string.Supports_Text_CallUs, R.drawable.support_item_call, "call"),
                new CubeMenu.CubeMenuItem(R.string.Supports_Text_FAQ, R.drawable.support_item_faq, "faq"),
                new CubeMenu.CubeMenuItem(R.string.Supports_Text_ReturnAndRelace, R.drawable.support_item_return, "return")
        );
    }

    private void onItemClick(String key) {
        switch (key) {
            case "live_chat":
                presenter.startChat(this);
                break;
            case "email":
                FeedBackActivity.start(this);
                break;
            case "call":
                presenter.showCallTipsDialog(this);
                break;
            case "faq":
                new IntentBuilder(this, FAQActivity.class).start(this);
                break;
            case "return":
                new IntentBuilder(this, ReturnFixActivity.class).start(this);
                break;
            // Keys without a case, such as ones an override adds, do nothing.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clearTask();
    }
}
